/*
 * Bundles many small one-argument handlers into one function object: the constructor's byte picks
 * the case, and invoke casts both the argument and the inherited receiver to the types that case
 * expects. Most cases return Unit after changing a view model or registry, usually through a
 * compare-and-set retry loop on a MutableStateFlow followed by launching a coroutine task whose
 * Job is kept so a later call can cancel it. A few cases return a formatted string, and the
 * key-event case returns whether the event was handled. A wrong argument or receiver type for the
 * chosen case fails with ClassCastException.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import dev.welmerio.halo.feature.dashboard.data.DashboardDto;
import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto;
import dev.welmerio.halo.feature.insights.data.ThreadDto;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class MultiCaseLambda extends FunctionReference implements Function1 {
    /**
     * Set at construction and never changed; any value not matched by a case falls through to the
     * numeric formatting in default.
     */
    public final byte caseIndex;

    public MultiCaseLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.caseIndex = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Result of the key-event case only; it stays false unless that case handles the event.
        boolean z = false;
        switch (this.caseIndex) {
            case 0: {
                // Case 0: true closes everything at once. False launches a kind-0 SessionTask for
                // each tracked session, but only when pending is non-null, and then empties the
                // map and the pending session either way.
                boolean booleanValue = (Boolean) obj;
                ConnectionManager connectionManager = (ConnectionManager) this.receiver;
                SessionMap sessionMap = connectionManager.sessions;
                if (booleanValue) {
                    connectionManager.closeAll();
                } else {
                    if (connectionManager.pending != null) {
                        Object[] objArr = sessionMap.keys;
                        long[] jArr = sessionMap.control;
                        // Index of the last control word to scan; with a two-word array it is 0,
                        // so only word 0 is read.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            // each control word holds eight one-byte slots; a byte below 0x80 marks a filled slot
                            while (true) {
                                long j = jArr[i];
                                // Words that fail this test are skipped whole; words that pass are
                                // scanned byte by byte, starting from the low byte.
                                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Eight slots per word except the last one, where i equals
                                    // length and the shift yields 7; the break below then ends the
                                    // scan after that word.
                                    int i2 = 8 - (~(i - length) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        if ((j & 0xffL) < 128L) {
                                            // The slot index is the word number times eight plus
                                            // the byte position, so byte 2 of word 1 is slot 10.
                                            Session session = (Session) objArr[(i << 3) + i3];
                                            AndroidAppHelper_androidKt.launch$default(connectionManager.getScope(), null, null,
                                                    new SessionTask(connectionManager, session, null, (byte) 0), 3);
                                        }
                                        j >>= 8;
                                    }
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The pending session is launched separately with kind 1, after the kind-0
                        // tasks for the map's sessions.
                        Session session3 = connectionManager.pendingSession;
                        if (session3 != null) {
                            AndroidAppHelper_androidKt.launch$default(connectionManager.getScope(), null, null,
                                    new SessionTask(connectionManager, session3, null, (byte) 1), 3);
                        }
                    }
                    // Cleared only after the scan above, so the launches see every session. This
                    // also runs when pending is null, and then it drops the sessions without
                    // launching anything.
                    sessionMap.clear();
                    connectionManager.pendingSession = null;
                }
                return unit;
            }
            case 1:
                ((TextStorage) this.receiver).store((StorageEntry) obj);
                return unit;
            case 2:
                ((TextStorage) this.receiver).store((StorageEntry) obj);
                return unit;
            case 3: {
                // Case 3: a numeric rating for the current day. It is ignored when the state has
                // no current day.
                int intValue = ((Number) obj).intValue();
                CheckinViewModel viewModel = (CheckinViewModel) this.receiver;
                MutableStateFlow state = viewModel.state;
                LocalDate date = ((CheckinState) state.getValue()).currentDay();
                if (date != null) {
                    CheckinState current = (CheckinState) state.getValue();
                    // version goes up once for each RatingJob launched. The job receives the state
                    // read just above, not a later one.
                    viewModel.version++;
                    AndroidAppHelper_androidKt.launch$default(ComposeUtils.scopeOf(viewModel), null, null,
                            new RatingJob(viewModel, date, intValue, current, null), 3);
                }
                return unit;
            }
            case 4: {
                // Case 4: toggles a day factor by key, and unknown keys do nothing. late_caffeine
                // and sick pass 1 when the flag is off and null when it is on.
                String str = (String) obj;
                CheckinViewModel viewModel = (CheckinViewModel) this.receiver;
                Integer one = 1;
                Integer level = null;
                CheckinState current = (CheckinState) viewModel.state.getValue();
                switch (str) {
                    case "late_caffeine":
                        viewModel.applyFactor(str, "Late caffeine", !current.lateCaffeine ? one : level, true);
                        break;
                    case "sick":
                        viewModel.applyFactor(str, "Sick", !current.sick ? one : level, true);
                        break;
                    case "drinks": {
                        // A null stored count is treated as 0, so the first tap gives 1.
                        int drinks = 0;
                        Integer stored = current.drinks;
                        if (stored != null) {
                            drinks = stored;
                        }
                        // cycles through 1..3 and back to none
                        if (drinks == 0) {
                            level = one;
                        } else if (1 <= drinks && drinks < 3) {
                            level = drinks + 1;
                        }
                        viewModel.applyFactor(str, "Drinks", level, true);
                        break;
                    }
                    default:
                        break;
                }
                return unit;
            }
            case 5: {
                // Case 5: picks a day to edit relative to the state's day. Nothing happens while
                // that day is null.
                LocalDate date = (LocalDate) obj;
                CheckinViewModel viewModel = (CheckinViewModel) this.receiver;
                MutableStateFlow state = viewModel.state;
                LocalDate day = ((CheckinState) state.getValue()).day;
                if (day != null) {
                    // only earlier days up to 13 days back can be picked
                    if (date == null || date.compareTo(day) >= 0 || date.compareTo(day.minusDays(13L)) < 0) {
                        // For base day D, only D-13 through D-1 are kept. D itself, later days,
                        // and D-14 or earlier become null, which falls back to D below.
                        date = null;
                    }
                    if (date != null) {
                        day = date;
                    }
                    // The latest stored check-in is reused only when its day string matches the
                    // target day's ISO text; otherwise the entries are built without it.
                    StoredCheckin stored = viewModel.repository.store.latest();
                    if (stored == null || !stored.day.equals(day.toString())) {
                        stored = null;
                    }
                    Object expected;
                    CheckinState previous;
                    // Retries until no other writer changed the state between the read and the
                    // swap, rebuilding the entries from the freshly read value each time. The date
                    // written is null when the pick was rejected.
                    do {
                        Object value;
                        expected = value = state.getValue();
                        previous = (CheckinState) value;
                    } while (!state.compareAndSet(expected,
                            CheckinState.copy(previous, false, false, null, null, null, date,
                                    CheckinViewModel.buildEntries(day, previous.entries, stored), stored != null,
                                    SaveStatus.Idle, null, false, false, null, null, null, 48183)));
                }
                return unit;
            }
            case 6: {
                // Case 6: selects a dashboard day. It needs a loaded state with content and a
                // profile id, and otherwise returns with no effect.
                String str = (String) obj;
                SleepViewModel viewModel = (SleepViewModel) this.receiver;
                MutableStateFlow state = viewModel.state;
                Object current = state.getValue();
                DashboardLoaded loaded;
                if (current instanceof DashboardLoaded) {
                    loaded = (DashboardLoaded) current;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    DashboardContent content = loaded.content;
                    if (content != null) {
                        Integer profileId = viewModel.profileId;
                        if (profileId != null) {
                            int id = profileId;
                            // A repeat request for the day already loading is dropped while its
                            // job is active, so that load is not restarted.
                            if (str.equals(viewModel.pendingDay)) {
                                Job pendingJob = viewModel.loadJob;
                                if (pendingJob != null && pendingJob.isActive()) {
                                    return unit;
                                }
                            }
                            // requestCount rises for every request that gets past that check,
                            // including ones served from the cache.
                            viewModel.requestCount++;
                            DashboardDto dashboard = viewModel.dashboard;
                            NightDto latestNight;
                            NightSummaryDto summary;
                            String latestDay;
                            if (dashboard != null && (latestNight = dashboard.getLatestNight()) != null
                                    && (summary = latestNight.getSummary()) != null) {
                                latestDay = summary.getDay();
                            } else {
                                latestDay = null;
                            }
                            // Choosing the latest night's day stores null, so selectedDay is
                            // non-null only for older days.
                            viewModel.selectedDay = !str.equals(latestDay) ? str : null;
                            NightDto shownNight = content.night;
                            NightSummaryDto shownSummary;
                            String shownDay;
                            if (shownNight != null && (shownSummary = shownNight.getSummary()) != null) {
                                shownDay = shownSummary.getDay();
                            } else {
                                shownDay = null;
                            }
                            boolean alreadyShown = Intrinsics.areEqual(shownDay, str);
                            Job loadJob = viewModel.loadJob;
                            // The day is already on screen. Any running load is cancelled, and the
                            // content is rewritten only if it is still marked loading, using copy
                            // with false where the fetch branch below passes true.
                            if (alreadyShown) {
                                if (loadJob != null) {
                                    loadJob.cancel(null);
                                }
                                viewModel.pendingDay = null;
                                if (content.loading) {
                                    Object expected;
                                    DashboardState next;
                                    do {
                                        Object value;
                                        expected = value = state.getValue();
                                        next = (DashboardState) value;
                                        // States other than DashboardLoaded are written back
                                        // unchanged, so the loop still ends if the state switched
                                        // in the meantime.
                                        if (next instanceof DashboardLoaded) {
                                            DashboardContent previous = ((DashboardLoaded) next).content;
                                            DashboardContent updated = DashboardContent.copy(previous, null, false, null,
                                                    null, null, null, null, false, false, null, false, null, 1048563);
                                            DashboardLoaded replacement = new DashboardLoaded();
                                            replacement.content = updated;
                                            next = replacement;
                                        }
                                    } while (!state.compareAndSet(expected, next));
                                }
                            } else {
                                if (loadJob != null) {
                                    loadJob.cancel(null);
                                }
                                viewModel.pendingDay = null;
                                // Lookup order is the per-day cache first, then the dashboard's
                                // latest night if its summary day matches. Otherwise NightLoadJob
                                // has to fetch the night.
                                NightDto night = (NightDto) viewModel.nightCache.get(str);
                                if (night == null) {
                                    DashboardDto latest = viewModel.dashboard;
                                    if (latest != null) {
                                        night = latest.getLatestNight();
                                        if (night == null || !Intrinsics.areEqual(night.getSummary().getDay(), str)) {
                                            night = null;
                                        }
                                    } else {
                                        night = null;
                                    }
                                }
                                if (night != null) {
                                    Object expected;
                                    DashboardState next;
                                    do {
                                        Object value;
                                        expected = value = state.getValue();
                                        next = (DashboardState) value;
                                        if (next instanceof DashboardLoaded) {
                                            DashboardContent previous = ((DashboardLoaded) next).content;
                                            // withNight builds from the freshly read content, not
                                            // from the content captured at entry.
                                            DashboardContent updated = viewModel.withNight(previous, night);
                                            DashboardLoaded replacement = new DashboardLoaded();
                                            replacement.content = updated;
                                            next = replacement;
                                        }
                                    } while (!state.compareAndSet(expected, next));
                                    // Called after the state swap, once for each selection whose
                                    // night is already known.
                                    viewModel.showNight(night);
                                } else {
                                    Object expected;
                                    DashboardState next;
                                    do {
                                        Object value;
                                        expected = value = state.getValue();
                                        next = (DashboardState) value;
                                        if (next instanceof DashboardLoaded) {
                                            DashboardContent previous = ((DashboardLoaded) next).content;
                                            // Writes the content with true before the fetch
                                            // starts. pendingDay is set afterward, so a repeat
                                            // call hits the early return above.
                                            DashboardContent updated = DashboardContent.copy(previous, null, true, null,
                                                    null, null, null, null, false, false, null, false, null, 1048563);
                                            DashboardLoaded replacement = new DashboardLoaded();
                                            replacement.content = updated;
                                            next = replacement;
                                        }
                                    } while (!state.compareAndSet(expected, next));
                                    viewModel.pendingDay = str;
                                    // The new job replaces loadJob and becomes the one that a
                                    // later selection cancels.
                                    viewModel.loadJob = AndroidAppHelper_androidKt.launch$default(
                                            ComposeUtils.scopeOf(viewModel), null, null,
                                            new NightLoadJob(viewModel, id, str, null), 3);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 7: {
                // Case 7: switches the displayed month. It acts when the month differs, or when
                // the same month is still loading, which restarts that load.
                Month month = (Month) obj;
                SleepViewModel viewModel = (SleepViewModel) this.receiver;
                MutableStateFlow state = viewModel.state;
                if (viewModel.profileId != null) {
                    Object current = state.getValue();
                    DashboardLoaded loaded;
                    if (current instanceof DashboardLoaded) {
                        loaded = (DashboardLoaded) current;
                    } else {
                        loaded = null;
                    }
                    if (loaded != null) {
                        DashboardContent content = loaded.content;
                        if (content != null && (content.month != month || content.monthLoading)) {
                            Job monthJob = viewModel.monthJob;
                            if (monthJob != null) {
                                // Cancelling first keeps only one month load in flight.
                                monthJob.cancel(null);
                            }
                            Object expected;
                            DashboardState next;
                            do {
                                Object value;
                                expected = value = state.getValue();
                                next = (DashboardState) value;
                                if (next instanceof DashboardLoaded) {
                                    DashboardContent previous = ((DashboardLoaded) next).content;
                                    // Writes the new month into the content along with a true flag
                                    // argument. The DashboardTask below receives the content read
                                    // before this swap.
                                    DashboardContent updated = DashboardContent.copy(previous, null, false, null, null,
                                            null, month, null, false, true, null, false, null, 937983);
                                    next = new DashboardLoaded(updated);
                                }
                            } while (!state.compareAndSet(expected, next));
                            viewModel.monthJob = AndroidAppHelper_androidKt.launch$default(ComposeUtils.scopeOf(viewModel),
                                    null, null, new DashboardTask(viewModel, content, month, null, (byte) 4), 3);
                        }
                    }
                }
                return unit;
            }
            case 8: {
                String str = (String) obj;
                ThreadSyncViewModel viewModel = (ThreadSyncViewModel) this.receiver;
                MutableStateFlow state = viewModel.state;
                // Case 8: sends a question. After trimming, the text must be 1 to 1000 characters
                // and no send may be in progress; for example "  hi " becomes "hi" and passes.
                String question = TextHelpers.trim(str).toString();
                if (question.length() != 0 && question.length() <= 1000
                        && !((ThreadUiState) state.getValue()).sending) {
                    ThreadDto thread = ((ThreadUiState) state.getValue()).thread;
                    // With an existing thread, the send also needs getHasPending false and fewer
                    // than 40 messages, so a thread with 40 messages is refused. A null thread
                    // always passes this check.
                    if (thread == null || !thread.getHasPending() && thread.getMessages().size() < 40) {
                        Job sendJob = viewModel.sendJob;
                        if (sendJob != null) {
                            sendJob.cancel(null);
                        }
                        Object value;
                        // The loop body is empty: compareAndSet is retried with a fresh value
                        // until it succeeds.
                        while (!state.compareAndSet(value = state.getValue(),
                                ThreadUiState.copy((ThreadUiState) value, null, false, null, null, false, true, null, 31))) {
                        }
                        // The job gets the thread read before the state swap and the trimmed text,
                        // not the raw input.
                        viewModel.sendJob = AndroidAppHelper_androidKt.launch$default(ComposeUtils.scopeOf(viewModel),
                                null, null, new SendQuestionJob(thread, viewModel, question, null), 3);
                    }
                }
                return unit;
            }
            case 9: {
                // Case 9: opens a thread by id. It shares the sendJob slot with case 8, so opening
                // cancels a send in flight and a later send cancels the open.
                int intValue = ((Number) obj).intValue();
                ThreadSyncViewModel viewModel = (ThreadSyncViewModel) this.receiver;
                Job sendJob = viewModel.sendJob;
                if (sendJob != null) {
                    sendJob.cancel(null);
                }
                MutableStateFlow state = viewModel.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        ThreadUiState.copy((ThreadUiState) value, null, false, null, null, true, false, null, 39))) {
                }
                viewModel.sendJob = AndroidAppHelper_androidKt.launch$default(ComposeUtils.scopeOf(viewModel), null,
                        null, new OpenThreadJob(viewModel, intValue, null, (byte) 0), 3);
                return unit;
            }
            case 10: {
                // Case 10: loads a day while keeping the selected metric. It falls back to
                // sleep_score when nothing is loaded or nothing is selected.
                String str = (String) obj;
                MetricViewModel viewModel = (MetricViewModel) this.receiver;
                Object value = viewModel.state.getValue();
                MetricLoaded loaded = null;
                if (value instanceof MetricLoaded) {
                    loaded = (MetricLoaded) value;
                }
                MetricSelection selection;
                String metric;
                if (loaded != null && (selection = loaded.selection) != null) {
                    metric = selection.metric;
                } else {
                    metric = "sleep_score";
                }
                viewModel.load(str, metric);
                return unit;
            }
            case 11: {
                // Case 11: switches the metric for the day already selected.
                String str = (String) obj;
                MetricViewModel viewModel = (MetricViewModel) this.receiver;
                Object value = viewModel.state.getValue();
                MetricLoaded loaded = null;
                if (value instanceof MetricLoaded) {
                    loaded = (MetricLoaded) value;
                }
                if (loaded != null) {
                    MetricSelection selection = loaded.selection;
                    if (selection != null) {
                        String day = selection.day;
                        // Reloads only if the selection has a day and either the metric changed or
                        // the last load failed; picking the same metric with no error does
                        // nothing.
                        if (day != null && (!selection.metric.equals(str) || selection.error != null)) {
                            viewModel.load(day, str);
                        }
                    }
                }
                return unit;
            }
            case 12:
                ((BriefsViewModel) this.receiver).onQueryChanged((String) obj);
                return unit;
            case 13:
                ((BriefsViewModel) this.receiver).onToggled(((Boolean) obj).booleanValue());
                return unit;
            case 14: {
                // Case 14: tells each observer which of its watched names changed, given the set
                // of changed ids.
                Set set = (Set) obj;
                SubscriptionRegistry registry = (SubscriptionRegistry) this.receiver;
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable snapshot;
                // Copies the observers under the lock and notifies them outside it. Listeners
                // therefore run without the lock held, and changes to the registry during the pass
                // do not affect it.
                try {
                    snapshot = CollectionUtils.toList((Iterable) registry.observers.values());
                } finally {
                    lock.unlock();
                }
                for (ObserverEntry entry : (Iterable<ObserverEntry>) snapshot) {
                    int[] ids = entry.ids;
                    int length = ids.length;
                    Set changed = Sets.EMPTY;
                    // Zero ids gives the empty set, and one id reuses the entry's prebuilt single
                    // set. Several ids collect names by position; for example ids [3, 7, 9] with
                    // set {7, 9} give names[1] and names[2].
                    if (length != 0) {
                        if (length != 1) {
                            SetBuilder builder = new SetBuilder();
                            int index = 0;
                            for (int id : ids) {
                                int next = index + 1;
                                if (set.contains(id)) {
                                    builder.add(entry.names[index]);
                                }
                                index = next;
                            }
                            changed = SetUtils.build(builder);
                        } else if (set.contains(ids[0])) {
                            changed = entry.singleSet;
                        }
                    }
                    // Listeners with no matching ids are not called.
                    if (!((Collection) changed).isEmpty()) {
                        entry.listener.onChanged(changed);
                    }
                }
                return unit;
            }
            case 15:
                ((ErrorHandler) this.receiver).handleError((Throwable) obj);
                return unit;
            // Cases 16 to 20 all format the number with formatRounded.
            case 16:
                return TimeFormats.formatRounded((Number) obj);
            case 17:
                return TimeFormats.formatRounded((Number) obj);
            case 18:
                return TimeFormats.formatRounded((Number) obj);
            case 19:
                return TimeFormats.formatRounded((Number) obj);
            case 20:
                return TimeFormats.formatRounded((Number) obj);
            case 21: {
                String str = (String) obj;
                SyncEntry syncEntry = (SyncEntry) this.receiver;
                // Case 21: stores the string into the ring UI state through a retried
                // compareAndSet.
                MutableStateFlow state = syncEntry.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        RingUi.copy$default((RingUi) value, null, false, null, false, str, null, false, 111))) {
                }
                return unit;
            }
            case 22: {
                // Case 22: dispatches a packed position to the ResultTransform that NodeLookup
                // finds for this host. When none is found, nothing is launched.
                long j3 = ((Offset) obj).packed;
                ElementHost elementHost = (ElementHost) this.receiver;
                ResultTransform resultTransform = (ResultTransform) NodeLookup.find(elementHost, ElementKey.key);
                if (resultTransform != null) {
                    ValueBox valueBox = new ValueBox();
                    valueBox.owner = elementHost;
                    valueBox.value = j3;
                    // Keeps the box's field stores from being reordered after the stores that hand
                    // the box to the launched job.
                    VarHandle.storeStoreFence();
                    AndroidAppHelper_androidKt.launch$default(elementHost.getScope(), null, null,
                            new DispatchJob(elementHost, j3, resultTransform, valueBox, null), 3);
                }
                return unit;
            }
            case 23:
                ((RangePair) this.receiver).end.collect((Function1) obj);
                return unit;
            case 24: {
                // Case 24: returns whether the key event was consumed. Key-down events with a
                // printable character become text; everything else, including a dead-key press, is
                // checked against the command map.
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                KeyInputHandler keyInputHandler = (KeyInputHandler) this.receiver;
                KeyState keyState = keyInputHandler.keyState;
                boolean z2 = keyInputHandler.editable;
                TextInput textInput;
                // Action 0 is ACTION_DOWN, so key-ups and control characters produce no text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer num;
                    // the high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        deadKeyState.pending = unicodeChar & 0x7fffffff;
                        num = null;
                    } else {
                        Integer num2 = deadKeyState.pending;
                        if (num2 != null) {
                            deadKeyState.pending = null;
                            // Combines the stored accent with this character. When no combination
                            // exists, the accent is dropped and the plain character is typed.
                            int deadChar = KeyCharacterMap.getDeadChar(num2, unicodeChar);
                            Integer valueOf2 = deadChar;
                            if (deadChar == 0) {
                                valueOf2 = null;
                            }
                            num = valueOf2 != null ? valueOf2.intValue() : unicodeChar;
                        } else {
                            num = unicodeChar;
                        }
                    }
                    if (num != null) {
                        textInput = new TextInput(new StringBuilder().appendCodePoint(num.intValue()).toString(), 1);
                    } else {
                        textInput = null;
                    }
                } else {
                    textInput = null;
                }
                if (textInput != null) {
                    // Text is inserted only when the handler is editable; otherwise the event
                    // returns false.
                    if (z2) {
                        keyInputHandler.dispatch(ComposeUtils.toEvent(textInput));
                        keyState.pending = null;
                        z = true;
                    }
                } else {
                    int keyActionType = UiHelpersKt.getKeyActionType(keyEvent);
                    // Only action type 2 is looked up; any other type returns false.
                    if (keyActionType == 2) {
                        RingKey ringKey = KeyCommandMap.DEFAULT.find(keyEvent);
                        // Commands flagged consumes run only when editable; others also run on
                        // read-only input.
                        if (ringKey != null && (!ringKey.consumes || z2)) {
                            BooleanRef booleanRef = new BooleanRef();
                            // Starts true and is returned after the command runs, so the event
                            // counts as handled unless the command changes it.
                            booleanRef.value = true;
                            RingLambda ringLambda = new RingLambda((byte) 15);
                            ringLambda.key = ringKey;
                            ringLambda.handler = keyInputHandler;
                            ringLambda.result = booleanRef;
                            VarHandle.storeStoreFence();
                            AnimationSpec animationSpec = keyInputHandler.spec;
                            TextSelection textSelection = animationSpec.selection;
                            Position position = keyInputHandler.position;
                            HandleHolder current = keyInputHandler.handleSource.current();
                            long j4 = animationSpec.duration;
                            // The snapshot starts with the same selection and value for both start
                            // and end, so any difference after the command runs means the command
                            // moved them.
                            AnimationSnapshot animationSnapshot = new AnimationSnapshot();
                            animationSnapshot.selection = textSelection;
                            animationSnapshot.startTime = j4;
                            animationSnapshot.handle = current != null ? current.handle : null;
                            animationSnapshot.position = position;
                            animationSnapshot.keyState = keyState;
                            animationSnapshot.endTime = j4;
                            animationSnapshot.endSelection = textSelection;
                            animationSnapshot.spec = animationSpec;
                            animationSnapshot.handleHolder = current;
                            VarHandle.storeStoreFence();
                            ringLambda.invoke(animationSnapshot);
                            // onChange fires only when the end value or end selection differs from
                            // the starting ones.
                            if (!SelectionUtils.isSame(animationSnapshot.endTime, j4) || !Intrinsics.areEqual(animationSnapshot.endSelection, textSelection)) {
                                keyInputHandler.onChange.invoke(AnimationSpec.copy$default(animationSpec, animationSnapshot.endSelection, animationSnapshot.endTime, 4));
                            }
                            // Marked dirty after every command run, whether or not anything
                            // changed.
                            keyInputHandler.sink.dirty = true;
                            z = booleanRef.value;
                        }
                    }
                }
                return Boolean.valueOf(z);
            }
            case 25:
                return ((Metric) this.receiver).formatValue(((Number) obj).doubleValue());
            default:
                // Default: formats a number for the receiver metric.
                double doubleValue = ((Number) obj).doubleValue();
                Metric metric = (Metric) this.receiver;
                if (metric.isDuration()) {
                    // Durations of 60 or more in either sign are shown in hours: 120 gives 2h, 90
                    // gives 1.5h, and 125 gives 2.1h. Below 60, for example 45, the rounded value
                    // gets suffix m.
                    if (Math.abs(doubleValue) >= 60.0d) {
                        double d = doubleValue / 60.0d;
                        // Within 0.05 of a whole number the hour count is shown whole, so 121
                        // (about 2.02) also gives 2h.
                        return Math.abs(d - MathHelper.round$default(d)) < 0.05d ? PathUtils.withSuffix(MathHelper.round$default(d), "h") : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)) + "h";
                    }
                    return PathUtils.withSuffix(MathHelper.round$default(doubleValue), "m");
                }
                if (metric != Metric.Steps) {
                    // C uses formatSignedDelta, D uses one decimal, and every other non-step
                    // metric uses the rounded value.
                    return metric == Metric.C ? TimeFormats.formatSignedDelta(doubleValue) : metric == Metric.D ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1)) : String.valueOf(MathHelper.round$default(doubleValue));
                }
                // Steps of 1000 or more show thousands with no decimals. %.0f rounds half up, so
                // 1500 gives 2k and 12400 gives 12k.
                if (Math.abs(doubleValue) >= 1000.0d) {
                    return String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue / 1000.0d)}, 1)) + "k";
                }
                return String.valueOf(MathHelper.round$default(doubleValue));
        }
    }
}

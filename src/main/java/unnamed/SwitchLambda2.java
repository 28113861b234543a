/*
 * Dispatches one two-argument callback per caseId over a single captured object, so one class
 * backs many unrelated lambdas. Composable cases read a Composer and change flags, then either
 * delegate to a screen function or emit a layout node and its text children; other cases queue
 * snapshot-style change notifications under a lock or a compare-and-set loop, check coroutine
 * context elements during a fold, record pointer offsets, search characters and compute an
 * alignment offset. caseId is fixed at construction; captured must be assigned first, and its
 * runtime type must match the cast the chosen case applies, otherwise a ClassCastException
 * follows.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;

import java.lang.invoke.VarHandle;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchLambda2 implements ComposableLambda2 {
    public final byte caseId;

    // captured variables (used by individual cases)
    public Object captured;

    public SwitchLambda2(byte caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Scratch values shared by cases: case 1 holds a continuation here to resume after the
        // lock, case 8 holds the channel, case 5 the resolved job, and case 10 returns result
        // directly, null when nothing matched.
        EventChannel channel = null;
        Object result = null;

        switch (caseId) {

            case 0: {
                // The delegating cases (0, 2, 3, 7, 13, 19, 20) forward updateChangedFlags(1) and
                // ignore the incoming $changed.
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ((ContentHolder) captured).render($composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 1: {
                // Copies changed objects into the collector's pendingInvalidations while its state
                // is at least Idle, then resumes any waiting continuation only after the lock is
                // released, so the resumed code never runs while holding collector.lock.
                StateCollector collector = (StateCollector) captured;
                Set set = (Set) arg1;
                FlowFactory fa = (FlowFactory) arg2;
                synchronized (collector.lock) {
                    if (((CollectorState) collector.stateFlow.getValue()).compareTo(CollectorState.Idle) >= 0) {
                        PackedSet pending = collector.pendingInvalidations;
                        // Fast path reads the backing arrays of the packed set directly instead of
                        // going through an iterator; other Set types take the generic loop below.
                        if (set instanceof PackedSetView) {
                            PackedSet backing = ((PackedSetView) set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            // metadata holds one long per group of eight slots plus one extra
                            // word, so lastGroup is the final group index; with fewer than two
                            // words nothing is scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // only groups holding at least one occupied slot are scanned
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Yields 8 for each group before lastGroup and 7 for
                                        // lastGroup: with group 0 and lastGroup 2, group -
                                        // lastGroup is -2, its complement 1, and the unsigned
                                        // shift gives 0, so slots is 8; at group == lastGroup the
                                        // complement of 0 is -1, the shift gives 1, so slots is 7.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // an occupied slot has the top bit of its metadata byte clear
                                            if ((word & 0xffL) < 128L) {
                                                // Each group covers eight element positions, so
                                                // group 2, slot 3 reads elements[19].
                                                Object element = elements[(group << 3) + slot];
                                                // A TrackedState is queued only when isReadIn(1)
                                                // holds; any other object is always queued.
                                                if (!(element instanceof TrackedState) || ((TrackedState) element).isReadIn(1)) {
                                                    pending.add(element);
                                                }
                                            }
                                            // Moves the next slot's metadata byte into the low
                                            // byte for the occupancy test.
                                            word >>= 8;
                                        }
                                        // Only the last group has fewer than eight slots, so
                                        // reaching this ends the scan.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Same filter as the fast path: skip TrackedState values not read in
                            // 1, queue everything else.
                            for (Object element : set) {
                                if (element instanceof TrackedState && !((TrackedState) element).isReadIn(1)) {
                                    continue;
                                }
                                pending.add(element);
                            }
                        }
                        // Taken while still holding the lock so no other thread can take the same
                        // continuation; it is resumed after the block.
                        result = collector.takePendingContinuation();
                    }
                }
                if (result != null) {
                    ((ResumableContinuation) result).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ChargerDrawings.ChargerPlaceholder((SessionConfig) captured, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 3: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ((BottomNavTab) captured).bind($composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                RingStatus status = (RingStatus) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ComposerImpl composer = (ComposerImpl) $composer;
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd jumps
                // past this group so the slot table stays consistent.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeSettings settings = LocalSettings.current;
                    LayoutDefaults.Companion.getClass();
                    VerticalAlignment alignment = Alignments.centerVertically;
                    SpacedArrangement spacing = ArrangementImpl.spacedBy(8.0F);
                    // Children are spaced 8 apart and centred vertically.
                    MeasurePolicy measurePolicy = MeasurePolicies.rememberColumn(spacing, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.withComposedModifier(composer, Modifier.Companion);
                    NodeLayoutDefaults.Companion.getClass();
                    NodeKeys keys = NodeKeys.INSTANCE;
                    ValueFactory constructor = LayoutNode.Constructor;
                    // Node emission order: startDefaults, then create a fresh LayoutNode when
                    // inserting or reuse the existing one, then apply measure policy, locals, key
                    // hash and modifier; endGroup(true) after the children closes this node.
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerEffects.set(composer, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.set(composer, NodeKeys.SET_LOCAL_MAP, localMap);
                    ComposerEffects.set(composer, NodeKeys.SET_COMPOSITE_KEY_HASH, compositeKeyHash);
                    ComposerEffects.useNode(composer);
                    ComposerEffects.set(composer, NodeKeys.SET_MODIFIER, modifier);

                    // Mood ordinal picks the divider colour: 0 accent, 1 muted, 2 alert; any other
                    // ordinal calls unreachable and returns null before anything is drawn.
                    int ordinal = status.mood.ordinal();
                    long accentColor;
                    if (ordinal == 0) {
                        accentColor = ChartDimens.accentColor;
                    } else if (ordinal == 1) {
                        accentColor = ChartDimens.mutedColor;
                    } else if (ordinal == 2) {
                        accentColor = ChartDimens.alertColor;
                    } else {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    HaloUtilsKt.Divider(accentColor, null, 10.0F, composer, 384, 2);
                    String headline = status.headline;
                    TextStyleEntry headlineStyle = ((TypeScale) composer.consume(TypographyLocals.typeScale)).strongStyle;
                    // The headline is drawn in the strong style of the current type scale, below
                    // the coloured divider.
                    PlatformTextDefaults.Text(headline, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0, 131066);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 5: {
                // Fold step over a coroutine context: count is the running total and element the
                // current entry; it returns the new total, or Integer.MIN_VALUE when a non-job
                // element is not the collector's own instance.
                ContextHolder holder = (ContextHolder) captured;
                int count = (Integer) arg1;
                ContextElement element = (ContextElement) arg2;
                CoroutineContextKey key = element.getKey();
                ContextElement collectElement = holder.context.get(key);
                if (key == ContextKeys.job) {
                    Worker2 collectJob = (Worker2) collectElement;
                    Worker2 emissionParent = (Worker2) element;
                    // walk up from the emitting job past scoped workers to its real parent
                    while (emissionParent != null) {
                        // The walk stops at the collector's job or at the first ancestor that is
                        // not a ScopedWorker, skipping scoped workers between them.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopedWorker)) {
                            result = emissionParent;
                            break;
                        }
                        ScopedWorker scoped = (ScopedWorker) emissionParent;
                        // Parent handle is read with a volatile Unsafe load at PARENT_OFFSET; a
                        // null handle ends the walk with result left null.
                        ParentHandle parentHandle = (ParentHandle) UnsafeHolder.UNSAFE.getObjectVolatile(scoped, DeferredBriefDto.PARENT_OFFSET);
                        if (parentHandle != null) {
                            emissionParent = parentHandle.getParent();
                            continue;
                        }
                        emissionParent = null;
                    }
                    // Any end point other than collectJob throws, including null when collectJob
                    // is set; when both the emitting job and collectJob are null the loop never
                    // runs and the check passes.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matched job is counted only when the collector actually has one.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Later matching elements keep incrementing from this value, so after a
                    // mismatch and two more matches the total is Integer.MIN_VALUE + 2, still
                    // negative.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }

            case 6: {
                FloatRef2 $this$pointerInput = (FloatRef2) captured;
                PointerChange it = (PointerChange) arg1;
                Offset offset = (Offset) arg2;
                // Marks the change consumed, then stores the offset's packed value in the captured
                // holder.
                it.consume();
                $this$pointerInput.value = offset.packedValue;
                return Unit.INSTANCE;
            }

            case 7: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ParcelAndComposeUtils.SignInScreen((SignInState) captured, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 8: {
                // Decides whether the changed set touches anything this manager read; if so it
                // sends Unit on its channel after the lock. Without a readSet only singleRead is
                // checked.
                SingleSubscriptionFlowManager manager = (SingleSubscriptionFlowManager) captured;
                Set it = (Set) arg1;
                FlowFactory fa = (FlowFactory) arg2;
                synchronized (manager.lock) {
                    PackedSet readSet = manager.readSet;
                    if (readSet == null) {
                        if (CollectionUtils.contains((Iterable) it, manager.singleRead)) {
                            channel = manager.channel;
                            result = channel;
                        }
                    } else {
                        Object[] elements = readSet.elements;
                        long[] metadata = readSet.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            search: while (true) {
                                long word = metadata[group];
                                // only groups holding at least one occupied slot are scanned
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Same slot counts as case 1: eight per group, seven in the
                                    // last.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // The first occupied slot whose element is in the changed
                                        // set picks the channel; break search leaves both loops at
                                        // once.
                                        if ((word & 0xffL) < 128L && it.contains(elements[(group << 3) + slot])) {
                                            channel = manager.channel;
                                            result = channel;
                                            break search;
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                if (result != null) {
                    // Sent outside the lock; the trySend result goes through
                    // ChannelResults.getOrThrow.
                    ChannelResults.getOrThrow(channel.trySend(Unit.INSTANCE));
                }
                return Unit.INSTANCE;
            }

            case 9: {
                ListenerHolder holder = (ListenerHolder) captured;
                Set it = (Set) arg1;
                FlowFactory fa = (FlowFactory) arg2;
                // Merges this notification into pendingChanges without a lock: the first set is
                // stored as is, a second turns the value into a list of both sets, and each later
                // one is appended as a one-element list, so three notifications leave a list of
                // three sets.
                AtomicReference pending = holder.pendingChanges;
                Object previous;
                Collection updated;
                do {
                    previous = pending.get();
                    if (previous == null) {
                        updated = (Collection) it;
                    } else if (previous instanceof Set) {
                        updated = ListUtils.listOfAll(new Set[]{(Set) previous, it});
                    } else {
                        if (!(previous instanceof List)) {
                            // A value that is neither Set nor List is reported, then noReturn is
                            // called and null returned.
                            LocalSettings.reportError("Unexpected notification");
                            CoroutineErrors.noReturn();
                            return null;
                        }
                        updated = CollectionUtils.plus((Collection) previous, ListUtils.listOfOne(it));
                    }
                } while (!pending.compareAndSet(previous, updated));
                // Only when drainChanges returns true is a notification (SwitchLambda1 case 26
                // holding this holder) handed to the executor.
                if (holder.drainChanges()) {
                    Lambda1 executor = holder.executor;
                    SwitchLambda1 notification = new SwitchLambda1((byte) 26);
                    notification.captured = holder;
                    // Orders the store to notification.captured before the later stores that hand
                    // the object to the executor.
                    VarHandle.storeStoreFence();
                    executor.invoke(notification);
                }
                return Unit.INSTANCE;
            }

            case 10: {
                char[] chars = (char[]) captured;
                CharSequence $this$findAnyOf = (CharSequence) arg1;
                int it = (Integer) arg2;
                // Searches from index it for any of the captured chars, case-sensitive.
                int index = StringsKt.indexOfAny($this$findAnyOf, chars, it, false);
                // A match returns (index, 1) because each match is one char long: chars {','} on
                // "a,b" from 0 gives (1, 1); no match leaves result null.
                if (index >= 0) {
                    Integer first = index;
                    Integer second = 1;
                    result = new ValuePair(first, second);
                }
                return result;
            }

            case 11: {
                TextClassification classification = (TextClassification) captured;
                Composer $composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ComposerImpl composer = (ComposerImpl) $composer;
                // The replaceable group is opened and closed around reading the label, keeping
                // group structure balanced; String.valueOf turns a null label into "null".
                composer.startReplaceableGroup(950061013);
                ComposeSettings settings = LocalSettings.current;
                String label = String.valueOf(classification.getLabel());
                composer.endGroup(false);
                return label;
            }

            case 12: {
                RemoteAction action = (RemoteAction) captured;
                Composer $composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ComposerImpl composer = (ComposerImpl) $composer;
                // Same pattern as case 11 with its own group key, returning the action's title as
                // a String.
                composer.startReplaceableGroup(-1376593684);
                ComposeSettings settings = LocalSettings.current;
                String title = action.getTitle().toString();
                composer.endGroup(false);
                return title;
            }

            case 13: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ((TodayNavItem) captured).bind($composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }


            case 14: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;

                // Unlike the other delegating cases, this forwards updateChangedFlags(9), that is
                // 8 | 1.
                DashboardComposablesKt.DashboardCard((DashboardCardData)captured, $composer, RecomposeScopeImplKt.updateChangedFlags(8 | 1));

                return Unit.INSTANCE;
            }

            case 15: {
                Number starts = (Number) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeSettings settings = LocalSettings.current;
                    LayoutDefaults.Companion.getClass();
                    HorizontalAlignment alignment = Alignments.centerHorizontally;
                    // Column with top arrangement whose children are centred horizontally.
                    ColumnMeasurePolicy measurePolicy = DefaultHolder.rememberDefault(ArrangementImpl.top, alignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.withComposedModifier(composer, Modifier.Companion);
                    NodeLayoutDefaults.Companion.getClass();
                    NodeKeys keys = NodeKeys.INSTANCE;
                    ValueFactory constructor = LayoutNode.Constructor;
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerEffects.set(composer, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.set(composer, NodeKeys.SET_LOCAL_MAP, localMap);
                    ComposerEffects.set(composer, NodeKeys.SET_COMPOSITE_KEY_HASH, compositeKeyHash);
                    ComposerEffects.useNode(composer);
                    ComposerEffects.set(composer, NodeKeys.SET_MODIFIER, modifier);

                    // A null starts value shows an em dash; otherwise the number is rounded with
                    // MathHelper.round and printed.
                    String value = starts == null ? "\u2014" : String.valueOf(MathHelper.round(starts.doubleValue()));
                    TextStyleEntry numStyle = TextStyles.valueStyle;
                    PlatformTextDefaults.Text(value, null, ChartDimens.accentColor, 0L, 0L, null, 0L, 0, false, 0, 0, numStyle, composer, 0, 0, 131066);
                    TextStyleEntry labelStyle = TextStyles.captionStyle;
                    // Fixed caption drawn beneath the value, in muted colour and caption style.
                    PlatformTextDefaults.Text("last night", null, ChartDimens.mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 16: {
                BriefDto brief = (BriefDto) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ComposerImpl composer = (ComposerImpl) $composer;

                // Emits a section header followed by the suggestion text in body style; no layout
                // node is created, so no endGroup pairs with it.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeSettings settings = LocalSettings.current;

                    HaloUtilsKt.SectionHeader("One thing to try", null, null, null, composer, 6, 14);

                    String text = brief.getSuggestion();
                    PlatformTextDefaults.Text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(TypographyLocals.typeScale)).bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 17: {
                IllnessFlagDto flag = (IllnessFlagDto) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeSettings settings = LocalSettings.current;

                    // Row spans the full width; its measure policy uses start arrangement and top
                    // alignment.
                    Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    HorizontalArrangement arrangement = ArrangementImpl.start;

                    LayoutDefaults.Companion.getClass();
                    MeasurePolicy measurePolicy = MeasurePolicies.rememberColumn(arrangement, Alignments.top, composer, 0);

                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier n = ComposeUtils.withComposedModifier(composer, rowModifier);

                    NodeLayoutDefaults.Companion.getClass();
                    NodeKeys keys = NodeKeys.INSTANCE;
                    ValueFactory constructor = LayoutNode.Constructor;

                    composer.startDefaults();

                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposerEffects.set(composer, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.set(composer, NodeKeys.SET_LOCAL_MAP, localMap);
                    ComposerEffects.set(composer, NodeKeys.SET_COMPOSITE_KEY_HASH, compositeKeyHash);

                    ComposerEffects.useNode(composer);
                    ComposerEffects.set(composer, NodeKeys.SET_MODIFIER, n);

                    DateTimeFormatter dateFormat = InsightFormatter.DATE_FORMAT;
                    String dateText = InsightFormatter.formatDate(flag.getDay());
                    LocalKey typeScale = TypographyLocals.typeScale;
                    TextStyleEntry dateStyle = ((TypeScale) composer.consume(typeScale)).strongStyle;

                    // Weight 1 lets the date fill the remaining width, pushing any status chip to
                    // the row's end.
                    PlatformTextDefaults.Text(
                            dateText,
                            new WeightModifier(1.0F, true),
                            0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            dateStyle,
                            composer, 0, 0, 131068
                    );

                    // Each branch opens a replaceable group with its own key and the single
                    // endGroup(false) below closes whichever was opened, so a chip appearing or
                    // vanishing between recompositions keeps groups balanced.
                    if (flag.getDismissedAt() != null) {
                        composer.startReplaceableGroup(-937231599);
                        CardsKt.StatusChip("dismissed", null, composer, 6, 2);
                    } else {
                        composer.startReplaceableGroup(1010613608);
                    }

                    composer.endGroup(false);

                    // Closes the row node, so the text and metrics that follow are siblings of the
                    // row, not children.
                    composer.endGroup(true);

                    // Secondary text is emitted only for non-blank flag text; as above, both
                    // branches open a group closed at the next endGroup(false).
                    boolean blank = StringsKt.isBlank(flag.getText());

                    if (!blank) {
                        composer.startReplaceableGroup(1112938226);

                        PlatformTextDefaults.Text(
                                flag.getText(),
                                null,
                                0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScale)).secondaryStyle,
                                composer, 0, 0, 131070
                        );

                    } else {
                        composer.startReplaceableGroup(141404300);
                    }

                    composer.endGroup(false);

                    // Moved metrics and the confidence row always follow, whether or not text was
                    // shown.
                    NodeRegistry.MovedMetrics(flag.getMoved(), composer, 0);
                    CardsKt.ConfidenceRow(flag.getConfidence(), null, composer, ConfidenceDto.$stable, 2);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 18: {
                IllnessDto illness = (IllnessDto) captured;

                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                ComposerImpl composer = (ComposerImpl) $composer;

                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ComposeSettings settings = LocalSettings.current;

                    // Header and the fixed still-learning line are drawn before the explanatory
                    // message.
                    HaloUtilsKt.SectionHeader("Early warning", null, null, null, composer, 6, 14);

                    PlatformTextDefaults.Text(
                            "Still learning your normal",
                            null,
                            0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(TypographyLocals.typeScale)).strongStyle,
                            composer, 6, 0, 131070
                    );

                    String message;

                    // With a positive nightsNeeded the message quotes both counts, for example
                    // needed 14 and have 3 give "...has 14 nights to compare against (3 so far).";
                    // zero or negative uses the generic sentence.
                    if (illness.getNightsNeeded() > 0)
                        message = RuntimeHelpers.concat("The early-warning check starts once it has ", illness.getNightsNeeded(), " nights to compare against (", illness.getNightsHave(), " so far).");
                    else
                        message = "The early-warning check starts once it has enough nights to compare against.";

                    CardsKt.BodyText(message, null, composer, 0, 2);

                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 19: {
                BottomNavTab tab = (BottomNavTab) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                tab.bind($composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            case 20: {
                TrendsViewModel dashboardViewModel3 = (TrendsViewModel) captured;
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;

                DashboardMetricsKt.DashboardRoute(dashboardViewModel3, $composer, RecomposeScopeImplKt.updateChangedFlags(1));

                return Unit.INSTANCE;
            }

            default: {
                // Takes the height from the packed size's low 32 bits, has the alignment place
                // content of size 0 within it, and wraps the result masked to 32 bits as a
                // PackedOffset.
                VerticalAlignment alignment = (VerticalAlignment) captured;
                PackedSize size = (PackedSize) arg1;
                Direction direction = (Direction) arg2;
                // aligns within the height held in the low 32 bits of the packed size
                return PackedOffset.of(alignment.align(0, (int) (size.packedValue & 0xffffffffL)) & 0xffffffffL);
            }
        }
    }
}

/*
 * Bundles many unrelated two-argument lambda bodies into one class: the switchId fixed at
 * construction picks the body, and captured1 and captured2, filled in by whoever creates the
 * instance, supply its captured values. Most bodies treat p1 as the composer and p2 as an Integer
 * of change flags, either forwarding straight to a composable or first asking the composer whether
 * to run. Other bodies insert list items, route events, step a spring, observe draw reads, build a
 * text context menu or measure subcomposed content. Every body returns the shared Unit2 instance
 * except case 5, which returns the measurer's result.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.ConfidenceDto;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class SwitchLambda3 implements ComposableLambda2 {
    // Selects which of the bundled lambda bodies runs in invoke.
    public final byte switchId;
    /**
     * Captured values whose types depend on switchId; each case casts them, so a creator that
     * stores the wrong type gets a ClassCastException when invoke runs.
     */
    public Object captured1;
    public Object captured2;

    public SwitchLambda3(byte switchId) {
        this.switchId = switchId;
    }
@Override
public final Object invoke(Object p1, Object p2) {
    byte switchId = this.switchId;
    // Compared against rememberedValue in cases 2 and 11 to detect a slot that still holds this
    // marker.
    VariantPolicy emptyMarker = EmptyComposition.empty;
    // Only case 26 assigns this; it stays null when no matching cached smart actions were found.
    CachedSmartActions cachedResult = null;
    Unit2 unit = Unit2.INSTANCE;
    switch (switchId) {
        // Cases 0, 1, 4, 7 to 10, 12, 16 to 18, 20, 21, 23, 25 and 27 share this shape: p2 is cast
        // to Integer and null-checked through getClass, then ignored, and the composable gets the
        // captured values, the composer and a fixed keyOf value.
        case 0 -> {
    ((Integer) p2).getClass();
    StepScreens.TwoColumns((SlotStorage) captured1, (SlotStorage) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(55));
    return unit;
}
        case 1 -> {
    ((Integer) p2).getClass();
    StepScreens.ErrorStep((AddRingResult) captured1, (ServerSession) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(9));
    return unit;
}
        case 2 -> {
    ServerSession session = (ServerSession) captured1;
    ScreenState screenState = (ScreenState) captured2;
    Composer2 composer2 = (Composer2) p1;
    int intValue = ((Integer) p2).intValue();
    // The flags are split into bit 0 and whether the low two bits differ from 2: flags 2 give (0,
    // false), flags 3 give (1, true). When shouldRun refuses, the group is skipped.
    if (((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
        TraceMarker marker = LocalSettings.marker;
        // Only session is compared, so a new StartOverAction is built when session changes or the
        // slot holds the marker; a changed screenState alone keeps the stored action.
        boolean changed = ((ComposerEngine) composer2).changedInstance(session);
        Object remembered = ((ComposerEngine) composer2).rememberedValue();
        if (changed || remembered == emptyMarker) {
            StartOverAction action = new StartOverAction((byte) 2);
            remembered = action;
            action.captured1 = session;
            action.captured2 = screenState;
            // Orders the writes of the captured fields before the write that stores the action in
            // the slot.
            VarHandle.storeStoreFence();
            ((ComposerEngine) composer2).updateRememberedValue(remembered);
        }
        ParcelAndComposeUtils.LabeledSwitch("Start over", (Action0) remembered, null, false, (ComposerEngine) composer2, 6, 12);
    } else {
        ((ComposerEngine) composer2).skipToGroupEnd();
    }
    return unit;
}
        case 3 -> {
    // Here p1 is an insertion index and p2 an Item; items whose id is among the filter's matches
    // are skipped, others are inserted at that index and followed by a change notification.
    int intValue = ((Integer) p1).intValue();
    Item item = (Item) p2;
    if (!((FilteredItems) captured1).matches.contains(item.id)) {
        ((ItemSink) captured2).insert(intValue, item);
        ((ItemSink) captured2).changes.emit(unit);
    }
    return unit;
}
        case 4 -> {
    ((Integer) p2).getClass();
    AddRingSteps.scaffold((UiModifier) captured1, (ComposableLambda2) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 5 -> {
    SubcomposeScope graphicsContext = (SubcomposeScope) p1;
    // The packed constraints are copied into the holder together with the scope so the nested body
    // can read both.
    long packedValue = ((ConstraintsBox) p2).value;
    CaptureHolder holder = new CaptureHolder();
    holder.scope = graphicsContext;
    holder.constraints = packedValue;
    VarHandle.storeStoreFence();
    // A nested case-6 instance wraps the captured content with the holder; the fences order each
    // object's field writes before it is handed on.
    SwitchLambda3 content = new SwitchLambda3((byte) 6);
    content.captured1 = (SlotStorage) captured1;
    content.captured2 = holder;
    VarHandle.storeStoreFence();
    // Subcomposes the wrapped content under the unit slot key, then lets the captured measurer
    // measure the result with the same constraints.
    return ((LayoutMeasurer) captured2).measure(graphicsContext, graphicsContext.subcompose(new SlotStorage(-431986394, true, content), unit), ((ConstraintsBox) p2).value);
}
        case 6 -> {
    Composer2 composer2 = (Composer2) p1;
    int intValue = ((Integer) p2).intValue();
    // Body created by case 5: runs the captured content with the scope-and-constraints holder,
    // unless the composer skips the group.
    if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
        ((ComposerEngine) composer2).skipToGroupEnd();
    } else {
        TraceMarker marker = LocalSettings.marker;
        ((SlotStorage) captured1).invoke((CaptureHolder) captured2, (ComposerEngine) composer2, 0);
    }
    return unit;
}
        case 7 -> {
    ((Integer) p2).getClass();
    ((ContentLambda) captured1).content((ContentScope) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 8 -> {
    ((Integer) p2).getClass();
    Bindings.bind((Content) captured1, (Action1) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 9 -> {
    ((Integer) p2).getClass();
    ((Drawer) captured1).draw((LayoutNodeHolder) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 10 -> {
    ((Integer) p2).getClass();
    ((Renderer) captured1).render((Target) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 11 -> {
            ContextMenuState menuState = (ContextMenuState) captured1;
            ContextMenuAnchor anchor = (ContextMenuAnchor) captured2;
            Composer2 composer2 = (Composer2) p1;
            int intValue = ((Integer) p2).intValue();
            if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
                ((ComposerEngine) composer2).skipToGroupEnd();
            } else {
                TraceMarker marker = LocalSettings.marker;
                // Unlike case 2, menuState is compared with changed rather than changedInstance;
                // the remembered value wraps a function reference to menuState.data(), and its
                // getValue result is passed to Menu on each run.
                boolean changed = ((ComposerEngine) composer2).changed(menuState);
                Object remembered = ((ComposerEngine) composer2).rememberedValue();
                if (changed || remembered == emptyMarker) {
                    remembered = FunctionReferenceFactory.create(new DelegatingAction(0, menuState, ContextMenuState.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 1));
                    ((ComposerEngine) composer2).updateRememberedValue(remembered);
                }
                ContextMenuUi.Menu(anchor, (MenuData) ((ValueHolder) remembered).getValue(), (ComposerEngine) composer2, 0);
            }
            return unit;
        }
        case 12 -> {
    ((Integer) p2).getClass();
    ContextMenuUi.Menu((ContextMenuAnchor) captured1, (MenuData) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 13 -> {
            Composer2 composer2 = (Composer2) p1;
            int intValue = ((Integer) p2).intValue();
            if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
                ((ComposerEngine) composer2).skipToGroupEnd();
            } else {
                TraceMarker marker = LocalSettings.marker;
                // The button gets the busy state while the captured experiments state reports
                // refreshing, otherwise idle.
                ActionButtons.StatusButton("Refresh", (Action0) captured1, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(UiModifier.Companion, 1.0F),
                        ((ExperimentsState) captured2).refreshing ? LoadState.Busy : LoadState.Idle, "Refreshing", null, false, null, (ComposerEngine) composer2, 24966, 224);
            }
            return unit;
        }
        case 14 -> {
    // Here p1 is an index and p2 an event. The instanceof checks run in order: clicks are queued,
    // passive events are dropped, targets are recorded at the index and dispatched, scope handles
    // are recorded and released, and anything else is ignored.
    int intValue = ((Integer) p1).intValue();
    if (p2 instanceof ClickEvent) {
        EventRouter eventRouter = (EventRouter) captured1;
        ClickEvent event = (ClickEvent) p2;
        eventRouter.clicks.add(event);
    } else if (!(p2 instanceof PassiveEvent)) {
        if (p2 instanceof EventTarget) {
            CollectionOps.recordAt((EventSource) captured2, intValue, p2);
            ((EventRouter) captured1).dispatch((EventTarget) p2);
        } else if (p2 instanceof ScopeHandle) {
            CollectionOps.recordAt((EventSource) captured2, intValue, p2);
            ((ScopeHandle) p2).release();
        }
    }
    return unit;
}
        case 15 -> {
            Sink sink = (Sink) captured1;
            MenuItemSpec spec = (MenuItemSpec) captured2;
            Composer2 composer2 = (Composer2) p1;
            int intValue = ((Integer) p2).intValue();
            if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
                ((ComposerEngine) composer2).skipToGroupEnd();
            } else {
                TraceMarker marker = LocalSettings.marker;
                // The title is read from the spec, while the shown content is a LambdaDispatcher
                // with id 19 over the same spec, remembered under a fixed key.
                String title = spec.title();
                LambdaDispatcher dispatcher = new LambdaDispatcher((byte) 19);
                dispatcher.captured1 = spec;
                VarHandle.storeStoreFence();
                sink.show(title, ChartDrawing.rememberLambda(1851798604, dispatcher, (ComposerEngine) composer2), (ComposerEngine) composer2, 48);
            }
            return unit;
        }
        case 16 -> {
    ((Integer) p2).getClass();
    ParcelAndComposeUtils.LabeledText((String) captured1, (ChangeConfig) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 17 -> {
    ((Integer) p2).getClass();
    UiHelpersKt.CountBadge((Integer) captured1, (UiModifier) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 18 -> {
    ((Integer) p2).getClass();
    ErrorWrapper.StatusView((Status) captured1, (UiModifier) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 19 -> {
            Composer2 composer2 = (Composer2) p1;
            int intValue = ((Integer) p2).intValue();
            if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
                ((ComposerEngine) composer2).skipToGroupEnd();
            } else {
                TraceMarker marker = LocalSettings.marker;
                // Shows or hides the captured content inside a deactivatable group keyed by the
                // current visibility; a null visible value fails when unboxed on the next line.
                Boolean value = (Boolean) ((VisibilityState) captured1).visible.getValue();
                boolean booleanValue = value;
                ((ComposerEngine) composer2).startDeactivatableGroup(value);
                boolean changed = ((ComposerEngine) composer2).changedFlag(booleanValue);
                if (booleanValue) {
                    ((ComposableLambda2) captured2).invoke(composer2, 0);
                } else {
                    // Hiding requires that no nodes were emitted yet in this group.
                    if (((ComposerEngine) composer2).nodeIndex != 0) {
                        LocalSettings.runtimeError("No nodes can be emitted before calling deactivateToEndGroup");
                    }
                    // While inserting there is no existing group to hide, so nothing is skipped.
                    if (!((ComposerEngine) composer2).inserting) {
                        if (changed) {
                            // The group bounds are read before skipGroup moves the reader, so the
                            // queued deactivate and the removed invalidations cover exactly the
                            // hidden group; if the flag did not change the group is simply
                            // skipped.
                            SlotCursor cursor = ((ComposerEngine) composer2).reader;
                            int start = cursor.groupStart;
                            int end = cursor.groupEnd;
                            ChangeRecorder recorder = ((ComposerEngine) composer2).changes;
                            recorder.getClass();
                            recorder.pushPending(false);
                            recorder.operations.queue.push(SlotOps.DEACTIVATE);
                            CollectionOps.removeRange(((ComposerEngine) composer2).invalidations, start, end);
                            ((ComposerEngine) composer2).reader.skipGroup();
                        } else {
                            ((ComposerEngine) composer2).skipCurrentGroup();
                        }
                    }
                }
                // Reuse mode is cleared when the reader's parent is the group that started it.
                if (((ComposerEngine) composer2).reusing) {
                    SlotCursor cursor2 = ((ComposerEngine) composer2).reader;
                    int parent = cursor2.parentIndex;
                    int reusingGroup = ((ComposerEngine) composer2).reusingGroup;
                    if (parent == reusingGroup) {
                        ((ComposerEngine) composer2).reusingGroup = -1;
                        ((ComposerEngine) composer2).reusing = false;
                    }
                }
                ((ComposerEngine) composer2).endGroup(false);
            }
            return unit;
        }
        case 20 -> {
    ((Integer) p2).getClass();
    UiHelpersKt.NightContent((Action0) captured1, (NightConfig) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(7));
    return unit;
}
        case 21 -> {
    ((Integer) p2).getClass();
    NightTimelineKt.Timeline((ChartData) captured1, (UiModifier) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(9));
    return unit;
}
        case 22 -> {
    TimelineNode node = (TimelineNode) captured1;
    ThunkRunner runner = (ThunkRunner) captured2;
    CanvasScope scope = (CanvasScope) p1;
    NodeParams valueParams = (NodeParams) p2;

    // Draw reads are observed only while the layout node is attached, after the scope and params
    // are stored on the node; a detached node is only marked invalidated.
    LayoutNode layoutNode = node.layoutNode;
    if (layoutNode.isAttached()) {
        node.scope = scope;
        node.params = valueParams;
        NodeObserver snapshotObserver = NodeOwners.ownerOf(layoutNode).getSnapshotObserver();
        NodeCallback onCommit = TimelineNode.onCommit;
        snapshotObserver.observer.observeReads(node, onCommit, runner);
        node.invalidated = false;
    } else {
        node.invalidated = true;
    }
    return unit;
}
        case 23 -> {
    ((Integer) p2).getClass();
    ChargerDrawings.ChargerPicture((ChargerPictureState) captured1, (ChangeConfig) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        case 24 -> {
    SpringValue spring = (SpringValue) captured1;
    FloatSpring floatSpring = (FloatSpring) captured2;
    float floatValue = (Float) p1;
    ((Float) p2).getClass();
    // Moves the spring value by apply(target minus current): with current 10, target 14 and apply
    // returning 2, the value becomes 12. p2 is only null-checked.
    float current = spring.value;
    spring.value = floatSpring.apply(floatValue - current) + current;
    return unit;
}
        case 25 -> {
    ((Integer) p2).getClass();
    ((VariantPolicy) captured1).drawIcon((Drawable) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(49));
    return unit;
}
        case 26 -> {
    ClipboardViewModel viewModel = (ClipboardViewModel) captured1;
    CoroutineScopeWrapper scope = (CoroutineScopeWrapper) captured2;
    MenuBuilder menu = (MenuBuilder) p1;
    Context context = (Context) p2;

    // Builds the text context menu from the view model's selection, cached smart actions and share
    // items.
    boolean restrictionIncluded = viewModel.isRestricted();
    TextSelection activeSel = viewModel.activeSelection();
    String selectedText = activeSel != null ? activeSel.text : null;
    SelectionUtils selectionRect = viewModel.selection;
    SelectionUtils rawRectF = null;
    if (selectionRect != null) {
        long packed = selectionRect.packed;
        // The selection packs start in the high 32 bits and end in the low 32: packed (3 << 32) |
        // 7 gives 3 and 7, which are mapped through layoutCache and repacked.
        int startIdx = (int) (packed >> 32);
        int endIdx = (int) (packed & 4294967295L);
        LayoutCache layoutCache = viewModel.layoutCache;
        rawRectF = SelectionUtils.of(RangeCalculator.pack(layoutCache.map(startIdx), layoutCache.map(endIdx)));
    }

    SmartActionsFetcher smartActionsFetcher = viewModel.smartActions;
    // Share lambda that every path invokes to add share items to the menu.
    ShareLambda share = new ShareLambda((byte) 16);
    share.captured1 = viewModel;
    share.captured2 = scope;
    share.captured3 = context;
    VarHandle.storeStoreFence();
    MenuKey menuKey = SmartActionKeys.KEY;
    // Smart actions are considered only when selected text, a mapped range and a fetcher all
    // exist.
    if (selectedText != null && rawRectF != null && smartActionsFetcher != null) {
    long source = rawRectF.packed;
    Object lastResult = smartActionsFetcher.lastResult;
    LockFlag mutex = smartActionsFetcher.mutex;
    // tryLock does not wait: if the lock is held, the cache is not consulted and the menu gets
    // only share and default items.
    if (mutex.tryLock()) {
        CachedSmartActions current = (CachedSmartActions) smartActionsFetcher.resultState.getValue();
        // The cached result is used only when both its range and its text equal the current
        // selection.
        if (current != null && SelectionUtils.same(source, current.range) && Checks.equalValues(selectedText, current.text)) {
            cachedResult = current;
        }
        mutex.unlock(null);
    }
    if (cachedResult == null) {
        share.invoke(menu);
    } else {
        ArrayList drawables = cachedResult.icons;
        TextClassification classification = cachedResult.classification;
        List remoteActions = classification.getActions();
        // With remote actions, the first becomes item 0 with the first icon; otherwise an item at
        // -1 is added only if the classification has an icon or label and an intent or click
        // listener.
        if (!remoteActions.isEmpty()) {
            ActionButtons.addAction(menu, lastResult, classification, 0, (Drawable) drawables.get(0));
        } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
            ActionButtons.addAction(menu, lastResult, classification, -1, classification.getIcon());
        }
        // Share items go after the primary action and before the remaining actions.
        share.invoke(menu);
        List<RemoteAction> remoteActions2 = classification.getActions();
        int size = remoteActions2.size();
        // Remaining actions start at index 1 and take the icon at the same index, so icons must
        // hold one entry per action.
        for (int i = 0; i < size; i++) {
            RemoteAction action = remoteActions2.get(i);
            if (i > 0) {
                ActionButtons.addAction(menu, lastResult, classification, i, (Drawable) drawables.get(i));
            }
        }
    }
        // Default items come last; rawRectF is non-null here because of the outer check.
        SelectionMenuItems.appendDefaults(menu, context, restrictionIncluded, selectedText, rawRectF.packed);
    } else {
        share.invoke(menu);
        // Without a fetcher, defaults still need both selected text and a mapped range.
        if (selectedText != null && rawRectF != null) {
        SelectionMenuItems.appendDefaults(menu, context, restrictionIncluded, selectedText, rawRectF.packed);
    } }
    return unit;
}
        case 27 -> {
    ((Integer) p2).getClass();
    DashboardComposablesKt.DashboardContent((DashboardViewModel) captured1, (CollectionJob) captured2, (Composer2) p1, AccountManagerSlotLambda5.keyOf(1));
    return unit;
}
        default -> {
    // Fallback body: captured1 is a list of lines, each shown as body-styled text inside a replace
    // group, followed by fact, source and confidence cards from the captured brief.
    Iterable<String> lines = (Iterable<String>) (List) captured1;
    BriefDto brief = (BriefDto) captured2;
    Composer2 composer2 = (Composer2) p1;
    int intValue = ((Integer) p2).intValue();
    if (!((ComposerEngine) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
        ((ComposerEngine) composer2).skipToGroupEnd();
    } else {
        TraceMarker marker = LocalSettings.marker;
        ((ComposerEngine) composer2).startReplaceGroup(689520246);
        for (String value : lines) {
            TraceMarker marker2 = LocalSettings.marker;
            TextViews.Text(value, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypographyScale) ((ComposerEngine) composer2).consume(TypographyLocals.LOCAL)).body, (ComposerEngine) composer2, 0, 0, 131070);
        }
        ((ComposerEngine) composer2).endGroup(false);
        CardsKt.FactsCard(brief.getFacts(), null, (Composer2) composer2, 0);
        CardsKt.SourcesCard(brief.getSources(), null, (ComposerEngine) composer2, 0);
        CardsKt.ConfidenceCard(brief.getConfidence(), null, (Composer2) composer2, ConfidenceDto.$stable, 2);
    }
    return unit;
}
    }
}
}

/*
 * Bundles many single-argument callbacks into one UnaryFunction: a byte tag fixed at construction
 * picks one of sixteen branches in invoke, and the public captured field supplies that branch's
 * context object. Each branch casts both captured and the argument to the types it expects, so
 * captured must be assigned, with the type that matches the tag, before invoke runs. The branches
 * variously copy drawing parameters onto a layer, track watched objects or recorded reads, draw a
 * drawable, clamp a scroll offset, map autofill toggles to semantics, describe a three-part
 * serializer, or launch update tasks. Most branches return UnitValue.instance; the rest return a
 * computed value.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.autofill.AutofillValue;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PreferenceUtils;
import androidx.work.impl.utils.StatusRunnable;

import java.lang.invoke.VarHandle;
import java.util.UUID;

/**
 * One class serves many lambda shapes; a tag and captured object that don't agree end in a
 * ClassCastException inside invoke.
 */
public final class TaggedLambda implements UnaryFunction {
    /**
     * Mutable and assigned after construction; invoke reads it once per call, so a later
     * reassignment only affects later calls.
     */
    public Object captured;
    /**
     * Selects the switch branch; values 0 through 14 have their own case, and every other byte
     * value, negatives included, falls to the default branch.
     */
    public final byte $tag;

    public TaggedLambda(byte tag) {
        $tag = tag;
    }

    /**
     * Dispatches on the tag and casts captured and obj for that branch.
     */
    @Override
    public final Object invoke(Object obj) {
        byte tag = this.$tag;
        boolean z = true;
        Boolean bool = null;
        Object captured = this.captured;
        switch (tag) {
            case 0:
                {
                    Action action = (Action) captured;
                    // getClass on a null argument throws NullPointerException, so a null obj fails
                    // here before the action runs.
                    obj.getClass();
                    return action.invoke();
                }
            case 1:
                {
                    ShadowParams shadow = (ShadowParams) captured;
                    LayerProperties layer = (LayerProperties) obj;
                    // Elevation is scaled by the layer's density, so an elevation of 4 with
                    // density 2.5 becomes 10.
                    layer.setShadowElevation(shadow.elevation * layer.density.getDensity());
                    layer.setShape(shadow.shape);
                    layer.setClip(shadow.clip);
                    layer.setAmbientShadowColor(shadow.ambientColor);
                    layer.setSpotShadowColor(shadow.spotColor);
                    return UnitValue.instance;
                }
            case 2:
                {
                    LayerModifierParams params = (LayerModifierParams) captured;
                    LayerProperties layer = (LayerProperties) obj;
                    layer.setScaleX(params.scaleX);
                    layer.setScaleY(params.scaleY);
                    layer.setAlpha(params.alpha);
                    float translationX = params.translationX;
                    // Fields written directly are compared first so dirtyFlags marks only real
                    // changes; an unchanged translationX leaves bit 8 clear.
                    if (layer.translationX != translationX) {
                        layer.dirtyFlags |= 8;
                        layer.translationX = translationX;
                    }
                    layer.setTranslationY(params.translationY);
                    layer.setShadowElevation(params.shadowElevation);
                    float rotationX = params.rotationX;
                    if (layer.rotationX != rotationX) {
                        layer.dirtyFlags |= 0x100;
                        layer.rotationX = rotationX;
                    }
                    float rotationY = params.rotationY;
                    if (layer.rotationY != rotationY) {
                        layer.dirtyFlags |= 0x200;
                        layer.rotationY = rotationY;
                    }
                    float rotationZ = params.rotationZ;
                    if (layer.rotationZ != rotationZ) {
                        layer.dirtyFlags |= 0x400;
                        layer.rotationZ = rotationZ;
                    }
                    float cameraDistance = params.cameraDistance;
                    if (layer.cameraDistance != cameraDistance) {
                        layer.dirtyFlags |= 0x800;
                        layer.cameraDistance = cameraDistance;
                    }
                    layer.setTransformOrigin(params.transformOrigin);
                    layer.setShape(params.shape);
                    layer.setClip(params.clip);
                    layer.setAmbientShadowColor(params.ambientShadowColor);
                    layer.setSpotShadowColor(params.spotShadowColor);
                    int compositingStrategy = params.compositingStrategy;
                    if (layer.compositingStrategy != compositingStrategy) {
                        layer.dirtyFlags |= 0x8000;
                        layer.compositingStrategy = compositingStrategy;
                    }
                    int blendMode = params.blendMode;
                    if (layer.blendMode != blendMode) {
                        layer.dirtyFlags |= 0x80000;
                        layer.blendMode = blendMode;
                    }
                    LayerColorFilter colorFilter = params.colorFilter;
                    // Color filter and render effect are objects, so they are compared with
                    // ValueChecks.areEqual instead of by reference.
                    if (!ValueChecks.areEqual(layer.colorFilter, colorFilter)) {
                        layer.dirtyFlags |= 0x40000;
                        layer.colorFilter = colorFilter;
                    }
                    LayerRenderEffect renderEffect = params.renderEffect;
                    if (!ValueChecks.areEqual(layer.renderEffect, renderEffect)) {
                        layer.dirtyFlags |= 0x100000;
                        layer.renderEffect = renderEffect;
                    }
                    return UnitValue.instance;
                }
            case 3:
                {
                    SubscriptionFlowManager manager = (SubscriptionFlowManager) captured;
                    Subscription subscription = manager.subscription;
                    subscription.getClass();
                    if (!ValueChecks.areEqual(manager.subscription, subscription)) {
                        Check.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    WatchSet watchSet = manager.workingWatchSet;
                    Object soleObject = manager.workingSoleWatchedObject;
                    // One watched object is kept bare; a second one promotes both into a new
                    // WatchSet and clears the sole slot, so at most one of the two is non-null.
                    if (watchSet == null) {
                        if (soleObject == null) {
                            manager.workingSoleWatchedObject = obj;
                        } else {
                            int capacity = WatchSetDefaults.initialCapacity;
                            WatchSet newWatchSet = new WatchSet();
                            newWatchSet.add(soleObject);
                            newWatchSet.add(obj);
                            manager.workingWatchSet = newWatchSet;
                            manager.workingSoleWatchedObject = null;
                        }
                    } else {
                        // Once a WatchSet exists the sole slot must already be empty, and every
                        // further object is added to the set.
                        if (soleObject != null) {
                            Check.illegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        watchSet.add(obj);
                    }
                    return UnitValue.instance;
                }
            case 4:
                {
                    ObserverRegistry registry = (ObserverRegistry) captured;
                    // The lookup, lazy creation and recorded read all run under the registry lock
                    // so another thread can't swap the current scope map midway.
                    synchronized (registry.lock) {
                        ScopeReadMap scopeMap = registry.currentScopeMap;
                        scopeMap.getClass();
                        Object scope = scopeMap.currentScope;
                        scope.getClass();
                        int token = scopeMap.currentToken;
                        ReadCounts reads = scopeMap.currentScopeReads;
                        // The first read in a scope creates its ReadCounts and stores it both as
                        // the current reads and in scopeToValues under the scope, so later reads
                        // in that scope reuse it.
                        if (reads == null) {
                            reads = new ReadCounts();
                            scopeMap.currentScopeReads = reads;
                            scopeMap.scopeToValues.set(scope, reads);
                        }
                        // The read is recorded together with the scope map's current token.
                        scopeMap.recordRead(obj, token, scope, reads);
                    }
                    return UnitValue.instance;
                }
            case 5:
                return StatusRunnable.e((UUID) captured, (WorkDatabase) obj);
            case 6:
                {
                    // Bounds start at the origin, and the float size is truncated, so a width of
                    // 100.7 gives a right edge of 100.
                    Drawable drawable = (Drawable) captured;
                    DrawingScope scope = (DrawingScope) obj;
                    LayerCanvas canvas = scope.getDrawContext().getCanvas();
                    // The packed size holds the width in the high 32 bits and the height in the low 32 bits
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                            (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
                    // The drawable paints onto the platform canvas behind the draw scope's layer
                    // canvas.
                    drawable.draw(CanvasAdapter.toNativeCanvas(canvas));
                    return UnitValue.instance;
                }
            case 7:
                {
                    // Here the argument is itself the function, and it is applied to the captured
                    // range pair.
                    RangePair rangePair = (RangePair) captured;
                    ((UnaryFunction) obj).invoke(rangePair);
                    return UnitValue.instance;
                }
            case 8:
                {
                    TaggedLambda taggedLambda = (TaggedLambda) captured;
                    ConsumedInsetsProvider consumedInsetsProvider = (ConsumedInsetsProvider) obj;
                    // Only context menu nodes are accepted; their menu data goes to the captured
                    // lambda and TRUE is returned, while any other node goes to
                    // CoroutineErrors.illegalArgument and bool is left null.
                    if (consumedInsetsProvider instanceof ContextMenuDataNode) {
                        taggedLambda.invoke(((ContextMenuDataNode) consumedInsetsProvider).menuData);
                        bool = Boolean.TRUE;
                    } else {
                        CoroutineErrors.illegalArgument("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    }
                    return bool;
                }
            case 9:
                {
                    // The animated alpha is read afresh on each call, so the layer picks up the
                    // current frame's value.
                    TextFieldConfig textFieldConfig = (TextFieldConfig) captured;
                    ((LayerProperties) obj).setAlpha(((Number) textFieldConfig.animatedAlpha.getValue()).floatValue());
                    return UnitValue.instance;
                }
            case 10:
                {
                    // The delta is trimmed so offset stays within zero and maxOffset; with offset
                    // 30 and max 50, a delta of 40 gives h of 70, is cut to 20 and leaves offset
                    // at 50.
                    ClampedOffset clampedOffset = (ClampedOffset) captured;
                    float floatValue = (Float) obj;
                    MutableFloatValue offset = clampedOffset.offset;
                    float h = offset.getValue() + floatValue;
                    MutableFloatValue maxOffset = clampedOffset.maxOffset;
                    if (h > maxOffset.getValue()) {
                        floatValue = maxOffset.getValue() - offset.getValue();
                    } else if (h < 0.0f) {
                        floatValue = -offset.getValue();
                    }
                    offset.setValue(offset.getValue() + floatValue);
                    // Returns the delta actually applied, boxed as a Float, which can be smaller
                    // than the one requested.
                    return floatValue;
                }
            case 11:
                {
                    NoArgFunction function = (NoArgFunction) captured;
                    DensityProvider densityProvider = (DensityProvider) obj;
                    return (PositionOffset) function.invoke();
                }
            case 12:
                {
                    PropertyReceiver receiver = (PropertyReceiver) captured;
                    AutofillValue autofillValue = ((PlatformAutofillValue) (AutofillData) obj).value;
                    // Only toggle autofill values set bool; any other kind leaves it null and the
                    // branch returns false without touching the receiver.
                    if (autofillValue.isToggle()) {
                        bool = autofillValue.getToggleValue();
                    }
                    if (bool != null) {
                        ToggleState state = bool.booleanValue() ? ToggleState.On : ToggleState.Off;
                        PropertyDescriptor[] descriptors = PropertyTable.descriptors;
                        PropertyKey key = PropertyKeys.toggleableState;
                        PropertyDescriptor descriptor = PropertyTable.descriptors[26];
                        key.getClass();
                        // A true toggle sets toggleableState to On and a false one to Off, and the
                        // branch then returns true.
                        receiver.set(key, state);
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 13:
                ((ObservableValue) captured).post(PreferenceUtils.a((Long) obj));
                return UnitValue.instance;
            case 14:
                {
                    // The descriptor gets three elements named first, second and third, in that
                    // order, each taking its descriptor from the matching component serializer.
                    TripleSerializer tripleSerializer = (TripleSerializer) captured;
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    builder.getClass();
                    DescriptorBuilder.element(builder, "first", tripleSerializer.firstSerializer.getDescriptor());
                    DescriptorBuilder.element(builder, "second", tripleSerializer.secondSerializer.getDescriptor());
                    DescriptorBuilder.element(builder, "third", tripleSerializer.thirdSerializer.getDescriptor());
                    return UnitValue.instance;
                }
            default:
                {
                    // The lifecycle owner is only null-checked; the decision rests on the view
                    // model's state.
                    UpdateViewModel viewModel = (UpdateViewModel) captured;
                    ((ResumedLifecycleOwner) obj).getClass();
                    AppUpdater appUpdater = viewModel.appUpdater;
                    // When an install is pending and the package manager allows install requests,
                    // the updater's own task runs in its scope on the shared IO dispatcher.
                    if (viewModel.uiState.current.getValue() instanceof PendingInstallState
                            && appUpdater.context.getPackageManager().canRequestPackageInstalls()) {
                        TaskScope scope = appUpdater.scope;
                        TaskDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
                        ChartDrawing.launchTask(scope, IoDispatcher.shared, null, new LockedActionCoroutine(appUpdater, null, (byte) 0), 2);
                    } else {
                        // Otherwise a task runs in the view model's own scope.
                        ChartDrawing.launchTask(ViewModelScopes.scopeOf(viewModel), null, null, new SuspendingTaskRunner(viewModel, null, (byte) 1), 3);
                    }
                    NeedsInstallPermission result = new NeedsInstallPermission();
                    // The store-store fence keeps the stores made so far from being reordered
                    // after any store that publishes the returned object.
                    VarHandle.storeStoreFence();
                    return result;
                }
        }
    }
}

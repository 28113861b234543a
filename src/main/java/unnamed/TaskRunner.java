/*
 * Single wy0 action whose behaviour is chosen by kind, a byte fixed at construction. target holds
 * the one object the chosen branch needs. Each branch casts target to its own type, so target must
 * be set with a matching type before invoke, or the cast throws. Branches range from returning a
 * stored value to building object graphs, requesting sync, testing state, retrying a state update,
 * and running invalidation and remeasure passes. Any kind not listed, including 29 and above or a
 * negative byte, falls to the default branch, and every throwable leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.compose.ui.node.LayoutNode;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore;
import dev.welmerio.halo.feature.ring.sync.RingPresenceService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TaskRunner implements wy0 {
    public final byte kind;
    /**
     * Untyped so one class can serve all kinds. Pairing a kind with the wrong target type fails
     * with ClassCastException at the cast.
     */
    public Object target;

    public TaskRunner(byte index) {
        this.kind = index;
    }

    @Override
    public final Object invoke() {
        try {
            switch(kind) {
                case 0: {
                    return (j60) ((km) this.target).m;
                }
                case 1: {
                    return ((h22) this.target).Q0();
                }
                case 2: {
                    // Kind 2 assembles a new l62. A k3 of kind 5 holds impl and goes into an o12
                    // builder, alongside a t12 config made of fresh di instances and empty sets.
                    // The builder is then applied to result and stored back on it as result.c.
                    n62 impl = (n62) this.target;
                    l62 result = new l62();
                    k3 productStorage = new k3((byte) 5);
                    productStorage.j = impl;
                    // Each storeStoreFence keeps the preceding field writes ordered before the
                    // following stores that publish the object to its holder. A thread that sees
                    // the holder then also sees those fields.
                    VarHandle.storeStoreFence();
                    o12 productBuilder = new o12();
                    productBuilder.a = productStorage;
                    t12 loaderConfig = new t12();
                    loaderConfig.a = FlowHelper.m(v12.a);
                    // b is assigned inside the argument, so c is built from the same value that b
                    // holds.
                    loaderConfig.c = HaloUtilsKt.withoutResult(loaderConfig.b = FlowHelper.m(new r12()));
                    loaderConfig.d = new di();
                    loaderConfig.e = new di();
                    loaderConfig.i = new LinkedHashSet<>();
                    loaderConfig.j = new LinkedHashSet<>();
                    loaderConfig.k = new LinkedHashSet<>();
                    VarHandle.storeStoreFence();
                    productBuilder.b = loaderConfig;
                    productBuilder.c = new LinkedHashSet<>();
                    productBuilder.d = new LinkedHashSet<>();
                    VarHandle.storeStoreFence();
                    // productBuilder.b(result) runs before result.c is set, so during that call
                    // result has no builder attached yet.
                    productBuilder.b(result);
                    result.c = productBuilder;
                    VarHandle.storeStoreFence();
                    return result;
                }
                case 3: {
                    wk3 progress = (wk3) this.target;
                    // Kind 3 passes 24, 16 and the current progress value to CacheChecks.K and
                    // returns nj0.a of the outcome.
                    return nj0.a(CacheChecks.K(24.0f, 16.0f, progress.invoke()));
                }
                case 4: {
                    qh2 self = (qh2) this.target;
                    ph2 polymorphicKind = ph2.e;
                    SerialDescriptor[] descriptors = new SerialDescriptor[0];
                    ActionDispatcher builder = new ActionDispatcher((byte) 13);
                    builder.j = self;
                    VarHandle.storeStoreFence();
                    // Kind 4 builds a descriptor named kotlinx.serialization.Polymorphic with no
                    // element descriptors, using an ActionDispatcher of kind 13 bound to self as
                    // its builder.
                    r63 descriptor = ParcelAndComposeUtils.buildSerialDescriptor("kotlinx.serialization.Polymorphic", polymorphicKind, descriptors, builder);
                    ck1 baseClass = self.a;
                    h40 polymorphicEntry = new h40();
                    polymorphicEntry.a = descriptor;
                    polymorphicEntry.b = baseClass;
                    // The entry text is descriptor.a followed by the base class's c() in angle
                    // brackets: values A and B give A<B>.
                    polymorphicEntry.c = new StringBuilder(descriptor.a).append('<').append(((dv) baseClass).c()).append('>').toString();
                    VarHandle.storeStoreFence();
                    return polymorphicEntry;
                }
                case 5: {
                    wh2 config = (wh2) this.target;
                    return wh2.m(config);
                }
                case 6: {
                    WorkDatabase workDatabase = (WorkDatabase) this.target;
                    // Kind 6 returns the result of the WorkManager prune helper for workDatabase.
                    return PruneWorkRunnableKt.a(workDatabase);
                }
                case 7: {
                    FloatSupplier animationPair = (FloatSupplier) this.target;
                    // Kind 7 returns 1.0 once the supplied value reaches 1.0, and 0.3 for anything
                    // lower; for example, 0.99 gives 0.3.
                    return animationPair.invoke() >= 1.0f ? 1.0f : 0.3f;
                }
                case 8: {
                    mo2 positioned = (mo2) this.target;
                    // Kind 8 clears field i before dispatching. It then runs a() inside a trace
                    // section named OnPositionedDispatch, ending the section on both the normal
                    // and the throwing path so begin and end stay paired.
                    positioned.i = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positioned.a();
                        Trace.endSection();
                        return rv3.a;
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                }
                case 9: {
                    rc3 stateFlow = ((RingLive) this.target).stateFlow;
                    ur1 value = ur1.a;
                    // Kind 9 writes ur1.a into stateFlow through l, with null as the first
                    // argument.
                    stateFlow.l(null, value);
                    return rv3.a;
                }
                case 10: {
                    SyncCoordinator syncCoordinator = (SyncCoordinator) this.target;
                    // Kind 10 asks the coordinator to schedule a sync tagged LIVE_REPAIR.
                    syncCoordinator.scheduleSync(LifecycleEvent.LIVE_REPAIR);
                    return rv3.a;
                }
                case 11: {
                    TokenStore tokenStore = (TokenStore) this.target;
                    // Kind 11 is true only when getSession() returns a non-null session.
                    return tokenStore.getSession() != null;
                }
                case 12: {
                    // Kind 12 reads the current AddRingProgress from the store's state and asks
                    // whether it holds a ring at the current wall-clock time. A null progress
                    // throws here.
                    AddRingProgress progress = (AddRingProgress) ((AddRingProgressStore) (n6) this.target).d.i.getValue();
                    return progress.holdsRing(System.currentTimeMillis());
                }
                case 13: {
                    AssociationHandler handler = (AssociationHandler) this.target;
                    // Kind 13 is true only when the handler's b() equals ul.ON.
                    return handler.b() == ul.ON;
                }
                case 14: {
                    RingPresenceService svc = (RingPresenceService) this.target;
                    int eventNone = RingPresenceService.EVENT_NONE;
                    Context context = svc.getApplicationContext();
                    context.getClass();
                    Class cls = RingPresenceService.Dependencies.class;
                    // Kind 14 resolves Dependencies from the application context rather than from
                    // the service, so the application-level component answers.
                    // ApplicationComponent implements this interface.
                    return (RingPresenceService.Dependencies) HaloUtilsKt.getApplicationService(context, cls);
                }
                case 15: {
                    LauncherBridge launcherBridge = (LauncherBridge) this.target;
                    // Kind 15 requests the Bluetooth scan and connect permissions together in one
                    // dispatch.
                    launcherBridge.dispatch(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
                    return rv3.a;
                }
                case 16: {
                    StatefulViewModel viewModel = (StatefulViewModel) this.target;
                    // Kind 16 retries until state.j(current, copy) returns true. Each round
                    // rereads the state and rebuilds the copy through RingState.a with mask 126
                    // from that fresh value, so a stale read is never written.
                    for (;;) {
                        Object current = viewModel.state.getValue();
                        RingState ringState = (RingState) current;
                        if (viewModel.state.j(current, RingState.a(ringState, false, null, null, null, null, false, 0, 126))) {
                            break;
                        }
                    }
                    return rv3.a;
                }
                case 17: {
                    s03 iterator = (s03) this.target;
                    o13 serializer = iterator.i;
                    Object value = iterator.l;
                    // Kind 17 needs iterator.l to be set. A null value goes to CoroutineErrors.o
                    // with a message instead of being serialized.
                    if (value != null) {
                        return serializer.e(iterator, value);
                    } else {
                        CoroutineErrors.o("Value should be initialized");
                        return null;
                    }
                }
                case 18: {
                    y03 bundle = (y03) this.target;
                    i13 callback = bundle.k;
                    // Kind 18 hands the callback an empty Bundle to fill. It returns that bundle,
                    // or null when there is no callback or the callback added nothing.
                    if (callback != null) {
                        wa2[] pairs;
                        Bundle result = nh1.k(Arrays.copyOf(pairs = new wa2[0], 0));
                        callback.b(result);
                        return result.isEmpty() ? null : result;
                    }
                    return null;
                }
                case 19: {
                    uz3 store = (uz3) this.target;
                    // Kind 19 returns ComposeUtils.H applied to the store.
                    return ComposeUtils.H(store);
                }
                case 20: {
                    l13 owner = (l13) this.target;
                    ko1 lifecycle = owner.getLifecycle();
                    // Kind 20 creates a jo2 pointing at owner and passes it to the owner
                    // lifecycle's a.
                    jo2 recomposer = new jo2();
                    recomposer.i = owner;
                    VarHandle.storeStoreFence();
                    lifecycle.a(recomposer);
                    return rv3.a;
                }
                case 21: {
                    a33 ownerScope = (a33) this.target;

                    rv3 unit = rv3.a;
                    // Kind 21 reads a cb through ArrangementImpl.T and stores it in G. Only when
                    // that cb is non-null does it build a bb around the cb's context, density and
                    // size. Otherwise H is set to null.
                    cb constraintSource = (cb) ArrangementImpl.T(ownerScope, w92.a);
                    ownerScope.G = constraintSource;

                    bb windowState = null;
                    if (constraintSource != null) {
                        Context context = constraintSource.a;
                        dg0 localDensity = constraintSource.b;
                        windowState = new bb();
                        windowState.a = localDensity;
                        o52.Companion.getClass();
                        windowState.b = 9205357640488583168L;
                        long size = constraintSource.c;
                        um0 viewTouchDispatcher = new um0();
                        viewTouchDispatcher.a = context;
                        viewTouchDispatcher.b = oh1.B(size);
                        sg1.Companion.getClass();
                        viewTouchDispatcher.c = 0L;

                        VarHandle.storeStoreFence();
                        windowState.c = viewTouchDispatcher;
                        MutationPolicy mutationPolicy = MutationPolicy.F;
                        windowState.d = new MutableValue2(unit, mutationPolicy);

                        windowState.e = true;
                        m93.Companion.getClass();
                        windowState.g = 0L;
                        windowState.h = -1L;

                        ab pointerInputModifier = new ab((byte) 0);
                        pointerInputModifier.b = windowState;
                        VarHandle.storeStoreFence();
                        PointerEventClassifier nodeRegistry = NodeRegistryHolder.a;
                        // The delegate receives windowState and the dispatcher before Q0 is called
                        // with the pointer node, and only after that is it stored as
                        // windowState.i.
                        ProviderLink pointerInputNode = new ProviderLink(null, null, pointerInputModifier);
                        qd3 delegate = new qd3();
                        delegate.y = windowState;
                        delegate.z = viewTouchDispatcher;
                        delegate.Q0(pointerInputNode);
                        VarHandle.storeStoreFence();
                        windowState.i = delegate;
                        VarHandle.storeStoreFence();
                    }
                    ownerScope.H = (bb) windowState;
                    return unit;
                }
                case 22: {
                    // Kind 22 returns target itself.
                    return this.target;
                }
                case 23: {
                    r63 descriptor = (r63) this.target;
                    // Kind 23 passes the descriptor together with its own field j to
                    // ParcelAndComposeUtils.E.
                    return ParcelAndComposeUtils.E(descriptor, descriptor.j);
                }
                case 24: {
                    ArrayList enhancement = (ArrayList) this.target;
                    // Kind 24 uses only the first element, so an empty list throws
                    // IndexOutOfBoundsException.
                    mk1 theme = (mk1) enhancement.get(0);
                    nk1 settings = (nk1) theme;
                    return settings.b();
                }
                case 25: {
                    q73 routerState = (q73) this.target;
                    MutableValue2 rangeState = routerState.k;
                    // Kind 25 returns null when the range value equals the fixed constant or m93.d
                    // reports true for it. Any other value is mapped through routerState.i.b.
                    return (((m93) rangeState.getValue()).a != 9205357640488583168L && !m93.d(((m93) rangeState.getValue()).a)) ? routerState.i.b(((m93) rangeState.getValue()).a) : null;
                }
                case 26: {
                    bb3 invalidationManager = (bb3) this.target;
                    // Drains the pending entries unless a drain is already running, and repeats while more are pending.
                    do {
                        // Lock g guards flag c. Because the lock is reentrant, a nested call on
                        // the same thread from inside a handler sees c set and skips the drain
                        // instead of running it twice.
                        synchronized (invalidationManager.g) {
                            if (!invalidationManager.c) {
                                invalidationManager.c = true;
                                try {
                                    NodeArray redraw = invalidationManager.f;
                                    // Only the first k slots of the array are entries; slots
                                    // beyond k are ignored.
                                    Object[] objects = redraw.i;
                                    int count = redraw.k;
                                    for (int i = 0; i < count; i++) {
                                        ab3 pendingInvalidation = (ab3) objects[i];
                                        yy0 handler = pendingInvalidation.a;
                                        vz1 list = pendingInvalidation.g;
                                        Object[] values = list.b;
                                        long[] array = list.a;
                                        // Each long in array holds eight byte lanes. A lane whose
                                        // low byte is below 128 marks a filled slot at index j*8+k
                                        // in values, and words that fail the mask test are skipped
                                        // whole.
                                        int last = array.length - 2;
                                        if (last >= 0) {
                                            for (int j = 0; ; j++) {
                                                long array2 = array[j];
                                                if (((~(array2 << 7)) & array2 & -9187201950435737472L) != -9187201950435737472L) {
                                                    // Lanes scanned per word: 8 before last and 7 at
                                                    // last. With last 2, j 0 gives ~(-2)>>>31 = 0, so 8
                                                    // lanes, and j 2 gives ~0>>>31 = 1, so 7 lanes.
                                                    int count2 = 8 - (~(j - last) >>> 31);
                                                    for (int k = 0; k < count2; k++) {
                                                        if ((array2 & 255) < 128) {
                                                            handler.invoke((values[(j << 3) + k]));
                                                        }
                                                        array2 >>= 8;
                                                    }
                                                    // Only the word at last scans fewer than 8 lanes, so
                                                    // the loop ends after it.
                                                    if (count2 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (j == last) {
                                                    break;
                                                }
                                            }
                                        }
                                        // list.b() is called once per entry, after all of that
                                        // entry's values have been passed to its handler.
                                        list.b();
                                    }
                                } finally {
                                    // The finally block clears c even when a handler throws, so a
                                    // later drain is not skipped.
                                    invalidationManager.c = false;
                                }
                            }
                        }
                    } while (invalidationManager.b());
                    return rv3.a;
                }
                case 27: {
                    ye3 listProvider = (ye3) this.target;
                    kn1 consumer = listProvider.a();
                    LayoutNode layoutNode = consumer.i;
                    // Kind 27 acts only when the size k of the node's array differs from
                    // consumer.u.
                    int currentSize = ((NodeArray) ((lz1) layoutNode.m()).j).k;
                    if (consumer.u != currentSize) {
                        // Mark every entry of the set, then request a remeasure of the node.
                        AnimationDurationScale values = consumer.m;
                        Object[] primitiveList2 = values.c;
                        long[] array = values.a;
                        int last = array.length - 2;
                        // Same lane scan as kind 26, here setting d on each filled slot rather
                        // than calling a handler.
                        if (last >= 0) {
                            for (int j = 0; ; j++) {
                                long items = array[j];
                                if (((~(items << 7)) & items & -9187201950435737472L) != -9187201950435737472L) {
                                    int count = 8 - (~(j - last) >>> 31);
                                    for (int k = 0; k < count; k++) {
                                        if ((items & 255) < 128) {
                                            ((dn1) primitiveList2[(j << 3) + k]).d = true;
                                        }
                                        items >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (j == last) {
                                    break;
                                }
                            }
                        }
                        // Which request is made depends on whether p is set. Each request is
                        // skipped when its own check (N.e, or p()) is already true.
                        if (layoutNode.p != null) {
                            if (!layoutNode.N.e) {
                                LayoutNode.U(layoutNode, false, 7);
                            }
                        } else {
                            if (!layoutNode.p()) {
                                LayoutNode.W(layoutNode, false, 7);
                            }
                        }
                    }
                    return rv3.a;
                }
                case 28: {
                    RemoteAction remoteAction = (RemoteAction) this.target;
                    PendingIntent pendingIntent = remoteAction.getActionIntent();
                    try {
                        ActivityOptions options = ActivityOptions.makeBasic();
                        options.setPendingIntentBackgroundActivityStartMode(4);
                        // Kind 28 sends the action's PendingIntent with basic options that carry a
                        // background start mode. A cancelled intent is logged under
                        // TextClassification instead of propagating.
                        pendingIntent.send(options.toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                    }
                    return rv3.a;
                }
                default: {
                    ak3 optionSpec = (ak3) this.target;
                    // The default branch uses eq0.m(optionSpec) when v is set, and kj3.b
                    // otherwise.
                    kj3 defaultOptions = optionSpec.v ? eq0.m(optionSpec) : kj3.b;
                    return defaultOptions;
                }
            }
        } catch (Throwable ex) {
            // sneakyThrow never returns, so the throw keyword here only marks this path as ending
            // invoke.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is, without
        // wrapping.
        throw (T) thrown;
    }
}

/*
 * Writes one owner's dashboard snapshot to dashboard-cache.json, serialized with the shared
 * DashboardCache.format. The write happens under the same lock that LoadDashboardSnapshot reads
 * with. invoke() runs the body straight through on a fresh copy and always returns Unit, so
 * callers get no signal of whether the write happened or failed. Only the file is written; the
 * in-memory snapshot is not set here.
 */
package dev.welmerio.halo.feature.dashboard.data;

import java.io.File;

import kotlinx.serialization.KSerializer;

import unnamed.ComposeUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import unnamed.MeasureHelper;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Owner-scoped dashboard snapshot save via a temp file and rename. If the owner is no longer current,
 * drops that owner's in-memory snapshot instead of writing.
 */
public final class SaveDashboardSnapshot extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final DashboardCache cache;
    public final String owner;
    public final DashboardSnapshot snapshot;

    public SaveDashboardSnapshot(DashboardCache cache, String owner, DashboardSnapshot snapshot, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.owner = owner;
        this.snapshot = snapshot;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String owner = this.owner;
        DashboardSnapshot snapshot = this.snapshot;
        SaveDashboardSnapshot copy = new SaveDashboardSnapshot(this.cache, owner, snapshot, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        SaveDashboardSnapshot copy = (SaveDashboardSnapshot)create(coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtilsKt.throwIfFailed(result);
        CoroutineScope scope = (CoroutineScope)this.value;
        DashboardCache dashboardCache = this.cache;
        Object object = dashboardCache.lock;
        String owner = this.owner;
        DashboardSnapshot snapshot = this.snapshot;
        synchronized (object) {
            // A save for owner A after the current owner has become B writes nothing. It clears
            // memory only if memory holds A's snapshot, and it leaves B's snapshot alone.
            if (!Intrinsics.areEqual(dashboardCache.currentOwner(), owner)) {
                DashboardSnapshot cached = dashboardCache.dashboardSnapshot;
                // A null in-memory snapshot compares as a null owner, so it never matches and
                // nothing is cleared.
                if (Intrinsics.areEqual(cached != null ? cached.getOwner() : null, owner)) {
                    dashboardCache.dashboardSnapshot = null;
                }
                return Unit.INSTANCE;
            }
            try {
                // mkdirs creates the directory on the first save; an existing directory is left as
                // is.
                dashboardCache.cacheDir.mkdirs();
                // Writing a temp file and then renaming it keeps a crash mid-write from leaving a
                // truncated dashboard-cache.json. If the rename fails, the temp file is removed
                // and the previous file stays.
                File tmp = new File(dashboardCache.cacheDir, "dashboard-cache.json.tmp");
                Json format = DashboardCache.format;
                KSerializer kSerializer = DashboardSnapshot.Companion.serializer();
                MeasureHelper.writeText(tmp, format.encodeToString(kSerializer, snapshot));
                if (!tmp.renameTo(new File(dashboardCache.cacheDir, "dashboard-cache.json"))) {
                    tmp.delete();
                }
            }
            catch (Throwable throwable) {
                // A write failure is turned into a result value and discarded, so the coroutine
                // still completes normally.
                ComposeUtilsKt.failedResult(throwable);
            }
            return Unit.INSTANCE;
        }
    }
}

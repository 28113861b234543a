/*
 * Reads the dashboard snapshot for one owner from dashboard-cache.json under the cache lock. It
 * reconciles that file with the snapshot DashboardCache holds in memory. invoke() makes a fresh
 * copy via create() and runs invokeSuspend() straight through, since the body never suspends. The
 * value returned is the snapshot to show, or null.
 */
package dev.welmerio.halo.feature.dashboard.data;

import java.io.File;

import kotlinx.serialization.KSerializer;

import unnamed.ComposeUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import unnamed.MeasureHelper;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Owner-scoped dashboard snapshot loader; deletes unreadable or mismatched files. */
public final class LoadDashboardSnapshot extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final DashboardCache cache;
    public final String owner;

    /**
     * Arity 2 matches Function2: the receiver scope and the continuation.
     */
    public LoadDashboardSnapshot(DashboardCache cache, String owner, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String owner = this.owner;
        LoadDashboardSnapshot copy = new LoadDashboardSnapshot(this.cache, owner, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        LoadDashboardSnapshot copy = (LoadDashboardSnapshot)create(coroutineScope, (Continuation)continuation);
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DashboardSnapshot deferred;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtilsKt.throwIfFailed(result);
        CoroutineScope scope = (CoroutineScope)this.value;
        DashboardCache dashboardCache = this.cache;
        // The same lock guards SaveDashboardSnapshot and UpdateDayCache, so this read never
        // overlaps their temp-file writes and renames. It also means the in-memory field changes
        // together with the file check.
        Object object = dashboardCache.lock;
        String name = this.owner;
        synchronized (object) {
            deferred = null;
            File file = new File(dashboardCache.cacheDir, "dashboard-cache.json");
            if (file.exists()) {
                Object object2;
                // Read or decode errors are captured as a failure value instead of being thrown,
                // and the cast below turns that failure into null.
                try {
                    Json format = DashboardCache.format;
                    String string = MeasureHelper.readText(file);
                    KSerializer kSerializer = DashboardSnapshot.Companion.serializer();
                    object2 = (DashboardSnapshot) format.decodeFromString(kSerializer, string);
                }
                catch (Throwable throwable) {
                    object2 = ComposeUtilsKt.failedResult(throwable);
                }
                DashboardSnapshot snapshot = (DashboardSnapshot)(object2 instanceof Failure ? null : object2);
                // A file that fails to decode or belongs to a different owner falls to the delete
                // branch, and the call then returns null.
                if (!(snapshot == null) && Intrinsics.areEqual(snapshot.getOwner(), name)) {
                    DashboardSnapshot cached = dashboardCache.dashboardSnapshot;
                    if (cached != null) {
                        boolean bl2;
                        // Memory wins only if it has the same owner and is at least as new. With
                        // memory at 2000, a file at 1500 returns memory, a file at 2500 replaces
                        // memory, and equal times keep memory.
                        if (Intrinsics.areEqual(cached.getOwner(), name) && cached.getSavedAtMs() >= snapshot.getSavedAtMs()) {
                            bl2 = true;
                        } else {
                            bl2 = false;
                        }
                        if (!bl2) {
                            deferred = snapshot;
                            dashboardCache.dashboardSnapshot = snapshot;
                        } else {
                            deferred = cached;
                        }
                    } else {
                        deferred = snapshot;
                        dashboardCache.dashboardSnapshot = snapshot;
                    }
                } else {
                    file.delete();
                }
            }
        }
        // Null when no file exists, even if memory holds a snapshot for this owner.
        return deferred;
    }
}

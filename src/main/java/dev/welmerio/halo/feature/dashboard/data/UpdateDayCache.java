/*
 * Merges one day's data into the owner's DaysSnapshot and stores it both in DashboardCache memory
 * and in day-cache.json. The work runs under the cache lock shared with the dashboard snapshot
 * loaders. The current days come from loadDaysSnapshot(owner), and the new list is built by
 * removal, append and trimming. The file write uses the same temp-and-rename pattern as
 * SaveDashboardSnapshot, and invoke() always returns Unit.
 */
package dev.welmerio.halo.feature.dashboard.data;

import java.io.File;
import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

import kotlin.collections.CollectionsKt;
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
 * Replaces or appends a day in the owner-scoped DaysSnapshot, keeping the last 7 days, and persists it
 * via a temp file and rename. Does nothing when the owner is no longer current.
 */
public final class UpdateDayCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final DashboardCache cache;
    public final String owner;
    public final DayDto day;

    public UpdateDayCache(DashboardCache cache, String owner, DayDto day, Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
        this.owner = owner;
        this.day = day;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String owner = this.owner;
        DayDto day = this.day;
        UpdateDayCache copy = new UpdateDayCache(this.cache, owner, day, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        UpdateDayCache copy = (UpdateDayCache)create(coroutineScope, (Continuation)continuation);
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
        DayDto day = this.day;
        synchronized (object) {
            // A day for an owner who is no longer current is dropped without touching memory or
            // the file.
            if (Intrinsics.areEqual(dashboardCache.currentOwner(), owner)) {
                DaysSnapshot current = dashboardCache.loadDaysSnapshot(owner);
                Iterable days = current != null ? current.getDays() : null;
                // A missing stored snapshot counts as an empty list, so the first update yields a
                // one-day snapshot.
                if (days == null) {
                    days = CollectionsKt.emptyList();
                }
                ArrayList builderList = new ArrayList<>();
                // Dropping any entry with the same day key turns an update into a replace rather
                // than a duplicate.
                for (Object element : days) {
                    if (!Intrinsics.areEqual(((DayDto)element).getDay(), day.getDay())) {
                        builderList.add(element);
                    }
                }
                // The updated day always ends up last, and only the last 7 entries survive. For
                // example, d1..d7 plus d8 gives d2..d8, while updating d5 gives
                // d1,d2,d3,d4,d6,d7,d5, so order follows update time, not date.
                DaysSnapshot daysSnapshot = new DaysSnapshot(owner, CollectionsKt.takeLast(CollectionsKt.plus(builderList, day), 7));
                // Memory is set before the write, so it holds the new list even if persisting
                // fails below.
                dashboardCache.daysSnapshot = daysSnapshot;
                try {
                    dashboardCache.cacheDir.mkdirs();
                    File tmp = new File(dashboardCache.cacheDir, "day-cache.json.tmp");
                    Json format = DashboardCache.format;
                    KSerializer kSerializer = DaysSnapshot.Companion.serializer();
                    MeasureHelper.writeText(tmp, format.encodeToString(kSerializer, daysSnapshot));
                    if (!tmp.renameTo(new File(dashboardCache.cacheDir, "day-cache.json"))) {
                        tmp.delete();
                    }
                }
                catch (Throwable throwable) {
                    // Write errors are captured and discarded, and the previous day-cache.json
                    // stays in place.
                    ComposeUtilsKt.failedResult(throwable);
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}

/*
 * Turns a batch of background BLE scan results into one of three outcomes for the ring watcher:
 * request a sync, keep scanning, or stop scanning. The ring addresses in the phone sync store and
 * the watcher's known addresses together form the watched set. A batch with no watched address, or
 * a sync already running, stops the watcher. Otherwise the time until the next HEARD sync is due
 * picks the outcome, and the watcher is stopped before a sync is requested.
 */
package dev.welmerio.halo.feature.ring.sync;

import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import unnamed.MathUtils;
import unnamed.RingScanWatcher;
import unnamed.RingScanWatcherCompanion;
import unnamed.ScanDecision;
import unnamed.SyncComponent;
import unnamed.SyncCoordinator;
import unnamed.SyncScheduler;
import unnamed.SyncTrigger;

/**
 * Receives background BLE scan results. When one of the watched rings is heard,
 * a sync is requested if one is due; otherwise the scan keeps listening or stops.
 */
public final class RingHeardReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ArrayList<ScanResult> found = intent.getParcelableArrayListExtra(
                "android.bluetooth.le.extra.LIST_SCAN_RESULT", ScanResult.class);
        // A broadcast with no result list, or an empty one, returns before the watcher is touched,
        // so scanning carries on unchanged.
        if (found == null || found.isEmpty()) {
            return;
        }

        SyncComponent graph = SyncScheduler.graph(context);
        RingScanWatcher watcher = graph.ringWatcher();
        Collection<String> ringAddresses = ((PhoneSyncState) ((PhoneSyncStore) watcher.store).getState()
                .getValue()).getRingAddresses().keySet();
        Collection knownAddresses = (Collection) watcher.knownAddresses();
        Set watched = RingScanWatcherCompanion.watchedAddresses(ringAddresses, knownAddresses);

        boolean hit = false;
        for (ScanResult result : found) {
            if (watched.contains(result.getDevice().getAddress())) {
                hit = true;
                break;
            }
        }
        if (!hit) {
            watcher.stop();
            return;
        }

        SyncComponent component = graph;
        // A sync already in progress ends scanning instead of queueing another request for the
        // same ring.
        if ((Boolean) ((SyncCoordinator) component.syncCoordinator()).getSyncing().getValue()) {
            watcher.stop();
            return;
        }

        PhoneSyncState state = (PhoneSyncState) ((PhoneSyncStore) component.getPhoneSyncRepository())
                .getState().getValue();
        long now = System.currentTimeMillis();
        SyncTrigger trigger = SyncTrigger.HEARD;
        long wait = MathUtils.millisUntilDue(state, now, trigger);
        // Due now or overdue syncs, due within a minute keeps listening, and anything later stops.
        // For example, a wait of 0 or -5000 syncs, 45000 keeps listening, and 120000 stops.
        ScanDecision decision = wait <= 0L
                ? ScanDecision.SYNC
                : wait <= 60000L ? ScanDecision.KEEP_LISTENING : ScanDecision.STOP;
        switch (decision) {
            case SYNC:
                watcher.stop();
                SyncScheduler.requestSync(context, trigger);
                break;
            case KEEP_LISTENING:
                break;
            case STOP:
                watcher.stop();
                break;
        }
    }
}

package dev.welmerio.halo.feature.ring.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SyncScheduler;
import unnamed.SyncTrigger;

/**
 * Fires when a sync alarm goes off and hands it to the scheduler.
 */
public final class SyncAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every alarm counts as ALARM; the intent's contents are not read.
        SyncScheduler.requestSync(context, SyncTrigger.ALARM);
    }
}

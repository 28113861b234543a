package dev.welmerio.halo.feature.ring.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import dev.welmerio.halo.R;

import unnamed.AlarmSyncServiceCompanion;
import unnamed.SyncAction;
import unnamed.SyncScheduler;
import unnamed.SyncTrigger;
import java.util.Iterator;

/**
 * Foreground service that runs one background sync pass with the ring.
 */
public final class AlarmSyncService extends Service {
    /**
     * Static, so it lasts for the whole process; it is set on a start and cleared when that pass
     * ends (SyncAction), which makes a start while a pass runs a no-op.
     */
    public static boolean started;
    public static final AlarmSyncServiceCompanion Companion = new AlarmSyncServiceCompanion();

    public final Notification buildNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // The channel is created only when missing, and the builder below must use the same
        // "sync_background" id.
        if (manager.getNotificationChannel("sync_background") == null) {
            NotificationChannel channel = new NotificationChannel("sync_background", "Background sync",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Shown for a few seconds while Halo syncs with the ring in the background.");
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
        return new Notification.Builder(this, "sync_background")
                .setSmallIcon(R.drawable.ic_stat_halo)
                .setContentTitle("Syncing with your ring")
                .setOngoing(true)
                .build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The sync still runs if the service could not go foreground.
        boolean foregrounded;
        try {
            // This runs before the duplicate check, so repeated starts also go foreground. Any
            // failure is caught and only recorded in foregrounded.
            startForeground(23058, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            foregrounded = true;
        } catch (Throwable e) {
            foregrounded = false;
        }

        // Only one pass at a time; starts while it runs are ignored.
        if (started) {
            return START_NOT_STICKY;
        }
        started = true;

        // ALARM is kept when the intent is null, the extra is absent or the name matches no
        // constant.
        SyncTrigger trigger = SyncTrigger.ALARM;
        if (intent != null) {
            String name = intent.getStringExtra("trigger");
            if (name != null) {
                // Exact-name search, so an unknown name falls back to ALARM instead of throwing as
                // valueOf would.
                Iterator<SyncTrigger> iterator = SyncTrigger.ENTRIES.iterator();
                SyncTrigger match = null;
                while (iterator.hasNext()) {
                    SyncTrigger candidate = (SyncTrigger) iterator.next();
                    if (candidate.name().equals(name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    trigger = match;
                }
            }
        }
        // foregrounded is passed on so the pass knows whether it runs in the foreground.
        // START_NOT_STICKY means the system does not restart the service after a kill.
        new SyncAction(this, trigger, foregrounded, null).launchIn(SyncScheduler.scope);
        return START_NOT_STICKY;
    }
}

package unnamed;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;

public final class PhoneSyncInvoker implements ComposableLambda2 {
   public RingUi repository;
   public PhoneSyncState syncState;
   public boolean forced;
   public long timestamp;
   public SyncConfig config;
   public BriefItem callback;
   public RingStatus policy;
   public NullableResult dispatcher;
   public int bits;

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer2 composer = (Composer2)p1;
      ((Integer)p2).getClass();
      SyncStatusUi.SyncDetailsContent(
         this.repository,
         this.syncState,
         this.forced,
         this.timestamp,
         this.config,
         this.callback,
         this.policy,
         this.dispatcher,
         composer,
         HaloUtilsKt.updateChangedFlags(this.bits | 1)
      );
      return rv3.a;
   }
}

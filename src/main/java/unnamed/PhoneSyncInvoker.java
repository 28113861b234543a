/*
 * Renders SyncStatusBody from the fields it captured each time Compose invokes it as a
 * two-argument composable lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneSyncInvoker implements Function2<Composer, Integer, Unit> {
   public RingUi repository;
   public PhoneSyncState syncState;
   public boolean forced;
   public long timestamp;
   public SyncActions config;
   public BriefItem callback;
   public RingStatus policy;
   public SyncPhase dispatcher;
   public int bits;

   @Override
   public final Unit invoke(Composer p1, Integer p2) {
      Composer composer = p1;
      ((Integer)p2).getClass();
      SyncStatusUi.SyncStatusBody(
         this.repository,
         this.syncState,
         this.forced,
         this.timestamp,
         this.config,
         this.callback,
         this.policy,
         this.dispatcher,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.bits | 1)
      );
      return Unit.INSTANCE;
   }
}

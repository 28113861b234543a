/*
 * Manages flow state for at most one subscriber. It keeps a pending value and list, which
 * restoreSnapshot promotes under the shared lock to the previous value and cached list. reset
 * clears the subscriber and pending data before restoring, so the previous value and cached list
 * end up null too; dispose cancels the job and clears every field it holds.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends FlowManagerBase {
   public FlowState flowState;
   public Object pendingValue;
   public SnapshotList pendingList;
   public SubscriberHandle subscription;
   public Object previousValue;
   public SnapshotList cachedList;
   public JobHandle job;

   public SingleSubscriptionFlowManager(byte kind) {
      super(kind);
   }

   @Override
   public final void onRelease(SubscriberHandle subscriber) {
      this.pendingValue = null;
      this.pendingList = null;
   }

   @Override
   public final void restoreSnapshot() {
      synchronized(this.lock) {
         this.previousValue = this.pendingValue;
         if (this.pendingList == null) {
            this.cachedList = null;
         } else {
            // swap the pending list in and keep the old one for reuse
            SnapshotList spare = this.cachedList;
            // With no old list to reuse, a fresh empty list is made, so pendingList is non-null
            // after the swap. For example, pending L1 and cached null end as cached L1 with a new
            // empty pending list.
            if (spare == null) {
               int capacity = ListConstants.DEFAULT_CAPACITY;
               spare = new SnapshotList();
               this.cachedList = spare;
            }

            this.cachedList = this.pendingList;
            this.pendingList = spare;
         }
      }
   }

   @Override
   public final void dispose() {
      this.job.cancel();
      this.pendingValue = null;
      this.pendingList = null;
      synchronized(this.lock) {
         this.subscription = null;
         this.previousValue = null;
         this.cachedList = null;
      }
   }

   @Override
   public final Callback manage(SubscriberHandle subscriber) {
      SubscriberHandle current = this.subscription;
      // A second, different subscriber is reported as an error, while the same subscriber may call
      // again.
      if (current != null && !current.equals(subscriber)) {
         Check.error("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      this.subscription = subscriber;
      return this.flowState;
   }

   @Override
   public final void reset(SubscriberHandle subscriber) {
      this.subscription = null;
      this.pendingValue = null;
      this.pendingList = null;
      this.restoreSnapshot();
   }
}

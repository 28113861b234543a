/*
 * The base for completion handlers attached to a parent DeferredBriefDto through job.
 * notifyCompletion detaches this handler from the parent. If the parent's state is this handler,
 * it swaps the state to FlowFactory.EMPTY_STATE. If the state is an Incomplete with a list, it
 * marks this node as removed from that list. Subclasses supply onCompletion. The handler always
 * reports itself active and carries no list of its own.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import sun.misc.Unsafe;

public abstract class ChildJobHandler extends JobNode implements ChildHandleMarker, Incomplete {
    public DeferredBriefDto job;

    @Override
    public final void notifyCompletion() {
        // Throws through getJob if job was never assigned, so job must be set before completion is
        // notified.
        DeferredBriefDto parentJob = getJob();
        Object parentState;
        EmptyState replacement;
        do {
            parentState = parentJob.getState();
            if (!(parentState instanceof ChildJobHandler)) {
                // Any other parent state (neither a handler nor an Incomplete with a list) leaves
                // everything unchanged.
                if (parentState instanceof Incomplete && ((Incomplete) parentState).getList() != null) {
                    Object next;
                    JobNode nextNode;
                    Unsafe unsafe;
                    ListChain removed;
                    // Retries until this node's STATE_OFFSET slot changes from the observed
                    // successor to that successor's ListChain marker. If another thread changed
                    // the slot meanwhile, the CAS fails and the successor is read again.
                    do {
                        next = nextNode();
                        // A ListChain successor, or a link back to this node, makes the method
                        // return without any change.
                        if (next instanceof ListChain) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        next.getClass();
                        nextNode = (JobNode) next;
                        unsafe = UnsafeHolder.UNSAFE;
                        long offset = JobNode.LIST_OFFSET;
                        // The successor's marker is cached in its LIST_OFFSET slot and created
                        // only if absent, so later attempts reuse it.
                        removed = (ListChain) unsafe.getObjectVolatile(nextNode, offset);
                        if (removed == null) {
                            removed = new ListChain();
                            removed.list = nextNode;
                            VarHandle.storeStoreFence();
                            unsafe.putObjectVolatile(nextNode, offset, removed);
                        }
                    } while (!unsafe.compareAndSwapObject(this, JobNode.STATE_OFFSET, next, removed));
                    // After a successful swap, resumeWaiters is called on the successor.
                    nextNode.resumeWaiters();
                    return;
                }
                return;
            }
            // The parent holds a different handler, so this one is not installed there and nothing
            // is changed.
            if (parentState != this) {
                return;
            }
            // The parent holds exactly this handler, so the CAS replaces it with EMPTY_STATE. A
            // concurrent change restarts the loop with a fresh read.
            replacement = FlowFactory.EMPTY_STATE;
        } while (!UnsafeHolder.UNSAFE.compareAndSwapObject(parentJob, DeferredBriefDto.STATE_OFFSET, parentState,
                replacement));
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ResolvedValue getList() {
        return null;
    }

    /**
     * Throws an uninitialized-property exception while job is null.
     */
    public final DeferredBriefDto getJob() {
        DeferredBriefDto deferredBriefDto = this.job;
        if (deferredBriefDto == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
        return deferredBriefDto;
    }

    public boolean isScoped() {
        return true;
    }

    @Override
    public final String toString() {
        // Formats as SimpleName@hex[job@hex]. Because it goes through getJob, it also throws while
        // job is unset.
        return new StringBuilder(getClass().getSimpleName()).append('@').append(CoroutineLauncher.hexAddress(this))
                .append("[job@").append(CoroutineLauncher.hexAddress(getJob())).append(']').toString();
    }

    public abstract void onCompletion(Throwable th);
}

/*
 * Drives a state transition: the target, the segment, the timing and the flags live in observable
 * cells, and a list of animations and a list of child transitions follow it. animateTo, called
 * during composition, records a new target and segment, resets animation progress and may launch
 * an effect in a remembered coroutine scope. onFrame then advances each unfinished animation and
 * each child whose target differs from its current state. Once all are done it calls reset, which
 * moves the seed's current state to the target and clears the timing. A startTimeNanos of
 * Long.MIN_VALUE marks that no run has started.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Transition that drives a set of animations and child transitions towards a target state.
 */
public final class TransitionState {
    public final TransitionSeed seed;
    public final ValueCell targetState;
    public final ValueCell segment;
    /**
     * Only reset writes this cell, setting it to 0; onFrame takes the frame time as a parameter
     * instead.
     */
    public final LongCell playTimeNanos;
    /**
     * Long.MIN_VALUE means no run is in progress; onFrame replaces it with the first frame time,
     * and reset restores it.
     */
    public final LongCell startTimeNanos;
    /**
     * Raised when a new target arrives before any frame has started a run, and cleared by every
     * onFrame.
     */
    public final ValueCell updatePending;
    public final CellList animations;
    public final CellList children;
    public final ValueCell animationsRunning;

    /**
     * Returns the state the transition is currently in.
     */
    public Object getCurrentState() {
        return seed.current.getValue();
    }

    public StateSegment getSegment() {
        return (StateSegment) segment.getValue();
    }

    public boolean getAnimationsRunning() {
        return (Boolean) animationsRunning.getValue();
    }

    public TransitionState(TransitionSeed initialState) {
        this.seed = initialState;
        // targetState starts equal to the seed's current state, and the segment runs from that
        // state to itself.
        this.targetState = StateUtils.newCell(getCurrentState());
        StateUtils.newCell(null);
        segment = StateUtils.newCell(new StateSegment(getCurrentState(), getCurrentState()));
        playTimeNanos = new LongCell(0L);
        startTimeNanos = new LongCell(Long.MIN_VALUE);
        Boolean initial = Boolean.FALSE;
        updatePending = StateUtils.newCell(initial);
        animations = new CellList();
        children = new CellList();
        animationsRunning = StateUtils.newCell(initial);
        TransitionLambda lambda = new TransitionLambda((byte) 1);
        lambda.owner = this;
        VarHandle.storeStoreFence();
        DerivedStates.derive(lambda);
    }

    public void animateTo(Object targetState, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.X(-1493585151);
        int $dirty;
        // $dirty packs per-argument flags: the 0x6 bits for targetState (0x4 when the check
        // returns true, else 0x2) and the 0x30 bits for this (0x20 or 0x10). Each is computed only
        // when the caller left those bits at zero.
        if (($changed & 0x6) == 0) {
            $dirty = ((($changed & 0x8) == 0 ? $composer2.g(targetState) : $composer2.i(targetState)) ? 0x4 : 0x2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.g(this) ? 0x20 : 0x10;
        }
        // The second argument is false only when both arguments carry their low flags and bit 0 is
        // clear; for example, $dirty 0x12 gives false and 0x14 gives true.
        if ($composer2.O($dirty & 0x1, ($dirty & 0x13) != 0x12)) {
            LocalEntry entry = LocalSettings.current;
            // While animations are running, animateTo leaves the target untouched and only opens
            // and closes a group.
            if (!getAnimationsRunning()) {
                $composer2.W(466062241);
                ValueCell target = this.targetState;
                if (!Intrinsics.k(target.getValue(), targetState)) {
                    // For a new target the segment runs from the old target to the new one, the
                    // seed's current state is set to the old target if it differs, and each
                    // animation's progress becomes -2.
                    StateSegment newSegment = new StateSegment(target.getValue(), targetState);
                    segment.setValue(newSegment);
                    if (!Intrinsics.k(getCurrentState(), target.getValue())) {
                        Object value = target.getValue();
                        seed.current.setValue(value);
                    }
                    target.setValue(targetState);
                    // Only before a run has started does a new target raise updatePending.
                    if (startTimeNanos.get() == Long.MIN_VALUE) {
                        updatePending.setValue(Boolean.TRUE);
                    }
                    CellList transitionAnimations = this.animations;
                    for (int index = 0, length = transitionAnimations.size(); index < length; ++index) {
                        ((TransitionAnimation) transitionAnimations.get(index)).progress.set(-2.0F);
                    }
                }
                int targetChanged = $dirty & 0x70;
                Object derived = $composer2.L();
                Sentinel empty = ComposerSentinels.EMPTY;
                // A new derived state is built when the flag for this is 0x20 or the value read
                // back equals EMPTY, and it is then stored with g0.
                if (targetChanged == 0x20 || derived == empty) {
                    TransitionLambda lambda = new TransitionLambda((byte) 0);
                    lambda.owner = this;
                    VarHandle.storeStoreFence();
                    derived = DerivedStates.derive(lambda);
                    $composer2.g0(derived);
                }
                // Only when the derived value is true is the coroutine scope remembered and the
                // effect launched; the effect block is rebuilt when the scope check or the flag
                // for this reports a change.
                if ((Boolean) ((ReadableValue) derived).getValue()) {
                    $composer2.W(466470356);
                    Object scopeValue = $composer2.L();
                    if (scopeValue == empty) {
                        scopeValue = Effects.rememberScope($composer2);
                        $composer2.g0(scopeValue);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    // The non-short-circuit | makes the check on coroutineScope run every time,
                    // whatever targetChanged is.
                    boolean invalid = $composer2.i(coroutineScope) | (targetChanged == 0x20);
                    Object effect = $composer2.L();
                    if (invalid || effect == empty) {
                        MultiLambda block = new MultiLambda((byte) 17);
                        effect = block;
                        block.first = coroutineScope;
                        block.second = this;
                        VarHandle.storeStoreFence();
                        $composer2.g0(effect);
                    }
                    Effects.launchEffect(coroutineScope, this, (SuspendBlock) effect, $composer2);
                    $composer2.q(false);
                } else {
                    $composer2.W(467712929);
                    $composer2.q(false);
                }
                $composer2.q(false);
            } else {
                $composer2.W(467722849);
                $composer2.q(false);
            }
        } else {
            $composer2.R();
        }
        // The restart lambda captures targetState and $changed, so a recomposition reruns
        // animateTo with the same arguments.
        RecomposeScope scope = $composer2.s();
        if (scope != null) {
            RestartLambda block = new RestartLambda((byte) 10);
            block.owner = this;
            block.target = targetState;
            block.changed = $changed;
            VarHandle.storeStoreFence();
            scope.d = block;
        }
    }

    /** Longest duration of the animations and child transitions, in nanoseconds. */
    public long totalDurationNanos() {
        CellList transitionAnimations = this.animations;
        long max = 0L;
        // Empty lists give 0; for example, animations of 300 ms and 500 ms and a child whose
        // longest is 800 ms give 800000000.
        for (int index = 0, size = transitionAnimations.size(); index < size; ++index) {
            max = Math.max(max, ((TransitionAnimation) transitionAnimations.get(index)).durationState.get());
        }
        CellList childTransitions = this.children;
        for (int index = 0, size = childTransitions.size(); index < size; ++index) {
            max = Math.max(max, ((TransitionState) childTransitions.get(index)).totalDurationNanos());
        }
        return max;
    }

    /**
     * Updates all transition animations and child transitions for one frame and ends the run
     * once everything has finished.
     *
     * @param playTimeNanos The frame time in nanoseconds
     * @param forceUpdate Whether the animations jump to their full duration
     */
    public void onFrame(long playTimeNanos, boolean forceUpdate) {
        TransitionSeed seed = this.seed;
        ValueCell running = seed.running;
        LongCell startTime = this.startTimeNanos;
        // The first frame of a run stores its time as startTimeNanos and marks the seed running;
        // later frames only set running again if it was cleared.
        if (startTime.get() == Long.MIN_VALUE) {
            startTime.set(playTimeNanos);
            seed.running.setValue(Boolean.TRUE);
        } else if (!(Boolean) running.getValue()) {
            running.setValue(Boolean.TRUE);
        }
        updatePending.setValue(Boolean.FALSE);
        CellList transitionAnimations = this.animations;
        boolean allFinished = true;
        for (int index = 0, size = transitionAnimations.size(); index < size; ++index) {
            TransitionAnimation transitionAnimation = (TransitionAnimation) transitionAnimations.get(index);
            ValueCell finished = transitionAnimation.finished;
            if (!(Boolean) finished.getValue()) {
                long updateTime;
                if (forceUpdate) {
                    // With forceUpdate each animation is sampled at its own duration; otherwise
                    // the frame time is used as given, not offset by startTimeNanos.
                    updateTime = transitionAnimation.animation().durationNanos();
                } else {
                    updateTime = playTimeNanos;
                }
                Object value = transitionAnimation.animation().valueAt(updateTime);
                transitionAnimation.value.setValue(value);
                transitionAnimation.velocity = transitionAnimation.animation().velocityAt(updateTime);
                if (transitionAnimation.animation().isFinishedAt(updateTime)) {
                    finished.setValue(Boolean.TRUE);
                }
            }
            // Checked after the update, so an animation that finishes in this frame does not hold
            // back allFinished.
            if (!(Boolean) finished.getValue()) {
                allFinished = false;
            }
        }
        CellList childTransitions = this.children;
        for (int index = 0, size = childTransitions.size(); index < size; ++index) {
            TransitionState child = (TransitionState) childTransitions.get(index);
            // Children already at their target are not advanced, and a child still short of its
            // target after this frame keeps the run going.
            if (!Intrinsics.k(child.targetState.getValue(), child.getCurrentState())) {
                child.onFrame(playTimeNanos, forceUpdate);
            }
            if (!Intrinsics.k(child.targetState.getValue(), child.getCurrentState())) {
                allFinished = false;
            }
        }
        // With no animations and no children, allFinished stays true, so the first onFrame also
        // ends the run.
        if (allFinished) {
            reset();
        }
    }

    /** Ends the current run: the target becomes the current state, and child transitions are reset too. */
    public void reset() {
        // Restoring the sentinel lets the next onFrame begin a new run with its own start time.
        startTimeNanos.set(Long.MIN_VALUE);
        Object currentState = targetState.getValue();
        TransitionSeed seed = this.seed;
        seed.current.setValue(currentState);
        playTimeNanos.set(0L);
        seed.running.setValue(Boolean.FALSE);
        CellList childTransitions = this.children;
        for (int index = 0, size = childTransitions.size(); index < size; ++index) {
            ((TransitionState) childTransitions.get(index)).reset();
        }
    }

    @Override
    public String toString() {
        CellList states = animations;
        String result = "Transition animation values: ";
        // Each entry is followed by a comma and a space, so the text ends with a separator; with
        // no animations only the prefix is returned.
        for (int index = 0, size = states.size(); index < size; ++index) {
            TransitionAnimation state = (TransitionAnimation) states.get(index);
            result = new StringBuilder(result).append(state).append(", ").toString();
        }
        return result;
    }
}

/*
 * Runs one of four suspend blocks, chosen by kind. Kind 0 downloads a release APK, reports
 * progress and verifies the file. Kind 1 hands two child tasks to a scope. Kind 2 plays haptic
 * effects when a result value changes. Kind 3 posts or cancels a notification for a result. invoke
 * builds a fresh instance through create, which copies the captured first, second and third
 * values, and then runs invokeSuspend with the unit value. Each block calls
 * ComposeUtilsKt.throwIfFailed on its resumed result before doing any work.
 */
package unnamed;

import android.os.SystemClock;

import dev.welmerio.halo.updater.ReleaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

public final class ApkDownloadContinuation extends LambdaContinuation
        implements ComposableLambda2 {
    // Selects which of the four suspend blocks this instance runs.
    public final byte kind;
    /**
     * The four-argument constructor leaves this null. For kinds 1 and 3, create fills it from its
     * argument (the scope or the new result). Kinds 0 and 2 carry the captured updater or next
     * value over unchanged.
     */
    public Object receiver;
    /**
     * These captured values are cast back to kind-specific types in create and invokeSuspend. For
     * kind 0 they are the release, the file being written and the final file.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for kinds 0 and 2, whose receiver is known when the instance is built.
     */
    public ApkDownloadContinuation(Object receiver, Object first, Object second, Object third,
                                   w40 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Used for kinds 1 and 3; create sets receiver right after construction.
     */
    public ApkDownloadContinuation(Object first, Object second, Object third,
                                   w40 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final w40 create(Object obj, w40 continuation) {
        switch (this.kind) {
            case 0:
                Object updater = this.receiver;
                return new ApkDownloadContinuation((AppUpdater) updater, (ReleaseInfo) this.first, (File) this.second, (File) this.third, continuation, (byte) 0);
            case 1:
                ApkDownloadContinuation apkDownloadContinuation = new ApkDownloadContinuation((Path2) this.first, (TrackerSession) this.second, (ClipboardOwner) this.third, continuation, (byte) 1);
                apkDownloadContinuation.receiver = obj;
                return apkDownloadContinuation;
            case 2:
                return new ApkDownloadContinuation((NullableResult) this.receiver, (MutableValue) this.first, (MutableValue) this.second, (VibrationPlayer) this.third, continuation, (byte) 2);
            default:
                ApkDownloadContinuation apkDownloadContinuation2 = new ApkDownloadContinuation((FinishedResult) this.first, (SessionJob) this.second, (po2) this.third, continuation, (byte) 3);
                apkDownloadContinuation2.receiver = obj;
                return apkDownloadContinuation2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        rv3 unit = rv3.a;
        switch (this.kind) {
            case 0:
                return ((ApkDownloadContinuation) create((j60) p1, (w40) p2)).invokeSuspend(unit);
            case 1: {
                ((ApkDownloadContinuation) create((j60) p1, (w40) p2)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ApkDownloadContinuation) create((j60) p1, (w40) p2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                // Only kind 3 takes a NullableResult as its first argument; the other kinds take a
                // j60.
                return ((ApkDownloadContinuation) create((NullableResult) p1, (w40) p2)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                k60 suspended = k60.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                AppUpdater updater = (AppUpdater) this.receiver;
                ReleaseInfo release = (ReleaseInfo) this.first;
                File incoming = (File) this.second;
                File scratch = (File) this.third;

                // Holds either the verifier's result or a failure built by failedResult; both
                // leave through gs2.a.
                Object outcome;
                try {
                    StateSource client = updater.client;
                    qg reqBuilder = new qg();

                    // The request targets release.getApkUrl() and is sent through updater.client
                    // via dn2; call.f() yields the response.
                    reqBuilder.k(release.getApkUrl());
                    iq2 req = reqBuilder.b();
                    dn2 call = new dn2(client, req);
                    qr2 resp = call.f();

                    try {
                        // The body is copied only when resp.x is true. Otherwise an IOException
                        // carrying resp.l is thrown and ends up as a failed outcome.
                        if (resp.x) {
                            tr2 body = resp.o;

                            Long hint = body.e();
                            // A non-positive length from body.e() counts as unknown and falls back
                            // to release.getSizeBytes(). For example, -1 with a release size of
                            // 20000000 gives announced = 20000000.
                            Long announced = hint <= 0L ? null : hint;
                            if (announced == null) {
                                long rem = release.getSizeBytes();
                                announced = new Long(rem);
                            }

                            // Opening the file this way truncates any earlier content of incoming,
                            // so a leftover partial file is overwritten.
                            FileOutputStream sink = new FileOutputStream(incoming);

                            try {
                                InputStream source = body.m().G0();

                                try {
                                    // lastPct starts at -1, so the first percentage computed, even
                                    // 0, is always published.
                                    byte[] buffer = new byte[65536];
                                    int lastPct = -1;
                                    long copied = 0L;

                                    while (true) {
                                        int read = source.read(buffer);
                                        // read returns -1 only at end of stream, which is the
                                        // loop's single exit apart from a thrown failure.
                                        if (read < 0) break;

                                        sink.write(buffer, 0, read);
                                        copied += read;
                                        long totalLen = announced;
                                        // When the total is still not positive, the bytes are
                                        // copied but no progress is published.
                                        if (totalLen > 0L) {
                                            // Example: 5000000 of 20000000 bytes gives 500000000 /
                                            // 20000000 = 25, which goes through Ranges.y with
                                            // bounds 0 and 100. A DownloadProgress is posted only
                                            // when this value differs from the last one.
                                            long pct = copied * 100L / totalLen;
                                            int bounded = Ranges.y((int) pct, 0, 100);
                                            if (bounded != lastPct) {
                                                lastPct = bounded;

                                                rc3 stateFlow = updater.state;
                                                DownloadProgress progress = new DownloadProgress(release, new Integer(bounded));
                                                stateFlow.l(null, progress);
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    // A copy failure hands the stream and the failure to
                                    // CloseSuppressor.w, then rethrows that same failure to the
                                    // outer catch.
                                    try {
                                        throw e;
                                    } catch (Throwable closeEx) {
                                        CloseSuppressor.w(source, e);
                                        throw closeEx;
                                    }
                                }

                                // On success, resources close innermost first: source, then sink,
                                // then resp.
                                source.close();
                            } catch (Throwable e) {
                                // The file stream gets the same treatment as the source above.
                                try {
                                    throw e;
                                } catch (Throwable closeEx) {
                                    CloseSuppressor.w(sink, e);
                                    throw closeEx;
                                }
                            }

                            sink.close();
                        } else {
                            throw new IOException("download answered HTTP " + resp.l);
                        }
                    } catch (Throwable e) {
                        // Any failure inside, including the IOException for an unsuccessful
                        // response, passes resp to CloseSuppressor.w before it is rethrown.
                        try {
                            throw e;
                        } catch (Throwable closeEx) {
                            CloseSuppressor.w(resp, e);
                            throw closeEx;
                        }
                    }

                    resp.close();
                    // The rename runs only after the body is fully written and every resource is
                    // closed, so the verifier sees a completed copy. renameTo returning false
                    // becomes an IOException.
                    boolean moved = incoming.renameTo(scratch);
                    if (moved) {
                        // The verifier's return value becomes the outcome as it stands.
                        Object verified = updater.verifier.b(scratch, release);
                        outcome = verified;
                    } else {
                        throw new IOException("could not store the download");
                    }
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable failure) {
                    outcome = ComposeUtilsKt.failedResult(failure);
                }

                return gs2.a(outcome);
            }
            case 1: {
                rv3 u = rv3.a;
                k60 suspended = k60.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                j60 scope = (j60) this.receiver;
                Path2 path = (Path2) this.first;
                // Both tasks go to ChartDrawing.E in the receiver scope with m60.UNDISPATCHED and
                // share the same path. The first also gets the TrackerSession and the second the
                // ClipboardOwner. The block returns unit right after handing them over.
                ChartDrawing.E(scope, null, m60.UNDISPATCHED, new
                        LaunchTask(path, (TrackerSession) this.second, null, (byte) 0), 1);
                ChartDrawing.E(scope, null, m60.UNDISPATCHED, new
                        SuspendTask2(path, (ClipboardOwner) this.third, null, (byte) 11), 1);
                return u;
            }
            case 2: {
                rv3 u = rv3.a;
                NullableResult next = (NullableResult) this.receiver;
                MutableValue valueState = (MutableValue) this.second;
                k60 suspended = k60.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                MutableValue liveState = (MutableValue) this.first;
                // Effects play only while liveState holds true. valueState is set to next at the
                // end either way, so prev is the last value this block stored.
                if (((Boolean) liveState.getValue()).booleanValue()) {
                    NullableResult prev = (NullableResult) valueState.getValue();
                    Vibrations effect = null;
                    // null, IdleResult.a and WaitingResult.a select no effect, but they still
                    // reach the live-state check and the value update below.
                    if (next != null && !next.equals(IdleResult.a) && !next.equals(WaitingResult.a)) {
                        if (next instanceof Sample) {
                            if (prev instanceof Sample) {
                                // Example: prev 490 (bucket 1) to next 510 (bucket 2) ticks. 510
                                // to 740 stays in bucket 2 and is silent, and a drop in value
                                // never ticks.
                                int prevBucket = ((Sample) prev).a / 250;
                                int nextBucket = ((Sample) next).a / 250;
                                if (nextBucket > prevBucket) {
                                    effect = HapticEffects.syncTickEffect;
                                }
                            } else {
                                // Entering Sample from any non-Sample value plays the start
                                // effect.
                                effect = HapticEffects.syncStartEffect;
                            }
                        } else if (next instanceof FinishedResult) {
                            // Only the transition into FinishedResult plays an effect; repeated
                            // finished values stay silent. A non-null b wins over a positive a,
                            // and a zero or negative a selects the nothing effect.
                            if (!(prev instanceof FinishedResult)) {
                                FinishedResult fin = (FinishedResult) next;
                                if (fin.b != null) {
                                    effect = HapticEffects.syncFailedEffect;
                                } else if (fin.a > 0) {
                                    effect = HapticEffects.syncLandedEffect;
                                } else {
                                    effect = HapticEffects.syncNothingEffect;
                                }
                            }
                        } else {
                            // Any other NullableResult type goes to CoroutineErrors.m() and
                            // returns null before valueState is updated.
                            CoroutineErrors.m();
                            return null;
                        }
                    }
                    if (effect != null) {
                        VibrationPlayer vibrator = (VibrationPlayer) this.third;
                        if (effect.equals(HapticEffects.syncTickEffect)) {
                            // Tick vibrations are throttled to one per 700 ms.
                            v1 guard = vibrator.lock;
                            long now = SystemClock.uptimeMillis();
                            Long sinceLast = (Long) guard.j;
                            // guard.j holds the uptime of the last tick that played. Ticks at 1000
                            // and 1500 ms play only the first, and one at 1700 plays. A skipped
                            // tick leaves guard.j unchanged.
                            if (sinceLast == null || now - sinceLast.longValue() >= 700L) {
                                guard.j = now;
                                vibrator.vibrate(effect);
                            }
                        } else {
                            vibrator.vibrate(effect);
                        }
                    }
                    // A finished value, or a switch from non-null to null, sets liveState false.
                    // No further effects play until liveState is true again.
                    if (next instanceof FinishedResult ||
                            (next == null && (NullableResult) valueState.getValue() != null)) {
                        liveState.setValue(Boolean.FALSE);
                    }
                }
                valueState.setValue(next);
                return u;
            }
            default: {
                SessionJob owner = (SessionJob) this.second;
                NullableResult next = (NullableResult) this.receiver;
                k60 suspended = k60.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);

                boolean shouldNotify;
                // The finished case compares by identity with the captured this.first. The same
                // instance posts nothing and returns false; any other finished value is posted and
                // returns true.
                if (next instanceof FinishedResult) {
                    if (next != (FinishedResult) this.first) {
                        owner.a(NotificationFactory.a(next));
                        shouldNotify = true;
                    } else {
                        shouldNotify = false;
                    }
                } else {
                    po2 notifyRef = (po2) this.third;
                    // A non-null, unfinished value is posted, and notifyRef.i records that a
                    // notification was shown; the result is false.
                    boolean wantsNotification = next != null;
                    if (wantsNotification) {
                        notifyRef.i = true;
                        owner.a(NotificationFactory.a(next));
                        shouldNotify = false;
                    } else {
                        // A null value cancels id 23057 through owner.d only if notifyRef.i was
                        // set, and then returns true.
                        boolean wasNotified = notifyRef.i;
                        if (wasNotified) {
                            owner.d.cancel(23057);
                            shouldNotify = true;
                        } else {
                            shouldNotify = false;
                        }
                    }
                }
                // The boolean is boxed to Boolean as the Object result.
                return shouldNotify;
            }
        }
    }
}

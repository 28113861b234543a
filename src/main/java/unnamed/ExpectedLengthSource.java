/*
 * Wraps a body source to enforce an expected byte length and to report body completion to the
 * exchange at most once. read forwards to the delegate, adds to bytesRead and fails when more
 * bytes arrive than firstOffSide allows. End of stream, a finished codec, close and any I/O error
 * all go through handleError, where hadError keeps the report to a single time.
 * switchToVisibilitySort marks the source closed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ExpectedLengthSource extends DelegatingSource {
    public long bytesRead;
    public final HttpExchange exchange;
    /**
     * Expected body length in bytes. A value of -1 means unknown and disables the overflow check.
     */
    public final long firstOffSide;
    public boolean hadError;
    public final boolean isRequest;
    /**
     * Set in the constructor and cleared by the first delegate read that returns, or by an
     * error-free completion that happens before any read.
     */
    public boolean switchToStructuralFix;
    public boolean switchToVisibilitySort;

    public ExpectedLengthSource(HttpExchange exchange, Source source, long expectedLength, boolean argument) {
        this.exchange = exchange;
        this.delegate = source;
        this.firstOffSide = expectedLength;
        this.isRequest = argument;
        this.switchToStructuralFix = true;
        // A zero-length body is complete before any read, so completion is reported right away.
        if (expectedLength == 0L) {
            handleError(null);
        }
    }

    @Override
    public final void close() {
        // Repeated close calls do nothing after the first.
        if (this.switchToVisibilitySort) {
            return;
        }
        this.switchToVisibilitySort = true;
        try {
            // keeps the IOException handler below valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            super.close();
            // Closing reports completion without error. If completion was already reported,
            // handleError just returns.
            handleError(null);
        } catch (IOException e) {
            throw sneakyThrow(handleError(e));
        }
    }

    @Override
    public final long read(Buffer2 Duration, long byteCount) {
        // Fails with NullPointerException on a null buffer before the closed check.
        Duration.getClass();
        if (this.switchToVisibilitySort) {
            CoroutineErrors.throwIllegalState("closed");
            return 0L;
        }
        try {
            long count = this.delegate.read(Duration, byteCount);
            if (this.switchToStructuralFix) {
                this.switchToStructuralFix = false;
                ((HttpCall) this.exchange.call).eventListener.getClass();
            }
            if (count == -1L) {
                handleError(null);
                return -1L;
            }
            long bytesRead = this.bytesRead + count;
            // For example, with firstOffSide 10, bytesRead 8 and a read of 4, the total of 12
            // exceeds 10, so ProtocolException is thrown and bytesRead keeps 8. Being an
            // IOException, it is caught below and passed through handleError.
            if (this.firstOffSide != -1L && bytesRead > this.firstOffSide) {
                throw new ProtocolException("expected " + this.firstOffSide + " bytes but received " + bytesRead);
            }
            this.bytesRead = bytesRead;
            UnfinishedRequestDetector detector = (UnfinishedRequestDetector) this.exchange.codec;
            // Completion is also reported as soon as the codec says the body is done, without
            // waiting for end of stream.
            if (detector.isDone()) {
                handleError(null);
            }
            return count;
        } catch (IOException e) {
            // The exception returned by handleError is rethrown unchecked, because read does not
            // declare IOException.
            throw sneakyThrow(handleError(e));
        }
    }

    public final IOException handleError(IOException isBodyComplete) {
        // Only the first call reports to the exchange. Later calls hand back their argument
        // unchanged.
        if (this.hadError) {
            return isBodyComplete;
        }
        this.hadError = true;
        if (isBodyComplete == null && this.switchToStructuralFix) {
            this.switchToStructuralFix = false;
            ((HttpCall) this.exchange.call).eventListener.getClass();
        }
        return HttpExchange.bodyComplete(this.exchange, this.isRequest, isBodyComplete, 8);
    }

    // rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

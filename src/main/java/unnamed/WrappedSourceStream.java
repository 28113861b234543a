/*
 * Response body that forwards close, contentLength and contentType to delegate, while source()
 * returns its own source field. delegate must be set before those three calls.
 */
package unnamed;

import java.io.IOException;

public final class WrappedSourceStream extends ResponseData {
  public ResponseData delegate;
  public SourceBuffer source;
  public IOException failure;

  @Override
  public final void close() {
    delegate.close();
  }

  @Override
  public final long contentLength() {
    return delegate.contentLength();
  }

  @Override
  public final bw1 contentType() {
    return delegate.contentType();
  }

  @Override
  public final cq source() {
    return source;
  }
}

/*
 * Lets callers read ahead in an upstream BufferedSource without consuming it: bytes are copied
 * from the shared buffer at a private position, and the buffer is left in place. The head segment
 * and its position are recorded, so a direct read of upstream is detected and makes further peeks
 * fail.
 */
package unnamed;

public final class PeekSource implements Source {
   public final BufferedSource upstream;
   public final Buffer2 buffer;
   public Segment expectedSegment;
   public int expectedPos;
   public boolean closed;
   public long position;

   public PeekSource(BufferedSource upstream) {
      this.upstream = upstream;
      this.buffer = upstream.getBuffer();
      Segment head = this.buffer.head;
      this.expectedSegment = head;
      int pos;
      // An empty buffer has no head, so expectedSegment stays null and expectedPos -1 until the
      // first successful read captures them.
      if (head != null) {
         pos = head.pos;
      } else {
         pos = -1;
      }

      this.expectedPos = pos;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      if (byteCount >= 0L) {
         if (!this.closed) {
            Segment expected = this.expectedSegment;
            if (expected != null) {
               // A moved head segment or position means the upstream was read directly
               Segment head = this.buffer.head;
               if (expected != head) {
                  StateErrors.fail("Peek source is invalid because upstream source was used");
                  return 0L;
               }

               if (this.expectedPos != head.pos) {
                  StateErrors.fail("Peek source is invalid because upstream source was used");
                  return 0L;
               }
            }

            if (byteCount == 0L) {
               return 0L;
            } else if (this.upstream.request(this.position + 1L)) {
               if (this.expectedSegment == null) {
                  Segment head = this.buffer.head;
                  if (head != null) {
                     this.expectedSegment = head;
                     this.expectedPos = head.pos;
                  }
               }

               // Copies without consuming, capped by the buffered bytes: size 10, position 4 and
               // byteCount 8 copy 6 bytes and move position to 10.
               long toCopy = Math.min(byteCount, this.buffer.size - this.position);
               this.buffer.copyTo(sink, this.position, toCopy);
               this.position += toCopy;
               return toCopy;
            } else {
               return -1L;
            }
         } else {
            StateErrors.fail("closed");
            return 0L;
         }
      } else {
         ThrowHelpers.throwIllegalArgument(Format.format("byteCount < 0: ", byteCount));
         return 0L;
      }
   }

   @Override
   public final Timeout timeout() {
      return this.upstream.timeout();
   }

   @Override
   public final void close() {
      // Closing only marks this peek closed; upstream stays open.
      this.closed = true;
   }
}

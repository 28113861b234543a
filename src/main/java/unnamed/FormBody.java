/*
 * Form-encoded request body that writes its name and value lists as pairs joined by '&' and '=',
 * and has a fixed content type. One write routine serves both measuring and sending, so the
 * reported length always matches the bytes written.
 */
package unnamed;

import java.util.List;

public final class FormBody extends RequestBody {
   public static final FormBodyCompanion Companion = new FormBodyCompanion();
   public static final MediaType CONTENT_TYPE;
   public List names;
   public List values;

   static {
      MediaType.Companion.getClass();
      CONTENT_TYPE = MediaTypes.parse("application/x-www-form-urlencoded");
   }

   // Writes "name=value" pairs joined by '&'; when only counting, writes into a scratch buffer and returns its size.
   public final long writeOrCountBytes(Sink sink, boolean countBytes) {
      List names = this.names;
      Buffer buffer;
      if (countBytes) {
         buffer = new Buffer();
      } else {
         buffer = sink.buffer();
      }

      int size = names.size();

      for (int i = 0; i < size; ++i) {
         if (i > 0) {
            // 38 is '&', written only between pairs; 61 below is '='.
            buffer.writeByte(38);
         }

         buffer.writeUtf8((String) names.get(i));
         buffer.writeByte(61);
         // Values must have at least as many entries as names, or get throws.
         buffer.writeUtf8((String) this.values.get(i));
      }

      if (countBytes) {
         long byteCount = buffer.size;
         buffer.clear();
         return byteCount;
      } else {
         return 0L;
      }
   }

   @Override
   public final long contentLength() {
      // A null sink is fine here because counting mode writes only to its own scratch buffer.
      return this.writeOrCountBytes((Sink) null, true);
   }

   @Override
   public final void writeTo(Sink sink) {
      this.writeOrCountBytes(sink, false);
   }
}

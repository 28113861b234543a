/*
 * Applies one method parameter to an HTTP request builder: a nonzero kind sets the URL from the
 * value, and zero copies a header list into the builder's headers. The stored method and parameter
 * index identify the argument in error messages.
 */
package unnamed;

import java.lang.reflect.Method;

public final class HeadersOrUrlParameterHandler extends ParcelAndComposeUtils {
   public final byte kind;
   public Method method;
   public int parameterIndex;

   public HeadersOrUrlParameterHandler(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void addToList(HttpRequestBuilder builder, Object value) {
      byte kind = this.kind;
      if (kind != 0) {
         if (value == null) {
            throw EmptyStack.parameterError(this.method, this.parameterIndex, "@Url parameter is null.");
         }

         // Any non-null object is accepted, and its toString() becomes the URL.
         builder.url = value.toString();
      } else {
         HeaderList headers = (HeaderList)value;
         if (headers == null) {
            throw EmptyStack.parameterError(this.method, this.parameterIndex, "Headers parameter must not be null.");
         }

         HeaderSink sink = builder.headers;
         int size = headers.size();

         // Each name and value pair is added to the sink in list index order.
         for(int i = 0; i < size; ++i) {
            HeaderUtils.addHeader(sink, HeaderUtils.nameAt(headers, i), HeaderUtils.valueAt(headers, i));
         }
      }
   }
}

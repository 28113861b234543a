/*
 * Adds a bearer token and a session tag to outgoing requests whose URL the host filter accepts,
 * taking both from the token store's current session. Requests to other hosts pass on unchanged.
 * So do requests that already carry a non-blank Authorization header, and requests made while the
 * store has no session.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public TokenStore tokenStore;
    public UpdaterConfig hostFilter;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (this.hostFilter.appliesTo(request.url())) {
            String authorization = request.header("Authorization");
            // only add a token when the caller did not set one
            if (authorization == null || StringChecks.isBlank(authorization)) {
                CacheEntry session = this.tokenStore.getSession();
                if (session == null) {
                    return chain.proceed(request);
                }
                Request.Builder builder = request.newBuilder();
                // The access token replaces any blank Authorization header the request had.
                builder.header("Authorization", "Bearer " + session.accessToken);
                String sessionId = session.sessionId;
                SessionTag tag = new SessionTag();
                tag.value = sessionId;
                // The store-store fence orders the write of tag.value before the tag is handed to
                // the builder.
                VarHandle.storeStoreFence();
                Class tagClass = SessionTag.class;
                // The session id travels as a typed tag, so later chain stages can read it with
                // request.tag(SessionTag.class).
                builder.tag(tagClass, tag);
                return chain.proceed(builder.build());
            }
        }
        return chain.proceed(request);
    }
}

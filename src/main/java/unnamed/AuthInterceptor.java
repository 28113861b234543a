package unnamed;

import java.lang.invoke.VarHandle;

public final class AuthInterceptor implements RequestInterceptor {
    public TokenStore tokenStore;
    public UpdaterConfig hostFilter;

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        // Only requests whose URL matches the host filter can receive a token.
        if (this.hostFilter.appliesTo((ParsedUrl) request.url)) {
            String authorization = ((HeaderList) request.headers).get("Authorization");
            // only add a token when the caller did not set one
            if (authorization == null || StringChecks.isBlank(authorization)) {
                AuthSession session = this.tokenStore.getSession();
                // With no session, the request goes out unchanged.
                if (session == null) {
                    return chain.proceed(request);
                }
                RequestBuilder builder = request.newBuilder();
                builder.header("Authorization", "Bearer " + session.accessToken);
                String sessionId = session.sessionId;
                SessionTag tag = new SessionTag();
                tag.value = sessionId;
                // Orders the write of tag.value before the tag is published to the builder.
                VarHandle.storeStoreFence();
                KClassRef tagClass = ClassReferences.kotlinClass(SessionTag.class);
                // The session id travels as a typed tag on the request, separate from the headers.
                builder.tags = ((TagMap) builder.tags).with(tagClass, tag);
                return chain.proceed(builder.build());
            }
        }
        return chain.proceed(request);
    }
}

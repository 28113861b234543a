package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A merged interceptor; only kind 3 is written here. Kind 3 sits first on the API client: Cove's
 * answers are a wearer's own health data, so they are marked "no-store" and no HTTP cache on the
 * way keeps them.
 */
public final class CacheInterceptor implements Interceptor {
    public final byte kind;

    public CacheInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().header("Cache-Control", "no-store").removeHeader("Pragma").build();
    }
}

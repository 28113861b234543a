package unnamed;

import okhttp3.OkHttpClient;

/** The app's name for an OkHttp client: the served OkHttpClient, built from HttpClientBuilder. */
public class StateSource extends OkHttpClient {
    public StateSource(HttpClientBuilder settings) {
        super(settings.toOkHttp());
    }
}

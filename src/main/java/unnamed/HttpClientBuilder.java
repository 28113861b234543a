package unnamed;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The settings of an OkHttp client as the DI graph fills them in (fields, as OkHttpClient.Builder
 * keeps them); toOkHttp hands them to the served OkHttpClient.Builder. Unset timeouts keep
 * OkHttp's defaults. StateSource is the client they make.
 */
public final class HttpClientBuilder {
    public final ArrayList interceptors = new ArrayList();
    public Duration connectTimeout;
    public Duration readTimeout;
    public Duration callTimeout;
    public Authenticator authenticator;
    public CertificatePinner certificatePinner;
    public Object routeDatabase;
    public Dns dns;

    public final void setDns(Dns dns) {
        this.dns = dns;
    }

    public final OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Object interceptor : this.interceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        if (this.dns != null) {
            builder.dns(this.dns);
        }
        if (this.connectTimeout != null) {
            builder.connectTimeout(this.connectTimeout);
        }
        if (this.readTimeout != null) {
            builder.readTimeout(this.readTimeout);
        }
        if (this.callTimeout != null) {
            builder.callTimeout(this.callTimeout);
        }
        if (this.authenticator != null) {
            builder.authenticator(this.authenticator);
        }
        if (this.certificatePinner != null) {
            builder.certificatePinner(this.certificatePinner);
        }
        return builder;
    }
}

package unnamed;

import retrofit2.Retrofit;

/** The app's name for a built Retrofit: getService is Retrofit.create. */
public final class ServiceLocator {
    public final Retrofit retrofit;

    public ServiceLocator(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public final Object getService(Class service) {
        return this.retrofit.create(service);
    }
}

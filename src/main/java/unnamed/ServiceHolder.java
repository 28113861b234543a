/*
 * Bundles a parent, a repository and a dispatcher behind FeatureCheck. isEnabled asks
 * repository.current().isActive() on every call and caches nothing.
 */
package unnamed;

public final class ServiceHolder implements FeatureCheck {
    public ServiceParent parent;
    public final ServiceRepository repository;
    public final ServiceDispatcher dispatcher;

    public ServiceHolder(ServiceParent parent, ServiceRepository repository, ServiceDispatcher dispatcher) {
        this.parent = parent;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean isEnabled() {
        return this.repository.current().isActive();
    }
}

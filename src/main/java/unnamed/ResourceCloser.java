/*
 * Returns its resource to the pool on close, for use in try-with-resources.
 */
package unnamed;

public final class ResourceCloser implements AutoCloseable {

    public ResourcePool pool;

    public PooledResource resource;

    @Override
    public final void close() {
        pool.release(resource);
    }
}

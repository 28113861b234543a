/*
 * Caches one LayoutNodeHolder keyed by a Direction. updateKey reuses the cached holder unless it
 * is missing, the key differs or the holder reports stale. Otherwise it builds a new holder from
 * the owner, density, policy, scope and enabled flag fixed at construction.
 */
package unnamed;

public final class LayoutCache {
    public Direction cachedKey;
    public LayoutNodeHolder cachedMeasure;

    public static final LayoutCacheCompanion Companion = new LayoutCacheCompanion();

    public final boolean enabled;


    public final DensityProvider policy;

    public final TextSelection owner;

    public final sn3 density;

    public final ScopeHolder scope;

    public LayoutCache(
            final TextSelection owner, final sn3 density,
            final boolean enabled, final DensityProvider provider,
            final ScopeHolder scope) {
        this.owner = owner;
        this.density = density;
        this.enabled = enabled;
        this.policy = provider;
        this.scope = scope;
    }

    /**
     * Must be called before relying on cachedMeasure, which stays null until the first call.
     */
    public final void updateKey(Direction key) {
        boolean rebuild = false;
        boolean stale = false;
        LayoutNodeHolder measure = this.cachedMeasure;
        if (measure == null) {
            rebuild = true;
        }

        // the cached measure is reused only when the key is unchanged and it is not stale
        if (!rebuild) {
            // Here rebuild temporarily means the key matched, and the branch below inverts it. For
            // example, the same key with a fresh holder ends with rebuild false.
            if (key == this.cachedKey) {
                rebuild = true;
            } else {
                rebuild = false;
            }

            if (measure.isStale()) {
                stale = true;
            } else {
                stale = false;
            }

            if (rebuild && !stale) {
                rebuild = false;
            } else {
                rebuild = true;
            }
        }

        if (rebuild) {
            // The key is recorded only on rebuild, so a reused holder always matches cachedKey.
            this.cachedKey = key;
            // The new holder starts with an empty list and a font resolution computed from density
            // and the new key.
            measure = new LayoutNodeHolder(this.owner, FontWeightResolver.resolve(this.density, key), EmptyLabels.EMPTY_LIST, this.policy, this.scope, this.enabled);
        }

        this.cachedMeasure = measure;
    }
}

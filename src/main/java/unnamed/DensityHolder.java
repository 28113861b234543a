/*
 * Supplies density and font scale by reading through a replaceable density source on every call.
 * It also stores content functions wrapped in a tagged holder.
 */
package unnamed;

public final class DensityHolder implements DensityProvider {
    public TaggedHolder content;
    /**
     * Starts as the default source. Assigning another source changes what later getDensity and
     * getFontScale calls return, since neither caches a value.
     */
    public DensitySource density = DefaultDensitySource.INSTANCE;

    @Override
    public final float getDensity() {
        return this.density.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getDensity().getFontScale();
    }

    /**
     * Each call makes a new holder and replaces the previous content. The caller gets the same
     * holder that is stored.
     */
    public final TaggedHolder setContent(Function1 content) {
        TaggedHolder holder = new TaggedHolder((byte) 8, false);
        holder.value = content;
        this.content = holder;
        return holder;
    }
}

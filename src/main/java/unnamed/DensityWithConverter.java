/*
 * Density holder that converts between px and packed sp values through its zv0 converter. Equality
 * and hashing cover density, fontScale and converter.
 */
package unnamed;

public final class DensityWithConverter implements DensityProvider {
    public float density;
    public float fontScale;
    public zv0 converter;

    @Override // unnamed.DensityProvider
    public final float toPx(long sp) {
        // Converts only when yn3.c(sp) equals 4294967296L, the same constant toSp packs with. Any
        // other value goes to CoroutineErrors.r and yields 0f if that call returns.
        if (bo3.b(yn3.c(sp), 4294967296L)) {
            return converter.b(yn3.d(sp));
        }
        CoroutineErrors.r("Only Sp can convert to Px");
        return 0f;
    }

    @Override // unnamed.DensityProvider
    public final long toSp(float px) {
        return ViewUtils.packFloatBits(converter.a(px), 4294967296L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DensityWithConverter)) return false;
        DensityWithConverter o = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // so equals and hashCode agree on such values.
        return Float.compare(density, o.density) == 0
                && Float.compare(fontScale, o.fontScale) == 0
                && converter.equals(o.converter);
    }

    public final int hashCode() {
        return converter.hashCode() + PathUtils.b(fontScale, Float.hashCode(density) * 31, 31);
    }

    public final String toString() {
        return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")";
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }
}

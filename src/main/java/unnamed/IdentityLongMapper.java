/*
 * LongRangeMapper whose core mapping returns each value unchanged; the source spec, destination
 * spec and step count go straight to the base constructor.
 */
package unnamed;

public final class IdentityLongMapper extends LongRangeMapper {
    @Override
    public final long applyCore(long value) {
        return value;
    }

    public IdentityLongMapper(RangeSpec src, RangeSpec dst, int steps) {
        super(src, dst, steps);
    }
}

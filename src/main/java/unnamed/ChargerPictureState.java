/*
 * Immutable value for the charger picture, with equality, hashing and toString over ringOn,
 * upsideDown, light and flipping.
 */
package unnamed;

public final class ChargerPictureState {
    public final boolean ringOn;
    public final boolean upsideDown;
    public final ChargerLight light;
    public final boolean flipping;

    // Bits of flags select the defaults for ringOn, upsideDown and flipping.
    public ChargerPictureState(boolean ringOnArg, boolean upsideDownArg, ChargerLight light, int flags) {
        // Bit 1 forces ringOn to true whatever ringOnArg says; e.g. flags 1 with ringOnArg false
        // still stores true.
        boolean ringOnValue = (flags & 1) != 0 ? true : ringOnArg;
        // Bit 2 forces upsideDown to false.
        boolean upsideDownValue = (flags & 2) != 0 ? false : upsideDownArg;
        // flipping takes no argument: it is true unless bit 8 is set, so flags 0 gives true and
        // flags 8 gives false.
        boolean flippingValue = (flags & 8) == 0;
        ringOn = ringOnValue;
        upsideDown = upsideDownValue;
        this.light = light;
        flipping = flippingValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChargerPictureState) {
                ChargerPictureState other = (ChargerPictureState) o;
                if (ringOn == other.ringOn && upsideDown == other.upsideDown && light == other.light && flipping == other.flipping) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int base = PathUtils.hashWithBoolean(Boolean.hashCode(ringOn) * 31, 31, upsideDown);
        // light is dereferenced here, so a null light makes hashCode throw NullPointerException.
        int hash = (light.hashCode() + base) * 31;
        return Boolean.hashCode(flipping) + hash;
    }

    @Override
    public final String toString() {
        return "ChargerPicture(ringOn=" + ringOn + ", upsideDown=" + upsideDown + ", light=" + light + ", flipping=" + flipping + ")";
    }
}

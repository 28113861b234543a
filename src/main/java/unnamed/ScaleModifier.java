/*
 * Modifier element with a constant scale: 0 for kind 0 and 1 for any other kind. DEFAULT is kind
 * 1. The chain methods act the same for every kind. find, filter and then defer to
 * ChainElementDefaults. foldIn applies the operation once, with the accumulator first and this
 * element second.
 */
package unnamed;

public final class ScaleModifier implements ScaleProvider {
    public static final ScaleModifier DEFAULT = new ScaleModifier((byte) 1);
    public final byte kind;

    public ScaleModifier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ChainElement find(ChainKey key) {
        switch (this.kind) {
            case 0:
                return ChainElementDefaults.find(this, key);
            default:
                return ChainElementDefaults.find(this, key);
        }
    }

    @Override
    public final Object foldIn(BinaryCallback operation, Object o) {
        switch (this.kind) {
            case 0:
                return operation.invoke(o, this);
            default:
                return operation.invoke(o, this);
        }
    }

    @Override
    public final ModifierChain filter(ChainKey key) {
        switch (this.kind) {
            case 0:
                return ChainElementDefaults.filter(this, key);
            default:
                return ChainElementDefaults.filter(this, key);
        }
    }

    @Override
    public final float getScale() {
        switch (this.kind) {
            case 0:
                // The only kind with scale 0; DEFAULT and every other kind give 1.
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        switch (this.kind) {
            case 0:
                return ChainElementDefaults.then(this, other);
            default:
                return ChainElementDefaults.then(this, other);
        }
    }
}

/*
 * Holds four shared static caches. Two are built from suppliers and two from functions, and each
 * is distinguished only by the byte passed to its switch wrapper.
 */
package unnamed;

public abstract class Codecs {
    public static final PointerInputChange primaryCodec = CacheFactory.createCache(new SwitchSupplier((byte)19));
    public static final PointerInputChange secondaryCodec = CacheFactory.createCache(new SwitchSupplier((byte)20));
    public static final PointerInputChange primaryFormat = CacheFactory.createFunctionCache(new SwitchFunction((byte)8));
    public static final PointerInputChange secondaryFormat = CacheFactory.createFunctionCache(new SwitchFunction((byte)9));
}

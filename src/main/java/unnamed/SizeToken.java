/*
 * Nine named SizeToken constants, each built by passing the same byte 24 to CacheChecks. Nothing
 * declared here tells them apart beyond being distinct object references.
 */
package unnamed;

public final class SizeToken extends CacheChecks {
    public static final SizeToken Small = new SizeToken((byte) 24);
    public static final SizeToken Medium = new SizeToken((byte) 24);
    public static final SizeToken Large = new SizeToken((byte) 24);
    public static final SizeToken Tiny = new SizeToken((byte) 24);
    public static final SizeToken Huge = new SizeToken((byte) 24);
    public static final SizeToken Wide = new SizeToken((byte) 24);
    public static final SizeToken Narrow = new SizeToken((byte) 24);
    public static final SizeToken Tall = new SizeToken((byte) 24);
    public static final SizeToken Short = new SizeToken((byte) 24);

    public SizeToken(byte b) {
        super(b);
    }
}

/*
 * Holds a reference to a callable: the bound receiver (possibly null), owning class, name,
 * signature, arity and flags, with equality and hashing over all of them and text built by
 * ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;

public class CallableRef implements FunctionWithArity, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    public final byte arity;
    public final int flags;

    /**
     * The packed flags argument is split: bit 0 becomes topLevel and the remaining bits, shifted
     * right by one, become flags; for example 5 gives topLevel true and flags 2. The arity is
     * narrowed to a byte, so values above 127 wrap.
     */
    public CallableRef(int arity, Object receiver, Class owner, String nameStr, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = nameStr;
        this.signature = signature;
        this.topLevel = (flags & 1) == 1;
        this.arity = (byte) arity;
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableRef)) {
            return false;
        }
        CallableRef other = (CallableRef) obj;
        // The receiver is compared through EqualityUtils so a null receiver is allowed; owner,
        // name and signature are dereferenced directly and must be non-null.
        if (this.topLevel == other.topLevel && this.arity == other.arity && this.flags == other.flags && EqualityUtils.areEqual(this.receiver, other.receiver) && this.owner.equals(other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int result = (obj != null ? obj.hashCode() : 0) * 31;
        int result2 = (this.owner.hashCode() + result) * 31;
        int result3 = HashUtils.combine(this.name, result2, 31);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so topLevel is
        // mixed in like a boxed Boolean.
        return ((HashUtils.combine(this.signature, result3, 31) + (this.topLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return ReferenceRenderer.render(this);
    }
}

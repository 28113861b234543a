package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend only on idToken.
 */
public final class Token2 implements TokenState {
    public String idToken;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Token2)) {
            return false;
        }

        Token2 token = (Token2) other;
        if (!Intrinsics.areEqual(this.idToken, token.idToken)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // idToken must be non-null whenever the token is hashed, since its hashCode is called
        // directly.
        return this.idToken.hashCode();
    }

    @Override
    public final String toString() {
        return PathUtils.concat("Token(idToken=", idToken, ")");
    }
}

/*
 * Token state carrying a single ID token; equality, hashing and the Token(idToken=...) text depend
 * on that token alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignInSuccess implements TokenState {
    public String idToken;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SignInSuccess)) {
            return false;
        }

        SignInSuccess token = (SignInSuccess) other;
        // areEqual compares the tokens by value and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.idToken, token.idToken)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.idToken.hashCode();
    }

    @Override
    public final String toString() {
        return PathUtils.concat("Token(idToken=", idToken, ")");
    }
}

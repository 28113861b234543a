/*
 * Key whose equality and hash depend only on its int value. For example, value 3 hashes to 93, and
 * equal values always give equal hashes.
 */
package unnamed;

public final class ValueKey extends BaseKey {


    public int value;

    @Override
    public final boolean equals(Object object) {
        return object instanceof ValueKey && ((ValueKey) object).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }

    protected ValueKey() {
        super(0);
    }
}

/*
 * For f, reads the holder from completer.i and reports its a value as a tag, or a fixed message
 * when that holder is null.
 */
package unnamed;

public final class FutureCompleterInfo extends u0 {
    public pr completer;

    @Override
    public final String f() {
        lr holder = (lr) completer.i.get();
        if (holder == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + holder.a + "]";
    }
}

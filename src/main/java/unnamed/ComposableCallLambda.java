/*
 * Keeps the arguments of one ExperimentCard call so it can be invoked again later with a composer
 * and flags. The header is passed first and the footer last, in the order body, config, footer
 * between them.
 */
package unnamed;

// Restart lambda: calls the composable again with the captured arguments and flags.
public final class ComposableCallLambda implements mz0 {
    public wy0 footer;
    public wy0 body;
    public yy0 config;
    public ComposeViewConfig header;
    public int changedFlags;
    public final byte kind;

    public ComposableCallLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both branches run the same code, so the value of kind does not change the call.
        if (this.kind == 0) {
            var config = this.header;
            var modifier2 = this.body;
            var handler2 = this.config;
            var state2 = this.footer;
            var content = this.changedFlags;
            var composer2 = (z00) composer;
            ((Integer) flags).intValue();
            // Bit 0 is set on the stored flags before eq0.X is applied, so a stored 6 becomes 7
            // and a stored 7 stays 7.
            var changed = eq0.X(content | 1);
            HaloUtilsKt.ExperimentCard(config, modifier2, handler2, state2, composer2, changed);
        } else {
            var config = this.header;
            var modifier2 = this.body;
            var handler2 = this.config;
            var state2 = this.footer;
            var content = this.changedFlags;
            var composer2 = (z00) composer;
            ((Integer) flags).intValue();
            var changed = eq0.X(content | 1);
            HaloUtilsKt.ExperimentCard(config, modifier2, handler2, state2, composer2, changed);
        }
        return rv3.a;
    }
}

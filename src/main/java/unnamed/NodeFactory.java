/*
 * Factory whose c ignores owner and extras and returns a new e13 on every call.
 */
package unnamed;

public final class NodeFactory implements pz3 {
    @Override
    public final BaseViewModel c(dv owner, yy1 extras) {
        return new e13();
    }
}

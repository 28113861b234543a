/*
 * Forwards every bindContent call to one p82 helper held per controller.
 */
package unnamed;

public final class ChatController extends xd0 {
    public final p82 helper = new p82();

    public final void bindContent(ph header, z93 body, sp2 sink, o82 options) {
        helper.a0(header, body, sink, options);
    }
}

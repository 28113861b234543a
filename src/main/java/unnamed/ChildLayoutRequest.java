/*
 * Layout request subtype that adds nothing of its own; the constructor forwards the owner and
 * arguments unchanged to the base request.
 */
package unnamed;

public final class ChildLayoutRequest extends BaseLayoutRequest {
    public ChildLayoutRequest(RequestOwner owner, RequestArgument[] arguments) {
        super(owner, arguments);
    }
}

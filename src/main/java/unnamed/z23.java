/*
 * Modifier element that carries toggleState, colors, indication and enabled into a ToggleNode.
 * create builds a new node from them, and update pushes the same values into an existing node
 * through updateNode. equals and hashCode both use these four fields, so elements that are equal
 * also hash alike.
 */
package unnamed;

final class z23 extends ModifierNode {
    public StateHolder3 toggleState;
    public v82 colors;
    public SessionCallback indication;
    public boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if ((this != o) && ((o == null) || (z23.class != o.getClass()))) {
            return false;
        }
        z23 other = (z23) o;
        // toggleState and colors are compared by reference, so two distinct objects make the
        // elements unequal even if they hold the same content.
        return (this.toggleState == other.toggleState) &&
                (this.colors == other.colors) &&
                (oh1.k(this.indication, other.indication)) &&
                (this.enabled == other.enabled);
    }

    @Override
    public final ComposeViewRef create() {
        ToggleNode node = new ToggleNode();
        node.toggleState = this.toggleState;
        node.colors = this.colors;
        // create sets active to true and extra to null, matching the true and null that update
        // passes to updateNode.
        node.active = true;
        node.indication = this.indication;
        node.enabled = this.enabled;
        node.extra = null;
        return node;
    }

    @Override
    public final void update(ComposeViewRef ref) {
        ToggleNode node = (ToggleNode) ref;
        SessionCallback indication = this.indication;
        boolean enabled = this.enabled;
        node.updateNode(this.toggleState, this.colors, enabled, null, true, indication);
    }

    @Override
    public final int hashCode() {
        // toggleState and colors must be non-null here, or hashCode throws NullPointerException.
        int result = this.toggleState.hashCode();
        result = (31 * result) + this.colors.hashCode();
        // 1231 and 1237 are Boolean.hashCode of true and false, mixed in as fixed terms. Each
        // multiplication by 961 (31 × 31) is two hash steps with nothing added.
        result = (31 * result) + 1231;
        result = (31 * result) + 1237;
        result *= 961;
        SessionCallback indication = this.indication;
        result += (indication != null ? indication.hashCode() : 0);
        result *= 961;
        return rb3.e(result, 31, this.enabled);
    }

    public z23() {}
}

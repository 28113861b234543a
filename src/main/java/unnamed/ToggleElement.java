/*
 * Modifier element that carries the settings for a ToggleNode. create builds a node from them,
 * update copies them into an existing node, and equals and hashCode compare the same six fields.
 */
package unnamed;

final class ToggleElement extends ModifierNode {
    public final boolean selected;

    public final SessionCallback colors;
    public final boolean enabled;
    public final boolean checkedFlag;
    public final iy2 interactionSource;
    public final wy0 onClick;

    public ToggleElement(boolean selected, SessionCallback colors, boolean enabled, boolean checkedFlag, iy2 interactionSource, wy0 onClick) {
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.checkedFlag = checkedFlag;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }


    @Override
    public final boolean equals(Object obj) {
        // Equal only to another object of exactly the ToggleElement class with matching selected,
        // enabled and checkedFlag, colors passing oh1.k, an equal interactionSource and the very
        // same onClick instance. A new onClick object makes two elements unequal even if it
        // behaves alike.
        if (this == obj) {
            return true;
        }

        if (obj != null) {
            Class cls = obj.getClass();
            if (ToggleElement.class == cls) {
                ToggleElement element = (ToggleElement) obj;

                if (this.selected == element.selected) {
                    if (oh1.k(this.colors, element.colors)) {
                        if (this.enabled == element.enabled) {
                            if (this.checkedFlag == element.checkedFlag) {
                                if (this.interactionSource.equals(element.interactionSource)) {
                                    if (this.onClick == element.onClick) {

                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        }

        return false;
    }

    @Override
    public final ComposeViewRef create() {
        wy0 onClickLabel = this.onClick;

        SessionCallback colors = this.colors;
        boolean enabled = this.enabled;
        boolean checkedFlag = this.checkedFlag;
        iy2 interactionSource = this.interactionSource;

        // The two null arguments stay null. selected is assigned on the node directly, not through
        // the constructor.
        ToggleNode toggleNode = new ToggleNode(colors, null, enabled, checkedFlag, null, interactionSource, onClickLabel);

        toggleNode.selected = this.selected;

        return toggleNode;
    }

    @Override
    public final void update(ComposeViewRef viewRef) {
        ToggleNode toggleNode = (ToggleNode) viewRef;

        // selected is compared first and the node is invalidated only on a real change, so an
        // update with the same selected value triggers no invalidation here. The other settings go
        // through updateParams on every call.
        if (toggleNode.selected != this.selected) {
            toggleNode.selected = this.selected;
            MeasureHelper.invalidateNode(toggleNode);
        }

        wy0 onClickLabel = this.onClick;

        boolean checkedFlag = this.checkedFlag;
        boolean enabled = this.enabled;
        iy2 interactionSource = this.interactionSource;
        SessionCallback colors = this.colors;

        toggleNode.updateParams(colors, null, enabled, checkedFlag, null, interactionSource, onClickLabel);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order equals checks them; 961 is 31 squared. interactionSource
        // and onClick are dereferenced here, so both must be non-null.
        int resultInt = Boolean.hashCode(this.selected) * 31;

        SessionCallback controller = this.colors;

        int hash = (resultInt + (controller != null ? controller.hashCode() : 0)) * 961;

        int mixed = PathUtils.mixBoolean(PathUtils.mixBoolean(hash, 31, this.enabled), 31, this.checkedFlag);

        int mixed2 = PathUtils.mixInt(this.interactionSource.a, mixed, 31);

        return mixed2 + this.onClick.hashCode();
    }
}

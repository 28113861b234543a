/*
 * A pointer icon that accepts only icon types 3 and 4 and reports a fixed type name string,
 * leaving everything else to PointerIconBase.
 */
package unnamed;

public final class StylusHoverPointerIcon extends PointerIconBase {

    public StylusHoverPointerIcon(PointerIconContext ctx, DpTouchBoundsExpansion epr) {
        super(ctx, epr);
    }

    @Override
    public boolean isSupportedType(int pointerIconType) {
        PointerIconTypes.Companion.getClass();
        return pointerIconType == 3 || pointerIconType == 4;
    }

    @Override
    public String getTypeName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}

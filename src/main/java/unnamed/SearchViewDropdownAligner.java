/*
 * Re-aligns the search suggestion dropdown every time the observed view's layout changes. It reads
 * the width of searchView.F, the left padding of searchView.z and the background padding of
 * searchView.x's dropdown. From these it sets the dropdown's horizontal offset and width on
 * searchView.x. The searchView field must be assigned before the listener fires.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import dev.welmerio.halo.R;

/**
 * Keeps the SearchView's dropdown aligned with its anchor view whenever the layout changes.
 */
public final class SearchViewDropdownAligner implements View.OnLayoutChangeListener {
    public SearchView searchView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SearchView searchView = this.searchView;
        AutoCompleteTextView searchSrcTextView = searchView.x;
        View dropDownAnchor = searchView.F;

        // A width of 1 or less is skipped, so an anchor that has not been laid out leaves the
        // dropdown settings untouched.
        if (dropDownAnchor.getWidth() > 1) {
            Resources res = searchView.getContext().getResources();
            int anchorPadding =
                    searchView.z
                            .getPaddingLeft();
            Rect dropDownPadding = new Rect();
            int layoutMode = ViewLayoutCompat.mode;
            int apiLevel = ViewApiCompat.level;
            // Direction value 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isLayoutRtl = (searchView.getLayoutDirection() == 1);
            int iconWidthCorrection = 0;
            // When searchView.U is true, the icon width plus the item text padding is added as a
            // correction to both offset and width.
            if (searchView.U) {
                int iconWidth =
                        res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                int iconPadding =
                        res.getDimensionPixelSize(
                                R.dimen.abc_dropdownitem_text_padding_left);
                iconWidthCorrection = iconWidth + iconPadding;
            }
            // getPadding fills dropDownPadding from the background. The offset and width below
            // both read it, so this call must come first.
            searchSrcTextView.getDropDownBackground().getPadding(dropDownPadding);
            // Shift and widen the dropdown by the padding of its background.
            int dropDownHorizontalOffset =
                    isLayoutRtl
                            ? -dropDownPadding.left
                            : anchorPadding - (dropDownPadding.left
                            + iconWidthCorrection);
            // In RTL the offset only cancels the left padding. In LTR it is anchorPadding minus
            // left padding and correction; with anchorPadding 16, left padding 8 and correction 40
            // it is -32.
            searchSrcTextView.setDropDownHorizontalOffset(dropDownHorizontalOffset);
            int dropDownWidth =
                    dropDownAnchor.getWidth() + dropDownPadding.left + dropDownPadding.right
                            + iconWidthCorrection - anchorPadding;
            // With anchor width 300, left and right padding 8 each, correction 40 and
            // anchorPadding 16, the width is 300 + 8 + 8 + 40 - 16 = 340.
            searchSrcTextView.setDropDownWidth(dropDownWidth);
        }
    }
}

/*
 * Forwards each adapter selection's position to searchView.h.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchSelectionListener implements AdapterView.OnItemSelectedListener {
    public SearchView searchView;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        searchView.h(position);
    }

    /**
     * Clearing the selection does nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}

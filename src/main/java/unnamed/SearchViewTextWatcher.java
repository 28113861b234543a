/*
 * Text watcher that reacts only to onTextChanged: it re-reads the SearchView's query from field x,
 * stores it in g0, and refreshes the view's dependent state. The before and after callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTextWatcher implements TextWatcher {
    public SearchView searchView;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SearchView searchView = this.searchView;
        // The query is taken from the view's own text field, not from the text argument.
        Editable query = searchView.x.getText();
        searchView.g0 = query;
        boolean empty = TextUtils.isEmpty(query);
        searchView.o(!empty);
        int visibility = 8;
        // C is hidden and E shown only when f0 is set, V is clear and the query is empty; in every
        // other case E gets visibility 8.
        if (searchView.f0 && !searchView.V && empty) {
            searchView.C.setVisibility(8);
            visibility = 0;
        }

        searchView.E.setVisibility(visibility);
        searchView.k();
        searchView.n();
        text.toString();
    }
}

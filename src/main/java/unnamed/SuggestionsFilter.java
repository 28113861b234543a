/*
 * Filters search suggestions by running the adapter's query for the typed text and handing any new
 * cursor to the adapter. performFiltering casts the adapter to df3, queries owner.m through
 * owner.g and reports the cursor with its row count, or 0 and null when nothing was queried or the
 * query failed. publishResults ignores a null result or the cursor already held in c, and
 * otherwise passes the result to the adapter's b method.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public i90 adapter;

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return adapter.c((Cursor) resultValue);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        df3 owner = (df3) this.adapter;
        View anchor = owner.l;
        // A null constraint is queried as an empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Suggestions are only queried while the anchor view is actually shown.
        if (anchor.getVisibility() == 0) {
            if (anchor.getWindowVisibility() == 0) {
                try {
                    cursor = owner.g(owner.m, query);
                    if (cursor != null) {
                        // getCount runs inside the try, so a RuntimeException from it is logged
                        // and the cursor closed instead of escaping.
                        cursor.getCount();
                    }
                } catch (RuntimeException re) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", re);
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = null;
                }
            }
        }
        Filter.FilterResults results = new Filter.FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
        i90 adapter = this.adapter;
        Cursor current = adapter.c;
        Object values = filterResults.values;
        if (values == null || values == current) {
            return;
        }
        adapter.b((Cursor) values);
    }
}

/*
 * Forwards every item click on an adapter view to the held SearchView, passing only the clicked
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemClickListener implements AdapterView.OnItemClickListener {
   public SearchView searchView;

   @Override
   public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
      this.searchView.g(position);
   }
}

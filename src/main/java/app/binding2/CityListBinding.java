/*
 * Wraps an inflated layout_city_list view in typed references to its search box and list. inflate
 * builds the view and passes it to bind. bind looks up each required child by id in a fixed order.
 * It either returns a binding holding all of them or throws, naming the first id it could not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_city_list: a search box over the list of a city field's choices.
 */
public final class CityListBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final SearchView searchView;

  @NonNull public final RecyclerView recyclerView;

  private CityListBinding(@NonNull LinearLayout root, @NonNull SearchView searchView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view: with the
    // search box present but city_rv absent, the message names city_rv.
    missingId: {
      id = ViewIds.city_search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.city_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's root LinearLayout, or this cast throws ClassCastException.
      return new CityListBinding((LinearLayout) rootView, searchView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the search screen's views: the inner container, the SearchView and the
 * two result areas. inflate builds the layout detached and passes it to bind. bind requires all
 * four children and reports the first missing id in a NullPointerException.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the search screen: the search box, the first results (a few forms and responses) and the full
 * list of one kind; SearchResultsBinding and SearchAllFormsBinding bind their insides on the same root.
 */
public final class SearchBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchFirstView;

  @NonNull
  public final LinearLayout searchAllView;

  public SearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activitySearch, @NonNull SearchView searchView, @NonNull LinearLayout searchFirstView, @NonNull LinearLayout searchAllView) {
    this.rootView = rootView;
    this.activitySearch = activitySearch;
    this.searchView = searchView;
    this.searchFirstView = searchFirstView;
    this.searchAllView = searchAllView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated layout is activity_search_result. attachToRoot stays false, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // activitySearch is searched among the root's descendants, so it is a separate view from
      // rootView even though both are LinearLayouts.
      id = IdRes.activity_search;
      LinearLayout activitySearch = ViewBindings.findChildViewById(rootView, id);
      if (activitySearch == null) {
        break missingId;
      }

      id = IdRes.search_view;
      // This is AndroidX's SearchView, so a framework android.widget.SearchView with this id would
      // fail the cast here.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = IdRes.search_first_view;
      LinearLayout searchFirstView = ViewBindings.findChildViewById(rootView, id);
      if (searchFirstView == null) {
        break missingId;
      }

      id = IdRes.search_all_view;
      LinearLayout searchAllView = ViewBindings.findChildViewById(rootView, id);
      if (searchAllView == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, activitySearch, searchView, searchFirstView, searchAllView);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

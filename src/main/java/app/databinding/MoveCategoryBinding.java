/*
 * Inflates layout_move_category, or wraps an existing tree of it, and exposes the root
 * RelativeLayout and nine child views as final fields. The children include a SearchView, a
 * RecyclerView, a button with a ProgressBar, and header text. inflate builds the view, attaches it
 * if asked, and delegates to bind. bind checks each id in a fixed order and throws on the first
 * one that is missing. Callers therefore get either a fully populated object or an exception,
 * never a partial result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class MoveCategoryBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout catsLayout;

  /**
   * Found by id only. bind sets no adapter or layout manager; both are left to the caller.
   */
  @NonNull
  public final RecyclerView cityRecyclerView;

  /**
   * This field has the framework type android.widget.SearchView. A view of any other SearchView
   * class under city_search_view fails the cast in bind.
   */
  @NonNull
  public final SearchView citySearchView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton moveButton;

  @NonNull
  public final ProgressBar moveProgressBar;

  @NonNull
  public final RelativeLayout moveHeaderLayout;

  @NonNull
  public final TextView moveTitleText;

  @NonNull
  public final TextView moveToText;

  public MoveCategoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout catsLayout, @NonNull RecyclerView cityRecyclerView,
      @NonNull SearchView citySearchView, @NonNull ImageButton closeButton,
      @NonNull AppCompatButton moveButton, @NonNull ProgressBar moveProgressBar,
      @NonNull RelativeLayout moveHeaderLayout, @NonNull TextView moveTitleText,
      @NonNull TextView moveToText) {
    this.rootLayout = rootLayout;
    this.catsLayout = catsLayout;
    this.cityRecyclerView = cityRecyclerView;
    this.citySearchView = citySearchView;
    this.closeButton = closeButton;
    this.moveButton = moveButton;
    this.moveProgressBar = moveProgressBar;
    this.moveHeaderLayout = moveHeaderLayout;
    this.moveTitleText = moveTitleText;
    this.moveToText = moveToText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static MoveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false resolves layout params from the parent while
    // still returning the inflated root for bind. The manual add below then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_move_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id at the lookup that failed. For
    // example, with move_btn missing, catsLay through close_btn succeed, and the message names
    // move_btn.
    missingId: {
      id = IdRes.catsLay;
      LinearLayout catsLayout = ViewBindings.findChildViewById(rootView, id);
      if (catsLayout == null) {
        break missingId;
      }

      id = IdRes.city_rv;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = IdRes.city_search_view;
      // The generic result is cast on assignment, so a view with this id but of another type
      // throws a ClassCastException here.
      SearchView citySearchView = ViewBindings.findChildViewById(rootView, id);
      if (citySearchView == null) {
        break missingId;
      }

      id = IdRes.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdRes.move_btn;
      AppCompatButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = IdRes.move_btn_progress;
      ProgressBar moveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (moveProgressBar == null) {
        break missingId;
      }

      id = IdRes.move_header;
      RelativeLayout moveHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveHeaderLayout == null) {
        break missingId;
      }

      id = IdRes.move_title_txv;
      TextView moveTitleText = ViewBindings.findChildViewById(rootView, id);
      if (moveTitleText == null) {
        break missingId;
      }

      id = IdRes.move_to_txv;
      TextView moveToText = ViewBindings.findChildViewById(rootView, id);
      if (moveToText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root of another type fails here
      // with a ClassCastException.
      return new MoveCategoryBinding((RelativeLayout) rootView, catsLayout, cityRecyclerView,
          citySearchView, closeButton, moveButton, moveProgressBar, moveHeaderLayout, moveTitleText,
          moveToText);
    }
    // Reached only through a break, because the labeled block ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

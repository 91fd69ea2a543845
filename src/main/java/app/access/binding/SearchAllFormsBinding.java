/*
 * Wraps an existing view tree whose root is a LinearLayout, giving typed access to six children:
 * two linear layouts, two recycler views and two text views. The class offers only bind, so
 * callers pass in a root already built elsewhere. bind resolves the IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.access.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SearchAllFormsBinding {
  public final LinearLayout rootView;

  /**
   * Filled from ViewIds.form_view_res in bind.
   */
  public final LinearLayout formView;

  public final TextView searchAllFormEmptyResult;

  public final RecyclerView searchAllFormRecycler;

  public final RecyclerView searchAllRowRecycler;

  public final TextView searchAllSubmitEmptyResult;

  /**
   * Filled from ViewIds.submit_all_res in bind.
   */
  public final LinearLayout submitAllResult;

  public SearchAllFormsBinding(LinearLayout rootView, LinearLayout formView,
      TextView searchAllFormEmptyResult, RecyclerView searchAllFormRecycler,
      RecyclerView searchAllRowRecycler, TextView searchAllSubmitEmptyResult,
      LinearLayout submitAllResult) {
    this.rootView = rootView;
    this.formView = formView;
    this.searchAllFormEmptyResult = searchAllFormEmptyResult;
    this.searchAllFormRecycler = searchAllFormRecycler;
    this.searchAllRowRecycler = searchAllRowRecycler;
    this.searchAllSubmitEmptyResult = searchAllSubmitEmptyResult;
    this.submitAllResult = submitAllResult;
  }

  public static SearchAllFormsBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed ID; only the return
    // inside the block skips the throw.
    missingId: {
      id = ViewIds.form_view_res;
      LinearLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = ViewIds.search_all_form_empty_result;
      TextView searchAllFormEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (searchAllFormEmptyResult == null) {
        break missingId;
      }

      id = ViewIds.search_all_form_recycler;
      RecyclerView searchAllFormRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchAllFormRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_all_row_recycler;
      RecyclerView searchAllRowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchAllRowRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_all_submit_empty_result;
      TextView searchAllSubmitEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (searchAllSubmitEmptyResult == null) {
        break missingId;
      }

      id = ViewIds.submit_all_res;
      LinearLayout submitAllResult = ViewBindings.findChildViewById(rootView, id);
      if (submitAllResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so passing a root of another type throws
      // ClassCastException even when all children were found.
      return new SearchAllFormsBinding((LinearLayout) rootView, formView, searchAllFormEmptyResult,
          searchAllFormRecycler, searchAllRowRecycler, searchAllSubmitEmptyResult, submitAllResult);
    }
    // Builds the message from the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

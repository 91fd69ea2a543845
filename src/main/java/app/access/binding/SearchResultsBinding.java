/*
 * Gives typed access to seven children of an existing LinearLayout root: three AppCompatButtons,
 * two recycler views and two text views. Only bind is offered, so the caller supplies a root that
 * is already built. bind resolves the IDs in order and, if any lookup returns null, throws a
 * NullPointerException with that view's resource name; otherwise it builds the binding with the
 * root cast to LinearLayout.
 */
package app.access.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding {
  public final LinearLayout rootView;

  public final AppCompatButton searchAllResult;

  public final TextView searchFormEmptyResult;

  public final RecyclerView searchFormRecycler;

  public final AppCompatButton searchFormResult;

  public final RecyclerView searchRowRecycler;

  public final AppCompatButton searchRowResult;

  public final TextView searchSubmitEmptyResult;

  /**
   * Assigns fields without null checks; bind calls it only once every view has been found.
   */
  public SearchResultsBinding(LinearLayout rootView, AppCompatButton searchAllResult,
      TextView searchFormEmptyResult, RecyclerView searchFormRecycler,
      AppCompatButton searchFormResult, RecyclerView searchRowRecycler,
      AppCompatButton searchRowResult, TextView searchSubmitEmptyResult) {
    this.rootView = rootView;
    this.searchAllResult = searchAllResult;
    this.searchFormEmptyResult = searchFormEmptyResult;
    this.searchFormRecycler = searchFormRecycler;
    this.searchFormResult = searchFormResult;
    this.searchRowRecycler = searchRowRecycler;
    this.searchRowResult = searchRowResult;
    this.searchSubmitEmptyResult = searchSubmitEmptyResult;
  }

  public static SearchResultsBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      // Lookups run top to bottom: if search_all_result and search_row_result are both missing,
      // the message names only search_all_result.
      id = ViewIds.search_all_result;
      // The generic lookup result is cast on assignment, so a view of another type under this ID
      // throws ClassCastException instead of the missing-view exception.
      AppCompatButton searchAllResult = ViewBindings.findChildViewById(rootView, id);
      if (searchAllResult == null) {
        break missingId;
      }

      id = ViewIds.search_form_empty_result;
      TextView searchFormEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (searchFormEmptyResult == null) {
        break missingId;
      }

      id = ViewIds.search_form_recycler;
      RecyclerView searchFormRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchFormRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_form_result;
      AppCompatButton searchFormResult = ViewBindings.findChildViewById(rootView, id);
      if (searchFormResult == null) {
        break missingId;
      }

      id = ViewIds.search_row_recycler;
      RecyclerView searchRowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRowRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_row_result;
      AppCompatButton searchRowResult = ViewBindings.findChildViewById(rootView, id);
      if (searchRowResult == null) {
        break missingId;
      }

      id = ViewIds.search_submit_empty_result;
      TextView searchSubmitEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (searchSubmitEmptyResult == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new SearchResultsBinding((LinearLayout) rootView, searchAllResult,
          searchFormEmptyResult, searchFormRecycler, searchFormResult, searchRowRecycler,
          searchRowResult, searchSubmitEmptyResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

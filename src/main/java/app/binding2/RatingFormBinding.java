/*
 * Binds the views of a star-rating field: a rating bar inside its containers, plus the shared
 * header, footer, error area and before/after views. bind resolves eight ids in order and wraps
 * header and footer in nested bindings. It returns the binding, or throws naming the first id with
 * no view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RatingFormBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout errLay;

  public final ErrorMessageBinding footer;

  public final FieldHeaderBinding header;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  /**
   * Found under ViewIds.starLay. A separate field, starLayExtra, comes from ViewIds.starlay, so
   * the two ids differ only in letter case and both views must be present.
   */
  @NonNull public final RelativeLayout starLay;

  @NonNull public final AppCompatRatingBar starRating;

  @NonNull public final RelativeLayout starLayExtra;

  public RatingFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errLay,
      ErrorMessageBinding footer, FieldHeaderBinding header, @NonNull RelativeLayout newFieldAfter,
      @NonNull RelativeLayout newFieldBefore, @NonNull RelativeLayout starLay,
      @NonNull AppCompatRatingBar starRating, @NonNull RelativeLayout starLayExtra) {
    this.rootView = rootView;
    this.errLay = errLay;
    this.footer = footer;
    this.header = header;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
    this.starLay = starLay;
    this.starRating = starRating;
    this.starLayExtra = starLayExtra;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup. For
    // example, if star_rating is absent the message names star_rating even though starLay was
    // already found.
    missingId: {
      id = ViewIds.err_lay;
      RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Constructed before the header lookup, so any exception from the nested bind escapes
      // directly.
      ErrorMessageBinding binding_footer = ErrorMessageBinding.bind(footer);

      id = ViewIds.field_ui_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FieldHeaderBinding binding_header = FieldHeaderBinding.bind(header);

      id = ViewIds.field_ui_new_field_after;
      RelativeLayout newFieldAfter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout newFieldBefore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldBefore == null) {
        break missingId;
      }

      id = ViewIds.starLay;
      RelativeLayout starLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (starLay == null) {
        break missingId;
      }

      id = ViewIds.star_rating;
      // The cast requires an AppCompatRatingBar under this id; a view of another class throws
      // ClassCastException.
      AppCompatRatingBar starRating = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = ViewIds.starlay;
      RelativeLayout starLayExtra = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (starLayExtra == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new RatingFormBinding((RelativeLayout) rootView, errLay, binding_footer, binding_header,
          newFieldAfter, newFieldBefore, starLay, starRating, starLayExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

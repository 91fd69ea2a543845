/*
 * Binds the views of one editable choice row that carries an image: the rounded image, the text
 * input and its wrapping layout, and four image-view controls. bind looks up seven children by id
 * in a fixed order. It either builds the binding from all of them or throws, naming the first id
 * it could not find. Callers reach the row through the public final fields, and the top view is
 * exposed as rootView.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChoiceImageBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RoundedImageView choiceImg;

  /**
   * Filled from the constructor parameter choiceEdt, which was found under the
   * field_new_choice_edt id.
   */
  @NonNull public final TextInputEditText fieldNewChoiceEdt;

  @NonNull public final TextInputLayout choiceLayout;

  @NonNull public final ImageView moveChoice;

  @NonNull public final ImageView removeChoice;

  @NonNull public final ImageView removeImage;

  @NonNull public final ImageView saveEditChoice;

  /**
   * Assigns each argument unchanged; no argument is checked for null despite the annotations.
   */
  public ChoiceImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView choiceImg, @NonNull TextInputEditText choiceEdt,
      @NonNull TextInputLayout choiceLayout, @NonNull ImageView moveChoice,
      @NonNull ImageView removeChoice, @NonNull ImageView removeImage,
      @NonNull ImageView saveEditChoice) {
    this.rootView = rootView;
    this.choiceImg = choiceImg;
    this.fieldNewChoiceEdt = choiceEdt;
    this.choiceLayout = choiceLayout;
    this.moveChoice = moveChoice;
    this.removeChoice = removeChoice;
    this.removeImage = removeImage;
    this.saveEditChoice = saveEditChoice;
  }

  @NonNull
  public static ChoiceImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return; id then still holds the id of the failed
    // lookup, such as ViewIds.remove_image if that view is absent.
    missingId: {
      id = ViewIds.choice_img;
      RoundedImageView choiceImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (choiceImg == null) {
        break missingId;
      }

      id = ViewIds.field_new_choice_edt;
      // The edit text and its TextInputLayout are found by separate ids, so both must exist in the
      // layout even if one contains the other.
      TextInputEditText choiceEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (choiceEdt == null) {
        break missingId;
      }

      id = ViewIds.field_new_choice_layout;
      TextInputLayout choiceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = ViewIds.move_choice;
      ImageView moveChoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moveChoice == null) {
        break missingId;
      }

      id = ViewIds.remove_choice;
      ImageView removeChoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeChoice == null) {
        break missingId;
      }

      id = ViewIds.remove_image;
      ImageView removeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = ViewIds.save_edit_choice;
      ImageView saveEditChoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveEditChoice == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the root cast fails with
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ChoiceImageBinding((RelativeLayout) rootView, choiceImg, choiceEdt, choiceLayout,
          moveChoice, removeChoice, removeImage, saveEditChoice);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds the views of a choice row whose value type is picked with three radio buttons (boolean,
 * number, text), alongside a text input, a title and move and remove controls. bind resolves nine
 * children by id in declaration order and passes them to the constructor. If any id yields no
 * view, it throws, naming the first one. The radio buttons are held as separate fields; nothing
 * here groups them or tracks which one is checked.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChoiceTypeBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout choiceLay;

  /**
   * Set from the choiceEdt constructor argument, looked up by the field_new_choice_edt id.
   */
  @NonNull public final TextInputEditText fieldNewChoiceEdt;

  @NonNull public final TextInputLayout choiceLayout;

  @NonNull public final ImageView moveChoice;

  @NonNull public final RadioButton rbBoolean;

  @NonNull public final RadioButton rbNumber;

  @NonNull public final RadioButton rbText;

  @NonNull public final ImageView removeChoice;

  @NonNull public final TextView typeTitle;

  public ChoiceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout choiceLay, @NonNull TextInputEditText choiceEdt,
      @NonNull TextInputLayout choiceLayout, @NonNull ImageView moveChoice,
      @NonNull RadioButton rbBoolean, @NonNull RadioButton rbNumber, @NonNull RadioButton rbText,
      @NonNull ImageView removeChoice, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.choiceLay = choiceLay;
    this.fieldNewChoiceEdt = choiceEdt;
    this.choiceLayout = choiceLayout;
    this.moveChoice = moveChoice;
    this.rbBoolean = rbBoolean;
    this.rbNumber = rbNumber;
    this.rbText = rbText;
    this.removeChoice = removeChoice;
    this.typeTitle = typeTitle;
  }

  @NonNull
  public static ChoiceTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break below jumps over the return to the throw, carrying the last id assigned. If
    // rb_type_number is absent, for instance, rbBoolean has already been found, but the message
    // names rb_type_number.
    missingId: {
      id = ViewIds.choicelay;
      RelativeLayout choiceLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (choiceLay == null) {
        break missingId;
      }

      id = ViewIds.field_new_choice_edt;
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

      id = ViewIds.rb_type_boolean;
      // Each radio button has its own id and check, so a layout lacking any one of the three fails
      // binding.
      RadioButton rbBoolean = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBoolean == null) {
        break missingId;
      }

      id = ViewIds.rb_type_number;
      RadioButton rbNumber = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNumber == null) {
        break missingId;
      }

      id = ViewIds.rb_type_text;
      RadioButton rbText = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = ViewIds.remove_choice;
      ImageView removeChoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeChoice == null) {
        break missingId;
      }

      id = ViewIds.typetitle;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root must itself be a RelativeLayout or this
      // cast throws.
      return new ChoiceTypeBinding((RelativeLayout) rootView, choiceLay, choiceEdt, choiceLayout,
          moveChoice, rbBoolean, rbNumber, rbText, removeChoice, typeTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Holds typed references to the six child views of layout_choice_item: a check box, a logo, and a
 * text area with its layout, label, input layout and edit text. inflate builds the layout
 * detached, attaches it only when asked and passes it to bind. bind checks each child in order and
 * throws, naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_choice_item.
 */
public final class ChoiceItemBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final CheckBox choiceCheckBox;
  @NonNull public final ImageView choiceLogo;
  @NonNull public final LinearLayout choiceEdtLay;
  @NonNull public final TextView choiceEdtTxv;
  @NonNull public final TextInputLayout choiceEdtInputLay;
  @NonNull public final TextInputEditText choiceEdt;

  /**
   * Private, so bind is the only way to build one, and every field is checked non-null first.
   */
  private ChoiceItemBinding(@NonNull LinearLayout root, @NonNull CheckBox choiceCheckBox, @NonNull ImageView choiceLogo, @NonNull LinearLayout choiceEdtLay, @NonNull TextView choiceEdtTxv, @NonNull TextInputLayout choiceEdtInputLay, @NonNull TextInputEditText choiceEdt) {
    this.root = root;
    this.choiceCheckBox = choiceCheckBox;
    this.choiceLogo = choiceLogo;
    this.choiceEdtLay = choiceEdtLay;
    this.choiceEdtTxv = choiceEdtTxv;
    this.choiceEdtInputLay = choiceEdtInputLay;
    this.choiceEdt = choiceEdt;
  }

  @NonNull public LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no parent-free overload. Pass null with attachToParent false to inflate detached,
   * since true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from R.layout but the child ids come from ViewIds, so those ids must be the
    // ones inside this layout or bind throws.
    View root = inflater.inflate(R.layout.layout_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceItemBinding bind(@NonNull View rootView) {
    // Each lookup first sets id, so a break out of the labelled block reports the child that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.choice_check_box;
      CheckBox choiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckBox == null) {
        break missingId;
      }

      id = ViewIds.choice_logo;
      ImageView choiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (choiceLogo == null) {
        break missingId;
      }

      id = ViewIds.choice_edt_lay;
      LinearLayout choiceEdtLay = ViewBindings.findChildViewById(rootView, id);
      if (choiceEdtLay == null) {
        break missingId;
      }

      id = ViewIds.choice_edt_txv;
      TextView choiceEdtTxv = ViewBindings.findChildViewById(rootView, id);
      if (choiceEdtTxv == null) {
        break missingId;
      }

      id = ViewIds.choice_edt_input_lay;
      TextInputLayout choiceEdtInputLay = ViewBindings.findChildViewById(rootView, id);
      if (choiceEdtInputLay == null) {
        break missingId;
      }

      id = ViewIds.choice_edt;
      // The result is cast unchecked, so a plain EditText under this id throws ClassCastException
      // rather than being reported as missing.
      TextInputEditText choiceEdt = ViewBindings.findChildViewById(rootView, id);
      if (choiceEdt == null) {
        break missingId;
      }

      return new ChoiceItemBinding((LinearLayout) rootView, choiceCheckBox, choiceLogo, choiceEdtLay, choiceEdtTxv, choiceEdtInputLay, choiceEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

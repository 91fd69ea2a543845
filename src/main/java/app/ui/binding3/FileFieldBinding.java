/*
 * Holds typed references to a RelativeLayout root and five views under it: a title input layout, a
 * max-size text input, a spinner, a RelativeLayout and a text view. bind finds the five children
 * by id in that order and builds the binding only if each one exists. Otherwise it throws a
 * NullPointerException naming the first absent id. There is no inflate method, so the view tree
 * must already exist when bind is called.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class FileFieldBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Found under the id file_max_size and passed to the constructor as maxSizeInput. Both names
   * refer to this field.
   */
  @NonNull
  public final TextInputEditText fileMaxSize;

  @NonNull
  public final AppCompatSpinner fileTypeSpinner;

  @NonNull
  public final RelativeLayout relLayout;

  /**
   * Bound to the id t.
   */
  @NonNull
  public final TextView label;

  public FileFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText maxSizeInput,
      @NonNull AppCompatSpinner fileTypeSpinner, @NonNull RelativeLayout relLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.fileMaxSize = maxSizeInput;
    this.fileTypeSpinner = fileTypeSpinner;
    this.relLayout = relLayout;
    this.label = label;
  }

  @NonNull
  public static FileFieldBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_f_title_layout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.file_max_size;
      TextInputEditText maxSizeInput = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeInput == null) {
        break missingId;
      }

      id = R.id.file_type_spinner;
      AppCompatSpinner fileTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.t;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FileFieldBinding((RelativeLayout) rootView, titleLayout, maxSizeInput,
          fileTypeSpinner, relLayout, label);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout root holding an AppCompatSpinner and a TextView. bind finds both by id,
 * or throws NullPointerException naming the one it could not find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.resources7.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class PhoneTypeBinding {

  public final RelativeLayout rootView;

  public final AppCompatSpinner phoneTypeSpinner;

  public final TextView tLabel;

  public PhoneTypeBinding(RelativeLayout rootView, AppCompatSpinner phoneTypeSpinner,
      TextView tLabel) {
    this.rootView = rootView;
    this.phoneTypeSpinner = phoneTypeSpinner;
    this.tLabel = tLabel;
  }

  public static PhoneTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.phone_type_spinner;
      // The spinner is looked up first, so if both views are absent, the message names
      // phone_type_spinner.
      AppCompatSpinner phoneTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneTypeSpinner == null) {
        break missingId;
      }

      id = ViewIds.t;
      TextView tLabel = ViewBindings.findChildViewById(rootView, id);
      if (tLabel == null) {
        break missingId;
      }

      return new PhoneTypeBinding((RelativeLayout) rootView, phoneTypeSpinner, tLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

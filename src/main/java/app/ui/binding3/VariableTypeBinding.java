/*
 * Binds a RelativeLayout root holding a TextView and an AppCompatSpinner. bind finds both by id,
 * or throws NullPointerException naming the one it could not find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.resources7.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class VariableTypeBinding {

  public final RelativeLayout rootView;

  public final TextView tLabel;

  public final AppCompatSpinner variableTypeSpinner;

  public VariableTypeBinding(RelativeLayout rootView, TextView tLabel,
      AppCompatSpinner variableTypeSpinner) {
    this.rootView = rootView;
    this.tLabel = tLabel;
    this.variableTypeSpinner = variableTypeSpinner;
  }

  public static VariableTypeBinding bind(View rootView) {
     int id;
    missingId: {
      id = ViewIds.t;
      // The TextView is looked up before the spinner, so if both are absent, the message names the
      // t id rather than variable_type_spinner.
      TextView tLabel = ViewBindings.findChildViewById(rootView, id);
      if (tLabel == null) {
        break missingId;
      }

      id = ViewIds.variable_type_spinner;
      AppCompatSpinner variableTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (variableTypeSpinner == null) {
        break missingId;
      }

      return new VariableTypeBinding((RelativeLayout) rootView, tLabel, variableTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

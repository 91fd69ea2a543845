/*
 * Binds a RelativeLayout used as a field footer to its one TextView, found under error_txv, and
 * throws NullPointerException naming that id when it is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ErrorMessageBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView errorTxv;

  public ErrorMessageBinding(@NonNull RelativeLayout root, @NonNull TextView errorTxv) {
    this.root = root;
    this.errorTxv = errorTxv;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    int id = ViewIds.error_txv;
    TextView errorTxv = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block; the check and the throw sit inline.
    if (errorTxv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the footer's root to be a RelativeLayout.
    return new ErrorMessageBinding((RelativeLayout) rootView, errorTxv);
  }
}

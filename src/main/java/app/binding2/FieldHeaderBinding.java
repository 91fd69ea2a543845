/*
 * Binds a RelativeLayout header to its two TextViews, desc_txv and key_txv, checking each one in
 * turn. If either is absent, it throws NullPointerException naming the one that was not found.
 * Several field bindings in this package call bind on their included header view.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FieldHeaderBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView descTxv;

  @NonNull
  public final TextView keyTxv;

  public FieldHeaderBinding(@NonNull RelativeLayout root, @NonNull TextView descTxv,
      @NonNull TextView keyTxv) {
    this.root = root;
    this.descTxv = descTxv;
    this.keyTxv = keyTxv;
  }

  @NonNull
  public static FieldHeaderBinding bind(@NonNull View rootView) {
    int id = ViewIds.desc_txv;
    TextView descTxv = ViewBindings.findChildViewById(rootView, id);
    if (descTxv == null) {
      // desc_txv is checked first, so when both views are absent only this id is named.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused so that the second error message names key_txv and not desc_txv.
    id = ViewIds.key_txv;
    TextView keyTxv = ViewBindings.findChildViewById(rootView, id);
    if (keyTxv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when both TextViews exist; the root must also be a RelativeLayout or the cast
    // throws.
    return new FieldHeaderBinding((RelativeLayout) rootView, descTxv, keyTxv);
  }
}

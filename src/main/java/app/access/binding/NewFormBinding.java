/*
 * Binds the LayoutIds.fragment_new_form layout to a holder with a final, non-null field for each
 * of five required children plus the LinearLayout root. inflate builds the tree and hands it to
 * bind, and bind can also be called on a tree that already exists. Lookups run in a fixed order
 * and stop at the first missing child. That child is reported by a NullPointerException naming its
 * resource.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NewFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addTagEdt;

  @NonNull
  public final TextInputLayout addTagEditLayout;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final AppCompatButton okBtn;

  public NewFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText addTagEdt,
      @NonNull TextInputLayout addTagEditLayout, @NonNull AppCompatButton cancelBtn,
      @NonNull RecyclerView colorRecycler, @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.addTagEdt = addTagEdt;
    this.addTagEditLayout = addTagEditLayout;
    this.cancelBtn = cancelBtn;
    this.colorRecycler = colorRecycler;
    this.okBtn = okBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView so that bind
    // gets the new root rather than the parent. A null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_new_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.add_tag_edt;
      TextInputEditText addTagEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addTagEdt == null) {
        break missingId;
      }

      id = ViewIds.add_tag_edt_layout;
      TextInputLayout addTagEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addTagEditLayout == null) {
        break missingId;
      }

      id = ViewIds.cancel_btn;
      AppCompatButton cancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ViewIds.color_recycler;
      RecyclerView colorRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorRecycler == null) {
        break missingId;
      }

      id = ViewIds.ok_btn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // all five lookups passed.
      return new NewFormBinding((LinearLayout) rootView, addTagEdt, addTagEditLayout, cancelBtn,
          colorRecycler, okBtn);
    }
    // For example, if both tag fields and cancel_btn are found but color_recycler is not, id is
    // ViewIds.color_recycler. The message then shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

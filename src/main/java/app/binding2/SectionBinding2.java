/*
 * Binds a RelativeLayout section item to its header binding and three child RelativeLayouts. The
 * static bind method looks up each required child in order, binds the header subtree through
 * FieldHeaderBinding.bind, and throws NullPointerException naming the first absent id. Both
 * rootView and root hold the bound root view itself, cast to RelativeLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding2 {
  /**
   * Set by bind to the root that was passed in; bind also passes the same object as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FieldHeaderBinding fieldUiHeader;

  @NonNull
  public final RelativeLayout fieldUiNewFieldAfter;

  @NonNull
  public final RelativeLayout fieldUiNewFieldBefore;

  /**
   * Not looked up by id: bind casts the root view itself and passes it here, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout sectionLay;

  /**
   * Stores the six references as given; when called from bind, rootView and root are identical.
   */
  public SectionBinding2(@NonNull RelativeLayout rootView,
      @NonNull FieldHeaderBinding fieldUiHeader, @NonNull RelativeLayout fieldUiNewFieldAfter,
      @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout root,
      @NonNull RelativeLayout sectionLay) {
    this.rootView = rootView;
    this.fieldUiHeader = fieldUiHeader;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.root = root;
    this.sectionLay = sectionLay;
  }

  /**
   * Has no footer lookup, so the only nested bind that can throw is the header's.
   */
  @NonNull
  public static SectionBinding2 bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.field_ui_header;
      View fieldUiHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiHeader == null) {
        break missingId;
      }
      // Throws from inside the header bind, naming desc_txv or key_txv, when the header subtree is
      // incomplete.
      FieldHeaderBinding binding_fieldUiHeader = FieldHeaderBinding.bind(fieldUiHeader);

      id = ViewIds.field_ui_new_field_after;
      RelativeLayout fieldUiNewFieldAfter = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout fieldUiNewFieldBefore = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldBefore == null) {
        break missingId;
      }

      // The cast runs before sectionLay is searched, so a root that is not a RelativeLayout fails
      // with ClassCastException even when sectionLay is absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.sectionLay;
      RelativeLayout sectionLay = ViewBindings.findChildViewById(rootView, id);
      if (sectionLay == null) {
        break missingId;
      }

      return new SectionBinding2((RelativeLayout) rootView, binding_fieldUiHeader,
          fieldUiNewFieldAfter, fieldUiNewFieldBefore, root, sectionLay);
    }
    // For example, an absent sectionLay leaves id equal to ViewIds.sectionLay, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

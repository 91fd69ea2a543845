/*
 * Binds a sheet layout, inflated from LayoutIds.layout_new_form_sheet, to eight child views: three
 * image views, three relative layouts, a linear layout and a text view. The inflate overloads
 * inflate unattached, optionally add the root to a parent, then call bind. bind looks the IDs up
 * in order and throws a NullPointerException naming the first one that is missing; otherwise it
 * casts the root to RelativeLayout.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NewFormSheetBinding {
  public final RelativeLayout rootView;

  /**
   * Filled from ViewIds.folderimv in bind; newImage and tempImage likewise come from newimv and
   * tempimv.
   */
  public final ImageView folderImage;

  public final LinearLayout langSheet;

  public final ImageView newImage;

  public final RelativeLayout openFolderBtn;

  public final RelativeLayout openNewFormBtn;

  public final RelativeLayout openTemplateBtn;

  public final TextView selectLangBtn;

  public final ImageView tempImage;

  /**
   * Stores arguments without checks; only bind guarantees that none is null.
   */
  public NewFormSheetBinding(RelativeLayout rootView, ImageView folderImage,
      LinearLayout langSheet, ImageView newImage, RelativeLayout openFolderBtn,
      RelativeLayout openNewFormBtn, RelativeLayout openTemplateBtn, TextView selectLangBtn,
      ImageView tempImage) {
    this.rootView = rootView;
    this.folderImage = folderImage;
    this.langSheet = langSheet;
    this.newImage = newImage;
    this.openFolderBtn = openFolderBtn;
    this.openNewFormBtn = openNewFormBtn;
    this.openTemplateBtn = openTemplateBtn;
    this.selectLangBtn = selectLangBtn;
    this.tempImage = tempImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NewFormSheetBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static NewFormSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. Attaching is a separate addView step, which throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(LayoutIds.layout_new_form_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewFormSheetBinding bind(View rootView) {
    // Holds the ID being tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.folderimv;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = ViewIds.lang_sheet;
      LinearLayout langSheet = ViewBindings.findChildViewById(rootView, id);
      if (langSheet == null) {
        break missingId;
      }

      id = ViewIds.newimv;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      // Order matters for the message: with openFolderBtn and tempimv both missing, only
      // openFolderBtn is reported, because this break comes first.
      id = ViewIds.openFolderBtn;
      RelativeLayout openFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFolderBtn == null) {
        break missingId;
      }

      id = ViewIds.openNewFormBtn;
      RelativeLayout openNewFormBtn = ViewBindings.findChildViewById(rootView, id);
      if (openNewFormBtn == null) {
        break missingId;
      }

      id = ViewIds.openTemplateBtn;
      RelativeLayout openTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (openTemplateBtn == null) {
        break missingId;
      }

      id = ViewIds.select_lang_btn;
      TextView selectLangBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectLangBtn == null) {
        break missingId;
      }

      id = ViewIds.tempimv;
      ImageView tempImage = ViewBindings.findChildViewById(rootView, id);
      if (tempImage == null) {
        break missingId;
      }

      return new NewFormSheetBinding((RelativeLayout) rootView, folderImage, langSheet, newImage,
          openFolderBtn, openNewFormBtn, openTemplateBtn, selectLangBtn, tempImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the five text views of a folder-actions view tree, found by bind in a
 * root view that already exists. bind looks the IDs up in a fixed order and jumps out at the first
 * one that comes back null, throwing a NullPointerException that names that resource. When every
 * ID is found, it casts the root to RelativeLayout and hands all the views to the constructor.
 */
package app.access.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FolderActionsBinding {
  public final RelativeLayout rootView;

  public final TextView changeColor;

  public final TextView moveForm;

  public final TextView removeFolder;

  public final TextView renameFolder;

  public final TextView shareAccessFolder;

  public FolderActionsBinding(RelativeLayout rootView, TextView changeColor, TextView moveForm,
      TextView removeFolder, TextView renameFolder, TextView shareAccessFolder) {
    this.rootView = rootView;
    this.changeColor = changeColor;
    this.moveForm = moveForm;
    this.removeFolder = removeFolder;
    this.renameFolder = renameFolder;
    this.shareAccessFolder = shareAccessFolder;
  }

  public static FolderActionsBinding bind(View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = ViewIds.change_color;
      TextView changeColor = ViewBindings.findChildViewById(rootView, id);
      if (changeColor == null) {
        break missingId;
      }

      id = ViewIds.move_form;
      TextView moveForm = ViewBindings.findChildViewById(rootView, id);
      if (moveForm == null) {
        break missingId;
      }

      id = ViewIds.remove_folder;
      TextView removeFolder = ViewBindings.findChildViewById(rootView, id);
      if (removeFolder == null) {
        break missingId;
      }

      id = ViewIds.rename_folder;
      TextView renameFolder = ViewBindings.findChildViewById(rootView, id);
      if (renameFolder == null) {
        break missingId;
      }

      id = ViewIds.share_access_folder;
      TextView shareAccessFolder = ViewBindings.findChildViewById(rootView, id);
      if (shareAccessFolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child was found.
      return new FolderActionsBinding((RelativeLayout) rootView, changeColor, moveForm,
          removeFolder, renameFolder, shareAccessFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a bottom-sheet layout whose root is a RelativeLayout holding a LinearLayout and a nested
 * folder-actions view tree. inflate builds the layout from LayoutIds.layout_folders_bottom_sheet
 * and passes it to bind. bind finds the two children, then delegates the nested tree to
 * FolderActionsBinding.bind, which can throw its own missing-view exception.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FoldersBottomSheetBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomSheet;

  public final FolderActionsBinding folderActions;

  public FoldersBottomSheetBinding(RelativeLayout rootView, LinearLayout bottomSheet,
      FolderActionsBinding folderActions) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.folderActions = folderActions;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FoldersBottomSheetBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FoldersBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; attaching is done by addView below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_folders_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoldersBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ViewIds.folders_actions;
      View foldersActions = ViewBindings.findChildViewById(rootView, id);
      if (foldersActions == null) {
        break missingId;
      }
      FolderActionsBinding folderActions = FolderActionsBinding.bind(foldersActions);

      return new FoldersBottomSheetBinding((RelativeLayout) rootView, bottomSheet, folderActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

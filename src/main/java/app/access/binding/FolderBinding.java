/*
 * Collects typed references to seventeen child views of a root view that already exists: recycler
 * views, text views, a progress bar, a button, two scroll views, a rounded image view and a
 * relative layout. bind resolves the seventeen IDs one after another. The first null result breaks
 * out of the labeled block, and the saved ID is turned into its resource name for the
 * NullPointerException message. Only when all seventeen resolve does bind cast the root to
 * RelativeLayout and build the binding, so an instance returned by bind never holds a null view.
 */
package app.access.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class FolderBinding {
  public final RelativeLayout rootView;

  /**
   * Looked up under ViewIds.empty_list_imv. The assignment in bind casts the generic result, so a
   * view of another type under that ID fails with ClassCastException rather than the missing-view
   * exception.
   */
  public final TextView emptyListImage;

  public final RecyclerView folderRv;

  public final TextView folderRvEmptyText;

  public final TextView folderRvHeader;

  public final TextView formRvEmptyText;

  public final RoundedImageView mainFormLogo;

  public final RecyclerView mainRecyclerView;

  public final TextView mainRecyclerViewHeader;

  /**
   * Filled from ViewIds.mainncv in bind, not from an ID spelled like the field.
   */
  public final NestedScrollView mainScrollView;

  public final ProgressBar progressBar;

  public final Button retryButton;

  public final RecyclerView subFolderRv;

  /**
   * Filled from ViewIds.templates_lay in bind.
   */
  public final HorizontalScrollView templatesScrollView;

  public final RelativeLayout templatesMoreBtn;

  public final RecyclerView templatesRv;

  public final TextView templatesRvHeader;

  public final MaterialTextView useTemplateButton;

  /**
   * Stores the views exactly as passed, with no null or type checks; bind is the path that ensures
   * every argument is present.
   */
  public FolderBinding(RelativeLayout rootView, TextView emptyListImage, RecyclerView folderRv,
      TextView folderRvEmptyText, TextView folderRvHeader, TextView formRvEmptyText,
      RoundedImageView mainFormLogo, RecyclerView mainRecyclerView,
      TextView mainRecyclerViewHeader, NestedScrollView mainScrollView, ProgressBar progressBar,
      Button retryButton, RecyclerView subFolderRv, HorizontalScrollView templatesScrollView,
      RelativeLayout templatesMoreBtn, RecyclerView templatesRv, TextView templatesRvHeader,
      MaterialTextView useTemplateButton) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.folderRv = folderRv;
    this.folderRvEmptyText = folderRvEmptyText;
    this.folderRvHeader = folderRvHeader;
    this.formRvEmptyText = formRvEmptyText;
    this.mainFormLogo = mainFormLogo;
    this.mainRecyclerView = mainRecyclerView;
    this.mainRecyclerViewHeader = mainRecyclerViewHeader;
    this.mainScrollView = mainScrollView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.subFolderRv = subFolderRv;
    this.templatesScrollView = templatesScrollView;
    this.templatesMoreBtn = templatesMoreBtn;
    this.templatesRv = templatesRv;
    this.templatesRvHeader = templatesRvHeader;
    this.useTemplateButton = useTemplateButton;
  }

  public static FolderBinding bind(View rootView) {
    // Declared before the labeled block so it survives the break and still holds the ID that
    // failed.
    int id;
    // Every null result breaks to the code after this block. Control can leave the block without a
    // break only through the return, so the throw below runs only when a view is missing.
    missingId: {
      id = ViewIds.empty_list_imv;
      TextView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both folder_rv and
      // retry_button are absent, only folder_rv's name appears in the message.
      id = ViewIds.folder_rv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      id = ViewIds.folder_rv_empty_txt;
      TextView folderRvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (folderRvEmptyText == null) {
        break missingId;
      }

      id = ViewIds.folder_rv_header;
      TextView folderRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (folderRvHeader == null) {
        break missingId;
      }

      id = ViewIds.form_rv_empty_txt;
      TextView formRvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (formRvEmptyText == null) {
        break missingId;
      }

      id = ViewIds.main_form_logo;
      RoundedImageView mainFormLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainFormLogo == null) {
        break missingId;
      }

      id = ViewIds.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.main_recycler_view_header;
      TextView mainRecyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerViewHeader == null) {
        break missingId;
      }

      id = ViewIds.mainncv;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.sub_folder_rv;
      RecyclerView subFolderRv = ViewBindings.findChildViewById(rootView, id);
      if (subFolderRv == null) {
        break missingId;
      }

      id = ViewIds.templates_lay;
      HorizontalScrollView templatesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (templatesScrollView == null) {
        break missingId;
      }

      id = ViewIds.templates_more_btn;
      RelativeLayout templatesMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (templatesMoreBtn == null) {
        break missingId;
      }

      id = ViewIds.templates_rv;
      RecyclerView templatesRv = ViewBindings.findChildViewById(rootView, id);
      if (templatesRv == null) {
        break missingId;
      }

      id = ViewIds.templates_rv_header;
      TextView templatesRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (templatesRvHeader == null) {
        break missingId;
      }

      id = ViewIds.use_template_button;
      MaterialTextView useTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (useTemplateButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces here as
      // ClassCastException, not as a missing-view error.
      return new FolderBinding((RelativeLayout) rootView, emptyListImage, folderRv,
          folderRvEmptyText, folderRvHeader, formRvEmptyText, mainFormLogo, mainRecyclerView,
          mainRecyclerViewHeader, mainScrollView, progressBar, retryButton, subFolderRv,
          templatesScrollView, templatesMoreBtn, templatesRv, templatesRvHeader, useTemplateButton);
    }
    // Turns the saved ID into its full package:type/entry name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

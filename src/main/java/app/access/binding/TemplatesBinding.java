/*
 * Maps the LayoutIds.activity_templates layout onto a holder of typed, non-null references to its
 * root and twelve looked-up children, among them three AppCompatButtons, two RecyclerViews, a
 * Spinner and a ProgressBar. inflate creates the view tree and passes it to bind, which can also
 * be called directly on an existing tree. bind resolves the children in a fixed order. It stops
 * with a NullPointerException at the first missing one, and otherwise builds a fully populated
 * instance. rootView and rootCopy both hold the root itself.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TemplatesBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionDialog;

  /**
   * This is the same object as rootView. It comes from the root rather than a lookup, so bind
   * never reports it as missing.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final AppCompatButton allTemplateBtn;

  @NonNull
  public final RelativeLayout networkLay;

  @NonNull
  public final AppCompatButton popularTemplateBtn;

  @NonNull
  public final AppCompatButton recentTemplateBtn;

  @NonNull
  public final RelativeLayout tempcatLay;

  @NonNull
  public final LinearLayout templateChip;

  @NonNull
  public final RecyclerView templateGroupRecyclerView;

  @NonNull
  public final LinearLayout templateHeader;

  @NonNull
  public final ProgressBar templateLoading;

  @NonNull
  public final RecyclerView templateRecyclerView;

  @NonNull
  public final Spinner templatesCatsSpinner;

  /**
   * Parameters are matched by position, and many share a type. Swapping two RelativeLayout or
   * AppCompatButton arguments in bind's call would still compile but would put views in the wrong
   * fields.
   */
  public TemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionDialog, @NonNull RelativeLayout rootCopy,
      @NonNull AppCompatButton allTemplateBtn, @NonNull RelativeLayout networkLay,
      @NonNull AppCompatButton popularTemplateBtn, @NonNull AppCompatButton recentTemplateBtn,
      @NonNull RelativeLayout tempcatLay, @NonNull LinearLayout templateChip,
      @NonNull RecyclerView templateGroupRecyclerView, @NonNull LinearLayout templateHeader,
      @NonNull ProgressBar templateLoading, @NonNull RecyclerView templateRecyclerView,
      @NonNull Spinner templatesCatsSpinner) {
    this.rootView = rootView;
    this.actionDialog = actionDialog;
    this.rootCopy = rootCopy;
    this.allTemplateBtn = allTemplateBtn;
    this.networkLay = networkLay;
    this.popularTemplateBtn = popularTemplateBtn;
    this.recentTemplateBtn = recentTemplateBtn;
    this.tempcatLay = tempcatLay;
    this.templateChip = templateChip;
    this.templateGroupRecyclerView = templateGroupRecyclerView;
    this.templateHeader = templateHeader;
    this.templateLoading = templateLoading;
    this.templateRecyclerView = templateRecyclerView;
    this.templatesCatsSpinner = templatesCatsSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is done with addView so that bind
    // receives the inflated root instead of the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.action_dialog;
      RelativeLayout actionDialog = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionDialog == null) {
        break missingId;
      }

      // This cast comes right after the first lookup. A root that is not a RelativeLayout throws
      // ClassCastException before any of the remaining eleven children are checked. id is left as
      // ViewIds.action_dialog, but no break follows, so that value is never used for a message.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = ViewIds.all_template_btn;
      AppCompatButton allTemplateBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (allTemplateBtn == null) {
        break missingId;
      }

      id = ViewIds.network_lay;
      RelativeLayout networkLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (networkLay == null) {
        break missingId;
      }

      id = ViewIds.popular_template_btn;
      AppCompatButton popularTemplateBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (popularTemplateBtn == null) {
        break missingId;
      }

      id = ViewIds.recent_template_btn;
      AppCompatButton recentTemplateBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (recentTemplateBtn == null) {
        break missingId;
      }

      id = ViewIds.tempcatlay;
      RelativeLayout tempcatLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempcatLay == null) {
        break missingId;
      }

      id = ViewIds.template_chip;
      LinearLayout templateChip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateChip == null) {
        break missingId;
      }

      id = ViewIds.template_group_recycler_view;
      RecyclerView templateGroupRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templateGroupRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.template_header;
      LinearLayout templateHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (templateHeader == null) {
        break missingId;
      }

      id = ViewIds.template_loading;
      ProgressBar templateLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (templateLoading == null) {
        break missingId;
      }

      id = ViewIds.template_recycler_view;
      RecyclerView templateRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.templates_cats_spinner;
      Spinner templatesCatsSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (templatesCatsSpinner == null) {
        break missingId;
      }

      // By this point all twelve lookups have succeeded. The root is passed twice: once through a
      // fresh cast as rootView and once as the rootCopy cast made earlier.
      return new TemplatesBinding((RelativeLayout) rootView, actionDialog, rootCopy, allTemplateBtn,
          networkLay, popularTemplateBtn, recentTemplateBtn, tempcatLay, templateChip,
          templateGroupRecyclerView, templateHeader, templateLoading, templateRecyclerView,
          templatesCatsSpinner);
    }
    // For example, if every view up to template_header is found but template_loading is not, id is
    // ViewIds.template_loading. The message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a summary layout to twenty-three typed child views: seventeen text views, two
 * AppCompatButtons, an image view, two relative layouts and a nested scroll view. The layout is
 * either inflated from LayoutIds.layout_summery or supplied by the caller. Both inflate overloads
 * end in bind, which resolves the IDs in a fixed order, stops at the first one missing and throws
 * a NullPointerException naming it. getRoot exposes the root that bind cast to RelativeLayout.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormSummaryBinding {
  public final RelativeLayout rootView;

  public final TextView accessLabel;

  public final TextView accessTypeTxv;

  /**
   * Filled from ViewIds.accesslay in bind.
   */
  public final RelativeLayout accessLayout;

  public final TextView actions;

  public final TextView createdOn;

  public final TextView createdOnLabel;

  public final TextView details;

  public final RelativeLayout formsActions;

  public final AppCompatButton goToResults;

  /**
   * Filled from ViewIds.last_repsonse in bind; the label next to it uses last_response_label.
   */
  public final TextView lastResponse;

  public final TextView lastResponseLabel;

  public final TextView liveCode;

  public final AppCompatButton liveCodeBtn;

  public final TextView modifiedOn;

  public final TextView modifiedOnLabel;

  public final TextView status;

  /**
   * Filled from ViewIds.status_imv in bind.
   */
  public final ImageView statusImage;

  public final TextView statusLabel;

  public final TextView submitsTitle;

  public final TextView submitsTitleLabel;

  public final TextView summery;

  public final NestedScrollView summeryScrollView;

  public final TextView visitCount;

  /**
   * No checks on the arguments: a caller using this constructor directly can leave fields null,
   * which bind never does.
   */
  public FormSummaryBinding(RelativeLayout rootView, TextView accessLabel, TextView accessTypeTxv,
      RelativeLayout accessLayout, TextView actions, TextView createdOn, TextView createdOnLabel,
      TextView details, RelativeLayout formsActions, AppCompatButton goToResults,
      TextView lastResponse, TextView lastResponseLabel, TextView liveCode,
      AppCompatButton liveCodeBtn, TextView modifiedOn, TextView modifiedOnLabel, TextView status,
      ImageView statusImage, TextView statusLabel, TextView submitsTitle,
      TextView submitsTitleLabel, TextView summery, NestedScrollView summeryScrollView,
      TextView visitCount) {
    this.rootView = rootView;
    this.accessLabel = accessLabel;
    this.accessTypeTxv = accessTypeTxv;
    this.accessLayout = accessLayout;
    this.actions = actions;
    this.createdOn = createdOn;
    this.createdOnLabel = createdOnLabel;
    this.details = details;
    this.formsActions = formsActions;
    this.goToResults = goToResults;
    this.lastResponse = lastResponse;
    this.lastResponseLabel = lastResponseLabel;
    this.liveCode = liveCode;
    this.liveCodeBtn = liveCodeBtn;
    this.modifiedOn = modifiedOn;
    this.modifiedOnLabel = modifiedOnLabel;
    this.status = status;
    this.statusImage = statusImage;
    this.statusLabel = statusLabel;
    this.submitsTitle = submitsTitle;
    this.submitsTitleLabel = submitsTitleLabel;
    this.summery = summery;
    this.summeryScrollView = summeryScrollView;
    this.visitCount = visitCount;
  }

  /**
   * Returns the same root every time: the view bind received, cast to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FormSummaryBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FormSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added with
    // parent.addView instead, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_summery, parent, false);
    // The view is attached before bind runs, so if bind throws, root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by both inflate overloads and callable on its own with a view inflated elsewhere; on
   * failure it throws rather than returning null.
   */
  public static FormSummaryBinding bind(View rootView) {
    int id;
    // Each break leaves id at the failed lookup, so the throw after the block reports exactly that
    // view.
    missingId: {
      id = ViewIds.access_label;
      TextView accessLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessLabel == null) {
        break missingId;
      }

      id = ViewIds.access_type_txv;
      TextView accessTypeTxv = ViewBindings.findChildViewById(rootView, id);
      if (accessTypeTxv == null) {
        break missingId;
      }

      id = ViewIds.accesslay;
      RelativeLayout accessLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLayout == null) {
        break missingId;
      }

      id = ViewIds.actions;
      TextView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = ViewIds.createdOn;
      TextView createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      id = ViewIds.createdOn_label;
      TextView createdOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdOnLabel == null) {
        break missingId;
      }

      id = ViewIds.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = ViewIds.forms_actions;
      RelativeLayout formsActions = ViewBindings.findChildViewById(rootView, id);
      if (formsActions == null) {
        break missingId;
      }

      id = ViewIds.go_to_results;
      AppCompatButton goToResults = ViewBindings.findChildViewById(rootView, id);
      if (goToResults == null) {
        break missingId;
      }

      // If last_repsonse and visit_count are both missing, this break fires first and only
      // last_repsonse is named.
      id = ViewIds.last_repsonse;
      TextView lastResponse = ViewBindings.findChildViewById(rootView, id);
      if (lastResponse == null) {
        break missingId;
      }

      id = ViewIds.last_response_label;
      TextView lastResponseLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastResponseLabel == null) {
        break missingId;
      }

      id = ViewIds.live_code;
      TextView liveCode = ViewBindings.findChildViewById(rootView, id);
      if (liveCode == null) {
        break missingId;
      }

      id = ViewIds.live_code_btn;
      AppCompatButton liveCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveCodeBtn == null) {
        break missingId;
      }

      id = ViewIds.modifiedOn;
      TextView modifiedOn = ViewBindings.findChildViewById(rootView, id);
      if (modifiedOn == null) {
        break missingId;
      }

      id = ViewIds.modifiedOn_label;
      TextView modifiedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (modifiedOnLabel == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.status_imv;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ViewIds.submits_title;
      TextView submitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitsTitle == null) {
        break missingId;
      }

      id = ViewIds.submits_title_label;
      TextView submitsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitsTitleLabel == null) {
        break missingId;
      }

      id = ViewIds.summery;
      TextView summery = ViewBindings.findChildViewById(rootView, id);
      if (summery == null) {
        break missingId;
      }

      id = ViewIds.summeryScrollView;
      // The generic lookup result is cast on assignment, so a view of another type under this ID
      // throws ClassCastException at this line, not the missing-view exception.
      NestedScrollView summeryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (summeryScrollView == null) {
        break missingId;
      }

      id = ViewIds.visit_count;
      TextView visitCount = ViewBindings.findChildViewById(rootView, id);
      if (visitCount == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FormSummaryBinding((RelativeLayout) rootView, accessLabel, accessTypeTxv,
          accessLayout, actions, createdOn, createdOnLabel, details, formsActions, goToResults,
          lastResponse, lastResponseLabel, liveCode, liveCodeBtn, modifiedOn, modifiedOnLabel,
          status, statusImage, statusLabel, submitsTitle, submitsTitleLabel, summery,
          summeryScrollView, visitCount);
    }
    // The resource name has package:type/entry form and is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

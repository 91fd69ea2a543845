/*
 * Holds typed references to the views of the billing screen, whose root is a RelativeLayout
 * containing the current-plan block, a pager with its circle indicator, plan texts, a progress
 * bar, a RecyclerView and an upgrade button. Both inflate overloads end in bind, and a caller that
 * already has a root view can call bind directly. bind resolves all nine children by id and throws
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set. getRoot and getRootLayout return the same root object.
 */
package app.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import co.cyrobex.common.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BillingActivityBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout currentPlanLay;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final CustomViewPager kkPager;

  @NonNull
  public final TextView planExpirationTxv;

  @NonNull
  public final RelativeLayout planLay;

  @NonNull
  public final TextView planNameTxv;

  @NonNull
  public final ProgressBar planProgress;

  @NonNull
  public final RecyclerView skusRv;

  @NonNull
  public final AppCompatButton upgradeBtn;

  public BillingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout currentPlanLay, @NonNull CircleIndicator indicator,
      @NonNull CustomViewPager kkPager, @NonNull TextView planExpirationTxv,
      @NonNull RelativeLayout planLay, @NonNull TextView planNameTxv,
      @NonNull ProgressBar planProgress, @NonNull RecyclerView skusRv,
      @NonNull AppCompatButton upgradeBtn) {
    this.rootView = rootView;
    this.currentPlanLay = currentPlanLay;
    this.indicator = indicator;
    this.kkPager = kkPager;
    this.planExpirationTxv = planExpirationTxv;
    this.planLay = planLay;
    this.planNameTxv = planNameTxv;
    this.planProgress = planProgress;
    this.skusRv = skusRv;
    this.upgradeBtn = upgradeBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root sits in no hierarchy and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply LayoutParams for the
    // root, while the call returns the layout's own root rather than the parent, which bind needs.
    // Attaching is then done separately through addView. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingActivityBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // The order of the lookups fixes which id is reported. With both kk_pager and skus_rv absent,
    // the break happens at the kk_pager step, so the message names kk_pager and never reaches
    // skus_rv.
    missingId: {
      id = ResourceIds.current_plan_lay;
      RelativeLayout currentPlanLay = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanLay == null) {
        break missingId;
      }

      id = ResourceIds.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ResourceIds.kk_pager;
      CustomViewPager kkPager = ViewBindings.findChildViewById(rootView, id);
      if (kkPager == null) {
        break missingId;
      }

      id = ResourceIds.plan_expiration_txv;
      TextView planExpirationTxv = ViewBindings.findChildViewById(rootView, id);
      if (planExpirationTxv == null) {
        break missingId;
      }

      id = ResourceIds.plan_lay;
      RelativeLayout planLay = ViewBindings.findChildViewById(rootView, id);
      if (planLay == null) {
        break missingId;
      }

      id = ResourceIds.plan_name_txv;
      TextView planNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTxv == null) {
        break missingId;
      }

      id = ResourceIds.plan_progress;
      ProgressBar planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = ResourceIds.skus_rv;
      RecyclerView skusRv = ViewBindings.findChildViewById(rootView, id);
      if (skusRv == null) {
        break missingId;
      }

      id = ResourceIds.upgrade_btn;
      AppCompatButton upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new BillingActivityBinding((RelativeLayout) rootView, currentPlanLay, indicator,
          kkPager, planExpirationTxv, planLay, planNameTxv, planProgress, skusRv, upgradeBtn);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public TextView getPlanNameText() { return planNameTxv; }
  public RelativeLayout getRootLayout() { return rootView; }
  public AppCompatButton getUpgradeButton() { return upgradeBtn; }
  public RecyclerView getSkusRecycler() { return skusRv; }
}

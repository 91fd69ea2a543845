/*
 * Binds the plan screen, whose root is a RelativeLayout holding the current-plan block, a
 * CustomViewPager with its CircleIndicator, plan name and expiration texts, a progress bar and an
 * upgrade button. The one-argument inflate passes no parent to the three-argument one, which
 * inflates the layout and hands the root to bind. bind resolves the eight children by id and
 * returns a complete binding, or throws NullPointerException naming the first id it cannot find.
 * getRoot and getRootLayout return the same root.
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

import co.cyrobex.common.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class PlanActivityBinding {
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
  public final AppCompatButton upgradeBtn;

  /**
   * Fields are assigned as given with no checks; bind is what guarantees none is null.
   */
  public PlanActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout currentPlanLay, @NonNull CircleIndicator indicator,
      @NonNull CustomViewPager kkPager, @NonNull TextView planExpirationTxv,
      @NonNull RelativeLayout planLay, @NonNull TextView planNameTxv,
      @NonNull ProgressBar planProgress, @NonNull AppCompatButton upgradeBtn) {
    this.rootView = rootView;
    this.currentPlanLay = currentPlanLay;
    this.indicator = indicator;
    this.kkPager = kkPager;
    this.planExpirationTxv = planExpirationTxv;
    this.planLay = planLay;
    this.planNameTxv = planNameTxv;
    this.planProgress = planProgress;
    this.upgradeBtn = upgradeBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind, while a non-null parent
    // still supplies LayoutParams. Attaching is done separately with addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanActivityBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // The first missing child in this order is the one reported. With kk_pager and upgrade_btn
    // both absent, id holds ResourceIds.kk_pager at the break, so the message names kk_pager.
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

      id = ResourceIds.upgrade_btn;
      AppCompatButton upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new PlanActivityBinding((RelativeLayout) rootView, currentPlanLay, indicator, kkPager,
          planExpirationTxv, planLay, planNameTxv, planProgress, upgradeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public TextView getPlanNameText() { return planNameTxv; }
  public RelativeLayout getRootLayout() { return rootView; }
  public AppCompatButton getUpgradeButton() { return upgradeBtn; }
}

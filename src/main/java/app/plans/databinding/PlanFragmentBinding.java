/*
 * Binds the plan-fragment layout, whose root is a LinearLayout holding a card, a fav bar, an
 * options RecyclerView, a deal spinner with its surrounding layout, price and title texts, and a
 * planlay container. inflate takes an explicit parent and attach flag, inflates the layout and
 * calls bind. bind resolves the eight children by id in a fixed order and either returns a
 * complete binding or throws NullPointerException naming the first absent id.
 */
package app.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class PlanFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView favBar;

  @NonNull
  public final RecyclerView optionRec;

  @NonNull
  public final AppCompatSpinner planDealSpinner;

  @NonNull
  public final RelativeLayout planDealSpinnerLay;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final RelativeLayout planlay;

  /**
   * Stores the views without checks; callers who build an instance directly take on the non-null
   * guarantee that bind otherwise provides.
   */
  public PlanFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView favBar, @NonNull RecyclerView optionRec,
      @NonNull AppCompatSpinner planDealSpinner, @NonNull RelativeLayout planDealSpinnerLay,
      @NonNull TextView planPrice, @NonNull TextView planTitle, @NonNull RelativeLayout planlay) {
    this.rootView = rootView;
    this.card = card;
    this.favBar = favBar;
    this.optionRec = optionRec;
    this.planDealSpinner = planDealSpinner;
    this.planDealSpinnerLay = planDealSpinnerLay;
    this.planPrice = planPrice;
    this.planTitle = planTitle;
    this.planlay = planlay;
  }

  @NonNull
  public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the LinearLayout root that bind casts, while a
    // non-null parent still supplies LayoutParams. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // Lookups end at the first gap. If card and planlay are both missing, id still holds
    // ResourceIds.card when the block is left, so planlay is never reported.
    missingId: {
      id = ResourceIds.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.fav_bar;
      TextView favBar = ViewBindings.findChildViewById(rootView, id);
      if (favBar == null) {
        break missingId;
      }

      id = ResourceIds.option_rec;
      RecyclerView optionRec = ViewBindings.findChildViewById(rootView, id);
      if (optionRec == null) {
        break missingId;
      }

      id = ResourceIds.plan_deal_spinner;
      AppCompatSpinner planDealSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planDealSpinner == null) {
        break missingId;
      }

      // planDealSpinnerLay is filled from ResourceIds.plan_deal_spinnr_lay, so an error for this
      // view reports that spelling rather than the field name.
      id = ResourceIds.plan_deal_spinnr_lay;
      RelativeLayout planDealSpinnerLay = ViewBindings.findChildViewById(rootView, id);
      if (planDealSpinnerLay == null) {
        break missingId;
      }

      id = ResourceIds.plan_price;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = ResourceIds.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = ResourceIds.planlay;
      RelativeLayout planlay = ViewBindings.findChildViewById(rootView, id);
      if (planlay == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PlanFragmentBinding((LinearLayout) rootView, card, favBar, optionRec,
          planDealSpinner, planDealSpinnerLay, planPrice, planTitle, planlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

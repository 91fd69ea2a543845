/*
 * Binds the plan-card layout, whose root is a LinearLayout holding a card container and
 * description, fav bar, price and title text views. inflate creates the layout under an optional
 * parent and hands the root to bind. bind fetches each child by id and throws NullPointerException
 * naming the first id it cannot find, so code holding an instance can use every field without null
 * checks.
 */
package app.plans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.LayoutRes;
import app.resources4.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class BillingFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView descTxv;

  @NonNull
  public final TextView favBar;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planTitle;

  public BillingFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView descTxv, @NonNull TextView favBar, @NonNull TextView planPrice,
      @NonNull TextView planTitle) {
    this.rootView = rootView;
    this.card = card;
    this.descTxv = descTxv;
    this.favBar = favBar;
    this.planPrice = planPrice;
    this.planTitle = planTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root, which bind
    // expects. The parent, when given, still provides LayoutParams. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingFragmentBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its resource name.
    int id;
    // card is looked up first. If card and plan_title are both missing, id holds ResourceIds.card
    // at the break, and the message names card alone.
    missingId: {
      id = ResourceIds.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.desc_txv;
      TextView descTxv = ViewBindings.findChildViewById(rootView, id);
      if (descTxv == null) {
        break missingId;
      }

      id = ResourceIds.fav_bar;
      TextView favBar = ViewBindings.findChildViewById(rootView, id);
      if (favBar == null) {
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new BillingFragmentBinding((LinearLayout) rootView, card, descTxv, favBar, planPrice,
          planTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screens give these views.
  public LinearLayout getRootLayout() { return rootView; }
  public LinearLayout getCardLayout() { return card; }
  public TextView getDescText() { return descTxv; }
}

/*
 * Inflates layout_form_saved, or wraps an existing tree of it, and exposes its root RelativeLayout
 * and fourteen child views as final fields: layouts, buttons, text views and a Lottie animation.
 * inflate creates the view, adds it to a parent if asked, and hands it to bind. bind looks up each
 * id in a fixed order and either builds the object or throws, naming the first id it could not
 * find. The fields are set once in the constructor and never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class FormSavedBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatButton displayFormButton;

  @NonNull
  public final AppCompatButton editFormButton;

  @NonNull
  public final AppCompatButton widgetFormButton;

  /**
   * This is a LottieAnimationView from the Lottie library. bind only finds it; it does not start
   * or configure the animation.
   */
  @NonNull
  public final LottieAnimationView congratsAnimation;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final RelativeLayout copyFormAddressLayout;

  @NonNull
  public final ImageButton copyFormButton;

  @NonNull
  public final TextView formAddressText;

  @NonNull
  public final LinearLayout selectAddressButtonsLayout;

  @NonNull
  public final TextView selectAddressText;

  @NonNull
  public final ImageButton facebookShareButton;

  @NonNull
  public final ImageButton linkedinShareButton;

  @NonNull
  public final ImageButton twitterShareButton;

  /**
   * Stores the arguments without checking them; only bind ensures that each one was actually
   * found.
   */
  public FormSavedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull AppCompatButton displayFormButton,
      @NonNull AppCompatButton editFormButton, @NonNull AppCompatButton widgetFormButton,
      @NonNull LottieAnimationView congratsAnimation, @NonNull TextView contextText,
      @NonNull RelativeLayout copyFormAddressLayout, @NonNull ImageButton copyFormButton,
      @NonNull TextView formAddressText, @NonNull LinearLayout selectAddressButtonsLayout,
      @NonNull TextView selectAddressText, @NonNull ImageButton facebookShareButton,
      @NonNull ImageButton linkedinShareButton, @NonNull ImageButton twitterShareButton) {
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
    this.displayFormButton = displayFormButton;
    this.editFormButton = editFormButton;
    this.widgetFormButton = widgetFormButton;
    this.congratsAnimation = congratsAnimation;
    this.contextText = contextText;
    this.copyFormAddressLayout = copyFormAddressLayout;
    this.copyFormButton = copyFormButton;
    this.formAddressText = formAddressText;
    this.selectAddressButtonsLayout = selectAddressButtonsLayout;
    this.selectAddressText = selectAddressText;
    this.facebookShareButton = facebookShareButton;
    this.linkedinShareButton = linkedinShareButton;
    this.twitterShareButton = twitterShareButton;
  }

  /**
   * Returns the same object as the public rootLayout field: either the view that inflate created
   * or the view that was passed to bind.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FormSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false. This lets the inflater build
    // layout params from the parent without adding the view, and it returns the new layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(LayoutRes.layout_form_saved, parent, false);
    if (attachToParent) {
      // The view is added by hand here, so attachToParent true requires a non-null parent; with a
      // null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    // The view is already attached when bind runs, so if bind throws, the half-bound view stays
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FormSavedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block. The block's only normal exit is the return at
    // its end, so the code after the block runs only when a view is missing. For example, if
    // cong_imv is absent, the four lookups before it succeed, id is left at cong_imv, and the
    // exception names it.
    missingId: {
      id = IdRes.btns_lay;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = IdRes.cong_display_form;
      AppCompatButton displayFormButton = ViewBindings.findChildViewById(rootView, id);
      if (displayFormButton == null) {
        break missingId;
      }

      id = IdRes.cong_form_edit;
      AppCompatButton editFormButton = ViewBindings.findChildViewById(rootView, id);
      if (editFormButton == null) {
        break missingId;
      }

      id = IdRes.cong_form_widget;
      AppCompatButton widgetFormButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetFormButton == null) {
        break missingId;
      }

      id = IdRes.cong_imv;
      // The assignment casts the generic result. A view with this id but of another class raises a
      // ClassCastException here instead of the missing-view error.
      LottieAnimationView congratsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (congratsAnimation == null) {
        break missingId;
      }

      id = IdRes.contxt;
      TextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = IdRes.copy_form_address_lay;
      RelativeLayout copyFormAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyFormAddressLayout == null) {
        break missingId;
      }

      id = IdRes.copy_form_btn;
      ImageButton copyFormButton = ViewBindings.findChildViewById(rootView, id);
      if (copyFormButton == null) {
        break missingId;
      }

      id = IdRes.form_address;
      TextView formAddressText = ViewBindings.findChildViewById(rootView, id);
      if (formAddressText == null) {
        break missingId;
      }

      id = IdRes.select_address_btns_lay;
      LinearLayout selectAddressButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressButtonsLayout == null) {
        break missingId;
      }

      id = IdRes.select_address_txv;
      TextView selectAddressText = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressText == null) {
        break missingId;
      }

      id = IdRes.share_form_facebook_btn;
      ImageButton facebookShareButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareButton == null) {
        break missingId;
      }

      id = IdRes.share_form_linkedin_btn;
      ImageButton linkedinShareButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedinShareButton == null) {
        break missingId;
      }

      id = IdRes.share_form_twitter_btn;
      ImageButton twitterShareButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareButton == null) {
        break missingId;
      }

      // The root cast is checked only after all fourteen children are found. A root that is not a
      // RelativeLayout throws a ClassCastException at this point.
      return new FormSavedBinding((RelativeLayout) rootView, buttonsLayout, displayFormButton,
          editFormButton, widgetFormButton, congratsAnimation, contextText, copyFormAddressLayout,
          copyFormButton, formAddressText, selectAddressButtonsLayout, selectAddressText,
          facebookShareButton, linkedinShareButton, twitterShareButton);
    }
    // Runs only after a break, and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a language-choice layout with a RelativeLayout root to typed fields: five RelativeLayout
 * buttons and five check ImageViews, plus an image, a LinearLayout and a select button. bind is
 * the only way to build it, so the caller must already hold the inflated root. bind looks up the
 * ids in a fixed order and throws with the first missing id's name, so every field of a binding it
 * returns is non-null.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import co.cyrobex.caltenor.R;

import androidx.viewbinding.ViewBindings;

public final class LanguageOptionsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout enBtn;

  @NonNull
  public final ImageView enCheck;

  @NonNull
  public final RelativeLayout faBtn;

  @NonNull
  public final ImageView faCheck;

  @NonNull
  public final RelativeLayout frenchBtn;

  @NonNull
  public final ImageView frenchCheck;

  @NonNull
  public final RelativeLayout germanBtn;

  @NonNull
  public final ImageView germanCheck;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout introLayBtn;

  @NonNull
  public final AppCompatButton selectLangBtn;

  @NonNull
  public final RelativeLayout spanishBtn;

  @NonNull
  public final ImageView spanishCheck;

  /**
   * Buttons and check images arrive as alternating arguments; bind passes them in field order.
   * Swapping two RelativeLayout or two ImageView arguments would still compile and bind the wrong
   * views.
   */
  public LanguageOptionsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout enBtn,
      @NonNull ImageView enCheck, @NonNull RelativeLayout faBtn, @NonNull ImageView faCheck,
      @NonNull RelativeLayout frenchBtn, @NonNull ImageView frenchCheck,
      @NonNull RelativeLayout germanBtn, @NonNull ImageView germanCheck,
      @NonNull ImageView imageView, @NonNull LinearLayout introLayBtn,
      @NonNull AppCompatButton selectLangBtn, @NonNull RelativeLayout spanishBtn,
      @NonNull ImageView spanishCheck) {
    this.rootView = rootView;
    this.enBtn = enBtn;
    this.enCheck = enCheck;
    this.faBtn = faBtn;
    this.faCheck = faCheck;
    this.frenchBtn = frenchBtn;
    this.frenchCheck = frenchCheck;
    this.germanBtn = germanBtn;
    this.germanCheck = germanCheck;
    this.imageView = imageView;
    this.introLayBtn = introLayBtn;
    this.selectLangBtn = selectLangBtn;
    this.spanishBtn = spanishBtn;
    this.spanishCheck = spanishCheck;
  }

  /**
   * rootView must already be inflated, must be a RelativeLayout, and must contain every id below
   * among its children; otherwise one of the two exceptions at the end is thrown.
   */
  @NonNull
  public static LanguageOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported. For example, with
      // both german_check and spanish_btn absent, the break at german_check fires first and
      // spanish_btn is never looked up.
      id = R.id.en_btn;
      RelativeLayout enBtn = ViewBindings.findChildViewById(rootView, id);
      if (enBtn == null) {
        break missingId;
      }

      id = R.id.en_check;
      ImageView enCheck = ViewBindings.findChildViewById(rootView, id);
      if (enCheck == null) {
        break missingId;
      }

      id = R.id.fa_btn;
      RelativeLayout faBtn = ViewBindings.findChildViewById(rootView, id);
      if (faBtn == null) {
        break missingId;
      }

      id = R.id.fa_check;
      ImageView faCheck = ViewBindings.findChildViewById(rootView, id);
      if (faCheck == null) {
        break missingId;
      }

      id = R.id.french_btn;
      RelativeLayout frenchBtn = ViewBindings.findChildViewById(rootView, id);
      if (frenchBtn == null) {
        break missingId;
      }

      id = R.id.french_check;
      ImageView frenchCheck = ViewBindings.findChildViewById(rootView, id);
      if (frenchCheck == null) {
        break missingId;
      }

      id = R.id.german_btn;
      RelativeLayout germanBtn = ViewBindings.findChildViewById(rootView, id);
      if (germanBtn == null) {
        break missingId;
      }

      id = R.id.german_check;
      ImageView germanCheck = ViewBindings.findChildViewById(rootView, id);
      if (germanCheck == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id is introlaybtn as written in the layout; only this lookup connects it to the
      // camel-case field.
      id = R.id.introlaybtn;
      LinearLayout introLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (introLayBtn == null) {
        break missingId;
      }

      id = R.id.select_lang_btn;
      AppCompatButton selectLangBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectLangBtn == null) {
        break missingId;
      }

      id = R.id.spanish_btn;
      RelativeLayout spanishBtn = ViewBindings.findChildViewById(rootView, id);
      if (spanishBtn == null) {
        break missingId;
      }

      id = R.id.spanish_check;
      ImageView spanishCheck = ViewBindings.findChildViewById(rootView, id);
      if (spanishCheck == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast is the last check and throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new LanguageOptionsBinding((RelativeLayout) rootView, enBtn, enCheck, faBtn, faCheck,
          frenchBtn, frenchCheck, germanBtn, germanCheck, imageView, introLayBtn, selectLangBtn,
          spanishBtn, spanishCheck);
    }
    // The resource name has the form package:id/entry; a missing fa_check, for example, gives a
    // message ending in id/fa_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_intro layout's pager, circle indicator, two RelativeLayout areas and two
 * buttons to typed fields. inflate builds the hierarchy without attaching, adds the root to parent
 * only on request, and passes it to bind. bind looks up each id in order and throws with the name
 * of the first one not found. Unlike the other fields, rootLayout is simply the root itself.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import co.cyrobex.caltenor.R;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityIntroBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager albumPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RelativeLayout indicatorLay;

  @NonNull
  public final RelativeLayout languageLay;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton skipBtn;

  /**
   * bind passes the same object for rootView and rootLayout, so both fields refer to one view.
   */
  public ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager albumPager,
      @NonNull CircleIndicator indicator, @NonNull RelativeLayout indicatorLay,
      @NonNull RelativeLayout languageLay, @NonNull AppCompatButton nextBtn,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatButton skipBtn) {
    this.rootView = rootView;
    this.albumPager = albumPager;
    this.indicator = indicator;
    this.indicatorLay = indicatorLay;
    this.languageLay = languageLay;
    this.nextBtn = nextBtn;
    this.rootLayout = rootLayout;
    this.skipBtn = skipBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. The manual
    // addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_pager;
      ViewPager albumPager = ViewBindings.findChildViewById(rootView, id);
      if (albumPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_lay;
      RelativeLayout indicatorLay = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLay == null) {
        break missingId;
      }

      id = R.id.language_lay;
      RelativeLayout languageLay = ViewBindings.findChildViewById(rootView, id);
      if (languageLay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById never returns the
      // root itself, so no null check is needed. A root that is not a RelativeLayout fails here
      // with ClassCastException, before skip_btn is even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.skip_btn;
      AppCompatButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new ActivityIntroBinding((RelativeLayout) rootView, albumPager, indicator,
          indicatorLay, languageLay, nextBtn, rootLayout, skipBtn);
    }
    // For example, a layout lacking next_btn passes the first four lookups, and the message ends
    // in id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

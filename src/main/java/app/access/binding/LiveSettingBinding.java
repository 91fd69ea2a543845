/*
 * Holds typed references to the seventeen views of the live settings layout: the root, eight
 * switches, two linear layouts, two text views, two image buttons and two buttons. inflate builds
 * the layout detached, adds it to the parent only when attachToParent is true, and hands it to
 * bind. bind looks up sixteen children by id in a fixed order and stops at the first missing one,
 * whose resource name goes into the NullPointerException message. A view can be bound only when
 * all sixteen are present.
 */
package app.access.binding;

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
import androidx.appcompat.widget.SwitchCompat;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

/**
 * Binds the live (presentation mode) settings of a form: the public statistics and responses switches,
 * the dashboard switches shown while either is on, the live code and the dashboard address.
 */
public final class LiveSettingBinding {
  /**
   * The view given to bind, cast to RelativeLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat publicStatsSwitch;

  @NonNull
  public final SwitchCompat publicRowsSwitch;

  /**
   * Bound as a plain LinearLayout, so only layout-wide properties such as visibility are typed
   * here.
   */
  @NonNull
  public final LinearLayout liveSettingLay;

  @NonNull
  public final SwitchCompat moreSettingsSwitch;

  @NonNull
  public final SwitchCompat publicSummarySwitch;

  @NonNull
  public final SwitchCompat publicEmbedFormSwitch;

  @NonNull
  public final SwitchCompat publicFieldStatsSwitch;

  @NonNull
  public final SwitchCompat publicOverTimeStatsSwitch;

  @NonNull
  public final SwitchCompat publicSubmitCountSwitch;

  @NonNull
  public final TextView liveAddressTxv;

  @NonNull
  public final ImageButton shareLinkBtn;

  @NonNull
  public final AppCompatButton liveCodeBtn;

  @NonNull
  public final LinearLayout codelay;

  @NonNull
  public final TextView liveCodeTxv;

  @NonNull
  public final ImageButton liveCodeCopyBtn;

  /**
   * Typed as the loadingbutton library's CircularProgressButton rather than a plain button, so
   * callers get that class's own methods.
   */
  @NonNull
  public final CircularProgressButton liveSettingEditBtn;

  /**
   * Takes the views already found; bind is the path that checks that none is missing before
   * calling this.
   */
  public LiveSettingBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat publicStatsSwitch, @NonNull SwitchCompat publicRowsSwitch, @NonNull LinearLayout liveSettingLay, @NonNull SwitchCompat moreSettingsSwitch, @NonNull SwitchCompat publicSummarySwitch, @NonNull SwitchCompat publicEmbedFormSwitch, @NonNull SwitchCompat publicFieldStatsSwitch, @NonNull SwitchCompat publicOverTimeStatsSwitch, @NonNull SwitchCompat publicSubmitCountSwitch, @NonNull TextView liveAddressTxv, @NonNull ImageButton shareLinkBtn, @NonNull AppCompatButton liveCodeBtn, @NonNull LinearLayout codelay, @NonNull TextView liveCodeTxv, @NonNull ImageButton liveCodeCopyBtn, @NonNull CircularProgressButton liveSettingEditBtn) {
    this.rootView = rootView;
    this.publicStatsSwitch = publicStatsSwitch;
    this.publicRowsSwitch = publicRowsSwitch;
    this.liveSettingLay = liveSettingLay;
    this.moreSettingsSwitch = moreSettingsSwitch;
    this.publicSummarySwitch = publicSummarySwitch;
    this.publicEmbedFormSwitch = publicEmbedFormSwitch;
    this.publicFieldStatsSwitch = publicFieldStatsSwitch;
    this.publicOverTimeStatsSwitch = publicOverTimeStatsSwitch;
    this.publicSubmitCountSwitch = publicSubmitCountSwitch;
    this.liveAddressTxv = liveAddressTxv;
    this.shareLinkBtn = shareLinkBtn;
    this.liveCodeBtn = liveCodeBtn;
    this.codelay = codelay;
    this.liveCodeTxv = liveCodeTxv;
    this.liveCodeCopyBtn = liveCodeCopyBtn;
    this.liveSettingEditBtn = liveSettingEditBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and addView does the
    // attaching. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is set before each lookup so that, on a miss, the code after the labelled block
      // reports exactly that id.
      id = IdRes.public_stats_switch;
      SwitchCompat publicStatsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicStatsSwitch == null) {
        break missingId;
      }

      id = IdRes.public_rows_switch;
      SwitchCompat publicRowsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicRowsSwitch == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // unchecked, so a view with this id of another type throws ClassCastException here rather
      // than being reported as missing.
      id = IdRes.live_setting_lay;
      LinearLayout liveSettingLay = ViewBindings.findChildViewById(rootView, id);
      if (liveSettingLay == null) {
        break missingId;
      }

      id = IdRes.more_settings_switch;
      SwitchCompat moreSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsSwitch == null) {
        break missingId;
      }

      id = IdRes.public_summary_switch;
      SwitchCompat publicSummarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSummarySwitch == null) {
        break missingId;
      }

      id = IdRes.public_embed_form_switch;
      SwitchCompat publicEmbedFormSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicEmbedFormSwitch == null) {
        break missingId;
      }

      id = IdRes.public_field_stats_switch;
      SwitchCompat publicFieldStatsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicFieldStatsSwitch == null) {
        break missingId;
      }

      id = IdRes.public_over_time_stats_switch;
      SwitchCompat publicOverTimeStatsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicOverTimeStatsSwitch == null) {
        break missingId;
      }

      id = IdRes.public_submit_count_switch;
      SwitchCompat publicSubmitCountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSubmitCountSwitch == null) {
        break missingId;
      }

      id = IdRes.live_address_txv;
      TextView liveAddressTxv = ViewBindings.findChildViewById(rootView, id);
      if (liveAddressTxv == null) {
        break missingId;
      }

      id = IdRes.share_link_btn;
      ImageButton shareLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkBtn == null) {
        break missingId;
      }

      id = IdRes.live_code_btn;
      AppCompatButton liveCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveCodeBtn == null) {
        break missingId;
      }

      id = IdRes.codelay;
      LinearLayout codelay = ViewBindings.findChildViewById(rootView, id);
      if (codelay == null) {
        break missingId;
      }

      id = IdRes.live_code_txv;
      TextView liveCodeTxv = ViewBindings.findChildViewById(rootView, id);
      if (liveCodeTxv == null) {
        break missingId;
      }

      id = IdRes.live_code_copy_btn;
      ImageButton liveCodeCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveCodeCopyBtn == null) {
        break missingId;
      }

      id = IdRes.live_setting_edit_btn;
      // The last lookup. If it succeeds, every field is non-null and the constructor below
      // receives them in declaration order.
      CircularProgressButton liveSettingEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveSettingEditBtn == null) {
        break missingId;
      }

      return new LiveSettingBinding((RelativeLayout) rootView, publicStatsSwitch, publicRowsSwitch, liveSettingLay, moreSettingsSwitch, publicSummarySwitch, publicEmbedFormSwitch, publicFieldStatsSwitch, publicOverTimeStatsSwitch, publicSubmitCountSwitch, liveAddressTxv, shareLinkBtn, liveCodeBtn, codelay, liveCodeTxv, liveCodeCopyBtn, liveSettingEditBtn);
    }
    // Reached only by a break, with id still holding the failed lookup's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that expects a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

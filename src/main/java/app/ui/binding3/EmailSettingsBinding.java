/*
 * Holds typed references to an email-settings view tree: a text input layout with its edit text
 * and three switches under a RelativeLayout root. bind looks up each child by id in a fixed order
 * and passes all five, plus the cast root, to the constructor. The first lookup that returns null
 * ends the search, and that id is reported as a NullPointerException naming it. There is no
 * inflate method, so the tree must already exist when bind is called.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class EmailSettingsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout settingSendEmailToLayout;

  @NonNull
  public final TextInputEditText settingSendEmailToText;

  @NonNull
  public final SwitchCompat userConfirmSwitch;

  @NonNull
  public final SwitchCompat userSubmitNotiSwitch;

  @NonNull
  public final SwitchCompat submitEmailNotifSwitch;

  /**
   * Only stores the views it is given. All lookups and null checks happen in bind, so code that
   * calls this directly must supply non-null views itself.
   */
  public EmailSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout emailToLayout, @NonNull TextInputEditText emailToInput,
      @NonNull SwitchCompat userConfirmSwitch, @NonNull SwitchCompat userSubmitNotiSwitch,
      @NonNull SwitchCompat submitEmailNotifSwitch) {
    this.rootView = rootView;
    this.settingSendEmailToLayout = emailToLayout;
    this.settingSendEmailToText = emailToInput;
    this.userConfirmSwitch = userConfirmSwitch;
    this.userSubmitNotiSwitch = userSubmitNotiSwitch;
    this.submitEmailNotifSwitch = submitEmailNotifSwitch;
  }

  @NonNull
  public static EmailSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this block and skips the return, so control reaches the error path with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.setting_send_email_to_layout;
      TextInputLayout emailToLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailToLayout == null) {
        break missingId;
      }

      id = R.id.setting_send_email_to_text;
      TextInputEditText emailToInput = ViewBindings.findChildViewById(rootView, id);
      if (emailToInput == null) {
        break missingId;
      }

      id = R.id.setting_send_user_confirm_switch;
      SwitchCompat userConfirmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmSwitch == null) {
        break missingId;
      }

      id = R.id.setting_send_user_submit_noti_switch;
      SwitchCompat userSubmitNotiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userSubmitNotiSwitch == null) {
        break missingId;
      }

      id = R.id.setting_submit_email_notif_switch;
      SwitchCompat submitEmailNotifSwitch = ViewBindings.findChildViewById(rootView, id);
      if (submitEmailNotifSwitch == null) {
        break missingId;
      }

      // The root is cast, not looked up by id. A root that is not a RelativeLayout fails here with
      // ClassCastException even when all five children exist.
      return new EmailSettingsBinding((RelativeLayout) rootView, emailToLayout, emailToInput,
          userConfirmSwitch, userSubmitNotiSwitch, submitEmailNotifSwitch);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable name. If id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

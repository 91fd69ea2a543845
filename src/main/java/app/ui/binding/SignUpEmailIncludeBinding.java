/*
 * Gives typed handles to the views of the email sign-up include, bound from the include's root
 * view that an outer binding passes in. bind runs seventeen lookups beneath that root in a fixed
 * order and throws with the resource name of the first absent view, or else builds the binding
 * with the root cast to RelativeLayout. There is no inflate method, so the view tree must already
 * exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Has no inflate or getter methods; bind is the only path that checks its views, and rootView is
 * read directly.
 */
public final class SignUpEmailIncludeBinding {
    /**
     * The cast in bind requires the layout to declare a CountryCodePicker, or a subclass of it,
     * under country_picker.
     */
    public final CountryCodePicker countryPicker;

    public final TextView openLoginPageBtn;

    public final RelativeLayout openSignPageBtn;

    /**
     * The email and phone input layouts are looked up by the profile_email_layout and
     * profile_phone_number_layout constants, while their edit texts use sign_up_ constants.
     */
    public final TextInputLayout profileEmailLayout;

    public final TextInputLayout profilePhoneNumberLayout;

    public final LinearLayoutCompat signLay;

    public final TextView signInTitleTxv;

    public final CircularProgressButton signUpBtn;

    public final TextInputEditText signUpEmailEdt;

    public final TextInputEditText signUpNameEdt;

    public final TextInputLayout signUpNameLayout;

    public final TextInputLayout signUpPassLayout;

    public final TextInputEditText signUpPasswordEdt;

    public final TextInputEditText signUpPhoneNumberEdt;

    public final RelativeLayout signWelcomeLay;

    public final TextView termsTxt;

    public final TextView txtLogin;

    public final RelativeLayout rootView;

    /**
     * signInTitleTxv comes second in the parameters but later among the fields; with four
     * TextInputEditText, four TextInputLayout, four TextView and three RelativeLayout parameters,
     * a reordered call still compiles and assigns views to the wrong fields.
     */
    public SignUpEmailIncludeBinding(RelativeLayout rootView, TextView signInTitleTxv,
        CountryCodePicker countryPicker, TextView openLoginPageBtn, RelativeLayout openSignPageBtn,
        TextInputLayout profileEmailLayout, TextInputLayout profilePhoneNumberLayout,
        LinearLayoutCompat signLay, CircularProgressButton signUpBtn,
        TextInputEditText signUpEmailEdt, TextInputEditText signUpNameEdt,
        TextInputLayout signUpNameLayout, TextInputLayout signUpPassLayout,
        TextInputEditText signUpPasswordEdt, TextInputEditText signUpPhoneNumberEdt,
        RelativeLayout signWelcomeLay, TextView termsTxt, TextView txtLogin) {
      this.rootView = rootView;
      this.signInTitleTxv = signInTitleTxv;
      this.countryPicker = countryPicker;
      this.openLoginPageBtn = openLoginPageBtn;
      this.openSignPageBtn = openSignPageBtn;
      this.profileEmailLayout = profileEmailLayout;
      this.profilePhoneNumberLayout = profilePhoneNumberLayout;
      this.signLay = signLay;
      this.signUpBtn = signUpBtn;
      this.signUpEmailEdt = signUpEmailEdt;
      this.signUpNameEdt = signUpNameEdt;
      this.signUpNameLayout = signUpNameLayout;
      this.signUpPassLayout = signUpPassLayout;
      this.signUpPasswordEdt = signUpPasswordEdt;
      this.signUpPhoneNumberEdt = signUpPhoneNumberEdt;
      this.signWelcomeLay = signWelcomeLay;
      this.termsTxt = termsTxt;
      this.txtLogin = txtLogin;
    }

    /**
     * SignInBinding.bind passes the view found under sign_up_email_include_lay, and any exception
     * thrown here propagates out of that outer bind unchanged.
     */
    public static SignUpEmailIncludeBinding bind(View rootView) {
      int id;
      missingId: {
        // Sign_in_title_txv, sign_lay, sign_welcome_lay and txt_login are the same ID constants
        // SignInEmailIncludeBinding looks up. Each binding passes its own include root to
        // ViewBindings.findChildViewById.
        id = ViewIds.Sign_in_title_txv;
        TextView signInTitleTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (signInTitleTxv == null) {
          break missingId;
        }

        id = ViewIds.country_picker;
        // A view under country_picker of another class throws ClassCastException here rather than
        // being reported as missing.
        CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
        if (countryPicker == null) {
          break missingId;
        }

        id = ViewIds.openLoginPageBtn;
        TextView openLoginPageBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (openLoginPageBtn == null) {
          break missingId;
        }

        id = ViewIds.openSignPageBtn;
        RelativeLayout openSignPageBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (openSignPageBtn == null) {
          break missingId;
        }

        // Same constant ProfileBinding uses for its email layout; only this include's subtree is
        // searched, so the profile screen's view is never matched here.
        id = ViewIds.profile_email_layout;
        TextInputLayout profileEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (profileEmailLayout == null) {
          break missingId;
        }

        id = ViewIds.profile_phone_number_layout;
        TextInputLayout profilePhoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (profilePhoneNumberLayout == null) {
          break missingId;
        }

        id = ViewIds.sign_lay;
        LinearLayoutCompat signLay = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (signLay == null) {
          break missingId;
        }

        id = ViewIds.sign_up_btn;
        CircularProgressButton signUpBtn = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
        if (signUpBtn == null) {
          break missingId;
        }

        id = ViewIds.sign_up_email_edt;
        TextInputEditText signUpEmailEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signUpEmailEdt == null) {
          break missingId;
        }

        id = ViewIds.sign_up_name_edt;
        TextInputEditText signUpNameEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signUpNameEdt == null) {
          break missingId;
        }

        id = ViewIds.sign_up_name_layout;
        TextInputLayout signUpNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (signUpNameLayout == null) {
          break missingId;
        }

        id = ViewIds.sign_up_pass_layout;
        TextInputLayout signUpPassLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (signUpPassLayout == null) {
          break missingId;
        }

        id = ViewIds.sign_up_password_edt;
        TextInputEditText signUpPasswordEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signUpPasswordEdt == null) {
          break missingId;
        }

        id = ViewIds.sign_up_phone_number_edt;
        TextInputEditText signUpPhoneNumberEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signUpPhoneNumberEdt == null) {
          break missingId;
        }

        id = ViewIds.sign_welcome_lay;
        RelativeLayout signWelcomeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (signWelcomeLay == null) {
          break missingId;
        }

        id = ViewIds.terms_txt;
        TextView termsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (termsTxt == null) {
          break missingId;
        }

        // Last lookup; passing it means all seventeen views exist and only the root cast in the
        // return below can still fail.
        id = ViewIds.txt_login;
        TextView txtLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtLogin == null) {
          break missingId;
        }

        // Argument order must match the constructor exactly, with signInTitleTxv second; a root
        // that is not a RelativeLayout throws ClassCastException here.
        return new SignUpEmailIncludeBinding((RelativeLayout) rootView, signInTitleTxv, countryPicker, openLoginPageBtn, openSignPageBtn, profileEmailLayout, profilePhoneNumberLayout, signLay, signUpBtn, signUpEmailEdt, signUpNameEdt, signUpNameLayout, signUpPassLayout, signUpPasswordEdt, signUpPhoneNumberEdt, signWelcomeLay, termsTxt, txtLogin);
      }
      // For example, if sign_up_phone_number_edt is absent, thirteen lookups succeed, the
      // fourteenth breaks, and the message reads the prefix followed by that ID's full resource
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives the sign-in screen's views typed handles, including two nested bindings for the email
 * sign-in and email sign-up includes. inflate builds the tree from LayoutIds.fragment_sign_in_new,
 * optionally adds it to a parent and calls bind. bind looks up thirteen children in a fixed order,
 * handing each include root to its own binding's bind as soon as it is found, and throws with the
 * first absent view's resource name. The outer and nested bindings share no state beyond pointing
 * into the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SignInBinding {
    public final RelativeLayout accountToolbar;

    public final RelativeLayout authLoading;

    public final ImageView logoImv;

    public final AppCompatSpinner langSpinner;

    public final RelativeLayout loginByGoogleBtn;

    public final RelativeLayout loginByMobileBtn;

    public final TextView loginByMobileTxt;

    public final ImageView mobileImv;

    public final RelativeLayout rootView;

    /**
     * Its own rootView is the view found under sign_in_email_include_lay, and its fields come from
     * searching only beneath that view.
     */
    public final SignInEmailIncludeBinding signInEmailBinding;

    /**
     * Looked up by sign_in_email_lay, an ID distinct from sign_in_email_include_lay, so it is a
     * separate view from signInEmailBinding's root.
     */
    public final RelativeLayout signInEmailLay;

    public final ScrollView signInLay;

    public final SignUpEmailIncludeBinding signUpEmailBinding;

    public final RelativeLayout signUpEmailLay;

    public SignInBinding(RelativeLayout rootView, RelativeLayout accountToolbar,
        RelativeLayout authLoading, ImageView logoImv, AppCompatSpinner langSpinner,
        RelativeLayout loginByGoogleBtn, RelativeLayout loginByMobileBtn, TextView loginByMobileTxt,
        ImageView mobileImv, SignInEmailIncludeBinding signInEmailBinding,
        RelativeLayout signInEmailLay, ScrollView signInLay,
        SignUpEmailIncludeBinding signUpEmailBinding, RelativeLayout signUpEmailLay) {
      this.rootView = rootView;
      this.accountToolbar = accountToolbar;
      this.authLoading = authLoading;
      this.logoImv = logoImv;
      this.langSpinner = langSpinner;
      this.loginByGoogleBtn = loginByGoogleBtn;
      this.loginByMobileBtn = loginByMobileBtn;
      this.loginByMobileTxt = loginByMobileTxt;
      this.mobileImv = mobileImv;
      this.signInEmailBinding = signInEmailBinding;
      this.signInEmailLay = signInEmailLay;
      this.signInLay = signInLay;
      this.signUpEmailBinding = signUpEmailBinding;
      this.signUpEmailLay = signUpEmailLay;
    }

    public RelativeLayout getRootView() {
      return rootView;
    }

    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without attaching, adds to parent if asked, then binds; a null parent with
     * attachToParent true throws NullPointerException from addView, and a bind failure leaves the
     * root already in parent.
     */
    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.fragment_sign_in_new, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SignInBinding bind(View rootView) {
      int id;
      // Any null lookup breaks out of this block with id holding that lookup's ID; falling through
      // to the return means all thirteen were found.
      missingId: {
        id = ViewIds.account_toolbar;
        RelativeLayout accountToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (accountToolbar == null) {
          break missingId;
        }

        id = ViewIds.auth_loading;
        RelativeLayout authLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (authLoading == null) {
          break missingId;
        }

        id = ViewIds.caltenor_logo_imv;
        ImageView logoImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImv == null) {
          break missingId;
        }

        id = ViewIds.lang_spinner;
        AppCompatSpinner langSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
        if (langSpinner == null) {
          break missingId;
        }

        id = ViewIds.login_by_google_btn;
        RelativeLayout loginByGoogleBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (loginByGoogleBtn == null) {
          break missingId;
        }

        id = ViewIds.login_by_mobile_btn;
        RelativeLayout loginByMobileBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (loginByMobileBtn == null) {
          break missingId;
        }

        id = ViewIds.login_by_mobile_txt;
        TextView loginByMobileTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loginByMobileTxt == null) {
          break missingId;
        }

        id = ViewIds.mobile_imv;
        ImageView mobileImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (mobileImv == null) {
          break missingId;
        }

        id = ViewIds.sign_in_email_include_lay;
        // Kept as a plain View because SignInEmailIncludeBinding.bind does its own cast to
        // RelativeLayout; the null check here covers only the include root.
        View signInEmailBinding = ViewBindings.findChildViewById(rootView, id);
        if (signInEmailBinding == null) {
          break missingId;
        }
        // Runs before the remaining lookups, so a view missing inside the include throws from the
        // nested bind, with that child's ID in the message, even when later outer views such as
        // sign_in_lay are also absent; that exception skips this method's missingId path.
        SignInEmailIncludeBinding binding_signInEmailBinding = SignInEmailIncludeBinding.bind(signInEmailBinding);

        id = ViewIds.sign_in_email_lay;
        RelativeLayout signInEmailLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (signInEmailLay == null) {
          break missingId;
        }

        id = ViewIds.sign_in_lay;
        ScrollView signInLay = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (signInLay == null) {
          break missingId;
        }

        id = ViewIds.sign_up_email_include_lay;
        View signUpEmailBinding = ViewBindings.findChildViewById(rootView, id);
        if (signUpEmailBinding == null) {
          break missingId;
        }
        // Same as above for the sign-up include: a missing child throws from
        // SignUpEmailIncludeBinding.bind before sign_up_email_lay is checked.
        SignUpEmailIncludeBinding binding_signUpEmailBinding = SignUpEmailIncludeBinding.bind(signUpEmailBinding);

        id = ViewIds.sign_up_email_lay;
        RelativeLayout signUpEmailLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (signUpEmailLay == null) {
          break missingId;
        }

        // The root is cast only here, after every lookup succeeded, so a root that is not a
        // RelativeLayout throws ClassCastException rather than a missing-view error.
        return new SignInBinding((RelativeLayout) rootView, accountToolbar, authLoading,
            logoImv, langSpinner, loginByGoogleBtn, loginByMobileBtn, loginByMobileTxt,
            mobileImv, binding_signInEmailBinding, signInEmailLay, signInLay,
            binding_signUpEmailBinding, signUpEmailLay);
      }
      // For example, if lang_spinner is absent, the first three lookups succeed and the fourth
      // breaks, leaving id at ViewIds.lang_spinner, whose full resource name ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed handles to the views of the email sign-in include, bound from that include's root
 * view, which an outer binding passes in. bind looks up twelve children beneath that root in a
 * fixed order and throws with the resource name of the first absent one. There is no inflate
 * method, so the view tree must already exist before bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind builds it with a check on every view; the root is reached through the public rootView
 * field, as there is no getter.
 */
public final class SignInEmailIncludeBinding {
    public final AppCompatButton forgotPassBtn;

    public final TextView notMemberTxv;

    public final RelativeLayout openSignUpPageBtn;

    public final RelativeLayout rootView;

    public final CircularProgressButton signInBtn;

    public final TextInputEditText signInNameEdt;

    public final TextInputLayout signInNameLayout;

    public final TextInputLayout signInPassLayout;

    public final TextInputEditText signInPasswordEdt;

    public final TextView signInTitleTxv;

    public final LinearLayoutCompat signLay;

    public final RelativeLayout signWelcomeLay;

    public final TextView txtLogin;

    /**
     * Parameter order differs from field order, and several parameters share a type (three
     * RelativeLayout, three TextView, two TextInputEditText, two TextInputLayout), so swapped
     * arguments in a call still compile but bind the wrong views.
     */
    public SignInEmailIncludeBinding(RelativeLayout rootView, CircularProgressButton signInBtn,
        TextInputEditText signInNameEdt, TextInputLayout signInNameLayout,
        TextInputLayout signInPassLayout, TextInputEditText signInPasswordEdt,
        TextView signInTitleTxv, AppCompatButton forgotPassBtn, TextView notMemberTxv,
        RelativeLayout openSignUpPageBtn, LinearLayoutCompat signLay,
        RelativeLayout signWelcomeLay, TextView txtLogin) {
      this.rootView = rootView;
      this.signInBtn = signInBtn;
      this.signInNameEdt = signInNameEdt;
      this.signInNameLayout = signInNameLayout;
      this.signInPassLayout = signInPassLayout;
      this.signInPasswordEdt = signInPasswordEdt;
      this.signInTitleTxv = signInTitleTxv;
      this.forgotPassBtn = forgotPassBtn;
      this.notMemberTxv = notMemberTxv;
      this.openSignUpPageBtn = openSignUpPageBtn;
      this.signLay = signLay;
      this.signWelcomeLay = signWelcomeLay;
      this.txtLogin = txtLogin;
    }

    /**
     * Searching from the passed include root keeps lookups inside that subtree, so a view with the
     * same ID elsewhere in the outer layout is never returned here.
     */
    public static SignInEmailIncludeBinding bind(View rootView) {
      int id;
      // Every lookup assigns id before searching, so a break leaves id naming the view that was
      // not found.
      missingId: {
        id = ViewIds.Sign_in_btn;
        CircularProgressButton signInBtn = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
        if (signInBtn == null) {
          break missingId;
        }

        id = ViewIds.Sign_in_name_edt;
        TextInputEditText signInNameEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signInNameEdt == null) {
          break missingId;
        }

        id = ViewIds.Sign_in_name_layout;
        TextInputLayout signInNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (signInNameLayout == null) {
          break missingId;
        }

        id = ViewIds.Sign_in_pass_layout;
        TextInputLayout signInPassLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (signInPassLayout == null) {
          break missingId;
        }

        id = ViewIds.Sign_in_password_edt;
        TextInputEditText signInPasswordEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (signInPasswordEdt == null) {
          break missingId;
        }

        id = ViewIds.Sign_in_title_txv;
        TextView signInTitleTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (signInTitleTxv == null) {
          break missingId;
        }

        id = ViewIds.forgotPassBtn;
        AppCompatButton forgotPassBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (forgotPassBtn == null) {
          break missingId;
        }

        // The field notMemberTxv is filled from the ID constant notmemeber.
        id = ViewIds.notmemeber;
        TextView notMemberTxv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (notMemberTxv == null) {
          break missingId;
        }

        id = ViewIds.openSignUpPageBtn;
        RelativeLayout openSignUpPageBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (openSignUpPageBtn == null) {
          break missingId;
        }

        id = ViewIds.sign_lay;
        LinearLayoutCompat signLay = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (signLay == null) {
          break missingId;
        }

        id = ViewIds.sign_welcome_lay;
        RelativeLayout signWelcomeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (signWelcomeLay == null) {
          break missingId;
        }

        id = ViewIds.txt_login;
        TextView txtLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtLogin == null) {
          break missingId;
        }

        // Arguments follow the constructor's parameter order, not the field order; the root cast
        // runs only after all twelve lookups pass, so a non-RelativeLayout root throws
        // ClassCastException.
        return new SignInEmailIncludeBinding((RelativeLayout) rootView, signInBtn, signInNameEdt,
            signInNameLayout, signInPassLayout, signInPasswordEdt, signInTitleTxv, forgotPassBtn,
            notMemberTxv, openSignUpPageBtn, signLay, signWelcomeLay, txtLogin);
      }
      // For example, if Sign_in_password_edt is absent, four lookups succeed, the fifth breaks,
      // and the message names that resource; if the ID has no resource name, getResourceName
      // throws Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

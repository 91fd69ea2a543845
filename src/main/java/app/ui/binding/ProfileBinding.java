/*
 * Gives the profile screen's views typed, non-null handles so callers need no repeated ID lookups.
 * inflate builds the tree from LayoutIds.fragment_profile, optionally adds it to a parent, then
 * passes the root to bind. bind looks up nine required children in a fixed order and throws with
 * the first absent view's resource name, or else hands every view to the constructor. The root
 * view fills two fields, and three getters return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only in the constructor; bind and inflate supply all of them non-null,
 * while a direct constructor call passes its arguments through unchecked.
 */
public final class ProfileBinding {
    /**
     * Same object as profileWelcomeLay when built by bind, since bind passes the root for both
     * parameters.
     */
    public final RelativeLayout rootView;

    public final AppCompatButton changePassBtn;

    public final CircularProgressButton editProfileBtn;

    public final FrameLayout profileContainer;

    public final TextInputEditText profileEmailEdt;

    public final TextInputLayout profileEmailLayout;

    public final RelativeLayout profileWelcomeLay;

    public final TextInputEditText profileNameEdt;

    public final TextInputLayout profileNameLayout;

    public final TextInputEditText profilePhoneNumberEdt;

    public final TextInputLayout profilePhoneNumberLayout;

    public ProfileBinding(RelativeLayout rootView, AppCompatButton changePassBtn,
        CircularProgressButton editProfileBtn, FrameLayout profileContainer,
        TextInputEditText profileEmailEdt, TextInputLayout profileEmailLayout,
        RelativeLayout profileWelcomeLay, TextInputEditText profileNameEdt,
        TextInputLayout profileNameLayout, TextInputEditText profilePhoneNumberEdt,
        TextInputLayout profilePhoneNumberLayout) {
      this.rootView = rootView;
      this.changePassBtn = changePassBtn;
      this.editProfileBtn = editProfileBtn;
      this.profileContainer = profileContainer;
      this.profileEmailEdt = profileEmailEdt;
      this.profileEmailLayout = profileEmailLayout;
      this.profileWelcomeLay = profileWelcomeLay;
      this.profileNameEdt = profileNameEdt;
      this.profileNameLayout = profileNameLayout;
      this.profilePhoneNumberEdt = profilePhoneNumberEdt;
      this.profilePhoneNumberLayout = profilePhoneNumberLayout;
    }

    /**
     * getRootView, getRoot and getProfileLay all return this one reference, so any of them serves
     * wherever the screen root is needed.
     */
    public RelativeLayout getRootView() {
      return rootView;
    }

    public RelativeLayout getRoot() {
      return rootView;
    }

    /** The whole screen, where the profile's messages show. */
    public RelativeLayout getProfileLay() {
      return rootView;
    }

    /**
     * Inflates with attachToRoot false, so a non-null parent only supplies layout params, then
     * adds the root by hand when attachToParent is true; a null parent with attachToParent true
     * makes parent.addView throw NullPointerException.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.fragment_profile, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // The attach happens before bind, so if a required view is missing the exception is thrown
      // with root already added to parent.
      return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
      // Declared outside the labeled block so the code after it can still read the ID whose lookup
      // failed.
      int id;
      missingId: {
        id = ViewIds.change_pass_btn;
        // findChildViewById searches beneath rootView and returns null when no view has the ID; a
        // view with the ID but another class fails this cast with ClassCastException instead.
        AppCompatButton changePassBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (changePassBtn == null) {
          break missingId;
        }

        id = ViewIds.edit_profile_btn;
        CircularProgressButton editProfileBtn = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
        if (editProfileBtn == null) {
          break missingId;
        }

        id = ViewIds.profile_container;
        FrameLayout profileContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (profileContainer == null) {
          break missingId;
        }

        id = ViewIds.profile_email_edt;
        TextInputEditText profileEmailEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (profileEmailEdt == null) {
          break missingId;
        }

        id = ViewIds.profile_email_layout;
        TextInputLayout profileEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (profileEmailLayout == null) {
          break missingId;
        }

        // The root layout is also exposed as its own named field.
        RelativeLayout profileWelcomeLay = (RelativeLayout) rootView;

        id = ViewIds.profile_name_edt;
        TextInputEditText profileNameEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (profileNameEdt == null) {
          break missingId;
        }

        id = ViewIds.profile_name_layout;
        TextInputLayout profileNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (profileNameLayout == null) {
          break missingId;
        }

        id = ViewIds.profile_phone_number_edt;
        TextInputEditText profilePhoneNumberEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (profilePhoneNumberEdt == null) {
          break missingId;
        }

        id = ViewIds.profile_phone_number_layout;
        TextInputLayout profilePhoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (profilePhoneNumberLayout == null) {
          break missingId;
        }

        // profileWelcomeLay is passed twice, first as rootView, so both fields point to the root
        // cast above.
        return new ProfileBinding(profileWelcomeLay, changePassBtn, editProfileBtn,
            profileContainer, profileEmailEdt, profileEmailLayout, profileWelcomeLay,
            profileNameEdt, profileNameLayout, profilePhoneNumberEdt, profilePhoneNumberLayout);
      }
      // Reached only through a break, with id still set to the first absent view; for example, if
      // profile_container is missing, the two button lookups succeed, the third breaks, and
      // getResourceName turns ViewIds.profile_container into its full resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the child views of one RelativeLayout root into an immutable holder of thirty view fields.
 * The views cover category, payment, address, redirect, time limit, submission count and
 * submission window controls. bind is the only place that searches the hierarchy: it resolves
 * twenty-nine children by id in a fixed order and passes them with the root to the constructor.
 * The constructor's parameter order follows that lookup order, not the field declaration order. A
 * missing child stops the search and raises an exception naming that id, so no instance with a
 * null view comes out of bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are public and final, so an instance stays tied to the views found at bind time;
 * rebinding needs a new instance.
 */
public final class FormSettingsBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; unlike every other field it is not found by
     * id.
     */
    public final RelativeLayout root;

    /**
     * Found under id setting_active_form_switch.
     */
    public final SwitchCompat activeFormSwitch;

    /**
     * Found under id setting_add_cat_btn but typed as TextView, so only TextView members are
     * available through this field.
     */
    public final TextView addCatButton;

    /**
     * Holds the view with id setting_address; the related layouts come from setting_address_layout
     * (settingAddressLayout) and setting_address_l (addressContainer).
     */
    public final TextInputEditText settingAddress;

    public final RelativeLayout addressContainer;

    public final TextInputLayout settingAddressLayout;

    /**
     * The RelativeLayout found under id cat_v; catsSpinner and addCatButton are resolved by their
     * own lookups.
     */
    public final RelativeLayout catLayout;

    public final Spinner catsSpinner;

    /**
     * Filled from the view with id ViewIds.t, which bind keeps in a local named titletag; it is
     * the last constructor argument.
     */
    public final TextView footerText;

    /**
     * Found under id setting_include_data_on_redirect_switch, which bind looks up between the
     * address views and the payment views.
     */
    public final SwitchCompat includeDataOnRedirectSwitch;

    /**
     * Filled from the view with id ViewIds.f, which bind keeps in a local named formField; it is
     * the constructor argument right after catsSpinner.
     */
    public final TextView messageText;

    /**
     * Paired with maxSubmitCountLayout; both ids are looked up back to back, edit text first.
     */
    public final TextInputEditText maxSubmitCountEdt;

    public final TextInputLayout maxSubmitCountLayout;

    /**
     * A LinearLayout found under id multi_select_lay.
     */
    public final LinearLayout multiSelectLay;

    /**
     * Typed as a TextInputLayout and found under id no_payment_method; no edit text is bound
     * alongside it.
     */
    public final TextInputLayout noPaymentMethodLayout;

    /**
     * Paired with paymentFixedAmountLayout; the edit text and its layout share the
     * payment_fixed_amount prefix in their ids.
     */
    public final TextInputEditText paymentFixedAmountEdit;

    public final TextInputLayout paymentFixedAmountLayout;

    public final LinearLayout paymentLayout;

    /**
     * A plain Spinner of the same class as catsSpinner, so swapping the two in a constructor call
     * would still compile.
     */
    public final Spinner paymentsSpinner;

    public final SwitchCompat paymentSwitch;

    public final TextInputEditText settingRedirectUriEdt;

    public final TextInputLayout redirectUriLayout;

    /**
     * The submission end and start times each come as a trio of edit text, TextInputLayout and
     * remove button, looked up end first, then start.
     */
    public final TextInputEditText submitEndTimeEdt;

    /**
     * Found under id submit_end_time_remove_btn; submitStartTimeRemoveBtn is the matching
     * ImageButton for the start time.
     */
    public final ImageButton submitEndTimeRemoveBtn;

    public final TextInputLayout submitEndTimeLayout;

    /**
     * Its lookup comes after all three end-time views, so it is reported missing only when those
     * were all found.
     */
    public final TextInputEditText submitStartTimeEdt;

    public final ImageButton submitStartTimeRemoveBtn;

    public final TextInputLayout submitStartTimeLayout;

    /**
     * Set from the timeLimitEdit parameter, which bind fills from id setting_time_limit_edt.
     */
    public final TextInputEditText settingTimeLimitEdt;

    /**
     * Found under id setting_time_limit_layout and stored without the setting prefix of its id.
     */
    public final TextInputLayout timeLimitLayout;

    /**
     * Parameters run in the order bind looks views up, and each is stored without a null check.
     * Many neighbours share a type, for example the TextInputEditText and TextInputLayout pairs,
     * so a misordered call still compiles and silently wires a view to the wrong field. Compare
     * against bind's argument list when changing either.
     */
    public FormSettingsBinding(RelativeLayout rootView, RelativeLayout catLayout, Spinner catsSpinner, TextView messageText,
            TextInputEditText maxSubmitCountEdit, TextInputLayout maxSubmitCountLayout,
            LinearLayout multiSelectLayout, TextInputLayout noPaymentMethodLayout, TextInputEditText paymentFixedAmountEdit,
            TextInputLayout paymentFixedAmountLayout, Spinner paymentsSpinner, SwitchCompat activeFormSwitch,
            TextView addCatButton, TextInputEditText addressEdit, RelativeLayout addressContainer, TextInputLayout addressLayout,
            SwitchCompat includeDataOnRedirectSwitch, LinearLayout paymentLayout,
            SwitchCompat paymentSwitch, TextInputEditText redirectUriEdit, TextInputLayout redirectUriLayout,
            TextInputEditText timeLimitEdit, TextInputLayout timeLimitLayout,
            TextInputEditText submitEndTimeEdit, TextInputLayout submitEndTimeLayout,
            ImageButton submitEndTimeRemoveButton, TextInputEditText submitStartTimeEdit, TextInputLayout submitStartTimeLayout,
            ImageButton submitStartTimeRemoveButton, TextView footerText) {
        // Several fields take parameters with different names, such as addressEdit into
        // settingAddress and timeLimitEdit into settingTimeLimitEdt, so trace a view by parameter
        // rather than by field name.
        root = rootView;
        this.catLayout = catLayout;
        this.catsSpinner = catsSpinner;
        this.messageText = messageText;
        this.maxSubmitCountEdt = maxSubmitCountEdit;
        this.maxSubmitCountLayout = maxSubmitCountLayout;
        this.multiSelectLay = multiSelectLayout;
        this.noPaymentMethodLayout = noPaymentMethodLayout;
        this.paymentFixedAmountEdit = paymentFixedAmountEdit;
        this.paymentFixedAmountLayout = paymentFixedAmountLayout;
        this.paymentsSpinner = paymentsSpinner;
        this.activeFormSwitch = activeFormSwitch;
        this.addCatButton = addCatButton;
        this.settingAddress = addressEdit;
        this.addressContainer = addressContainer;
        this.settingAddressLayout = addressLayout;
        this.includeDataOnRedirectSwitch = includeDataOnRedirectSwitch;
        this.paymentLayout = paymentLayout;
        this.paymentSwitch = paymentSwitch;
        this.settingRedirectUriEdt = redirectUriEdit;
        this.redirectUriLayout = redirectUriLayout;
        this.settingTimeLimitEdt = timeLimitEdit;
        this.timeLimitLayout = timeLimitLayout;
        this.submitEndTimeEdt = submitEndTimeEdit;
        this.submitEndTimeLayout = submitEndTimeLayout;
        this.submitEndTimeRemoveBtn = submitEndTimeRemoveButton;
        this.submitStartTimeEdt = submitStartTimeEdit;
        this.submitStartTimeLayout = submitStartTimeLayout;
        this.submitStartTimeRemoveBtn = submitStartTimeRemoveButton;
        this.footerText = footerText;
    }

    /**
     * Walks twenty-nine lookups nested one inside another. Each found view is cast to its declared
     * type, so a view of a different class under the expected id fails with ClassCastException
     * rather than the missing-view exception. The root itself is cast to RelativeLayout only in
     * the final return.
     */
    public static FormSettingsBinding bind(View rootView) {
        // id is reassigned before each lookup and never after a failure, so when the nest unwinds
        // it still names the view that was missing; if cat_v is absent, the exception names cat_v
        // and no other id is tried.
        int id = ViewIds.cat_v;
        RelativeLayout catV = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (catV != null) {
            id = ViewIds.cats_spinner;
            Spinner catsSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (catsSpinner != null) {
                id = ViewIds.f;
                TextView formField = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (formField != null) {
                    id = ViewIds.max_submit_count_edt;
                    TextInputEditText maxSubmitCountEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (maxSubmitCountEdt != null) {
                        id = ViewIds.max_submit_count_layout;
                        TextInputLayout maxSubmitCountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (maxSubmitCountLayout != null) {
                            id = ViewIds.multi_select_lay;
                            LinearLayout multiSelectLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (multiSelectLay != null) {
                                id = ViewIds.no_payment_method;
                                TextInputLayout noPaymentMethod = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (noPaymentMethod != null) {
                                    id = ViewIds.payment_fixed_amount_edt;
                                    TextInputEditText paymentFixedAmountEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (paymentFixedAmountEdt != null) {
                                        id = ViewIds.payment_fixed_amount_layout;
                                        TextInputLayout paymentFixedAmountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (paymentFixedAmountLayout != null) {
                                            id = ViewIds.payments_spinner;
                                            Spinner paymentsSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                            if (paymentsSpinner != null) {
                                                id = ViewIds.setting_active_form_switch;
                                                SwitchCompat settingActiveFormSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (settingActiveFormSwitch != null) {
                                                    id = ViewIds.setting_add_cat_btn;
                                                    TextView settingAddCatBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (settingAddCatBtn != null) {
                                                        // Three lookups for the address group follow: the
                                                        // edit text, a RelativeLayout under
                                                        // setting_address_l passed on as addressContainer,
                                                        // and the TextInputLayout under
                                                        // setting_address_layout.
                                                        id = ViewIds.setting_address;
                                                        TextInputEditText settingAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (settingAddress != null) {
                                                            id = ViewIds.setting_address_l;
                                                            RelativeLayout settingAddressL = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (settingAddressL != null) {
                                                                id = ViewIds.setting_address_layout;
                                                                TextInputLayout settingAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (settingAddressLayout != null) {
                                                                    id = ViewIds.setting_include_data_on_redirect_switch;
                                                                    SwitchCompat settingIncludeDataOnRedirectSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                    if (settingIncludeDataOnRedirectSwitch != null) {
                                                                        // setting_payment_lay resolves to a LinearLayout
                                                                        // that becomes paymentLayout, distinct from the
                                                                        // paymentFixedAmountLayout TextInputLayout found
                                                                        // earlier.
                                                                        id = ViewIds.setting_payment_lay;
                                                                        LinearLayout settingPaymentLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (settingPaymentLay != null) {
                                                                            id = ViewIds.setting_payment_switch;
                                                                            SwitchCompat settingPaymentSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                            if (settingPaymentSwitch != null) {
                                                                                // The redirect edit text and its layout are resolved
                                                                                // together, before the time limit pair.
                                                                                id = ViewIds.setting_redirect_uri_edt;
                                                                                TextInputEditText settingRedirectUriEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                if (settingRedirectUriEdt != null) {
                                                                                    id = ViewIds.setting_redirect_uri_layout;
                                                                                    TextInputLayout settingRedirectUriLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (settingRedirectUriLayout != null) {
                                                                                        id = ViewIds.setting_time_limit_edt;
                                                                                        TextInputEditText settingTimeLimitEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (settingTimeLimitEdt != null) {
                                                                                            id = ViewIds.setting_time_limit_layout;
                                                                                            TextInputLayout settingTimeLimitLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (settingTimeLimitLayout != null) {
                                                                                                // End-time views are resolved before start-time
                                                                                                // views; if both groups are absent, the exception
                                                                                                // reports submit_end_time_edt.
                                                                                                id = ViewIds.submit_end_time_edt;
                                                                                                TextInputEditText submitEndTimeEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (submitEndTimeEdt != null) {
                                                                                                    id = ViewIds.submit_end_time_layout;
                                                                                                    TextInputLayout submitEndTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (submitEndTimeLayout != null) {
                                                                                                        id = ViewIds.submit_end_time_remove_btn;
                                                                                                        ImageButton submitEndTimeRemoveBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (submitEndTimeRemoveBtn != null) {
                                                                                                            id = ViewIds.submit_start_time_edt;
                                                                                                            TextInputEditText submitStartTimeEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (submitStartTimeEdt != null) {
                                                                                                                id = ViewIds.submit_start_time_layout;
                                                                                                                TextInputLayout submitStartTimeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (submitStartTimeLayout != null) {
                                                                                                                    id = ViewIds.submit_start_time_remove_btn;
                                                                                                                    ImageButton submitStartTimeRemoveBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (submitStartTimeRemoveBtn != null) {
                                                                                                                        // The last lookup; its view is kept as titletag and
                                                                                                                        // passed as the final constructor argument, which is
                                                                                                                        // stored in footerText.
                                                                                                                        id = ViewIds.t;
                                                                                                                        TextView titletag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (titletag != null) {
                                                                                                                            // Every one of the twenty-nine lookups succeeded.
                                                                                                                            // The argument list mirrors the constructor exactly,
                                                                                                                            // and a reorder here would still compile yet
                                                                                                                            // misplace views.
                                                                                                                            return new FormSettingsBinding((RelativeLayout) rootView, catV,
                                                                                                                                    catsSpinner, formField, maxSubmitCountEdt, maxSubmitCountLayout,
                                                                                                                                    multiSelectLay, noPaymentMethod, paymentFixedAmountEdt,
                                                                                                                                    paymentFixedAmountLayout, paymentsSpinner, settingActiveFormSwitch,
                                                                                                                                    settingAddCatBtn, settingAddress, settingAddressL, settingAddressLayout,
                                                                                                                                    settingIncludeDataOnRedirectSwitch, settingPaymentLay,
                                                                                                                                    settingPaymentSwitch, settingRedirectUriEdt, settingRedirectUriLayout,
                                                                                                                                    settingTimeLimitEdt, settingTimeLimitLayout, submitEndTimeEdt,
                                                                                                                                    submitEndTimeLayout, submitEndTimeRemoveBtn, submitStartTimeEdt,
                                                                                                                                    submitStartTimeLayout, submitStartTimeRemoveBtn, titletag);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, with id still set to that lookup;
        // getResourceName turns it into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with a descriptive message, so a caller expecting a usable
        // binding fails inside bind instead of on a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

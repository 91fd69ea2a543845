/*
 * Maps layout resource ids and root-view tags of the account module to generated binding classes
 * for the androidx data binding runtime. getDataBinder first turns an R.layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string before
 * constructing the matching binding, and returns null for layout ids it does not hold. getLayoutId
 * runs the other way, from tag string back to R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. All three tables are
 * static and filled once in static initializers, and collectDependencies lists eleven further
 * mappers.
 */
package co.cyrobex.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.cyrobex.account.databinding.ActivityAuthenticationBinding;
import co.cyrobex.account.databinding.ActivityProfileBinding;
import co.cyrobex.account.databinding.FragmentChangePassBinding;
import co.cyrobex.account.databinding.FragmentForgotPasswordBinding;
import co.cyrobex.account.databinding.FragmentMobileLoginBinding;
import co.cyrobex.account.databinding.FragmentProfileBinding;
import co.cyrobex.account.databinding.FragmentSignInBinding;
import co.cyrobex.account.databinding.FragmentSignInNewFaBinding;
import co.cyrobex.account.databinding.FragmentSignInNewBinding;
import co.cyrobex.account.databinding.FragmentSignUpBinding;
import co.cyrobex.account.databinding.LayoutCrmProfileSettingBinding;
import co.cyrobex.account.databinding.LayoutFormProfileSettingBinding;
import co.cyrobex.account.databinding.LayoutProfileSettingBinding;
import co.cyrobex.account.databinding.LayoutSignInEmailBinding;
import co.cyrobex.account.databinding.LayoutSignUpEmailBinding;
import co.cyrobex.account.databinding.LayoutSignUpEmailFirstStepBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local switch keys run densely from 1 to 15. 0 is never used because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYPROFILE = 2;

  private static final int LAYOUT_FRAGMENTCHANGEPASS = 3;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTMOBILELOGIN = 5;

  private static final int LAYOUT_FRAGMENTPROFILE = 6;

  private static final int LAYOUT_FRAGMENTSIGNIN = 7;

  private static final int LAYOUT_FRAGMENTSIGNINNEW = 8;

  private static final int LAYOUT_FRAGMENTSIGNUP = 9;

  private static final int LAYOUT_LAYOUTCRMPROFILESETTING = 10;

  private static final int LAYOUT_LAYOUTFORMPROFILESETTING = 11;

  private static final int LAYOUT_LAYOUTPROFILESETTING = 12;

  private static final int LAYOUT_LAYOUTSIGNINEMAIL = 13;

  private static final int LAYOUT_LAYOUTSIGNUPEMAIL = 14;

  private static final int LAYOUT_LAYOUTSIGNUPEMAILFIRSTSTEP = 15;

  /**
   * Maps each R.layout id to one of the constants above, with fifteen entries, one per layout,
   * matching the initial capacity of 15.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are R.layout ids from this module's R class. Each value must stay in step with a case
    // label in getDataBinder, since a value without a case falls through the switch to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pass, LAYOUT_FRAGMENTCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_login, LAYOUT_FRAGMENTMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_new, LAYOUT_FRAGMENTSIGNINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crm_profile_setting, LAYOUT_LAYOUTCRMPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_profile_setting, LAYOUT_LAYOUTFORMPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_setting, LAYOUT_LAYOUTPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_in_email, LAYOUT_LAYOUTSIGNINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_up_email, LAYOUT_LAYOUTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_up_email_first_step, LAYOUT_LAYOUTSIGNUPEMAILFIRSTSTEP);
  }

  /**
   * Builds the binding for a single-root layout. Example: with layoutId R.layout.fragment_sign_in
   * the lookup yields 7, and a root tag of "layout/fragment_sign_in_0" returns a new
   * FragmentSignInBinding. Any other non-null tag throws IllegalArgumentException naming the
   * layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means layoutId is not one of this module's layouts, so the tag is not read and the
    // method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout requires a tag on its root view. A missing one fails with
      // RuntimeException before the switch, so no case sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the literal on the left, so a tag that is not a String simply
      // fails to match and reaches that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASS: {
          if("layout/fragment_change_pass_0".equals(tag)) {
            return new FragmentChangePassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILELOGIN: {
          if("layout/fragment_mobile_login_0".equals(tag)) {
            return new FragmentMobileLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        // This is the one layout with two variants, and the tag's folder prefix picks the class:
        // "layout-fa/" gives FragmentSignInNewFaBinding and "layout/" gives
        // FragmentSignInNewBinding. Both checks are exact matches, so they cannot both succeed and
        // their order does not change the result.
        case  LAYOUT_FRAGMENTSIGNINNEW: {
          if("layout-fa/fragment_sign_in_new_0".equals(tag)) {
            return new FragmentSignInNewFaBinding(component, view);
          }
          if("layout/fragment_sign_in_new_0".equals(tag)) {
            return new FragmentSignInNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCRMPROFILESETTING: {
          if("layout/layout_crm_profile_setting_0".equals(tag)) {
            return new LayoutCrmProfileSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crm_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMPROFILESETTING: {
          if("layout/layout_form_profile_setting_0".equals(tag)) {
            return new LayoutFormProfileSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROFILESETTING: {
          if("layout/layout_profile_setting_0".equals(tag)) {
            return new LayoutProfileSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNINEMAIL: {
          if("layout/layout_sign_in_email_0".equals(tag)) {
            return new LayoutSignInEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_in_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNUPEMAIL: {
          if("layout/layout_sign_up_email_0".equals(tag)) {
            return new LayoutSignUpEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_up_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNUPEMAILFIRSTSTEP: {
          if("layout/layout_sign_up_email_first_step_0".equals(tag)) {
            return new LayoutSignUpEmailFirstStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_up_email_first_step is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every one of the fifteen cases either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant that returns null for every input. For a known layout it first requires
   * views[0] to carry a tag and throws RuntimeException if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, so views[0] is never read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Example: both
   * "layout-fa/fragment_sign_in_new_0" and "layout/fragment_sign_in_new_0" return
   * R.layout.fragment_sign_in_new, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so an unknown tag yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local binding id, or null for an id outside 0 to 34, since
   * SparseArray.get is called without a default. Example: 11 gives "field" and 35 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a fresh list of new mapper instances on each call, one per dependent module plus the
   * androidx base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.cyrobex.cdp.DataBinderMapperImpl());
    result.add(new co.cyrobex.cdpRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.common.DataBinderMapperImpl());
    result.add(new co.cyrobex.features.DataBinderMapperImpl());
    result.add(new co.cyrobex.formModel.DataBinderMapperImpl());
    result.add(new co.cyrobex.formRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.mainRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.model.DataBinderMapperImpl());
    result.add(new co.cyrobex.navigation.DataBinderMapperImpl());
    result.add(new co.cyrobex.repository.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names binding variable ids 0 to 34, where 0 is "_all". The ids are local to this mapper: the
   * same name has a different id in co.cyrobex.cdp, for example field is 11 here and 8 there.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseMethod");
      sKeys.put(3, "calcAdapter");
      sKeys.put(4, "choiceAdapter");
      sKeys.put(5, "constant");
      sKeys.put(6, "constants");
      sKeys.put(7, "evListener");
      sKeys.put(8, "fPassCodeEdtContent");
      sKeys.put(9, "fPassNewPassEdtContent");
      sKeys.put(10, "fPassUsernameEdtContent");
      sKeys.put(11, "field");
      sKeys.put(12, "fieldsAdapter");
      sKeys.put(13, "form");
      sKeys.put(14, "formConst");
      sKeys.put(15, "formVM");
      sKeys.put(16, "groupAdapter");
      sKeys.put(17, "holder");
      sKeys.put(18, "inviteEmailEdtContent");
      sKeys.put(19, "inviteFirstNameEdtContent");
      sKeys.put(20, "invitePhoneNumberEdtContent");
      sKeys.put(21, "inviteScoreEdtContent");
      sKeys.put(22, "item");
      sKeys.put(23, "listener");
      sKeys.put(24, "mobileEdtContent");
      sKeys.put(25, "mobileTokenEdtContent");
      sKeys.put(26, "onOffItem");
      sKeys.put(27, "sInPassEdtContent");
      sKeys.put(28, "sInUsernameEdtContent");
      sKeys.put(29, "sUpEmailEdtContent");
      sKeys.put(30, "sUpFirstNameEdtContent");
      sKeys.put(31, "sUpPassEdtContent");
      sKeys.put(32, "sUpPhoneNumberEdtContent");
      sKeys.put(33, "viewmodel");
      sKeys.put(34, "vm");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. It holds sixteen tags for fifteen layouts because
   * fragment_sign_in_new is reachable from both its default tag and its fa tag, so the capacity
   * hint of 16 matches the entry count.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/fragment_change_pass_0", R.layout.fragment_change_pass);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_mobile_login_0", R.layout.fragment_mobile_login);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      // Both fragment_sign_in_new tags map to the same R.layout id, so getLayoutId does not tell
      // which variant was tagged, while getDataBinder tells them apart from the tag again.
      sKeys.put("layout-fa/fragment_sign_in_new_0", R.layout.fragment_sign_in_new);
      sKeys.put("layout/fragment_sign_in_new_0", R.layout.fragment_sign_in_new);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/layout_crm_profile_setting_0", R.layout.layout_crm_profile_setting);
      sKeys.put("layout/layout_form_profile_setting_0", R.layout.layout_form_profile_setting);
      sKeys.put("layout/layout_profile_setting_0", R.layout.layout_profile_setting);
      sKeys.put("layout/layout_sign_in_email_0", R.layout.layout_sign_in_email);
      sKeys.put("layout/layout_sign_up_email_0", R.layout.layout_sign_up_email);
      sKeys.put("layout/layout_sign_up_email_first_step_0", R.layout.layout_sign_up_email_first_step);
    }
  }
}

/*
 * Maps the six layouts of the cdp module to their generated binding classes, following the same
 * flow as the account mapper. An R.layout id becomes a local constant 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is checked, and the matching binding is built.
 * getLayoutId and convertBrIdToString answer from the static InnerLayoutIdLookup and InnerBrLookup
 * tables, and collectDependencies returns the mappers of other modules. Every layout here has
 * exactly one tag, so each case checks a single string.
 */
package co.cyrobex.cdp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.cyrobex.cdp.databinding.ActivityCustomerDetailBinding;
import co.cyrobex.cdp.databinding.ActivityCustomerExcelBinding;
import co.cyrobex.cdp.databinding.ActivityNewCustomerBinding;
import co.cyrobex.cdp.databinding.FragmentCustomerBinding;
import co.cyrobex.cdp.databinding.FragmentHomeCrmBinding;
import co.cyrobex.cdp.databinding.LayoutCdpOnboardingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants 1 to 6 serve only as switch keys. 0 stays free because SparseIntArray.get returns 0
   * for a layout id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMEREXCEL = 2;

  private static final int LAYOUT_ACTIVITYNEWCUSTOMER = 3;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 4;

  private static final int LAYOUT_FRAGMENTHOMECRM = 5;

  private static final int LAYOUT_LAYOUTCDPONBOARDING = 6;

  /**
   * Six entries, one per layout. Each value needs a case in getDataBinder, or that layout would
   * fall through to null without its tag being compared.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_excel, LAYOUT_ACTIVITYCUSTOMEREXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_customer, LAYOUT_ACTIVITYNEWCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_crm, LAYOUT_FRAGMENTHOMECRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cdp_onboarding, LAYOUT_LAYOUTCDPONBOARDING);
  }

  /**
   * Example: R.layout.fragment_customer looks up to 4, and a tag of "layout/fragment_customer_0"
   * returns a FragmentCustomerBinding. A null tag throws RuntimeException, and any other tag
   * throws an IllegalArgumentException that quotes it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this table does not hold gives 0, so neither the tag nor the switch is reached
    // and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags are compared with the literal first, so a non-String tag just fails the match and
      // reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if("layout/activity_customer_detail_0".equals(tag)) {
            return new ActivityCustomerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMEREXCEL: {
          if("layout/activity_customer_excel_0".equals(tag)) {
            return new ActivityCustomerExcelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCUSTOMER: {
          if("layout/activity_new_customer_0".equals(tag)) {
            return new ActivityNewCustomerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if("layout/fragment_customer_0".equals(tag)) {
            return new FragmentCustomerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECRM: {
          if("layout/fragment_home_crm_0".equals(tag)) {
            return new FragmentHomeCrmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_crm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCDPONBOARDING: {
          if("layout/layout_cdp_onboarding_0".equals(tag)) {
            return new LayoutCdpOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cdp_onboarding is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layouts get here, because each case returns or throws.
    return null;
  }

  /**
   * Returns null for every input. A known layout only adds the check that views[0] has a tag,
   * throwing RuntimeException when it is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * A null tag or one absent from InnerLayoutIdLookup gives 0, because the null test comes first
   * and the Integer is checked before unboxing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 24 give a name and anything else gives null. For example, 8 gives "field" and 25
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with a new instance of each mapper on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven mappers. The set differs from co.cyrobex.account's: cdpCommon, cdpNavigation and form
    // appear here instead of cdp, formModel and formRepository.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.cyrobex.cdpCommon.DataBinderMapperImpl());
    result.add(new co.cyrobex.cdpNavigation.DataBinderMapperImpl());
    result.add(new co.cyrobex.cdpRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.common.DataBinderMapperImpl());
    result.add(new co.cyrobex.features.DataBinderMapperImpl());
    result.add(new co.cyrobex.form.DataBinderMapperImpl());
    result.add(new co.cyrobex.mainRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.model.DataBinderMapperImpl());
    result.add(new co.cyrobex.navigation.DataBinderMapperImpl());
    result.add(new co.cyrobex.repository.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 24, local to this mapper. The same name can carry another id elsewhere, for example
   * field is 8 here and 11 in co.cyrobex.account.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "baseMethod");
      sKeys.put(3, "calcAdapter");
      sKeys.put(4, "choiceAdapter");
      sKeys.put(5, "constant");
      sKeys.put(6, "constants");
      sKeys.put(7, "evListener");
      sKeys.put(8, "field");
      sKeys.put(9, "fieldsAdapter");
      sKeys.put(10, "form");
      sKeys.put(11, "formConst");
      sKeys.put(12, "formVM");
      sKeys.put(13, "groupAdapter");
      sKeys.put(14, "holder");
      sKeys.put(15, "inviteEmailEdtContent");
      sKeys.put(16, "inviteFirstNameEdtContent");
      sKeys.put(17, "invitePhoneNumberEdtContent");
      sKeys.put(18, "inviteScoreEdtContent");
      sKeys.put(19, "item");
      sKeys.put(20, "listener");
      sKeys.put(21, "onOffItem");
      sKeys.put(22, "sUpFirstNameEdtContent");
      sKeys.put(23, "viewmodel");
      sKeys.put(24, "vm");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the tag checks in getDataBinder. It holds
   * six tags, one per layout, matching the capacity hint of 6.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      sKeys.put("layout/activity_customer_excel_0", R.layout.activity_customer_excel);
      sKeys.put("layout/activity_new_customer_0", R.layout.activity_new_customer);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_home_crm_0", R.layout.fragment_home_crm);
      sKeys.put("layout/layout_cdp_onboarding_0", R.layout.layout_cdp_onboarding);
    }
  }
}

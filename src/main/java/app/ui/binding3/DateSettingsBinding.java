/*
 * Holds direct references to the date-settings widgets of one inflated layout, so callers reach
 * them through fields instead of repeated view lookups. The static bind method searches the given
 * root view for each required child by a resource id from res, in a fixed order, and stops at the
 * first id with no matching view. When every lookup succeeds, bind passes all the views to the
 * constructor, with the root cast to RelativeLayout, and the constructor only stores them in final
 * fields. When a view is missing, bind throws a NullPointerException naming that id's resource, so
 * a caller never gets a partly filled binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.res;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set exactly once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life. If the layout is inflated again or its root is replaced, a
 * new instance has to be built.
 */
public final class DateSettingsBinding {
  /**
   * When built through bind, this is the very view passed in, typed as RelativeLayout, and every
   * other field refers to a view found in its subtree.
   */
  public final RelativeLayout rootView;

  /**
   * Paired with dateDefaultRadioGroup below. The same RelativeLayout-plus-RadioGroup pairing
   * repeats for the format ids and the range ids.
   */
  public final RelativeLayout dateDefaultLayout;

  public final RadioGroup dateDefaultRadioGroup;

  /**
   * The field stem is spelled dateFormateDetault, while bind looks it up under date_format_lay, so
   * a search by the id name will not find this field.
   */
  public final RelativeLayout dateFormateDetaultLayout;

  public final RadioGroup dateFormateDetaultRadioGroup;

  public final RelativeLayout dateRangeDefaultLayout;

  public final RadioGroup dateRangeDefaultRadioGroup;

  /**
   * The field is spelled defaultDatelayout with a lowercase l, while the constructor parameter and
   * bind's local are defaultDateLayout. toDatelayout further down follows the same spelling.
   */
  public final TextInputLayout defaultDatelayout;

  public final TextInputEditText defaultDateValueEdit;

  public final TextView defaultTitle;

  /**
   * The dynamic default group has an edit field and a TextInputLayout for each of day, week, month
   * and year, plus the LinearLayout dynamicDefaultLay. bind requires all nine views.
   */
  public final TextInputEditText dynamicDefaultDayEdt;

  public final TextInputLayout dynamicDefaultDayLayout;

  public final LinearLayout dynamicDefaultLay;

  public final TextInputEditText dynamicDefaultMonthEdt;

  public final TextInputLayout dynamicDefaultMonthLayout;

  public final TextInputEditText dynamicDefaultWeekEdt;

  public final TextInputLayout dynamicDefaultWeekLayout;

  public final TextInputEditText dynamicDefaultYearEdt;

  public final TextInputLayout dynamicDefaultYearLayout;

  /**
   * The dynamic range from group has the same shape as the dynamic default group, with
   * dynamicRangeFromLayout as its LinearLayout. The to group, starting at dynamicRangeToDayEdt,
   * repeats that shape again.
   */
  public final TextInputEditText dynamicRangeFromDayEdt;

  public final TextInputLayout dynamicRangeFromDayLayout;

  public final LinearLayout dynamicRangeFromLayout;

  public final TextInputEditText dynamicRangeFromMonthEdt;

  public final TextInputLayout dynamicRangeFromMonthLayout;

  public final TextInputEditText dynamicRangeFromWeekEdt;

  public final TextInputLayout dynamicRangeFromWeekLayout;

  public final TextInputEditText dynamicRangeFromYearEdt;

  public final TextInputLayout dynamicRangeFromYearLayout;

  /**
   * Looked up under id dynamic_range_lay and stored under the shorter name dynamicRangeLay, while
   * the constructor parameter is dynamicRangeLayout.
   */
  public final RelativeLayout dynamicRangeLay;

  public final TextInputEditText dynamicRangeToDayEdt;

  public final TextInputLayout dynamicRangeToDayLayout;

  public final LinearLayout dynamicRangeToLayout;

  public final TextInputEditText dynamicRangeToMonthEdt;

  public final TextInputLayout dynamicRangeToMonthLayout;

  public final TextInputEditText dynamicRangeToWeekEdt;

  public final TextInputLayout dynamicRangeToWeekLayout;

  public final TextInputEditText dynamicRangeToYearEdt;

  public final TextInputLayout dynamicRangeToYearLayout;

  /**
   * Looked up under fixed_range_lay and stored as fixedRangeLay, while the constructor parameter
   * is fixedRangeLayout.
   */
  public final RelativeLayout fixedRangeLay;

  public final TextView formatTitle;

  /**
   * The from date and to date inputs each consist of a TextInputLayout plus a TextInputEditText.
   * rangeTitle is declared between them because fields follow the alphabetical order of their ids.
   */
  public final TextInputLayout fromDateLayout;

  public final TextInputEditText fromDateValueEdit;

  public final TextView rangeTitle;

  public final TextInputLayout toDatelayout;

  public final TextInputEditText toDateValueEdit;

  /**
   * Stores each argument in its field without null checks, so a caller using this constructor
   * directly instead of bind must pass non-null views from one layout itself. The arguments are
   * positional and many share a type. Swapping two TextInputEditText or two TextInputLayout
   * arguments still compiles but binds the wrong widgets. bind's call lists them in exactly this
   * signature's order.
   */
  public DateSettingsBinding(RelativeLayout rootView,
      RelativeLayout dateDefaultLayout, RadioGroup dateDefaultRadioGroup,
      RelativeLayout dateFormateDetaultLayout,
      RadioGroup dateFormateDetaultRadioGroup,
      RelativeLayout dateRangeDefaultLayout,
      RadioGroup dateRangeDefaultRadioGroup, TextInputLayout defaultDateLayout,
      TextInputEditText defaultDateValueEdit, TextView defaultTitle,
      TextInputEditText dynamicDefaultDayEdt,
      TextInputLayout dynamicDefaultDayLayout,
      LinearLayout dynamicDefaultLayout,
      TextInputEditText dynamicDefaultMonthEdt,
      TextInputLayout dynamicDefaultMonthLayout,
      TextInputEditText dynamicDefaultWeekEdt,
      TextInputLayout dynamicDefaultWeekLayout,
      TextInputEditText dynamicDefaultYearEdt,
      TextInputLayout dynamicDefaultYearLayout,
      TextInputEditText dynamicRangeFromDayEdt,
      TextInputLayout dynamicRangeFromDayLayout,
      LinearLayout dynamicRangeFromLayout,
      TextInputEditText dynamicRangeFromMonthEdt,
      TextInputLayout dynamicRangeFromMonthLayout,
      TextInputEditText dynamicRangeFromWeekEdt,
      TextInputLayout dynamicRangeFromWeekLayout,
      TextInputEditText dynamicRangeFromYearEdt,
      TextInputLayout dynamicRangeFromYearLayout,
      RelativeLayout dynamicRangeLayout,
      TextInputEditText dynamicRangeToDayEdt,
      TextInputLayout dynamicRangeToDayLayout,
      LinearLayout dynamicRangeToLayout,
      TextInputEditText dynamicRangeToMonthEdt,
      TextInputLayout dynamicRangeToMonthLayout,
      TextInputEditText dynamicRangeToWeekEdt,
      TextInputLayout dynamicRangeToWeekLayout,
      TextInputEditText dynamicRangeToYearEdt,
      TextInputLayout dynamicRangeToYearLayout,
      RelativeLayout fixedRangeLayout, TextView formatTitle,
      TextInputLayout fromDateLayout, TextInputEditText fromDateValueEdit,
      TextView rangeTitle, TextInputLayout toDateLayout,
      TextInputEditText toDateValueEdit) {
    this.rootView = rootView;
    this.dateDefaultLayout = dateDefaultLayout;
    this.dateDefaultRadioGroup = dateDefaultRadioGroup;
    this.dateFormateDetaultLayout = dateFormateDetaultLayout;
    this.dateFormateDetaultRadioGroup = dateFormateDetaultRadioGroup;
    this.dateRangeDefaultLayout = dateRangeDefaultLayout;
    this.dateRangeDefaultRadioGroup = dateRangeDefaultRadioGroup;
    // Here, and for dynamicDefaultLay, dynamicRangeLay, fixedRangeLay and toDatelayout, the field
    // name differs from the parameter name, so renaming one does not rename the other.
    this.defaultDatelayout = defaultDateLayout;
    this.defaultDateValueEdit = defaultDateValueEdit;
    this.defaultTitle = defaultTitle;
    this.dynamicDefaultDayEdt = dynamicDefaultDayEdt;
    this.dynamicDefaultDayLayout = dynamicDefaultDayLayout;
    this.dynamicDefaultLay = dynamicDefaultLayout;
    this.dynamicDefaultMonthEdt = dynamicDefaultMonthEdt;
    this.dynamicDefaultMonthLayout = dynamicDefaultMonthLayout;
    this.dynamicDefaultWeekEdt = dynamicDefaultWeekEdt;
    this.dynamicDefaultWeekLayout = dynamicDefaultWeekLayout;
    this.dynamicDefaultYearEdt = dynamicDefaultYearEdt;
    this.dynamicDefaultYearLayout = dynamicDefaultYearLayout;
    this.dynamicRangeFromDayEdt = dynamicRangeFromDayEdt;
    this.dynamicRangeFromDayLayout = dynamicRangeFromDayLayout;
    this.dynamicRangeFromLayout = dynamicRangeFromLayout;
    this.dynamicRangeFromMonthEdt = dynamicRangeFromMonthEdt;
    this.dynamicRangeFromMonthLayout = dynamicRangeFromMonthLayout;
    this.dynamicRangeFromWeekEdt = dynamicRangeFromWeekEdt;
    this.dynamicRangeFromWeekLayout = dynamicRangeFromWeekLayout;
    this.dynamicRangeFromYearEdt = dynamicRangeFromYearEdt;
    this.dynamicRangeFromYearLayout = dynamicRangeFromYearLayout;
    this.dynamicRangeLay = dynamicRangeLayout;
    this.dynamicRangeToDayEdt = dynamicRangeToDayEdt;
    this.dynamicRangeToDayLayout = dynamicRangeToDayLayout;
    this.dynamicRangeToLayout = dynamicRangeToLayout;
    this.dynamicRangeToMonthEdt = dynamicRangeToMonthEdt;
    this.dynamicRangeToMonthLayout = dynamicRangeToMonthLayout;
    this.dynamicRangeToWeekEdt = dynamicRangeToWeekEdt;
    this.dynamicRangeToWeekLayout = dynamicRangeToWeekLayout;
    this.dynamicRangeToYearEdt = dynamicRangeToYearEdt;
    this.dynamicRangeToYearLayout = dynamicRangeToYearLayout;
    this.fixedRangeLay = fixedRangeLayout;
    this.formatTitle = formatTitle;
    this.fromDateLayout = fromDateLayout;
    this.fromDateValueEdit = fromDateValueEdit;
    this.rangeTitle = rangeTitle;
    this.toDatelayout = toDateLayout;
    this.toDateValueEdit = toDateValueEdit;
  }

  /**
   * Resolves every required view from rootView and builds the binding, or throws. Each step calls
   * ViewBindings.findChildViewById, which gives null when no view with the id is found, and casts
   * the result to the field's widget type. A null result exits the labeled block. A view of the
   * wrong type instead makes the cast throw ClassCastException, which skips the missing-view
   * message. There are 44 lookups, one per field except rootView, taken in alphabetical order of
   * their id names.
   */
  public static DateSettingsBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The error path at the end turns that id into a resource name.
    int id;
    // Every break leaves this block and skips the return inside it. The code after the block can
    // only be reached through a break, because the block's last statement returns.
    missingId: {
      // The id is assigned to the shared variable before each lookup, rather than passed inline,
      // so that a break carries the current id out. When several views are absent, only the first
      // in this order is reported; for example, with both date_format_rg and to_datevalue_edt
      // missing, the message names date_format_rg.
      id = res.date_default_lay;
      RelativeLayout dateDefaultLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // A null result is the condition that leads to the missing-view exception. This check
      // pattern repeats unchanged for each of the 44 ids below.
      if (dateDefaultLayout == null) {
        break missingId;
      }

      id = res.date_default_rg;
      RadioGroup dateDefaultRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dateDefaultRadioGroup == null) {
        break missingId;
      }

      id = res.date_format_lay;
      RelativeLayout dateFormateDetaultLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateFormateDetaultLayout == null) {
        break missingId;
      }

      id = res.date_format_rg;
      RadioGroup dateFormateDetaultRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dateFormateDetaultRadioGroup == null) {
        break missingId;
      }

      id = res.date_range_lay;
      RelativeLayout dateRangeDefaultLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeDefaultLayout == null) {
        break missingId;
      }

      id = res.date_range_rg;
      RadioGroup dateRangeDefaultRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeDefaultRadioGroup == null) {
        break missingId;
      }

      // The id default_datelayout has no underscore before layout, while the TextInputEditText
      // below uses default_datevalue_edt. Both spellings must match the layout resource exactly.
      id = res.default_datelayout;
      TextInputLayout defaultDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultDateLayout == null) {
        break missingId;
      }

      id = res.default_datevalue_edt;
      TextInputEditText defaultDateValueEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (defaultDateValueEdit == null) {
        break missingId;
      }

      id = res.default_title;
      TextView defaultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      // The dynamic default, dynamic range from and dynamic range to groups come next, one view at
      // a time. Within each group, the day edit field and its layout come first and the
      // LinearLayout comes second, because the lookups follow alphabetical id order.
      id = res.dynamic_default_day_edt;
      TextInputEditText dynamicDefaultDayEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultDayEdt == null) {
        break missingId;
      }

      id = res.dynamic_default_day_layout;
      TextInputLayout dynamicDefaultDayLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultDayLayout == null) {
        break missingId;
      }

      id = res.dynamic_default_lay;
      LinearLayout dynamicDefaultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultLayout == null) {
        break missingId;
      }

      id = res.dynamic_default_month_edt;
      TextInputEditText dynamicDefaultMonthEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultMonthEdt == null) {
        break missingId;
      }

      id = res.dynamic_default_month_layout;
      TextInputLayout dynamicDefaultMonthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultMonthLayout == null) {
        break missingId;
      }

      id = res.dynamic_default_week_edt;
      TextInputEditText dynamicDefaultWeekEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultWeekEdt == null) {
        break missingId;
      }

      id = res.dynamic_default_week_layout;
      TextInputLayout dynamicDefaultWeekLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultWeekLayout == null) {
        break missingId;
      }

      id = res.dynamic_default_year_edt;
      TextInputEditText dynamicDefaultYearEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultYearEdt == null) {
        break missingId;
      }

      id = res.dynamic_default_year_layout;
      TextInputLayout dynamicDefaultYearLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicDefaultYearLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_from_day_edt;
      TextInputEditText dynamicRangeFromDayEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromDayEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_from_day_layout;
      TextInputLayout dynamicRangeFromDayLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromDayLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_from_lay;
      LinearLayout dynamicRangeFromLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_from_month_edt;
      TextInputEditText dynamicRangeFromMonthEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromMonthEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_from_month_layout;
      TextInputLayout dynamicRangeFromMonthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromMonthLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_from_week_edt;
      TextInputEditText dynamicRangeFromWeekEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromWeekEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_from_week_layout;
      TextInputLayout dynamicRangeFromWeekLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromWeekLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_from_year_edt;
      TextInputEditText dynamicRangeFromYearEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromYearEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_from_year_layout;
      TextInputLayout dynamicRangeFromYearLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeFromYearLayout == null) {
        break missingId;
      }

      // The id dynamic_range_lay is cast to RelativeLayout, unlike the LinearLayouts of the from
      // and to groups. Changing its type in the layout also requires changing this cast, the local
      // and the field type.
      id = res.dynamic_range_lay;
      RelativeLayout dynamicRangeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_to_day_edt;
      TextInputEditText dynamicRangeToDayEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToDayEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_to_day_layout;
      TextInputLayout dynamicRangeToDayLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToDayLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_to_lay;
      LinearLayout dynamicRangeToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_to_month_edt;
      TextInputEditText dynamicRangeToMonthEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToMonthEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_to_month_layout;
      TextInputLayout dynamicRangeToMonthLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToMonthLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_to_week_edt;
      TextInputEditText dynamicRangeToWeekEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToWeekEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_to_week_layout;
      TextInputLayout dynamicRangeToWeekLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToWeekLayout == null) {
        break missingId;
      }

      id = res.dynamic_range_to_year_edt;
      TextInputEditText dynamicRangeToYearEdt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToYearEdt == null) {
        break missingId;
      }

      id = res.dynamic_range_to_year_layout;
      TextInputLayout dynamicRangeToYearLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicRangeToYearLayout == null) {
        break missingId;
      }

      // The lookups from fixed_range_lay to the end cover the fixed range, the format title and
      // the from and to date inputs.
      id = res.fixed_range_lay;
      RelativeLayout fixedRangeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixedRangeLayout == null) {
        break missingId;
      }

      id = res.format_title;
      TextView formatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatTitle == null) {
        break missingId;
      }

      id = res.from_date_layout;
      TextInputLayout fromDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = res.from_date_value_edt;
      TextInputEditText fromDateValueEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fromDateValueEdit == null) {
        break missingId;
      }

      id = res.range_title;
      TextView rangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeTitle == null) {
        break missingId;
      }

      id = res.to_datelayout;
      TextInputLayout toDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = res.to_datevalue_edt;
      TextInputEditText toDateValueEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (toDateValueEdit == null) {
        break missingId;
      }

      // This return is reached only when all 44 lookups found views. The root is cast here, so a
      // root that is not a RelativeLayout fails with ClassCastException only after every child
      // lookup has succeeded. The arguments must line up position by position with the
      // constructor's parameters.
      return new DateSettingsBinding((RelativeLayout) rootView, dateDefaultLayout,
          dateDefaultRadioGroup, dateFormateDetaultLayout, dateFormateDetaultRadioGroup,
          dateRangeDefaultLayout, dateRangeDefaultRadioGroup, defaultDateLayout,
          defaultDateValueEdit, defaultTitle, dynamicDefaultDayEdt, dynamicDefaultDayLayout,
          dynamicDefaultLayout, dynamicDefaultMonthEdt, dynamicDefaultMonthLayout,
          dynamicDefaultWeekEdt, dynamicDefaultWeekLayout, dynamicDefaultYearEdt,
          dynamicDefaultYearLayout, dynamicRangeFromDayEdt, dynamicRangeFromDayLayout,
          dynamicRangeFromLayout, dynamicRangeFromMonthEdt, dynamicRangeFromMonthLayout,
          dynamicRangeFromWeekEdt, dynamicRangeFromWeekLayout, dynamicRangeFromYearEdt,
          dynamicRangeFromYearLayout, dynamicRangeLayout, dynamicRangeToDayEdt,
          dynamicRangeToDayLayout, dynamicRangeToLayout, dynamicRangeToMonthEdt,
          dynamicRangeToMonthLayout, dynamicRangeToWeekEdt, dynamicRangeToWeekLayout,
          dynamicRangeToYearEdt, dynamicRangeToYearLayout, fixedRangeLayout, formatTitle,
          fromDateLayout, fromDateValueEdit, rangeTitle, toDateLayout, toDateValueEdit);
    }
    // id still holds the value from the failing lookup. getResourceName turns it into the
    // package:type/entry form, so the message names the missing view, for example
    // to_datevalue_edt, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view by throwing rather than returning null, so callers need no null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

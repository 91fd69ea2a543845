/*
 * Resolves a layout resource id and its inflated root view into the matching ViewDataBinding
 * subclass, and answers the reverse lookups a data binding mapper must provide. Two static tables
 * drive the work: INTERNAL_LAYOUT_ID_LOOKUP turns a LayoutRes id into a small local constant that
 * selects a switch case, and InnerLayoutIdLookup turns a root-view tag string back into a
 * LayoutRes id. Inside each case the view's tag must equal an expected string exactly, and that
 * comparison also chooses between the two layout_calc_item variants. InnerBrLookup names binding
 * variable ids, and collectDependencies lists the other mappers this one relies on.
 */
package co.cyrobex.form;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.resources.LayoutRes;
import h.a.h.l.ActivityCalculatorBinding;
import h.a.h.l.ActivityFormEditviewBinding;
import h.a.h.l.ActivityFormUiBinding;
import h.a.h.l.ActivityMainFormBinding;
import h.a.h.l.ActivityRowDetailBinding;
import h.a.h.l.ActivitySettingBinding;
import h.a.h.l.ActivityToolkitsBinding;
import h.a.h.l.AddFieldBaseViewBinding;
import h.a.h.l.CalendarLayBinding;
import h.a.h.l.FlashCardItemBinding;
import h.a.h.l.FragmentFormTypeBinding;
import h.a.h.l.FragmentHomeCaltenorBinding;
import h.a.h.l.FragmentNewFormBinding;
import h.a.h.l.LayoutCalcBottomSheetBinding;
import h.a.h.l.LayoutCalcFieldsItemBinding;
import h.a.h.l.LayoutCalcInfoBottomSheetBinding;
import h.a.h.l.LayoutCalcItemBinding;
import h.a.h.l.LayoutCalcItemFaBinding;
import h.a.h.l.LayoutCalcSettingBottomSheetBinding;
import h.a.h.l.LayoutColorSettingItemBinding;
import h.a.h.l.LayoutCsatBinding;
import h.a.h.l.LayoutCsatItemBinding;
import h.a.h.l.LayoutDateValueBinding;
import h.a.h.l.LayoutFieldBottomSheetBinding;
import h.a.h.l.LayoutFieldTypeBottomSheetBinding;
import h.a.h.l.LayoutFileFieldBinding;
import h.a.h.l.LayoutFlashCardDateItemBinding;
import h.a.h.l.LayoutFlashCardDropdownItemBinding;
import h.a.h.l.LayoutFlashCardEdtItemBinding;
import h.a.h.l.LayoutFlashCardFileItemBinding;
import h.a.h.l.LayoutFlashCardLikeDislikeItemBinding;
import h.a.h.l.LayoutFlashCardMatrixItemBinding;
import h.a.h.l.LayoutFlashCardMultiItemBinding;
import h.a.h.l.LayoutFlashCardNpsItemBinding;
import h.a.h.l.LayoutFlashCardSectionItemBinding;
import h.a.h.l.LayoutFlashCardSignleItemBinding;
import h.a.h.l.LayoutFlashCardStarItemBinding;
import h.a.h.l.LayoutFlashCardTimeItemBinding;
import h.a.h.l.LayoutFormInformSettingBinding;
import h.a.h.l.LayoutFormSavedBinding;
import h.a.h.l.LayoutFormSettingBinding;
import h.a.h.l.LayoutFormUiSettingBinding;
import h.a.h.l.LayoutFormsActionsBinding;
import h.a.h.l.LayoutFormsBottomSheetBinding;
import h.a.h.l.LayoutMoneyFieldBinding;
import h.a.h.l.LayoutMultiSelectBinding;
import h.a.h.l.LayoutNewChiceItemBinding;
import h.a.h.l.LayoutNumberValueBinding;
import h.a.h.l.LayoutPhoneFieldBinding;
import h.a.h.l.LayoutSummeryBinding;
import h.a.h.l.LayoutThemeItemBinding;
import h.a.h.l.LayoutTimePickerBinding;
import h.a.h.l.LayoutTimeValueBinding;
import h.a.h.l.LayoutToolkitsItemBinding;
import h.a.h.l.LayoutUiCsatItemBinding;
import h.a.h.l.LayoutUiDateItemBinding;
import h.a.h.l.LayoutUiDropdownItemBinding;
import h.a.h.l.LayoutUiEdtItemBinding;
import h.a.h.l.LayoutUiFieldFooterBinding;
import h.a.h.l.LayoutUiFieldHeaderBinding;
import h.a.h.l.LayoutUiFileItemBinding;
import h.a.h.l.LayoutUiLikeDislikeItemBinding;
import h.a.h.l.LayoutUiMatrixItemBinding;
import h.a.h.l.LayoutUiMultiItemBinding;
import h.a.h.l.LayoutUiNpsBtnItemBinding;
import h.a.h.l.LayoutUiNpsItemBinding;
import h.a.h.l.LayoutUiPhoneVerifyItemBinding;
import h.a.h.l.LayoutUiSectionItemBinding;
import h.a.h.l.LayoutUiSignatureItemBinding;
import h.a.h.l.LayoutUiSignleItemBinding;
import h.a.h.l.LayoutUiStarItemBinding;
import h.a.h.l.LayoutUiTimeItemBinding;
import h.a.h.l.LayoutWidgetOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, so every answer comes from the static tables below,
 * which are filled once when the class is initialised. Because of that, any number of instances
 * behave identically, and the order in which the methods are called does not matter. The two
 * getDataBinder overloads, getLayoutId and convertBrIdToString only read those tables; nothing in
 * this class writes to them after the static blocks finish.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout constants run from 1 to 72 without gaps, one per layout handled here. They
   * start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0
   * as "not one of ours". A constant given the value 0 could therefore never be reached through
   * the lookup. Adding a layout means adding a constant, a lookup entry, a switch case and a tag
   * entry in InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYFORMEDITVIEW = 2;

  private static final int LAYOUT_ACTIVITYFORMUI = 3;

  private static final int LAYOUT_ACTIVITYMAINFORM = 4;

  private static final int LAYOUT_ACTIVITYROWDETAIL = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYTOOLKITS = 7;

  private static final int LAYOUT_ADDFIELDBASEVIEW = 8;

  private static final int LAYOUT_CALENDARLAY = 9;

  private static final int LAYOUT_FLASHCARDITEM = 10;

  private static final int LAYOUT_FRAGMENTFORMTYPE = 11;

  /**
   * Paired in the lookup table and in the switch with the fragment_home_caltenor layout and
   * FragmentHomeCaltenorBinding, even though its own name spells something else; search by the
   * constant itself, not by the layout name, when tracing this entry.
   */
  private static final int LAYOUT_FRAGMENTHOMEFORMALOO = 12;

  private static final int LAYOUT_FRAGMENTNEWFORM = 13;

  private static final int LAYOUT_LAYOUTCALCBOTTOMSHEET = 14;

  private static final int LAYOUT_LAYOUTCALCFIELDSITEM = 15;

  private static final int LAYOUT_LAYOUTCALCINFOBOTTOMSHEET = 16;

  /**
   * One constant serves both layout_calc_item variants: the lookup table has a single entry for
   * the LayoutRes id, and the switch case for this value then tells the variants apart by the view
   * tag.
   */
  private static final int LAYOUT_LAYOUTCALCITEM = 17;

  private static final int LAYOUT_LAYOUTCALCSETTINGBOTTOMSHEET = 18;

  private static final int LAYOUT_LAYOUTCOLORSETTINGITEM = 19;

  private static final int LAYOUT_LAYOUTCSAT = 20;

  private static final int LAYOUT_LAYOUTCSATITEM = 21;

  private static final int LAYOUT_LAYOUTDATEVALUE = 22;

  private static final int LAYOUT_LAYOUTFIELDBOTTOMSHEET = 23;

  private static final int LAYOUT_LAYOUTFIELDTYPEBOTTOMSHEET = 24;

  private static final int LAYOUT_LAYOUTFILEFIELD = 25;

  private static final int LAYOUT_LAYOUTFLASHCARDDATEITEM = 26;

  private static final int LAYOUT_LAYOUTFLASHCARDDROPDOWNITEM = 27;

  private static final int LAYOUT_LAYOUTFLASHCARDEDTITEM = 28;

  private static final int LAYOUT_LAYOUTFLASHCARDFILEITEM = 29;

  private static final int LAYOUT_LAYOUTFLASHCARDLIKEDISLIKEITEM = 30;

  private static final int LAYOUT_LAYOUTFLASHCARDMATRIXITEM = 31;

  private static final int LAYOUT_LAYOUTFLASHCARDMULTIITEM = 32;

  private static final int LAYOUT_LAYOUTFLASHCARDNPSITEM = 33;

  private static final int LAYOUT_LAYOUTFLASHCARDSECTIONITEM = 34;

  private static final int LAYOUT_LAYOUTFLASHCARDSIGNLEITEM = 35;

  private static final int LAYOUT_LAYOUTFLASHCARDSTARITEM = 36;

  private static final int LAYOUT_LAYOUTFLASHCARDTIMEITEM = 37;

  private static final int LAYOUT_LAYOUTFORMINFORMSETTING = 38;

  private static final int LAYOUT_LAYOUTFORMSAVED = 39;

  private static final int LAYOUT_LAYOUTFORMSETTING = 40;

  private static final int LAYOUT_LAYOUTFORMUISETTING = 41;

  private static final int LAYOUT_LAYOUTFORMSACTIONS = 42;

  private static final int LAYOUT_LAYOUTFORMSBOTTOMSHEET = 43;

  private static final int LAYOUT_LAYOUTMONEYFIELD = 44;

  private static final int LAYOUT_LAYOUTMULTISELECT = 45;

  private static final int LAYOUT_LAYOUTNEWCHICEITEM = 46;

  private static final int LAYOUT_LAYOUTNUMBERVALUE = 47;

  private static final int LAYOUT_LAYOUTPHONEFIELD = 48;

  private static final int LAYOUT_LAYOUTSUMMERY = 49;

  private static final int LAYOUT_LAYOUTTHEMEITEM = 50;

  private static final int LAYOUT_LAYOUTTIMEPICKER = 51;

  private static final int LAYOUT_LAYOUTTIMEVALUE = 52;

  private static final int LAYOUT_LAYOUTTOOLKITSITEM = 53;

  private static final int LAYOUT_LAYOUTUICSATITEM = 54;

  private static final int LAYOUT_LAYOUTUIDATEITEM = 55;

  private static final int LAYOUT_LAYOUTUIDROPDOWNITEM = 56;

  private static final int LAYOUT_LAYOUTUIEDTITEM = 57;

  private static final int LAYOUT_LAYOUTUIFIELDFOOTER = 58;

  private static final int LAYOUT_LAYOUTUIFIELDHEADER = 59;

  private static final int LAYOUT_LAYOUTUIFILEITEM = 60;

  private static final int LAYOUT_LAYOUTUILIKEDISLIKEITEM = 61;

  private static final int LAYOUT_LAYOUTUIMATRIXITEM = 62;

  private static final int LAYOUT_LAYOUTUIMULTIITEM = 63;

  private static final int LAYOUT_LAYOUTUINPSBTNITEM = 64;

  private static final int LAYOUT_LAYOUTUINPSITEM = 65;

  private static final int LAYOUT_LAYOUTUIPHONEVERIFYITEM = 66;

  private static final int LAYOUT_LAYOUTUISECTIONITEM = 67;

  private static final int LAYOUT_LAYOUTUISIGNATUREITEM = 68;

  private static final int LAYOUT_LAYOUTUISIGNLEITEM = 69;

  private static final int LAYOUT_LAYOUTUISTARITEM = 70;

  private static final int LAYOUT_LAYOUTUITIMEITEM = 71;

  /**
   * The highest constant, 72, equals the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP, so
   * the table is sized for exactly the entries the static block inserts.
   */
  private static final int LAYOUT_LAYOUTWIDGETOPTIONS = 72;

  /**
   * Maps each LayoutRes id to the local constant used as the switch key in getDataBinder. It is
   * public and its contents can be changed by any caller, so code elsewhere could alter which
   * layouts this mapper recognises; the methods here only read it. A key that is absent reads back
   * as 0, which getDataBinder treats as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put pairs one layout resource id with its local constant; the pairing must agree with
    // the switch case that builds the binding, otherwise a layout would reach the wrong case and
    // fail its tag check with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_form_editview, LAYOUT_ACTIVITYFORMEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_form_ui, LAYOUT_ACTIVITYFORMUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_main_form, LAYOUT_ACTIVITYMAINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_row_detail, LAYOUT_ACTIVITYROWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_toolkits, LAYOUT_ACTIVITYTOOLKITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.add_field_base_view, LAYOUT_ADDFIELDBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.calendar_lay, LAYOUT_CALENDARLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.flash_card_item, LAYOUT_FLASHCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_form_type, LAYOUT_FRAGMENTFORMTYPE);
    // The fragment_home_caltenor id is stored under the constant whose name differs from the
    // layout; the switch case with the same constant builds FragmentHomeCaltenorBinding, so the
    // two stay consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_home_caltenor, LAYOUT_FRAGMENTHOMEFORMALOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_new_form, LAYOUT_FRAGMENTNEWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_calc_bottom_sheet, LAYOUT_LAYOUTCALCBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_calc_fields_item, LAYOUT_LAYOUTCALCFIELDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_calc_info_bottom_sheet, LAYOUT_LAYOUTCALCINFOBOTTOMSHEET);
    // A single entry covers layout_calc_item even though two root-view tags exist for it; which
    // binding class is built is decided later from the tag, not from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_calc_item, LAYOUT_LAYOUTCALCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_calc_setting_bottom_sheet, LAYOUT_LAYOUTCALCSETTINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_color_setting_item, LAYOUT_LAYOUTCOLORSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_csat, LAYOUT_LAYOUTCSAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_csat_item, LAYOUT_LAYOUTCSATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_date_value, LAYOUT_LAYOUTDATEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_field_bottom_sheet, LAYOUT_LAYOUTFIELDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_field_type_bottom_sheet, LAYOUT_LAYOUTFIELDTYPEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_file_field, LAYOUT_LAYOUTFILEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_date_item, LAYOUT_LAYOUTFLASHCARDDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_dropdown_item, LAYOUT_LAYOUTFLASHCARDDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_edt_item, LAYOUT_LAYOUTFLASHCARDEDTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_file_item, LAYOUT_LAYOUTFLASHCARDFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_like_dislike_item, LAYOUT_LAYOUTFLASHCARDLIKEDISLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_matrix_item, LAYOUT_LAYOUTFLASHCARDMATRIXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_multi_item, LAYOUT_LAYOUTFLASHCARDMULTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_nps_item, LAYOUT_LAYOUTFLASHCARDNPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_section_item, LAYOUT_LAYOUTFLASHCARDSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_signle_item, LAYOUT_LAYOUTFLASHCARDSIGNLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_star_item, LAYOUT_LAYOUTFLASHCARDSTARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_flash_card_time_item, LAYOUT_LAYOUTFLASHCARDTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_form_inform_setting, LAYOUT_LAYOUTFORMINFORMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_form_saved, LAYOUT_LAYOUTFORMSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_form_setting, LAYOUT_LAYOUTFORMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_form_ui_setting, LAYOUT_LAYOUTFORMUISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_forms_actions, LAYOUT_LAYOUTFORMSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_forms_bottom_sheet, LAYOUT_LAYOUTFORMSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_money_field, LAYOUT_LAYOUTMONEYFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_multi_select, LAYOUT_LAYOUTMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_new_chice_item, LAYOUT_LAYOUTNEWCHICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_number_value, LAYOUT_LAYOUTNUMBERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_phone_field, LAYOUT_LAYOUTPHONEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_summery, LAYOUT_LAYOUTSUMMERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_theme_item, LAYOUT_LAYOUTTHEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_time_picker, LAYOUT_LAYOUTTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_time_value, LAYOUT_LAYOUTTIMEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_toolkits_item, LAYOUT_LAYOUTTOOLKITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_csat_item, LAYOUT_LAYOUTUICSATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_date_item, LAYOUT_LAYOUTUIDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_dropdown_item, LAYOUT_LAYOUTUIDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_edt_item, LAYOUT_LAYOUTUIEDTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_field_footer, LAYOUT_LAYOUTUIFIELDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_field_header, LAYOUT_LAYOUTUIFIELDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_file_item, LAYOUT_LAYOUTUIFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_like_dislike_item, LAYOUT_LAYOUTUILIKEDISLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_matrix_item, LAYOUT_LAYOUTUIMATRIXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_multi_item, LAYOUT_LAYOUTUIMULTIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_nps_btn_item, LAYOUT_LAYOUTUINPSBTNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_nps_item, LAYOUT_LAYOUTUINPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_phone_verify_item, LAYOUT_LAYOUTUIPHONEVERIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_section_item, LAYOUT_LAYOUTUISECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_signature_item, LAYOUT_LAYOUTUISIGNATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_signle_item, LAYOUT_LAYOUTUISIGNLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_star_item, LAYOUT_LAYOUTUISTARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_ui_time_item, LAYOUT_LAYOUTUITIMEITEM);
    // Last of the 72 entries. If two puts used the same LayoutRes id, the later put would silently
    // replace the earlier mapping, since SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_widget_options, LAYOUT_LAYOUTWIDGETOPTIONS);
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated to a local
   * constant; ids not in the table return null without touching the view. For a known id the view
   * must carry a non-null tag equal to the string expected for that layout, else an exception is
   * thrown. Example: layoutId LayoutRes.layout_csat reads back 20, the tag must be
   * "layout/layout_csat_0", and a LayoutCsatBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never inserted, so any resource id outside the
    // 72 registered layouts becomes 0 here rather than raising an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive constants are ours; for 0 the method skips straight to the final return null,
    // so the view is dereferenced only for recognised layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for every comparison in the chosen case, so the view is
      // queried a single time per call.
      final Object tag = view.getTag();
      // A recognised layout with no tag at all is reported as a RuntimeException, distinct from
      // the IllegalArgumentException thrown below when a tag is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: compare the tag with the expected string, return a new
      // binding on a match, otherwise throw. No case falls through to the next, because each block
      // ends by either returning or throwing.
      switch(localizedLayoutId) {
        // The activity_calculator case. Each case accepts only the tag string for its own layout,
        // so a view inflated from a different layout but passed with this layout id is rejected
        // rather than bound to the wrong class.
        case  LAYOUT_ACTIVITYCALCULATOR: {
          // Calling equals on the string literal means a tag of any type can be compared; a tag
          // that is not a String, or a String with a different folder prefix or suffix, simply
          // fails the match.
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBinding(component, view);
          }
          // The message includes the received tag so a mismatch shows which layout the view
          // actually came from, for example "layout/layout_csat_0" arriving under the
          // activity_calculator id.
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMEDITVIEW: {
          if ("layout/activity_form_editview_0".equals(tag)) {
            return new ActivityFormEditviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_editview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMUI: {
          if ("layout/activity_form_ui_0".equals(tag)) {
            return new ActivityFormUiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFORM: {
          if ("layout/activity_main_form_0".equals(tag)) {
            return new ActivityMainFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROWDETAIL: {
          if ("layout/activity_row_detail_0".equals(tag)) {
            return new ActivityRowDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_row_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLKITS: {
          if ("layout/activity_toolkits_0".equals(tag)) {
            return new ActivityToolkitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolkits is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDFIELDBASEVIEW: {
          if ("layout/add_field_base_view_0".equals(tag)) {
            return new AddFieldBaseViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_field_base_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARLAY: {
          if ("layout/calendar_lay_0".equals(tag)) {
            return new CalendarLayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_FLASHCARDITEM: {
          if ("layout/flash_card_item_0".equals(tag)) {
            return new FlashCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for flash_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMTYPE: {
          if ("layout/fragment_form_type_0".equals(tag)) {
            return new FragmentFormTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_type is invalid. Received: " + tag);
        }
        // Reached through the constant paired with fragment_home_caltenor; the tag and the binding
        // class both use the fragment_home_caltenor name, matching the lookup entry for that
        // layout.
        case  LAYOUT_FRAGMENTHOMEFORMALOO: {
          if ("layout/fragment_home_caltenor_0".equals(tag)) {
            return new FragmentHomeCaltenorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_caltenor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWFORM: {
          if ("layout/fragment_new_form_0".equals(tag)) {
            return new FragmentNewFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_form is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALCBOTTOMSHEET: {
          if ("layout/layout_calc_bottom_sheet_0".equals(tag)) {
            return new LayoutCalcBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calc_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALCFIELDSITEM: {
          if ("layout/layout_calc_fields_item_0".equals(tag)) {
            return new LayoutCalcFieldsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calc_fields_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALCINFOBOTTOMSHEET: {
          if ("layout/layout_calc_info_bottom_sheet_0".equals(tag)) {
            return new LayoutCalcInfoBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calc_info_bottom_sheet is invalid. Received: " + tag);
        }
        // The only case with two accepted tags. A layoutId of LayoutRes.layout_calc_item reads
        // back 17, and the tag then picks the class: "layout/layout_calc_item_0" gives
        // LayoutCalcItemBinding, "layout-fa/layout_calc_item_0" gives LayoutCalcItemFaBinding.
        case  LAYOUT_LAYOUTCALCITEM: {
          if ("layout/layout_calc_item_0".equals(tag)) {
            return new LayoutCalcItemBinding(component, view);
          }
          // The layout-fa folder prefix identifies the second variant of layout_calc_item; both
          // variants share one resource id, so this tag comparison is the only thing separating
          // them.
          if ("layout-fa/layout_calc_item_0".equals(tag)) {
            return new LayoutCalcItemFaBinding(component, view);
          }
          // Reached only when the tag matches neither layout_calc_item variant; the message names
          // layout_calc_item once even though two tags were tried.
          throw new IllegalArgumentException("The tag for layout_calc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALCSETTINGBOTTOMSHEET: {
          if ("layout/layout_calc_setting_bottom_sheet_0".equals(tag)) {
            return new LayoutCalcSettingBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calc_setting_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORSETTINGITEM: {
          if ("layout/layout_color_setting_item_0".equals(tag)) {
            return new LayoutColorSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCSAT: {
          if ("layout/layout_csat_0".equals(tag)) {
            return new LayoutCsatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_csat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCSATITEM: {
          if ("layout/layout_csat_item_0".equals(tag)) {
            return new LayoutCsatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_csat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEVALUE: {
          if ("layout/layout_date_value_0".equals(tag)) {
            return new LayoutDateValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIELDBOTTOMSHEET: {
          if ("layout/layout_field_bottom_sheet_0".equals(tag)) {
            return new LayoutFieldBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_field_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIELDTYPEBOTTOMSHEET: {
          if ("layout/layout_field_type_bottom_sheet_0".equals(tag)) {
            return new LayoutFieldTypeBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_field_type_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILEFIELD: {
          if ("layout/layout_file_field_0".equals(tag)) {
            return new LayoutFileFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDDATEITEM: {
          if ("layout/layout_flash_card_date_item_0".equals(tag)) {
            return new LayoutFlashCardDateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDDROPDOWNITEM: {
          if ("layout/layout_flash_card_dropdown_item_0".equals(tag)) {
            return new LayoutFlashCardDropdownItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDEDTITEM: {
          if ("layout/layout_flash_card_edt_item_0".equals(tag)) {
            return new LayoutFlashCardEdtItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_edt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDFILEITEM: {
          if ("layout/layout_flash_card_file_item_0".equals(tag)) {
            return new LayoutFlashCardFileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDLIKEDISLIKEITEM: {
          if ("layout/layout_flash_card_like_dislike_item_0".equals(tag)) {
            return new LayoutFlashCardLikeDislikeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_like_dislike_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDMATRIXITEM: {
          if ("layout/layout_flash_card_matrix_item_0".equals(tag)) {
            return new LayoutFlashCardMatrixItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_matrix_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDMULTIITEM: {
          if ("layout/layout_flash_card_multi_item_0".equals(tag)) {
            return new LayoutFlashCardMultiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_multi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDNPSITEM: {
          if ("layout/layout_flash_card_nps_item_0".equals(tag)) {
            return new LayoutFlashCardNpsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_nps_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDSECTIONITEM: {
          if ("layout/layout_flash_card_section_item_0".equals(tag)) {
            return new LayoutFlashCardSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDSIGNLEITEM: {
          if ("layout/layout_flash_card_signle_item_0".equals(tag)) {
            return new LayoutFlashCardSignleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_signle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHCARDSTARITEM: {
          if ("layout/layout_flash_card_star_item_0".equals(tag)) {
            return new LayoutFlashCardStarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_star_item is invalid. Received: " + tag);
        }
        // Flash-card cases and ui item cases below follow the same single-tag rule; each tag
        // string embeds the layout name exactly as stored in InnerLayoutIdLookup, so both places
        // must change together if a layout is renamed.
        case  LAYOUT_LAYOUTFLASHCARDTIMEITEM: {
          if ("layout/layout_flash_card_time_item_0".equals(tag)) {
            return new LayoutFlashCardTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_card_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMINFORMSETTING: {
          if ("layout/layout_form_inform_setting_0".equals(tag)) {
            return new LayoutFormInformSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_inform_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSAVED: {
          if ("layout/layout_form_saved_0".equals(tag)) {
            return new LayoutFormSavedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSETTING: {
          if ("layout/layout_form_setting_0".equals(tag)) {
            return new LayoutFormSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMUISETTING: {
          if ("layout/layout_form_ui_setting_0".equals(tag)) {
            return new LayoutFormUiSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_ui_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSACTIONS: {
          if ("layout/layout_forms_actions_0".equals(tag)) {
            return new LayoutFormsActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forms_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSBOTTOMSHEET: {
          if ("layout/layout_forms_bottom_sheet_0".equals(tag)) {
            return new LayoutFormsBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forms_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONEYFIELD: {
          if ("layout/layout_money_field_0".equals(tag)) {
            return new LayoutMoneyFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_money_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMULTISELECT: {
          if ("layout/layout_multi_select_0".equals(tag)) {
            return new LayoutMultiSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWCHICEITEM: {
          if ("layout/layout_new_chice_item_0".equals(tag)) {
            return new LayoutNewChiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_chice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNUMBERVALUE: {
          if ("layout/layout_number_value_0".equals(tag)) {
            return new LayoutNumberValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_number_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHONEFIELD: {
          if ("layout/layout_phone_field_0".equals(tag)) {
            return new LayoutPhoneFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUMMERY: {
          if ("layout/layout_summery_0".equals(tag)) {
            return new LayoutSummeryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_summery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHEMEITEM: {
          if ("layout/layout_theme_item_0".equals(tag)) {
            return new LayoutThemeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_theme_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEPICKER: {
          if ("layout/layout_time_picker_0".equals(tag)) {
            return new LayoutTimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEVALUE: {
          if ("layout/layout_time_value_0".equals(tag)) {
            return new LayoutTimeValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_time_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLKITSITEM: {
          if ("layout/layout_toolkits_item_0".equals(tag)) {
            return new LayoutToolkitsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolkits_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUICSATITEM: {
          if ("layout/layout_ui_csat_item_0".equals(tag)) {
            return new LayoutUiCsatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_csat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIDATEITEM: {
          if ("layout/layout_ui_date_item_0".equals(tag)) {
            return new LayoutUiDateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIDROPDOWNITEM: {
          if ("layout/layout_ui_dropdown_item_0".equals(tag)) {
            return new LayoutUiDropdownItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIEDTITEM: {
          if ("layout/layout_ui_edt_item_0".equals(tag)) {
            return new LayoutUiEdtItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_edt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIFIELDFOOTER: {
          if ("layout/layout_ui_field_footer_0".equals(tag)) {
            return new LayoutUiFieldFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_field_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIFIELDHEADER: {
          if ("layout/layout_ui_field_header_0".equals(tag)) {
            return new LayoutUiFieldHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_field_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIFILEITEM: {
          if ("layout/layout_ui_file_item_0".equals(tag)) {
            return new LayoutUiFileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUILIKEDISLIKEITEM: {
          if ("layout/layout_ui_like_dislike_item_0".equals(tag)) {
            return new LayoutUiLikeDislikeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_like_dislike_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIMATRIXITEM: {
          if ("layout/layout_ui_matrix_item_0".equals(tag)) {
            return new LayoutUiMatrixItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_matrix_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIMULTIITEM: {
          if ("layout/layout_ui_multi_item_0".equals(tag)) {
            return new LayoutUiMultiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_multi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUINPSBTNITEM: {
          if ("layout/layout_ui_nps_btn_item_0".equals(tag)) {
            return new LayoutUiNpsBtnItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_nps_btn_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUINPSITEM: {
          if ("layout/layout_ui_nps_item_0".equals(tag)) {
            return new LayoutUiNpsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_nps_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUIPHONEVERIFYITEM: {
          if ("layout/layout_ui_phone_verify_item_0".equals(tag)) {
            return new LayoutUiPhoneVerifyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_phone_verify_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUISECTIONITEM: {
          if ("layout/layout_ui_section_item_0".equals(tag)) {
            return new LayoutUiSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUISIGNATUREITEM: {
          if ("layout/layout_ui_signature_item_0".equals(tag)) {
            return new LayoutUiSignatureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_signature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUISIGNLEITEM: {
          if ("layout/layout_ui_signle_item_0".equals(tag)) {
            return new LayoutUiSignleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_signle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUISTARITEM: {
          if ("layout/layout_ui_star_item_0".equals(tag)) {
            return new LayoutUiStarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_star_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUITIMEITEM: {
          if ("layout/layout_ui_time_item_0".equals(tag)) {
            return new LayoutUiTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ui_time_item is invalid. Received: " + tag);
        }
        // Last case, constant 72. Since the lookup only ever yields values 1 to 72 or 0, and 0 is
        // filtered out earlier, every value reaching the switch has a matching case here.
        case  LAYOUT_LAYOUTWIDGETOPTIONS: {
          if ("layout/layout_widget_options_0".equals(tag)) {
            return new LayoutWidgetOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_widget_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table; null tells the caller that this
    // mapper has no binding for the id, while known ids always return a binding or throw.
    return null;
  }

  /**
   * Overload for layouts whose root is a list of views. A null or empty array returns null at
   * once; otherwise, for a known layout id, the first view must carry a tag. After that check
   * every path reaches the final return null, so for any input this overload either throws or
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: unknown ids read back as 0 and skip the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read by
      // this method.
      final Object tag = views[0].getTag();
      // A known layout id with an untagged first view raises the same RuntimeException message as
      // the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so a tagged first view still leads to null for every layout
    // id in this table.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its LayoutRes id. Null and unrecognised tags both give
   * 0. Both layout_calc_item tags return the same id, so the result alone cannot tell the variants
   * apart; getDataBinder re-reads the tag for that.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guarding null first keeps it out of the HashMap lookup and makes null map to the same 0 as
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so a tag differing only in its folder prefix or suffix,
    // such as "layout/layout_csat_1", returns null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: returning tmpVal directly as an int when the key is
    // absent would throw NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 23 return a name; any
   * other id returns null, because SparseArray.get returns null for a missing key and the value is
   * passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is made first, so negative or out-of-range ids are handled by the SparseArray
    // itself and simply produce null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding the mappers this one depends on, in a fixed order:
   * the androidx base adapters mapper first, then the project module mappers, then the signature
   * pad library mapper. Each call creates new mapper instances, so callers should not rely on
   * identity between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 12 equals the number of mappers added below, so the list does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The androidx baseAdapters mapper is listed first; it comes from the data binding library
    // itself rather than from this project.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.cyrobex.common.DataBinderMapperImpl());
    result.add(new co.cyrobex.features.DataBinderMapperImpl());
    result.add(new co.cyrobex.formCommon.DataBinderMapperImpl());
    result.add(new co.cyrobex.formModel.DataBinderMapperImpl());
    result.add(new co.cyrobex.formNavigation.DataBinderMapperImpl());
    result.add(new co.cyrobex.formRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.mainRepository.DataBinderMapperImpl());
    result.add(new co.cyrobex.model.DataBinderMapperImpl());
    result.add(new co.cyrobex.navigation.DataBinderMapperImpl());
    result.add(new co.cyrobex.repository.DataBinderMapperImpl());
    // The mapper from the com.github.gcacace.signaturepad package is included alongside the
    // project modules, so bindings from that library are covered by the same dependency list.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    // The list is an ordinary ArrayList, so a caller may modify the returned copy without
    // affecting later calls.
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables used by convertBrIdToString. The table is
   * public and mutable, and its keys run from 0 to 23 with no gaps, so its size of 24 equals the
   * initial capacity given to the SparseArray.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 24 matches the 24 puts in the static block, so no resizing happens during
     * class initialisation.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Key 0 maps to "_all"; each later key maps to one variable name, and the names are stored
      // in ascending alphabetical order alongside ascending ids.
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
      sKeys.put(18, "item");
      sKeys.put(19, "listener");
      sKeys.put(20, "onOffItem");
      sKeys.put(21, "sUpFirstNameEdtContent");
      sKeys.put(22, "viewmodel");
      sKeys.put(23, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. It has 73 entries, one more than the 72
   * layouts, because layout_calc_item is reachable from two tags. Every key follows the form
   * "layout/<name>_0" except the single "layout-fa/" entry.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 73 equals the entry count; HashMap may still resize as entries are added,
     * since its load factor triggers growth before the table is full.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the exact tag string getDataBinder compares against, and each value is the
      // LayoutRes id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local constant, so a tag here and
      // its switch case always name the same layout.
      sKeys.put("layout/activity_calculator_0", LayoutRes.activity_calculator);
      sKeys.put("layout/activity_form_editview_0", LayoutRes.activity_form_editview);
      sKeys.put("layout/activity_form_ui_0", LayoutRes.activity_form_ui);
      sKeys.put("layout/activity_main_form_0", LayoutRes.activity_main_form);
      sKeys.put("layout/activity_row_detail_0", LayoutRes.activity_row_detail);
      sKeys.put("layout/activity_setting_0", LayoutRes.activity_setting);
      sKeys.put("layout/activity_toolkits_0", LayoutRes.activity_toolkits);
      sKeys.put("layout/add_field_base_view_0", LayoutRes.add_field_base_view);
      sKeys.put("layout/calendar_lay_0", LayoutRes.calendar_lay);
      sKeys.put("layout/flash_card_item_0", LayoutRes.flash_card_item);
      sKeys.put("layout/fragment_form_type_0", LayoutRes.fragment_form_type);
      sKeys.put("layout/fragment_home_caltenor_0", LayoutRes.fragment_home_caltenor);
      sKeys.put("layout/fragment_new_form_0", LayoutRes.fragment_new_form);
      sKeys.put("layout/layout_calc_bottom_sheet_0", LayoutRes.layout_calc_bottom_sheet);
      sKeys.put("layout/layout_calc_fields_item_0", LayoutRes.layout_calc_fields_item);
      sKeys.put("layout/layout_calc_info_bottom_sheet_0", LayoutRes.layout_calc_info_bottom_sheet);
      sKeys.put("layout/layout_calc_item_0", LayoutRes.layout_calc_item);
      // Second key for layout_calc_item; it maps to the same resource id as the plain "layout/"
      // key, so getLayoutId returns one id for both, and getDataBinder then builds
      // LayoutCalcItemFaBinding for this tag.
      sKeys.put("layout-fa/layout_calc_item_0", LayoutRes.layout_calc_item);
      sKeys.put("layout/layout_calc_setting_bottom_sheet_0", LayoutRes.layout_calc_setting_bottom_sheet);
      sKeys.put("layout/layout_color_setting_item_0", LayoutRes.layout_color_setting_item);
      sKeys.put("layout/layout_csat_0", LayoutRes.layout_csat);
      sKeys.put("layout/layout_csat_item_0", LayoutRes.layout_csat_item);
      sKeys.put("layout/layout_date_value_0", LayoutRes.layout_date_value);
      sKeys.put("layout/layout_field_bottom_sheet_0", LayoutRes.layout_field_bottom_sheet);
      sKeys.put("layout/layout_field_type_bottom_sheet_0", LayoutRes.layout_field_type_bottom_sheet);
      sKeys.put("layout/layout_file_field_0", LayoutRes.layout_file_field);
      sKeys.put("layout/layout_flash_card_date_item_0", LayoutRes.layout_flash_card_date_item);
      sKeys.put("layout/layout_flash_card_dropdown_item_0", LayoutRes.layout_flash_card_dropdown_item);
      sKeys.put("layout/layout_flash_card_edt_item_0", LayoutRes.layout_flash_card_edt_item);
      sKeys.put("layout/layout_flash_card_file_item_0", LayoutRes.layout_flash_card_file_item);
      sKeys.put("layout/layout_flash_card_like_dislike_item_0", LayoutRes.layout_flash_card_like_dislike_item);
      sKeys.put("layout/layout_flash_card_matrix_item_0", LayoutRes.layout_flash_card_matrix_item);
      sKeys.put("layout/layout_flash_card_multi_item_0", LayoutRes.layout_flash_card_multi_item);
      sKeys.put("layout/layout_flash_card_nps_item_0", LayoutRes.layout_flash_card_nps_item);
      sKeys.put("layout/layout_flash_card_section_item_0", LayoutRes.layout_flash_card_section_item);
      sKeys.put("layout/layout_flash_card_signle_item_0", LayoutRes.layout_flash_card_signle_item);
      sKeys.put("layout/layout_flash_card_star_item_0", LayoutRes.layout_flash_card_star_item);
      sKeys.put("layout/layout_flash_card_time_item_0", LayoutRes.layout_flash_card_time_item);
      sKeys.put("layout/layout_form_inform_setting_0", LayoutRes.layout_form_inform_setting);
      sKeys.put("layout/layout_form_saved_0", LayoutRes.layout_form_saved);
      sKeys.put("layout/layout_form_setting_0", LayoutRes.layout_form_setting);
      sKeys.put("layout/layout_form_ui_setting_0", LayoutRes.layout_form_ui_setting);
      sKeys.put("layout/layout_forms_actions_0", LayoutRes.layout_forms_actions);
      sKeys.put("layout/layout_forms_bottom_sheet_0", LayoutRes.layout_forms_bottom_sheet);
      sKeys.put("layout/layout_money_field_0", LayoutRes.layout_money_field);
      sKeys.put("layout/layout_multi_select_0", LayoutRes.layout_multi_select);
      sKeys.put("layout/layout_new_chice_item_0", LayoutRes.layout_new_chice_item);
      sKeys.put("layout/layout_number_value_0", LayoutRes.layout_number_value);
      sKeys.put("layout/layout_phone_field_0", LayoutRes.layout_phone_field);
      sKeys.put("layout/layout_summery_0", LayoutRes.layout_summery);
      sKeys.put("layout/layout_theme_item_0", LayoutRes.layout_theme_item);
      sKeys.put("layout/layout_time_picker_0", LayoutRes.layout_time_picker);
      sKeys.put("layout/layout_time_value_0", LayoutRes.layout_time_value);
      sKeys.put("layout/layout_toolkits_item_0", LayoutRes.layout_toolkits_item);
      sKeys.put("layout/layout_ui_csat_item_0", LayoutRes.layout_ui_csat_item);
      sKeys.put("layout/layout_ui_date_item_0", LayoutRes.layout_ui_date_item);
      sKeys.put("layout/layout_ui_dropdown_item_0", LayoutRes.layout_ui_dropdown_item);
      sKeys.put("layout/layout_ui_edt_item_0", LayoutRes.layout_ui_edt_item);
      sKeys.put("layout/layout_ui_field_footer_0", LayoutRes.layout_ui_field_footer);
      sKeys.put("layout/layout_ui_field_header_0", LayoutRes.layout_ui_field_header);
      sKeys.put("layout/layout_ui_file_item_0", LayoutRes.layout_ui_file_item);
      sKeys.put("layout/layout_ui_like_dislike_item_0", LayoutRes.layout_ui_like_dislike_item);
      sKeys.put("layout/layout_ui_matrix_item_0", LayoutRes.layout_ui_matrix_item);
      sKeys.put("layout/layout_ui_multi_item_0", LayoutRes.layout_ui_multi_item);
      sKeys.put("layout/layout_ui_nps_btn_item_0", LayoutRes.layout_ui_nps_btn_item);
      sKeys.put("layout/layout_ui_nps_item_0", LayoutRes.layout_ui_nps_item);
      sKeys.put("layout/layout_ui_phone_verify_item_0", LayoutRes.layout_ui_phone_verify_item);
      sKeys.put("layout/layout_ui_section_item_0", LayoutRes.layout_ui_section_item);
      sKeys.put("layout/layout_ui_signature_item_0", LayoutRes.layout_ui_signature_item);
      sKeys.put("layout/layout_ui_signle_item_0", LayoutRes.layout_ui_signle_item);
      sKeys.put("layout/layout_ui_star_item_0", LayoutRes.layout_ui_star_item);
      sKeys.put("layout/layout_ui_time_item_0", LayoutRes.layout_ui_time_item);
      // Final entry; a duplicate key anywhere above would overwrite the earlier value, since
      // HashMap keeps only the last put for each key.
      sKeys.put("layout/layout_widget_options_0", LayoutRes.layout_widget_options);
    }
  }
}

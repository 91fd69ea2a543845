/*
 * Binds the activity_form_editview layout to typed final fields so callers reach each view without
 * their own lookups. bind searches under the given root for each required child ID in a fixed
 * order. At the first ID that is absent it throws a NullPointerException that names that ID's
 * resource name. When every lookup succeeds, bind hands all the views to the constructor, which
 * stores them once. The inflate overloads build the layout detached, optionally add it to a
 * parent, and then call bind, so the root must be a RelativeLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources7.Layout;
import app.resources7.ViewIds;

public final class FormEditviewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  public final RelativeLayout root;
  public RelativeLayout getRoot(){
      return root;
  }

  public final ImageView backImgv;

  public final ImageButton closeBtn;

  public final RelativeLayout descWysiwyg;

  public final AppCompatButton editviewAddFieldBtn;

  public final MaterialCardView editviewBar;

  public final AppCompatButton editviewDeleteBtn;

  public final ImageButton editviewDownBtn;

  public final AppCompatButton editviewDuplicateBtn;

  public final AppCompatButton editviewEditBtn;

  public final RelativeLayout editviewFieldBar;

  public final RelativeLayout editviewFormBar;

  public final RelativeLayout editviewMoveBar;

  public final AppCompatButton editviewMoveBtn;

  public final AppCompatButton editviewMoveDoneBtn;

  public final AppCompatButton editviewSaveBtn;

  public final AppCompatButton editviewSaveFieldBtn;

  public final AppCompatButton editviewSettingBtn;

  public final NestedScrollView editviewSv;

  public final ImageButton editviewUpBtn;

  public final TextView formDescLabel;

  public final TextView formDescTxv;

  public final RoundedImageView formLogo;

  public final TextView formSuccessTxv;

  public final TextView imgUploadDesc;

  public final RelativeLayout loadingLay;

  public final RelativeLayout logoLay;

  public final ProgressBar logoProgress;

  public final RelativeLayout mainFormEditview;

  public final ImageButton removeFormLogoBtn;

  /**
   * Filled from the constructor parameter settingBtnText, which bind finds under
   * ViewIds.setting_btn_text, so this field's name does not match its lookup ID.
   */
  public final TextInputEditText submitTextEdt;

  public final TextInputLayout settingBtnTextLayout;

  public final TextInputLayout settingLayout;

  public final TextView successDesc;

  /**
   * Found by bind under ViewIds.susccess_msg_wysiwyg.
   */
  public final RelativeLayout successMsgWysiwyg;

  public final TextView timerErrTxv;

  public final TextInputEditText titleEdt;

  public final LinearLayout uiHeadLay;

  /**
   * Found by bind under ViewIds.uih.
   */
  public final RelativeLayout uiHeader;

  /**
   * Filled from the constructor parameter viewsRec, which bind finds under ViewIds.views_rec.
   */
  public final RecyclerView editviewRv;

  /**
   * Parameters must stay in the same order as the arguments bind passes. Many of them share a
   * type, such as the RelativeLayouts, AppCompatButtons and TextViews, so swapping two would still
   * compile but wire a field to the wrong view. No argument is checked for null here, because bind
   * only calls this after all lookups have returned non-null views.
   */
  public FormEditviewBinding(
      RelativeLayout rootView,
      ImageView backImgv,
      ImageButton closeBtn,
      RelativeLayout descWysiwyg,
      AppCompatButton editviewAddFieldBtn,
      MaterialCardView editviewBar,
      AppCompatButton editviewDeleteBtn,
      ImageButton editviewDownBtn,
      AppCompatButton editviewDuplicateBtn,
      AppCompatButton editviewEditBtn,
      RelativeLayout editviewFieldBar,
      RelativeLayout editviewFormBar,
      RelativeLayout editviewMoveBar,
      AppCompatButton editviewMoveBtn,
      AppCompatButton editviewMoveDoneBtn,
      AppCompatButton editviewSaveBtn,
      AppCompatButton editviewSaveFieldBtn,
      AppCompatButton editviewSettingBtn,
      NestedScrollView editviewSv,
      ImageButton editviewUpBtn,
      TextView formDescLabel,
      TextView formDescTxv,
      RoundedImageView formLogo,
      TextView formSuccessTxv,
      TextView imgUploadDesc,
      RelativeLayout loadingLay,
      RelativeLayout logoLay,
      ProgressBar logoProgress,
      RelativeLayout mainFormEditview,
      ImageButton removeFormLogoBtn,
      TextInputEditText settingBtnText,
      TextInputLayout settingBtnTextLayout,
      TextInputLayout settingLayout,
      TextView successDesc,
      RelativeLayout successMsgWysiwyg,
      TextView timerErrTxv,
      TextInputEditText titleEdt,
      LinearLayout uiHeadLay,
      RelativeLayout uiHeader,
      RecyclerView viewsRec) {
    this.root = rootView;
    this.backImgv = backImgv;
    this.closeBtn = closeBtn;
    this.descWysiwyg = descWysiwyg;
    this.editviewAddFieldBtn = editviewAddFieldBtn;
    this.editviewBar = editviewBar;
    this.editviewDeleteBtn = editviewDeleteBtn;
    this.editviewDownBtn = editviewDownBtn;
    this.editviewDuplicateBtn = editviewDuplicateBtn;
    this.editviewEditBtn = editviewEditBtn;
    this.editviewFieldBar = editviewFieldBar;
    this.editviewFormBar = editviewFormBar;
    this.editviewMoveBar = editviewMoveBar;
    this.editviewMoveBtn = editviewMoveBtn;
    this.editviewMoveDoneBtn = editviewMoveDoneBtn;
    this.editviewSaveBtn = editviewSaveBtn;
    this.editviewSaveFieldBtn = editviewSaveFieldBtn;
    this.editviewSettingBtn = editviewSettingBtn;
    this.editviewSv = editviewSv;
    this.editviewUpBtn = editviewUpBtn;
    this.formDescLabel = formDescLabel;
    this.formDescTxv = formDescTxv;
    this.formLogo = formLogo;
    this.formSuccessTxv = formSuccessTxv;
    this.imgUploadDesc = imgUploadDesc;
    this.loadingLay = loadingLay;
    this.logoLay = logoLay;
    this.logoProgress = logoProgress;
    this.mainFormEditview = mainFormEditview;
    this.removeFormLogoBtn = removeFormLogoBtn;
    // The settingBtnText parameter is stored under a different name, so renaming either side must
    // keep this pairing.
    this.submitTextEdt = settingBtnText;
    this.settingBtnTextLayout = settingBtnTextLayout;
    this.settingLayout = settingLayout;
    this.successDesc = successDesc;
    this.successMsgWysiwyg = successMsgWysiwyg;
    this.timerErrTxv = timerErrTxv;
    this.titleEdt = titleEdt;
    this.uiHeadLay = uiHeadLay;
    this.uiHeader = uiHeader;
    // The viewsRec parameter becomes editviewRv; bind passes the RecyclerView it finds under
    // ViewIds.views_rec.
    this.editviewRv = viewsRec;
  }

  /**
   * Resolves every required child of rootView and returns a binding holding them all, or throws on
   * the first missing one. The labeled block lets one shared throw path serve all lookups: each
   * failed check breaks out, and the final return inside the block is reached only when nothing
   * was missing.
   */
  public static FormEditviewBinding bind(View rootView) {
    // Always holds the ID of the lookup tried most recently, so after a break it identifies
    // exactly the view that was not found.
    int id;
    // Leaving this block early means the view with "id" was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both close_btn
      // and title_edt are absent, the exception names close_btn, because the break happens before
      // title_edt is tried.
      id = ViewIds.backImgv;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that exists under this ID but has a different class fails with ClassCastException rather
      // than the missing-view exception.
      ImageView backImgv = ViewBindings.findChildViewById(rootView, id);
      if (backImgv == null) {
        break missingId;
      }

      id = ViewIds.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.desc_wysiwyg;
      RelativeLayout descWysiwyg = ViewBindings.findChildViewById(rootView, id);
      if (descWysiwyg == null) {
        break missingId;
      }

      id = ViewIds.editview_add_field_btn;
      AppCompatButton editviewAddFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewAddFieldBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_bar;
      MaterialCardView editviewBar = ViewBindings.findChildViewById(rootView, id);
      if (editviewBar == null) {
        break missingId;
      }

      id = ViewIds.editview_delete_btn;
      AppCompatButton editviewDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewDeleteBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_down_btn;
      ImageButton editviewDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewDownBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_duplicate_btn;
      AppCompatButton editviewDuplicateBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewDuplicateBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_edit_btn;
      AppCompatButton editviewEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewEditBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_field_bar;
      RelativeLayout editviewFieldBar = ViewBindings.findChildViewById(rootView, id);
      if (editviewFieldBar == null) {
        break missingId;
      }

      id = ViewIds.editview_form_bar;
      RelativeLayout editviewFormBar = ViewBindings.findChildViewById(rootView, id);
      if (editviewFormBar == null) {
        break missingId;
      }

      id = ViewIds.editview_move_bar;
      RelativeLayout editviewMoveBar = ViewBindings.findChildViewById(rootView, id);
      if (editviewMoveBar == null) {
        break missingId;
      }

      id = ViewIds.editview_move_btn;
      AppCompatButton editviewMoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewMoveBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_move_done_btn;
      AppCompatButton editviewMoveDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewMoveDoneBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_save_btn;
      AppCompatButton editviewSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewSaveBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_save_field_btn;
      AppCompatButton editviewSaveFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewSaveFieldBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_setting_btn;
      AppCompatButton editviewSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewSettingBtn == null) {
        break missingId;
      }

      id = ViewIds.editview_sv;
      NestedScrollView editviewSv = ViewBindings.findChildViewById(rootView, id);
      if (editviewSv == null) {
        break missingId;
      }

      id = ViewIds.editview_up_btn;
      ImageButton editviewUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (editviewUpBtn == null) {
        break missingId;
      }

      id = ViewIds.form_desc_label;
      TextView formDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (formDescLabel == null) {
        break missingId;
      }

      id = ViewIds.form_desc_txv;
      TextView formDescTxv = ViewBindings.findChildViewById(rootView, id);
      if (formDescTxv == null) {
        break missingId;
      }

      id = ViewIds.form_logo;
      RoundedImageView formLogo = ViewBindings.findChildViewById(rootView, id);
      if (formLogo == null) {
        break missingId;
      }

      id = ViewIds.form_success_txv;
      TextView formSuccessTxv = ViewBindings.findChildViewById(rootView, id);
      if (formSuccessTxv == null) {
        break missingId;
      }

      id = ViewIds.img_upload_desc;
      TextView imgUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadDesc == null) {
        break missingId;
      }

      id = ViewIds.loadingLay;
      RelativeLayout loadingLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingLay == null) {
        break missingId;
      }

      id = ViewIds.logo_lay;
      RelativeLayout logoLay = ViewBindings.findChildViewById(rootView, id);
      if (logoLay == null) {
        break missingId;
      }

      id = ViewIds.logo_progress;
      ProgressBar logoProgress = ViewBindings.findChildViewById(rootView, id);
      if (logoProgress == null) {
        break missingId;
      }

      id = ViewIds.main_form_editview;
      RelativeLayout mainFormEditview = ViewBindings.findChildViewById(rootView, id);
      if (mainFormEditview == null) {
        break missingId;
      }

      id = ViewIds.remove_form_logo_btn;
      ImageButton removeFormLogoBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeFormLogoBtn == null) {
        break missingId;
      }

      id = ViewIds.setting_btn_text;
      TextInputEditText settingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnText == null) {
        break missingId;
      }

      id = ViewIds.setting_btn_text_layout;
      TextInputLayout settingBtnTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnTextLayout == null) {
        break missingId;
      }

      id = ViewIds.setting_layout;
      TextInputLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = ViewIds.success_desc;
      TextView successDesc = ViewBindings.findChildViewById(rootView, id);
      if (successDesc == null) {
        break missingId;
      }

      // The lookup ID is spelled susccess_msg_wysiwyg while the local and field use
      // successMsgWysiwyg.
      id = ViewIds.susccess_msg_wysiwyg;
      RelativeLayout successMsgWysiwyg = ViewBindings.findChildViewById(rootView, id);
      if (successMsgWysiwyg == null) {
        break missingId;
      }

      id = ViewIds.timer_err_txv;
      TextView timerErrTxv = ViewBindings.findChildViewById(rootView, id);
      if (timerErrTxv == null) {
        break missingId;
      }

      id = ViewIds.title_edt;
      TextInputEditText titleEdt = ViewBindings.findChildViewById(rootView, id);
      if (titleEdt == null) {
        break missingId;
      }

      id = ViewIds.ui_head_lay;
      LinearLayout uiHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (uiHeadLay == null) {
        break missingId;
      }

      // The uiHeader field is looked up under the short ID name uih.
      id = ViewIds.uih;
      RelativeLayout uiHeader = ViewBindings.findChildViewById(rootView, id);
      if (uiHeader == null) {
        break missingId;
      }

      id = ViewIds.views_rec;
      RecyclerView viewsRec = ViewBindings.findChildViewById(rootView, id);
      if (viewsRec == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast here, so a root that is not a
      // RelativeLayout throws ClassCastException at this point, after every child was found.
      return new FormEditviewBinding((RelativeLayout) rootView, backImgv, closeBtn, descWysiwyg, editviewAddFieldBtn, editviewBar, editviewDeleteBtn, editviewDownBtn, editviewDuplicateBtn, editviewEditBtn, editviewFieldBar, editviewFormBar, editviewMoveBar, editviewMoveBtn, editviewMoveDoneBtn, editviewSaveBtn, editviewSaveFieldBtn, editviewSettingBtn, editviewSv, editviewUpBtn, formDescLabel, formDescTxv, formLogo, formSuccessTxv, imgUploadDesc, loadingLay, logoLay, logoProgress, mainFormEditview, removeFormLogoBtn, settingBtnText, settingBtnTextLayout, settingLayout, successDesc, successMsgWysiwyg, timerErrTxv, titleEdt, uiHeadLay, uiHeader, viewsRec);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved resource name to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attach, so the inflater has no parent to build LayoutParams
   * from, and the layout's own root layout attributes are not applied.
   */
  public static FormEditviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. The bound root is returned whether or not it was attached.
   */
  public static FormEditviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches, while parent still supplies LayoutParams
    // for the root. Attaching is then done by hand, so the view returned here is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(Layout.activity_form_editview, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the parent's last child, using the LayoutParams set during
      // inflation.
      parent.addView(root);
    }
    // Binds against the inflated root itself, so all lookups search within this layout even when
    // it is attached to a larger parent.
    return bind(root);
  }

}

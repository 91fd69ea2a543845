/*
 * Binds the activity_setting layout to typed final fields using the same lookup pattern as the
 * other binding. bind resolves thirteen children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. It also casts the root to RelativeLayout and
 * passes that same object twice, once as the root and once as settingLay. The inflate overloads
 * build the layout detached, optionally add it to a parent, and then bind it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.wang.avi.AVLoadingIndicatorView;

import app.resources7.Layout;
import app.resources7.ViewIds;

public final class SettingBinding  {
  /**
   * The rootView given to bind, cast to RelativeLayout. It is the same object stored in
   * settingLay.
   */
  public final RelativeLayout root;

  public final RelativeLayout addCatLay;

  public final AppCompatButton formSettingBtn;

  public final RelativeLayout formSettingLay;

  public final AppCompatButton informSettingBtn;

  public final RelativeLayout informSettingLay;

  public final AVLoadingIndicatorView progress;

  public final RelativeLayout selectPhotoLay;

  public final CircularProgressButton settingEditBtn;

  /**
   * Not looked up by ID: it is the cast root view, so it always refers to the same object as root.
   */
  public final RelativeLayout settingLay;

    public final LinearLayout settingTab;

  public final RelativeLayout settingVF;


  public final RelativeLayout settingView;

  public final AppCompatButton uiSettingBtn;

  public final RelativeLayout uiSettingLay;

  public RelativeLayout getRoot(){
      return root;
  }

  /**
   * Argument order must match the call in bind. Several parameters share the RelativeLayout type,
   * and rootView and rootLayout are both RelativeLayouts, so a misordered call would compile but
   * store the wrong views.
   */
  public SettingBinding(
      RelativeLayout rootView,
      RelativeLayout addCatLay,
      AppCompatButton formSettingBtn,
      RelativeLayout formSettingLay,
      AppCompatButton informSettingBtn,
      RelativeLayout informSettingLay,
      AVLoadingIndicatorView progress,
      RelativeLayout selectPhotoLay,
      CircularProgressButton settingEditBtn,
      RelativeLayout rootLayout,
      LinearLayout settingTab,
      RelativeLayout settingVF,
      RelativeLayout settingView,
      AppCompatButton uiSettingBtn,
      RelativeLayout uiSettingLay) {
    this.root = rootView ;
    this.addCatLay = addCatLay;
    this.formSettingBtn = formSettingBtn;
    this.formSettingLay = formSettingLay;
    this.informSettingBtn = informSettingBtn;
    this.informSettingLay = informSettingLay;
    this.progress = progress;
    this.selectPhotoLay = selectPhotoLay;
    this.settingEditBtn = settingEditBtn;
    // settingLay receives rootLayout, which bind derives by casting rootView rather than by a
    // child lookup.
    this.settingLay = rootLayout;
    this.settingTab = settingTab;
    this.settingVF = settingVF;
    this.settingView = settingView;
    this.uiSettingBtn = uiSettingBtn;
    this.uiSettingLay = uiSettingLay;
  }

  /**
   * Returns a binding once every required child is found. Otherwise it leaves the labeled block
   * through a break and throws using the ID held in id at that moment.
   */
  public static SettingBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with "id" was not found.
    missingId: {
      // The order of lookups decides which ID the exception reports when more than one view is
      // missing.
      id = ViewIds.add_cat_lay;
      RelativeLayout addCatLay = ViewBindings.findChildViewById(rootView, id);
      if (addCatLay == null) {
        break missingId;
      }

      id = ViewIds.form_setting_btn;
      AppCompatButton formSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (formSettingBtn == null) {
        break missingId;
      }

      id = ViewIds.form_setting_lay;
      RelativeLayout formSettingLay = ViewBindings.findChildViewById(rootView, id);
      if (formSettingLay == null) {
        break missingId;
      }

      id = ViewIds.inform_setting_btn;
      AppCompatButton informSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (informSettingBtn == null) {
        break missingId;
      }

      id = ViewIds.inform_setting_lay;
      RelativeLayout informSettingLay = ViewBindings.findChildViewById(rootView, id);
      if (informSettingLay == null) {
        break missingId;
      }

      id = ViewIds.progress;
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.select_photo_lay;
      RelativeLayout selectPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoLay == null) {
        break missingId;
      }

      id = ViewIds.setting_edit_btn;
      CircularProgressButton settingEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingEditBtn == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException only if the eight lookups before it succeeded; if any of those missed,
      // the NullPointerException comes first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.setting_tab;
      LinearLayout settingTab = ViewBindings.findChildViewById(rootView, id);
      if (settingTab == null) {
        break missingId;
      }

      id = ViewIds.settingVF;
      RelativeLayout settingVF = ViewBindings.findChildViewById(rootView, id);
      if (settingVF == null) {
        break missingId;
      }

      id = ViewIds.setting_view;
      RelativeLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = ViewIds.ui_setting_btn;
      AppCompatButton uiSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (uiSettingBtn == null) {
        break missingId;
      }

      id = ViewIds.ui_setting_lay;
      RelativeLayout uiSettingLay = ViewBindings.findChildViewById(rootView, id);
      if (uiSettingLay == null) {
        break missingId;
      }

      // The root is cast a second time here; it yields the same object as rootLayout, so root and
      // settingLay end up identical.
      return new SettingBinding((RelativeLayout) rootView, addCatLay, formSettingBtn, formSettingLay, informSettingBtn, informSettingLay, progress, selectPhotoLay, settingEditBtn, rootLayout, settingTab, settingVF, settingView, uiSettingBtn, uiSettingLay);
    }
    // Only the break path gets here; id names the lookup that returned null, and getResourceName
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and no attach, the root's layout attributes are not applied, because there
   * is no parent to create LayoutParams.
   */
  public static SettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it.
   */
  public static SettingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root, which
    // bind then casts and searches.
    View root = inflater.inflate(Layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SettingBinding.bind(root);
  }

}

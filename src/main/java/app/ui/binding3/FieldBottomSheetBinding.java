/*
 * Binds the views of layout_field_bottom_sheet: a RelativeLayout root holding 33 children found by
 * id. These include edit and cancel buttons, two title texts, a scroll view, camera and gallery
 * text views, a RecyclerView and many RelativeLayout panels such as dateView, phoneView and
 * tableView. inflate builds the view tree from that layout and then calls bind. bind finds every
 * child in a fixed order and calls the constructor only when all are present, so a binding either
 * has every field set or is never created.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for {@code layout_field_bottom_sheet.xml}. */
public final class FieldBottomSheetBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Unlike every other field it is not found by
   * id, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFieldBase;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed NestedScrollView here, while FieldTypeBottomSheetBinding gives the same bottomSheet id a
   * LinearLayout. The field's Java type depends on which layout the binding comes from.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton cancelButton2;

  @NonNull
  public final ImageView closeAlbumButton;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton editButton2;

  @NonNull
  public final RelativeLayout embedView;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View extraSpace;

  @NonNull
  public final LinearLayout fieldBottomSheet;

  @NonNull
  public final RelativeLayout fieldChoicesView;

  @NonNull
  public final RelativeLayout fieldCsatView;

  @NonNull
  public final RelativeLayout fileView;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final RelativeLayout lookupView;

  @NonNull
  public final TextView nameToolbar;

  @NonNull
  public final TextView nameToolbar1;

  @NonNull
  public final RelativeLayout npsView;

  @NonNull
  public final RelativeLayout numberView;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RecyclerView productAlbumRecycler;

  @NonNull
  public final RelativeLayout productAlbumView;

  @NonNull
  public final RelativeLayout productView;

  @NonNull
  public final RelativeLayout selectPhotoLayout;

  @NonNull
  public final LinearLayout sheetBar;

  @NonNull
  public final RelativeLayout tableView;

  @NonNull
  public final RelativeLayout timeView;

  /**
   * Bound to the id v1, not to an id matching its name. videoView is a separate RelativeLayout
   * found under video_view.
   */
  @NonNull
  public final View videoLayout;

  @NonNull
  public final RelativeLayout variableView;

  @NonNull
  public final RelativeLayout videoView;

  /**
   * Parameters follow the field order. Many of the 34 views share a type, for example the
   * RelativeLayout panels, so swapping two arguments still compiles but stores the wrong view.
   * bind builds the argument list in the matching order.
   */
  public FieldBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFieldBase, @NonNull AppBarLayout appBarLayout,
      @NonNull NestedScrollView bottomSheet, @NonNull TextView cameraButton,
      @NonNull ImageButton cancelButton, @NonNull ImageButton cancelButton2,
      @NonNull ImageView closeAlbumButton, @NonNull RelativeLayout dateView,
      @NonNull ImageButton editButton, @NonNull ImageButton editButton2,
      @NonNull RelativeLayout embedView, @NonNull View extraSpace,
      @NonNull LinearLayout fieldBottomSheet, @NonNull RelativeLayout fieldChoicesView,
      @NonNull RelativeLayout fieldCsatView, @NonNull RelativeLayout fileView,
      @NonNull TextView galleryButton, @NonNull RelativeLayout lookupView,
      @NonNull TextView nameToolbar, @NonNull TextView nameToolbar1,
      @NonNull RelativeLayout npsView, @NonNull RelativeLayout numberView,
      @NonNull RelativeLayout phoneView, @NonNull RecyclerView productAlbumRecycler,
      @NonNull RelativeLayout productAlbumView, @NonNull RelativeLayout productView,
      @NonNull RelativeLayout selectPhotoLayout, @NonNull LinearLayout sheetBar,
      @NonNull RelativeLayout tableView, @NonNull RelativeLayout timeView,
      @NonNull View videoLayout, @NonNull RelativeLayout variableView,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.addFieldBase = addFieldBase;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.cancelButton2 = cancelButton2;
    this.closeAlbumButton = closeAlbumButton;
    this.dateView = dateView;
    this.editButton = editButton;
    this.editButton2 = editButton2;
    this.embedView = embedView;
    this.extraSpace = extraSpace;
    this.fieldBottomSheet = fieldBottomSheet;
    this.fieldChoicesView = fieldChoicesView;
    this.fieldCsatView = fieldCsatView;
    this.fileView = fileView;
    this.galleryButton = galleryButton;
    this.lookupView = lookupView;
    this.nameToolbar = nameToolbar;
    this.nameToolbar1 = nameToolbar1;
    this.npsView = npsView;
    this.numberView = numberView;
    this.phoneView = phoneView;
    this.productAlbumRecycler = productAlbumRecycler;
    this.productAlbumView = productAlbumView;
    this.productView = productView;
    this.selectPhotoLayout = selectPhotoLayout;
    this.sheetBar = sheetBar;
    this.tableView = tableView;
    this.timeView = timeView;
    this.videoLayout = videoLayout;
    this.variableView = variableView;
    this.videoView = videoView;
  }

  /**
   * Returns the same root instance on every call. Nothing is inflated again.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes have no parent to turn them into
   * LayoutParams. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FieldBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.layout_field_bottom_sheet, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    // Callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id makes bind throw here. That can happen after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a RelativeLayout and all
   * 33 ids resolve beneath it.
   */
  @NonNull
  public static FieldBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first absent id is reported. For example, with both
    // camera_btn and date_view gone, the message names camera_btn, because it is checked earlier.
    missingId: {
      id = R.id.add_field_base_view;
      RelativeLayout addFieldBase = ViewBindings.findChildViewById(rootView, id);
      if (addFieldBase == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelBtn2;
      ImageButton cancelButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton2 == null) {
        break missingId;
      }

      id = R.id.close_album_btn;
      ImageView closeAlbumButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAlbumButton == null) {
        break missingId;
      }

      id = R.id.date_view;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editBtn2;
      ImageButton editButton2 = ViewBindings.findChildViewById(rootView, id);
      if (editButton2 == null) {
        break missingId;
      }

      id = R.id.embed_view;
      RelativeLayout embedView = ViewBindings.findChildViewById(rootView, id);
      if (embedView == null) {
        break missingId;
      }

      id = R.id.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.field_bottom_sheet;
      LinearLayout fieldBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fieldBottomSheet == null) {
        break missingId;
      }

      id = R.id.field_choices_view;
      RelativeLayout fieldChoicesView = ViewBindings.findChildViewById(rootView, id);
      if (fieldChoicesView == null) {
        break missingId;
      }

      id = R.id.field_csat_view;
      RelativeLayout fieldCsatView = ViewBindings.findChildViewById(rootView, id);
      if (fieldCsatView == null) {
        break missingId;
      }

      id = R.id.file_view;
      RelativeLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.lookup_view;
      RelativeLayout lookupView = ViewBindings.findChildViewById(rootView, id);
      if (lookupView == null) {
        break missingId;
      }

      id = R.id.nameToolbar;
      TextView nameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nameToolbar == null) {
        break missingId;
      }

      id = R.id.nameToolbar1;
      TextView nameToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (nameToolbar1 == null) {
        break missingId;
      }

      id = R.id.nps_view;
      RelativeLayout npsView = ViewBindings.findChildViewById(rootView, id);
      if (npsView == null) {
        break missingId;
      }

      id = R.id.number_view;
      RelativeLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.productAlbumRec;
      // Only locates the RecyclerView. Its adapter and layout manager are left for the caller to
      // set.
      RecyclerView productAlbumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productAlbumRecycler == null) {
        break missingId;
      }

      id = R.id.product_album_view;
      RelativeLayout productAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (productAlbumView == null) {
        break missingId;
      }

      id = R.id.product_view;
      RelativeLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.select_photo_lay;
      RelativeLayout selectPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoLayout == null) {
        break missingId;
      }

      id = R.id.sheet_bar;
      LinearLayout sheetBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetBar == null) {
        break missingId;
      }

      id = R.id.table_view;
      RelativeLayout tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.time_view;
      RelativeLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.v1;
      View videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.variable_view;
      RelativeLayout variableView = ViewBindings.findChildViewById(rootView, id);
      if (variableView == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all 33
      // lookups succeed.
      return new FieldBottomSheetBinding((RelativeLayout) rootView, addFieldBase, appBarLayout,
          bottomSheet, cameraButton, cancelButton, cancelButton2, closeAlbumButton, dateView,
          editButton, editButton2, embedView, extraSpace, fieldBottomSheet, fieldChoicesView,
          fieldCsatView, fileView, galleryButton, lookupView, nameToolbar, nameToolbar1, npsView,
          numberView, phoneView, productAlbumRecycler, productAlbumView, productView,
          selectPhotoLayout, sheetBar, tableView, timeView, videoLayout, variableView, videoView);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException itself,
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

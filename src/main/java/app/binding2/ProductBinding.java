/*
 * Wraps an inflated layout_ui_product_item view in typed references to its eleven required
 * children. These include the price text, the add, plus and minus buttons, an image pager with its
 * indicator, and an error layout. inflate builds the view and hands it to bind. bind checks the
 * children one by one in declaration order. bind returns a complete binding only when all eleven
 * are found; otherwise it throws, naming the first id missing in that order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_ui_product_item.
 */
public final class ProductBinding {
  /**
   * The same view that was passed to bind, held as the layout's root RelativeLayout.
   */
  @NonNull public final RelativeLayout root;

  @NonNull public final RelativeLayout fieldUiNewFieldAfter;
  @NonNull public final RelativeLayout fieldUiNewFieldBefore;
  @NonNull public final RelativeLayout productLay;
  @NonNull public final TextView priceTxv;
  @NonNull public final AppCompatButton addProductBtn;
  @NonNull public final LinearLayout productBtnLay;
  @NonNull public final ImageButton plueProductBtn;
  @NonNull public final ImageButton minusProductBtn;
  @NonNull public final ViewPager productImagesPager;
  @NonNull public final CircleIndicator indicator;
  @NonNull public final RelativeLayout errLay;

  /**
   * Private, and called only from bind after every lookup passed its null check, so each field of
   * a built binding holds a real view.
   */
  private ProductBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout fieldUiNewFieldAfter, @NonNull RelativeLayout fieldUiNewFieldBefore, @NonNull RelativeLayout productLay, @NonNull TextView priceTxv, @NonNull AppCompatButton addProductBtn, @NonNull LinearLayout productBtnLay, @NonNull ImageButton plueProductBtn, @NonNull ImageButton minusProductBtn, @NonNull ViewPager productImagesPager, @NonNull CircleIndicator indicator, @NonNull RelativeLayout errLay) {
    this.root = root;
    this.fieldUiNewFieldAfter = fieldUiNewFieldAfter;
    this.fieldUiNewFieldBefore = fieldUiNewFieldBefore;
    this.productLay = productLay;
    this.priceTxv = priceTxv;
    this.addProductBtn = addProductBtn;
    this.productBtnLay = productBtnLay;
    this.plueProductBtn = plueProductBtn;
    this.minusProductBtn = minusProductBtn;
    this.productImagesPager = productImagesPager;
    this.indicator = indicator;
    this.errLay = errLay;
  }

  @NonNull public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; attaching is
    // done afterwards by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ui_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the break leaves id on the failed lookup: if
    // all views up to price_txv exist but add_product_btn does not, the message names
    // add_product_btn.
    missingId: {
      id = ViewIds.field_ui_new_field_after;
      RelativeLayout fieldUiNewFieldAfter = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout fieldUiNewFieldBefore = ViewBindings.findChildViewById(rootView, id);
      if (fieldUiNewFieldBefore == null) {
        break missingId;
      }

      id = ViewIds.productLay;
      RelativeLayout productLay = ViewBindings.findChildViewById(rootView, id);
      if (productLay == null) {
        break missingId;
      }

      id = ViewIds.price_txv;
      TextView priceTxv = ViewBindings.findChildViewById(rootView, id);
      if (priceTxv == null) {
        break missingId;
      }

      id = ViewIds.add_product_btn;
      AppCompatButton addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = ViewIds.product_btn_lay;
      LinearLayout productBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (productBtnLay == null) {
        break missingId;
      }

      id = ViewIds.plue_product_btn;
      ImageButton plueProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (plueProductBtn == null) {
        break missingId;
      }

      id = ViewIds.minus_product_btn;
      ImageButton minusProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusProductBtn == null) {
        break missingId;
      }

      // The pager is found under product_img_pager even though the field is named
      // productImagesPager.
      id = ViewIds.product_img_pager;
      ViewPager productImagesPager = ViewBindings.findChildViewById(rootView, id);
      if (productImagesPager == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // any binding exists.
      return new ProductBinding((RelativeLayout) rootView, fieldUiNewFieldAfter, fieldUiNewFieldBefore, productLay, priceTxv, addProductBtn, productBtnLay, plueProductBtn, minusProductBtn, productImagesPager, indicator, errLay);
    }
    // Reached only through a break; getResourceName gives the package:type/name string of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

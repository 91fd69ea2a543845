/*
 * Holds typed references to the views of a barcode-scanning field layout, so callers can reach
 * them without repeated lookups. The static bind method walks the inflated tree once and resolves
 * eleven children by resource id. It wraps the footer and header subtrees in their own binding
 * classes and hands everything to the constructor in one step. The labeled block lets any failed
 * lookup jump straight to a single error path, where the id variable still holds the id that
 * failed. All fields are final, so a binding reflects the tree as it was when bind ran.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class BarcodeScanBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout barcodeLay;

  @NonNull public final LinearLayout barLay;

  @NonNull public final RelativeLayout errLay;

  public final ErrorMessageBinding footer;

  public final FieldHeaderBinding header;

  @NonNull public final RelativeLayout newFieldAfter;

  @NonNull public final RelativeLayout newFieldBefore;

  @NonNull public final PreviewView previewView;

  @NonNull public final AppCompatButton scanBtn;

  @NonNull public final TextView scannerValue;

  @NonNull public final DecoratedBarcodeView zxingBarcodeScanner;

  public BarcodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barcodeLay, @NonNull LinearLayout barLay,
      @NonNull RelativeLayout errLay, ErrorMessageBinding footer, FieldHeaderBinding header,
      @NonNull RelativeLayout newFieldAfter, @NonNull RelativeLayout newFieldBefore,
      @NonNull PreviewView previewView, @NonNull AppCompatButton scanBtn,
      @NonNull TextView scannerValue, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.barcodeLay = barcodeLay;
    this.barLay = barLay;
    this.errLay = errLay;
    this.footer = footer;
    this.header = header;
    this.newFieldAfter = newFieldAfter;
    this.newFieldBefore = newFieldBefore;
    this.previewView = previewView;
    this.scanBtn = scanBtn;
    this.scannerValue = scannerValue;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id left
    // at the lookup that failed; for example, a missing preview view leaves id equal to
    // ViewIds.preview_view.
    missingId: {
      id = ViewIds.barcodeLay;
      // Each cast assumes the layout declares that exact view class; a mismatch throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout barcodeLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (barcodeLay == null) {
        break missingId;
      }

      id = ViewIds.barlay;
      LinearLayout barLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (barLay == null) {
        break missingId;
      }

      id = ViewIds.err_lay;
      RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errLay == null) {
        break missingId;
      }

      id = ViewIds.field_ui_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested binding is built at once, before the header is looked up, so any exception its
      // own bind throws leaves this method directly instead of passing through the labeled block.
      ErrorMessageBinding binding_footer = ErrorMessageBinding.bind(footer);

      id = ViewIds.field_ui_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FieldHeaderBinding binding_header = FieldHeaderBinding.bind(header);

      id = ViewIds.field_ui_new_field_after;
      RelativeLayout newFieldAfter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldAfter == null) {
        break missingId;
      }

      id = ViewIds.field_ui_new_field_before;
      RelativeLayout newFieldBefore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFieldBefore == null) {
        break missingId;
      }

      id = ViewIds.preview_view;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.scanbtn;
      AppCompatButton scanBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = ViewIds.scanner_value;
      TextView scannerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scannerValue == null) {
        break missingId;
      }

      id = ViewIds.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView,
          id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root requires the inflated layout's
      // top view to be a RelativeLayout.
      return new BarcodeScanBinding((RelativeLayout) rootView, barcodeLay, barLay, errLay,
          binding_footer, binding_header, newFieldAfter, newFieldBefore, previewView, scanBtn,
          scannerValue, zxingBarcodeScanner);
    }
    // getResourceName gives the package:type/entry form of the id, which names the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Finds the four option views under a given root and holds them, with that root, in public final
 * fields. The constructor only stores the views it is given. bind looks each view up in a fixed
 * order and either returns a complete binding or throws for the first view it cannot find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.R;
import app.resources7.ViewIds;

import androidx.viewbinding.ViewBindings;

/**
 * The widget options of the appearance tab: widget type, position and once-per-user. The root is
 * kept as a plain View, since callers bind it both to widget_options_lay and to the whole tab.
 */
public final class WidgetOptionsBinding {

  public final View rootView;

  public final RadioGroup widgetTypeRg;

  public final RelativeLayout widgetPosLay;

  public final RadioGroup widgetPositionRg;

  public final SwitchCompat oncePerUserSwitch;

  public WidgetOptionsBinding(View rootView, RadioGroup widgetTypeRg, RelativeLayout widgetPosLay,
      RadioGroup widgetPositionRg, SwitchCompat oncePerUserSwitch) {
    this.rootView = rootView;
    this.widgetTypeRg = widgetTypeRg;
    this.widgetPosLay = widgetPosLay;
    this.widgetPositionRg = widgetPositionRg;
    this.oncePerUserSwitch = oncePerUserSwitch;
  }

  /**
   * Each lookup sets id before it searches. So when a view is absent, the break leaves id naming
   * that first missing view, and the later lookups are skipped.
   */
  public static WidgetOptionsBinding bind(View rootView) {
    int id;
    // Leaving this labelled block early is the only way to reach the throw below. A normal run
    // ends with the return inside the block.
    missingId: {
      id = ViewIds.widget_type_rg;
      RadioGroup widgetTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeRg == null) {
        break missingId;
      }

      id = ViewIds.widget_pos_lay;
      RelativeLayout widgetPosLay = ViewBindings.findChildViewById(rootView, id);
      if (widgetPosLay == null) {
        break missingId;
      }

      id = ViewIds.widget_position_rg;
      RadioGroup widgetPositionRg = ViewBindings.findChildViewById(rootView, id);
      if (widgetPositionRg == null) {
        break missingId;
      }

      id = R.id.once_per_user_switch;
      SwitchCompat oncePerUserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oncePerUserSwitch == null) {
        break missingId;
      }

      return new WidgetOptionsBinding(rootView, widgetTypeRg, widgetPosLay, widgetPositionRg,
          oncePerUserSwitch);
    }
    // Turns the numeric id into its resource name so the message says which view is missing. The
    // failure comes out as a NullPointerException, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a color settings row: a title text and a circular image under a
 * RelativeLayout root. inflate creates the row from its layout resource and hands it straight to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one
 * missing. The same root object is stored in both rootView and colorLayout, so either field
 * reaches the whole row.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.resources7.Layout;
import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ColorSettingItemBinding {
    public final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes the single cast root for both parameters.
     */
    public final RelativeLayout colorLayout;

    public final TextView colorTitle;

    public final CircleImageView colorView;

    public ColorSettingItemBinding(RelativeLayout rootView,
        RelativeLayout colorLayout, TextView colorTitle,
        CircleImageView colorView) {
        this.rootView = rootView;
        this.colorLayout = colorLayout;
        this.colorTitle = colorTitle;
        this.colorView = colorView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ColorSettingItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so root is always the
        // inflated row. Asking inflate to attach would return the parent instead, and bind would
        // then search the wrong view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(Layout.layout_color_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorSettingItemBinding bind(View rootView) {
        int id;
        // Each missing child view breaks out here with its id set.
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException rather than the missing-view error.
            RelativeLayout colorLayout = (RelativeLayout) rootView;

            id = ViewIds.color_title;
            TextView colorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (colorTitle == null) {
                break missingId;
            }
            id = ViewIds.color_view;
            CircleImageView colorView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }
            return new ColorSettingItemBinding(colorLayout, colorLayout, colorTitle,
                    colorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

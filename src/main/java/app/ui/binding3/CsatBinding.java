/*
 * Binds a layout holding a text view and a RecyclerView of icons beneath a RelativeLayout root.
 * bind finds both children by id, in order, and stops at the first one missing. In that case it
 * throws a NullPointerException that names the missing view's resource.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CsatBinding {
    public final RelativeLayout rootView;

    public final TextView csatText;

    public final RecyclerView csatIconsRecycler;

    public CsatBinding(RelativeLayout rootView, TextView csatText,
        RecyclerView csatIconsRecycler) {
        this.rootView = rootView;
        this.csatText = csatText;
        this.csatIconsRecycler = csatIconsRecycler;
    }

    public static CsatBinding bind(View rootView) {
        int id;
        // Each missing child view breaks out here with its id set.
        missingId: {
            id = ViewIds.add_f_csat_txt;
            TextView csatText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (csatText == null) {
                break missingId;
            }
            // Checked only after the text view is found, so when both children are absent the
            // error names add_f_csat_txt.
            id = ViewIds.csat_icons_rec;
            RecyclerView csatIconsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (csatIconsRecycler == null) {
                break missingId;
            }
            return new CsatBinding((RelativeLayout) rootView, csatText, csatIconsRecycler);
        }
        // getResourceName turns the numeric id back into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

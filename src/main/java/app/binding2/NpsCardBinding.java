/*
 * Binds a card layout by finding the nps_btn child under the given view and pairing it with the
 * view itself cast to CardView. A missing button throws a NullPointerException that names
 * nps_btn's resource.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class NpsCardBinding {
    public final CardView root;

    public final AppCompatButton npsBtn;

    public final CardView card;

    public NpsCardBinding(CardView root, AppCompatButton npsBtn, CardView card) {
        this.root = root;
        this.npsBtn = npsBtn;
        this.card = card;
    }

    /**
     * The button is checked before the cast, so a missing button is reported before a non-CardView
     * root would raise ClassCastException. root and card hold the same object.
     */
    public static NpsCardBinding bind(View view) {
        int id = ViewIds.nps_btn;
        AppCompatButton npsBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (npsBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The card is the root view itself
        CardView card = (CardView) view;
        return new NpsCardBinding(card, npsBtn, card);
    }
}

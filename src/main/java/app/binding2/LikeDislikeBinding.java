/*
 * Wraps an inflated like/dislike field layout, holding its two image buttons, their surrounding
 * layouts, the error layout, the header and footer bindings, and the new-field-before and
 * new-field-after layouts as public final fields. bind looks each id up in a fixed order and
 * records the current id before each lookup. The first absent view ends the labeled block, and a
 * NullPointerException names that view's resource. The header and footer views are passed on to
 * their own binding classes as soon as they are found.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import app.resources2.ViewIds;

public final class LikeDislikeBinding {
    public final RelativeLayout root;

    public final ImageButton dislikeBtn;

    public final RelativeLayout errLay;

    public final ErrorMessageBinding footer;

    public final FieldHeaderBinding header;

    public final RelativeLayout ldLay;

    public final ImageButton likeBtn;

    public final RelativeLayout likeDesLay;

    public final RelativeLayout newFieldAfterLay;

    public final RelativeLayout newFieldBeforeLay;

    /**
     * Several parameters share a type: two ImageButtons and six RelativeLayouts. Callers must keep
     * this exact order, because a swapped pair still compiles and silently crosses the fields, for
     * example likeBtn with dislikeBtn.
     */
    public LikeDislikeBinding(RelativeLayout root, ImageButton dislikeBtn, RelativeLayout errLay,
            ErrorMessageBinding footer, FieldHeaderBinding header, RelativeLayout newFieldAfterLay,
            RelativeLayout newFieldBeforeLay, RelativeLayout ldLay, ImageButton likeBtn,
            RelativeLayout likeDesLay) {
        this.root = root;
        this.dislikeBtn = dislikeBtn;
        this.errLay = errLay;
        this.footer = footer;
        this.header = header;
        this.newFieldAfterLay = newFieldAfterLay;
        this.newFieldBeforeLay = newFieldBeforeLay;
        this.ldLay = ldLay;
        this.likeBtn = likeBtn;
        this.likeDesLay = likeDesLay;
    }

    /**
     * Lookups run dislike_btn, err_lay, footer, header, the two new-field layouts, ldlay,
     * like_btn, then likedesLay. Example: if all views up to ldlay are found but like_btn is
     * missing, id holds like_btn when the block is left, so the message ends with that resource
     * name.
     */
    public static LikeDislikeBinding bind(View view) {
        int id = ViewIds.dislike_btn;
        missingId: {
            // A view that exists under this id but is not an ImageButton fails here with
            // ClassCastException rather than through the missing-view message.
            ImageButton dislikeBtn = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (dislikeBtn == null) {
                break missingId;
            }
            id = ViewIds.err_lay;
            RelativeLayout errLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (errLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_footer;
            View field_ui_footer = ViewBindings.findChildViewById(view, id);
            if (field_ui_footer == null) {
                break missingId;
            }
            // The footer is bound only after its view is found. Its own missing children fail
            // inside ErrorMessageBinding.bind.
            ErrorMessageBinding footer = ErrorMessageBinding.bind(field_ui_footer);
            id = ViewIds.field_ui_header;
            View field_ui_header = ViewBindings.findChildViewById(view, id);
            if (field_ui_header == null) {
                break missingId;
            }
            // The header is bound before the remaining lookups, so a failure inside
            // FieldHeaderBinding.bind stops bind before the new-field layouts are checked.
            FieldHeaderBinding header = FieldHeaderBinding.bind(field_ui_header);
            id = ViewIds.field_ui_new_field_after;
            RelativeLayout newFieldAfterLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (newFieldAfterLay == null) {
                break missingId;
            }
            id = ViewIds.field_ui_new_field_before;
            RelativeLayout newFieldBeforeLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (newFieldBeforeLay == null) {
                break missingId;
            }
            id = ViewIds.ldlay;
            RelativeLayout ldLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (ldLay == null) {
                break missingId;
            }
            id = ViewIds.like_btn;
            ImageButton likeBtn = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (likeBtn == null) {
                break missingId;
            }
            id = ViewIds.likedesLay;
            RelativeLayout likeDesLay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (likeDesLay == null) {
                break missingId;
            }
            // The root is cast last, so a root that is not a RelativeLayout raises
            // ClassCastException only once every child has been found.
            return new LikeDislikeBinding((RelativeLayout) view, dislikeBtn,
                    errLay, footer, header, newFieldAfterLay,
                    newFieldBeforeLay, ldLay, likeBtn,
                    likeDesLay);
        }
        // Only a break reaches this line; it turns the last id tried into a readable resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}

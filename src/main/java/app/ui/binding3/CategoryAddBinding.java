/*
 * Holds direct references to the child views of an add-category layout: a progress button, a title
 * text field and the input layout that wraps it. bind is the only builder in the shown code. It
 * looks up each child under the given root by id, in a fixed order. It fails fast with a
 * NullPointerException naming the first id it cannot find. The root must itself be a
 * RelativeLayout, because bind casts it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CategoryAddBinding {
    /**
     * The view passed to bind, cast to RelativeLayout only after all child lookups succeed.
     */
    public final RelativeLayout rootView;

    /**
     * Filled from the constructor parameter addCategoryButton, found under the add_cat_btn id.
     */
    public final CircularProgressButton addCatBtn;

    public final TextInputEditText categoryTitle;

    public final TextInputLayout categoryTitleLayout;

    public CategoryAddBinding(RelativeLayout rootView,
        CircularProgressButton addCategoryButton,
        TextInputEditText categoryTitle,
        TextInputLayout categoryTitleLayout) {
        this.rootView = rootView;
        this.addCatBtn = addCategoryButton;
        this.categoryTitle = categoryTitle;
        this.categoryTitleLayout = categoryTitleLayout;
    }

    public static CategoryAddBinding bind(View rootView) {
        int id;
        // Each missing child view breaks out here with its id set.
        missingId: {
            id = ViewIds.add_cat_btn;
            CircularProgressButton addCategoryButton = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (addCategoryButton == null) {
                break missingId;
            }
            id = ViewIds.add_cat_title;
            TextInputEditText categoryTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }
            id = ViewIds.add_cat_title_layout;
            TextInputLayout categoryTitleLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleLayout == null) {
                break missingId;
            }
            // Reached only when all three lookups return non-null; the cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new CategoryAddBinding(
                    (RelativeLayout) rootView, addCategoryButton, categoryTitle,
                    categoryTitleLayout);
        }
        // Reached only through a break. For example, if the button is found but add_cat_title is
        // not, id still holds add_cat_title. That id's full resource name goes into the message,
        // and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

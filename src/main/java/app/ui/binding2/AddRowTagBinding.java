/*
 * Holds typed references to the views of the add-row-tag layout, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from the layout resource and pass it
 * to bind, and a view inflated elsewhere can go to bind directly. bind casts the root, finds six
 * required children in order and returns an immutable instance, or throws a NullPointerException
 * naming the first child not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources5.LayoutRes;
import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for <code>activity_add_row_tag</code>.
 */
public final class AddRowTagBinding {
    /** The root RelativeLayout view. */
    public final RelativeLayout rootView;
    /** The root RelativeLayout view. */
    public final RelativeLayout rootLayout;
    /** View identified by <code>R.id.add_tag_edt</code>. */
    public final TextInputEditText addTagEdt;
    /** View identified by <code>R.id.add_tag_edt_layout</code>. */
    public final TextInputLayout addTagEdtLayout;
    /** View identified by <code>R.id.createTag_btn</code>. */
    public final CircularProgressButton createTagBtn;
    /** View identified by <code>R.id.select_color_btn</code>. */
    public final AppCompatButton selectColorBtn;
    /** View identified by <code>R.id.tag_close_btn</code>. */
    public final ImageView tagCloseBtn;
    /** View identified by <code>R.id.tag_color_recycler</code>. */
    public final RecyclerView tagColorRecycler;

    /**
     * Stores each reference as given, without checks; bind passes the same root object as both
     * rootView and rootLayout.
     */
    public AddRowTagBinding(
            RelativeLayout rootView,
            RelativeLayout rootLayout,
            TextInputEditText addTagEdt,
            TextInputLayout addTagEdtLayout,
            CircularProgressButton createTagBtn,
            AppCompatButton selectColorBtn,
            ImageView tagCloseBtn,
            RecyclerView tagColorRecycler) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.addTagEdt = addTagEdt;
        this.addTagEdtLayout = addTagEdtLayout;
        this.createTagBtn = createTagBtn;
        this.selectColorBtn = selectColorBtn;
        this.tagCloseBtn = tagCloseBtn;
        this.tagColorRecycler = tagColorRecycler;
    }

    /**
     * Returns the root of the bound tree, which is the same object as rootLayout when the instance
     * was built by bind.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflate layout R.layout.activity_add_row_tag using the caller-supplied inflater. */
    public static AddRowTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout R.layout.activity_add_row_tag using the caller-supplied inflater.
     *
     * @param parent when {@code attachToParent} is true, the view is attached to this
     *     parent
     * @param attachToParent whether the view should be attached to the supplied parent
     */
    public static AddRowTagBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself rather than the
        // parent, which bind needs; parent only supplies layout params, and attaching is done by
        // addView.
        View view = inflater.inflate(LayoutRes.activity_add_row_tag, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static AddRowTagBinding bind(View view) {
        // The layout root must be a RelativeLayout; any other view type fails here with a
        // ClassCastException before any child is looked up.
        RelativeLayout rootLayout = (RelativeLayout) view;
        TextInputEditText addTagEdt;
        TextInputLayout addTagEdtLayout;
        CircularProgressButton createTagBtn;
        AppCompatButton selectColorBtn;
        ImageView tagCloseBtn;
        RecyclerView tagColorRecycler;

        // id always holds the id currently being looked up, so after a break the exception below
        // names exactly the view that was not found.
        int id = ResourceIds.add_tag_edt;
        // The labeled block ends only by the return at its end or by a break at the first missing
        // view, so lookups after a failure never run.
        missingId: {
            // A view that has this id but a different class fails the cast with a
            // ClassCastException, not the missing-view error.
            addTagEdt = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (addTagEdt == null) {
                break missingId;
            }

            id = ResourceIds.add_tag_edt_layout;
            addTagEdtLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (addTagEdtLayout == null) {
                break missingId;
            }

            id = ResourceIds.createTag_btn;
            createTagBtn = (CircularProgressButton) ViewBindings.findChildViewById(view, id);
            if (createTagBtn == null) {
                break missingId;
            }

            id = ResourceIds.select_color_btn;
            selectColorBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (selectColorBtn == null) {
                break missingId;
            }

            id = ResourceIds.tag_close_btn;
            tagCloseBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (tagCloseBtn == null) {
                break missingId;
            }

            id = ResourceIds.tag_color_recycler;
            tagColorRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (tagColorRecycler == null) {
                break missingId;
            }

            return new AddRowTagBinding(rootLayout, rootLayout, addTagEdt, addTagEdtLayout, createTagBtn, selectColorBtn, tagCloseBtn, tagColorRecycler);
        }

        // Reached only by a break. For example, if add_tag_edt and add_tag_edt_layout are found
        // but createTag_btn is not, id equals ResourceIds.createTag_btn and the message ends with
        // that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

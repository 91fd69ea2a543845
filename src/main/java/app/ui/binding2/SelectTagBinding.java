/*
 * Gives typed access to the views of the tag selection layout: a search box, a list, a select-all
 * check box and two buttons. inflate builds the tree from the layout resource and passes it to
 * bind. bind casts the root, finds five required children in order and returns an immutable
 * instance, or throws a NullPointerException naming the first child not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.resources5.LayoutRes;
import app.resources5.ResourceIds;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

/**
 * ViewBinding for <code>activity_rows_select_tag</code>.
 */
public final class SelectTagBinding {
    /** The root RelativeLayout view. */
    public final RelativeLayout rootView;
    /** The root RelativeLayout view. */
    public final RelativeLayout rootLayout;
    /** View identified by <code>R.id.select_tag_add_new_tag_btn</code>. */
    public final AppCompatButton selectTagAddNewTagBtn;
    /** View identified by <code>R.id.select_Tag_btn</code>. */
    public final CircularProgressButton selectTagBtn;
    /** View identified by <code>R.id.select_tag_recycler</code>. */
    public final RecyclerView selectTagRecycler;
    /** View identified by <code>R.id.select_tags_search_view</code>. */
    public final SearchView selectTagsSearchView;
    /** View identified by <code>R.id.tag_all_check_box</code>. */
    public final AppCompatCheckBox tagAllCheckBox;

    /**
     * Keeps all seven references as given; bind passes the root RelativeLayout twice.
     */
    public SelectTagBinding(
            RelativeLayout rootView,
            RelativeLayout rootLayout,
            AppCompatButton selectTagAddNewTagBtn,
            CircularProgressButton selectTagBtn,
            RecyclerView selectTagRecycler,
            SearchView selectTagsSearchView,
            AppCompatCheckBox tagAllCheckBox) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.selectTagAddNewTagBtn = selectTagAddNewTagBtn;
        this.selectTagBtn = selectTagBtn;
        this.selectTagRecycler = selectTagRecycler;
        this.selectTagsSearchView = selectTagsSearchView;
        this.tagAllCheckBox = tagAllCheckBox;
    }

    /**
     * Returns rootView, which bind sets to the same object as rootLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflate layout R.layout.activity_rows_select_tag using the caller-supplied inflater. */
    public static SelectTagBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout R.layout.activity_rows_select_tag using the caller-supplied inflater.
     *
     * @param parent when {@code attachToParent} is true, the view is attached to this
     *     parent
     * @param attachToParent whether the view should be attached to the supplied parent
     */
    public static SelectTagBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root that bind
        // casts; attaching happens afterwards through addView.
        View view = inflater.inflate(LayoutRes.activity_rows_select_tag, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Bind an already-inflated view hierarchy to a new binding instance. */
    public static SelectTagBinding bind(View view) {
        // A root that is not a RelativeLayout fails here with a ClassCastException before any
        // child is searched.
        RelativeLayout rootLayout = (RelativeLayout) view;
        AppCompatButton selectTagAddNewTagBtn;
        CircularProgressButton selectTagBtn;
        RecyclerView selectTagRecycler;
        SearchView selectTagsSearchView;
        AppCompatCheckBox tagAllCheckBox;

        // id is updated before each lookup, so it always holds the id last tried, which the
        // exception below reports.
        int id = ResourceIds.select_tag_add_new_tag_btn;
        missingId: {
            selectTagAddNewTagBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (selectTagAddNewTagBtn == null) {
                break missingId;
            }

            id = ResourceIds.select_Tag_btn;
            selectTagBtn = (CircularProgressButton) ViewBindings.findChildViewById(view, id);
            if (selectTagBtn == null) {
                break missingId;
            }

            id = ResourceIds.select_tag_recycler;
            selectTagRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (selectTagRecycler == null) {
                break missingId;
            }

            id = ResourceIds.select_tags_search_view;
            // The search view must be the platform android.widget.SearchView; a view of another
            // class with this id fails the cast.
            selectTagsSearchView = (SearchView) ViewBindings.findChildViewById(view, id);
            if (selectTagsSearchView == null) {
                break missingId;
            }

            id = ResourceIds.tag_all_check_box;
            tagAllCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (tagAllCheckBox == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null.
            return new SelectTagBinding(rootLayout, rootLayout, selectTagAddNewTagBtn, selectTagBtn, selectTagRecycler, selectTagsSearchView, tagAllCheckBox);
        }

        // Runs only after a break. For example, with select_tag_add_new_tag_btn found and
        // select_Tag_btn absent, id equals ResourceIds.select_Tag_btn and the message ends with
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

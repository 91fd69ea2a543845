/*
 * Binding for the activity_calc layout. inflate creates the tree and passes its root to bind. bind
 * finds the five required children in order, wraps the loading one in LoadingBinding and returns
 * the holder, or throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.LoadingBinding;
import app.resources.IdRes;
import app.resources.LayoutIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the calculator page of a form: its logo, title and description, the list of its fields and
 * the loading cover. activityCalc is the root the messages are shown on.
 */
public final class ActivityCalcBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCalc;

  @NonNull
  public final ImageView formLogo;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextView formDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingBinding loading;

  public ActivityCalcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView formLogo, @NonNull TextView formTitle, @NonNull TextView formDesc, @NonNull RecyclerView recyclerView, @NonNull LoadingBinding loading) {
    this.rootView = rootView;
    // Same object as rootView; bind looks up no separate view for it.
    this.activityCalc = rootView;
    this.formLogo = formLogo;
    this.formTitle = formTitle;
    this.formDesc = formDesc;
    this.recyclerView = recyclerView;
    this.loading = loading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout params aren't applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that root is the layout's own root, not the parent. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalcBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still names that child for the
    // throw.
    int id = IdRes.form_logo;
    ImageView formLogo = ViewBindings.findChildViewById(rootView, id);
    if (formLogo != null) {
      id = IdRes.form_title;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle != null) {
        id = IdRes.form_desc;
        TextView formDesc = ViewBindings.findChildViewById(rootView, id);
        if (formDesc != null) {
          id = IdRes.recycler_view;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = IdRes.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
              // The cast needs the layout's root to be a RelativeLayout.
              return new ActivityCalcBinding((RelativeLayout) rootView, formLogo, formTitle, formDesc,
                  recyclerView, LoadingBinding.bind(loading));
            }
          }
        }
      }
    }
    // Reached from any failed check, e.g. a missing form_desc child gives the message plus that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

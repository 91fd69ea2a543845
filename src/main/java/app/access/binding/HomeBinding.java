/*
 * Turns the LayoutIds.fragment_home_caltenor layout into typed, non-null references: four widgets
 * plus a FolderBinding built from one more child view. inflate creates the tree and calls bind,
 * which resolves each child by id in a fixed order. bind throws on the first absent child, so a
 * returned binding is complete.
 */
package app.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final SwipeRefreshLayout formsSwipeToRefresh;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final FolderBinding tasksContainer;

  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton fab,
      @NonNull SwipeRefreshLayout formsSwipeToRefresh,
      @NonNull FrameLayout homeFragmentContainer, @NonNull RelativeLayout refreshLayout,
      @NonNull FolderBinding tasksContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.formsSwipeToRefresh = formsSwipeToRefresh;
    this.homeFragmentContainer = homeFragmentContainer;
    this.refreshLayout = refreshLayout;
    this.tasksContainer = tasksContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false stops the inflater from
    // returning the parent instead of the new root. Attaching is then done with addView. This
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_home_caltenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.fab;
      ImageButton fab = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.forms_swipe_to_refresh;
      SwipeRefreshLayout formsSwipeToRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (formsSwipeToRefresh == null) {
        break missingId;
      }

      id = ViewIds.home_fragment_container;
      FrameLayout homeFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      RelativeLayout refreshLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tasksContainer;
      // This child is fetched as a plain View rather than a widget type, because its contents are
      // bound by FolderBinding.bind just below. Only the container's own presence is checked here.
      View tasksView = ViewBindings.findChildViewById(rootView, id);
      if (tasksView == null) {
        break missingId;
      }
      FolderBinding tasksContainer = FolderBinding.bind(tasksView);

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new HomeBinding((RelativeLayout) rootView, fab, formsSwipeToRefresh,
          homeFragmentContainer, refreshLayout, tasksContainer);
    }
    // id still holds the last lookup tried. For example, if fab, forms_swipe_to_refresh and
    // home_fragment_container are found but refresh_layout is not, the message names
    // ViewIds.refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

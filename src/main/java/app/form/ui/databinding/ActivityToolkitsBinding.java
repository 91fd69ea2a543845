/*
 * Holds the views of the activity_toolkits layout: the RelativeLayout root and the RecyclerView
 * with id recycler_view, found once at inflation.
 */
package app.form.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.form.ui.R;

/**
 * Binds the toolkits page: the list of toolkits. activityToolkits is the root the messages are
 * shown on.
 */
public final class ActivityToolkitsBinding {
  @NonNull
  public final RelativeLayout activityToolkits;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityToolkitsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
    this.activityToolkits = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return activityToolkits;
  }

  @NonNull
  public static ActivityToolkitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached, so the caller must attach the root itself, for
    // example as its content view.
    View root = inflater.inflate(R.layout.activity_toolkits, null, false);
    return new ActivityToolkitsBinding((RelativeLayout) root, root.findViewById(R.id.recycler_view));
  }
}

/*
 * Binds an already-inflated loading view: bind finds the required progress bar beneath the given
 * root and wraps both, with no inflate step here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.res2.IdRes;

import androidx.viewbinding.ViewBindings;

public final class LoadingBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
    public final ProgressBar progressBar;

	public LoadingBinding(@NonNull RelativeLayout rootView,
	                      @NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.progressBar = progressBar;
	}

    @NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoadingBinding bind(@NonNull View rootView) {
		int id;

		// A missing progress view fails fast with an exception naming the resource, and the root
		// must be a RelativeLayout for the final cast.
		ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, IdRes.progress);
		if (progressBar == null) {
			id = IdRes.progress;
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}

		return new LoadingBinding((RelativeLayout) rootView, progressBar);
	}
}

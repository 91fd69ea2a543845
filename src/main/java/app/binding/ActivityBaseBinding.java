/*
 * Wraps an inflated base layout whose root is a LinearLayout, handing that same view out both as
 * root and as the content container body. inflate builds the tree and passes it to bind, which
 * only checks for null and casts; it looks up no child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutRes;

public final class ActivityBaseBinding {
	@NonNull
	public final LinearLayout root;

	// Same view as root: the layout itself serves as the content container
	@NonNull
	public final LinearLayout body;

	public ActivityBaseBinding(@NonNull LinearLayout rootView,
	                           @NonNull LinearLayout body) {
		this.root = rootView;
		this.body = body;
	}

    @NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
	                                          @Nullable ViewGroup parent,
	                                          boolean attachToParent) {
		// Inflates without attaching so that attachToParent alone decides attachment below; when
		// it is true, parent must be non-null or addView throws.
		View root = inflater.inflate(LayoutRes.activity_base_super, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityBaseBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Throws ClassCastException unless the root view is a LinearLayout.
		LinearLayout rootLayout = (LinearLayout) rootView;
		return new ActivityBaseBinding(rootLayout, rootLayout);
	}
}

/*
 * Inflates layout_forms_bottom_sheet, or wraps an existing tree of it, and requires a
 * RelativeLayout with id forms_actions beneath its root. The thirteen text views inside that
 * layout are bound through CalculatorFormBinding only when getFormsActions is first called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class FormsBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout formsActionsLayout;

  public FormsBottomSheetBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout formsActionsLayout) {
    this.rootLayout = rootLayout;
    this.formsActionsLayout = formsActionsLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout and the rootLayout field.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Cache for getFormsActions. It stays null until the first successful call and is then reused.
   */
  private LayoutFormsActionsBinding formsActions;

  /** The included actions (forms_actions) with the variables of their data-binding layout. */
  @NonNull
  public LayoutFormsActionsBinding getFormsActions() {
    // The inner lookups run on first access, not in bind, so a text view missing inside
    // forms_actions surfaces as an exception from this getter. A failed call leaves the cache
    // null, so the next call tries again.
    if (formsActions == null) {
      formsActions = new LayoutFormsActionsBinding(CalculatorFormBinding.bind(formsActionsLayout));
    }
    return formsActions;
  }

  @NonNull
  public static FormsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_forms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormsBottomSheetBinding bind(@NonNull View rootView) {
      int id = IdRes.forms_actions;
      RelativeLayout formsActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (formsActionsLayout == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // Only forms_actions is checked here; its children are checked later, in getFormsActions.
      return new FormsBottomSheetBinding((RelativeLayout) rootView, formsActionsLayout);


  }
}

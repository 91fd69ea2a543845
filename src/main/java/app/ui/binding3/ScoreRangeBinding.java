/*
 * Holds references to eight text-input views in a RelativeLayout root: for both the max and min
 * sides, a score field and a message field, each as a TextInputLayout with its TextInputEditText.
 * bind finds them by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first missing id. Fields are final and set
 * once by the constructor.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.resources7.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ScoreRangeBinding {

  public final RelativeLayout rootView;

  public final TextInputLayout maxLayout;

  public final TextInputLayout maxMsgLayout;

  public final TextInputEditText maxScoreEdt;

  public final TextInputEditText maxValueMsgEdt;

  public final TextInputLayout minLayout;

  public final TextInputLayout minMsgLayout;

  public final TextInputEditText minScoreEdt;

  public final TextInputEditText minValueMsgEdt;

  public ScoreRangeBinding(RelativeLayout rootView, TextInputLayout maxLayout,
      TextInputLayout maxMsgLayout, TextInputEditText maxScoreEdt, TextInputEditText maxValueMsgEdt,
      TextInputLayout minLayout, TextInputLayout minMsgLayout, TextInputEditText minScoreEdt,
      TextInputEditText minValueMsgEdt) {
    this.rootView = rootView;
    this.maxLayout = maxLayout;
    this.maxMsgLayout = maxMsgLayout;
    this.maxScoreEdt = maxScoreEdt;
    this.maxValueMsgEdt = maxValueMsgEdt;
    this.minLayout = minLayout;
    this.minMsgLayout = minMsgLayout;
    this.minScoreEdt = minScoreEdt;
    this.minValueMsgEdt = minValueMsgEdt;
  }

  /**
   * Checks the four max-side views before the four min-side views. ClassCastException results if
   * any view has the wrong type or the root is not a RelativeLayout.
   */
  public static ScoreRangeBinding bind(View rootView) {
     int id;
    missingId: {
      // Worked case: if max_msg_layout and min_score_edt were both missing, this lookup would pass
      // and the next one would break, so the message would name max_msg_layout.
      id = ViewIds.max_layout;
      TextInputLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      id = ViewIds.max_msg_layout;
      TextInputLayout maxMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxMsgLayout == null) {
        break missingId;
      }

      id = ViewIds.max_score_edt;
      TextInputEditText maxScoreEdt = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreEdt == null) {
        break missingId;
      }

      id = ViewIds.max_value_msg_edt;
      TextInputEditText maxValueMsgEdt = ViewBindings.findChildViewById(rootView, id);
      if (maxValueMsgEdt == null) {
        break missingId;
      }

      id = ViewIds.min_layout;
      TextInputLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

      id = ViewIds.min_msg_layout;
      TextInputLayout minMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (minMsgLayout == null) {
        break missingId;
      }

      id = ViewIds.min_score_edt;
      TextInputEditText minScoreEdt = ViewBindings.findChildViewById(rootView, id);
      if (minScoreEdt == null) {
        break missingId;
      }

      id = ViewIds.min_value_msg_edt;
      TextInputEditText minValueMsgEdt = ViewBindings.findChildViewById(rootView, id);
      if (minValueMsgEdt == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the root cast is checked
      // last.
      return new ScoreRangeBinding((RelativeLayout) rootView, maxLayout, maxMsgLayout, maxScoreEdt,
          maxValueMsgEdt, minLayout, minMsgLayout, minScoreEdt, minValueMsgEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id held when the break happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

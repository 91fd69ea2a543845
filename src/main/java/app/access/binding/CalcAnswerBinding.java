/*
 * Holds typed references to the nineteen child views of one layout and to its LinearLayout root,
 * so callers can reach each widget as a field instead of searching by ID. An instance is built
 * through bind, which takes a root view that is already inflated. It looks up every required child
 * by ID in a fixed order and hands the found views to the constructor. A missing child stops the
 * lookups and raises an exception that names that ID, so a binding returned by bind has no null
 * field. No inflate or getRoot method is defined here, so the caller inflates the layout itself
 * and reads rootView directly.
 */
package app.access.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewIds;

public final class CalcAnswerBinding {
    /**
     * This is the same object passed to bind, cast to LinearLayout; it is the top of the tree, not
     * a child found by ID.
     */
    public final LinearLayout rootView;
    public final TextView answerLabel1;
    public final TextView answerLabel2;
    public final EditText calcAnswer;
    public final RelativeLayout calcAnswerSelection;
    public final AppCompatSpinner calcChoicesSpinner;
    public final RelativeLayout calcNumber;
    public final AppCompatSpinner calcOperandSpinner;
    public final EditText calcScore;
    public final LinearLayout calcType;
    public final AppCompatSpinner calcTypeSpinner;
    public final RelativeLayout calculatorHeader;
    public final TextView calculatorTitle;
    public final RelativeLayout choiceLay;
    public final ImageButton copyCalcButton;
    public final RelativeLayout operandLay;
    public final ImageButton removeCalcButton;
    public final TextView scoreLabel1;
    public final TextView scoreLabel2;
    public final TextView valueLabel;

    /**
     * Stores each argument in the field at the same position, in the order bind supplies them. It
     * does no null or type checks, so code that calls it directly must provide all twenty views
     * itself.
     */
    public CalcAnswerBinding(LinearLayout linearLayout, TextView textView, TextView textView2, EditText editText, RelativeLayout relativeLayout, AppCompatSpinner appCompatSpinner, RelativeLayout relativeLayout2, AppCompatSpinner appCompatSpinner2, EditText editText2, LinearLayout linearLayout2, AppCompatSpinner appCompatSpinner3, RelativeLayout relativeLayout3, TextView textView3, RelativeLayout relativeLayout4, ImageButton imageButton, RelativeLayout relativeLayout5, ImageButton imageButton2, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.answerLabel1 = textView;
        this.answerLabel2 = textView2;
        this.calcAnswer = editText;
        this.calcAnswerSelection = relativeLayout;
        this.calcChoicesSpinner = appCompatSpinner;
        this.calcNumber = relativeLayout2;
        this.calcOperandSpinner = appCompatSpinner2;
        this.calcScore = editText2;
        this.calcType = linearLayout2;
        this.calcTypeSpinner = appCompatSpinner3;
        this.calculatorHeader = relativeLayout3;
        this.calculatorTitle = textView3;
        this.choiceLay = relativeLayout4;
        this.copyCalcButton = imageButton;
        this.operandLay = relativeLayout5;
        this.removeCalcButton = imageButton2;
        this.scoreLabel1 = textView4;
        this.scoreLabel2 = textView5;
        this.valueLabel = textView6;
    }

    /**
     * Requires rootView to be a LinearLayout that contains every listed child. The cast of the
     * root runs only after all nineteen lookups succeed, so a wrong root type with every child
     * present fails with ClassCastException rather than the missing-view error.
     */
    public static CalcAnswerBinding bind(View rootView) {
        // id is overwritten just before each lookup. When a lookup returns null and control falls
        // out of the nested ifs, id still holds the ID that failed, and the exception at the end
        // can name it.
        int id = ViewIds.answer_label1;
        // findChildViewById searches below the root, not the root itself. Each cast assumes the
        // layout declares that ID on a view of this type; a mismatch throws ClassCastException
        // here instead of returning null.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = ViewIds.answer_label2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = ViewIds.calc_answer;
                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = ViewIds.calc_answer_selection;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout != null) {
                        id = ViewIds.calc_choices_spinner;
                        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatSpinner != null) {
                            id = ViewIds.calc_number;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (relativeLayout2 != null) {
                                id = ViewIds.calc_operand_spinner;
                                AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                                if (appCompatSpinner2 != null) {
                                    id = ViewIds.calc_score;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (editText2 != null) {
                                        id = ViewIds.calc_type;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = ViewIds.calc_type_spinner;
                                            AppCompatSpinner appCompatSpinner3 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatSpinner3 != null) {
                                                id = ViewIds.calculator_header;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (relativeLayout3 != null) {
                                                    id = ViewIds.calculator_title;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds.choice_lay;
                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (relativeLayout4 != null) {
                                                            id = ViewIds.copy_calc_btn;
                                                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageButton != null) {
                                                                id = ViewIds.operand_lay;
                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (relativeLayout5 != null) {
                                                                    id = ViewIds.remove_calc_btn;
                                                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageButton2 != null) {
                                                                        id = ViewIds.score_label1;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView4 != null) {
                                                                            id = ViewIds.score_label2;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView5 != null) {
                                                                                id = ViewIds.value_label;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView6 != null) {
                                                                                    // Reached only when all nineteen lookups found a
                                                                                    // view. The argument order must match the
                                                                                    // constructor exactly: swapping two views of the
                                                                                    // same type, such as two of the three spinners,
                                                                                    // would still compile but attach the wrong widget to
                                                                                    // a field.
                                                                                    return new CalcAnswerBinding((LinearLayout) rootView, textView, textView2, editText, relativeLayout, appCompatSpinner, relativeLayout2, appCompatSpinner2, editText2, linearLayout, appCompatSpinner3, relativeLayout3, textView3, relativeLayout4, imageButton, relativeLayout5, imageButton2, textView4, textView5, textView6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported. For example, if answer_label2 and calc_score
        // are both absent, the checks stop at answer_label2, id still holds that value, and the
        // message ends with its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Hand-written holder for the form_ui layout. inflate creates the tree with no parent, and the
 * private constructor looks up every child once with findViewById. Each property therefore points
 * at the same view for the binding's life.
 */
package databinding

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R

/**
 * Binding of form_ui, the page a form is filled in: the field list, its header and submit button,
 * the timer and the full-screen map of a location field.
 */
class FormUiBinding private constructor(val root: RelativeLayout) {
    val backImgv: ImageView = root.findViewById(R.id.backImgv)
    val mainFormUi: RelativeLayout = root.findViewById(R.id.main_form_ui)
    val closeBtn: ImageButton = root.findViewById(R.id.close_btn)
    val timerLay: LinearLayout = root.findViewById(R.id.timer_lay)
    val timerTxv: TextView = root.findViewById(R.id.timer_txv)
    val timerErrTxv: TextView = root.findViewById(R.id.timer_err_txv)
    val formDetailTxv: TextView = root.findViewById(R.id.form_detail_txv)
    val scrollView: NestedScrollView = root.findViewById(R.id.scrollView)
    val formLogo: ImageView = root.findViewById(R.id.form_logo)
    val formTitle: TextView = root.findViewById(R.id.form_title)
    val formDescription: TextView = root.findViewById(R.id.form_desc_txv)
    /**
     * Several properties differ from their ids, e.g. fieldsRv is views_rec and formDescription is
     * form_desc_txv.
     */
    val fieldsRv: RecyclerView = root.findViewById(R.id.views_rec)
    val fromSubmitBtn: AppCompatButton = root.findViewById(R.id.from_submit_btn)
    val phoneProgress: ProgressBar = root.findViewById(R.id.phoneProgress)
    /**
     * The full-screen map container; its back and submit buttons follow.
     */
    val fullMapLay: RelativeLayout = root.findViewById(R.id.fullMapLay)
    val fullMapBackBtn: ImageButton = root.findViewById(R.id.full_map_back_btn)
    val fullMapSubmitBtn: AppCompatButton = root.findViewById(R.id.full_map_submit_btn)

    companion object {
        // The only way to build one. The cast needs form_ui's root to be a RelativeLayout, and
        // without a parent the root's XML layout params aren't applied.
        fun inflate(inflater: LayoutInflater): FormUiBinding =
            FormUiBinding(inflater.inflate(R.layout.form_ui, null, false) as RelativeLayout)
    }
}

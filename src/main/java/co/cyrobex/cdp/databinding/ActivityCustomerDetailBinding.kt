/*
 * Extends ViewDataBinding with no bound variables or observed fields. The base gets a null binding
 * component and zero local fields. Each view is found by id once, at construction, and every
 * binding hook does nothing, so all view updates go through these fields.
 */
package co.cyrobex.cdp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The binding of activity_customer_detail: the profile inputs, tags, notes and activities of one
 * customer.
 */
class ActivityCustomerDetailBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    val customerDetailTitle: TextView = root.findViewById(R.id.customer_detail_title)
    /**
     * The name, phone and email fields read the layout's invite_ ids, not customer_ ones. Renaming
     * a field here does not change which view it reads.
     */
    val nameLayout: TextInputLayout = root.findViewById(R.id.invite_name_layout)
    val nameEdt: TextInputEditText = root.findViewById(R.id.invite_name_edt)
    val phoneLayout: TextInputLayout = root.findViewById(R.id.invite_phone_number_layout)
    val phoneEdt: TextInputEditText = root.findViewById(R.id.invite_phone_number_edt)
    val emailLayout: TextInputLayout = root.findViewById(R.id.invite_email_layout)
    val emailEdt: TextInputEditText = root.findViewById(R.id.invite_email_edt)
    /**
     * The score field reads new_customer_score_ ids.
     */
    val scoreLayout: TextInputLayout = root.findViewById(R.id.new_customer_score_layout)
    val scoreEdt: TextInputEditText = root.findViewById(R.id.new_customer_score_edt)
    /**
     * Both spinners start empty; nothing here gives them an adapter.
     */
    val citySpinner: AppCompatSpinner = root.findViewById(R.id.customer_city_spinner)
    val languageSpinner: AppCompatSpinner = root.findViewById(R.id.customer_language_spinner)
    val renderedLay: LinearLayout = root.findViewById(R.id.customer_rendered_lay)
    val detailBtns: RelativeLayout = root.findViewById(R.id.customer_detail_btns)
    val editTagsBtn: AppCompatButton = root.findViewById(R.id.customer_edit_tags_btn)
    val tagsRv: RecyclerView = root.findViewById(R.id.customer_tags_rv)
    val noteLayout: TextInputLayout = root.findViewById(R.id.customer_note_layout)
    val noteEdt: TextInputEditText = root.findViewById(R.id.customer_note_edt)
    val insertNoteBtn: CircularProgressButton = root.findViewById(R.id.customer_insert_note_btn)
    val notesLay: LinearLayout = root.findViewById(R.id.customer_notes_lay)
    val activitiesLay: LinearLayout = root.findViewById(R.id.customer_activities_lay)
    val deleteBtn: AppCompatButton = root.findViewById(R.id.customer_delete_btn)
    val loading: ProgressBar = root.findViewById(R.id.customer_detail_loading)
    /**
     * A missing id throws at construction, since every field is non-null.
     */
    val dialogLay: View = root.findViewById(R.id.dialog_lay)

    /**
     * Accepts no variables, so every setVariable call reports it unused.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    /**
     * There is nothing to bind, so executePendingBindings changes no views.
     */
    override fun executeBindings() {}

    /**
     * With no observed fields, no change ever requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Always false, so the data binding framework never schedules work for this binding.
     */
    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCustomerDetailBinding(inflater.inflate(R.layout.activity_customer_detail, null, false))
    }
}

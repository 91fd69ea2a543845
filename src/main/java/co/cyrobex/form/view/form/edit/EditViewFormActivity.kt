package co.cyrobex.form.view.form.edit

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.formModel.field.FieldType
import co.cyrobex.formModel.form.Fields
import co.cyrobex.common.view.ViewUtils
import h.a.h.AppStrings
import h.a.h.n.d.FieldDataViewModel
import h.a.h.n.d.FieldTypeSelectionListener
import h.a.h.n.e.AppPreferences
import h.a.h.n.e.FormViewModel
import h.a.h.n.e.k.FieldViewModel
import h.a.h.n.g.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditViewFormActivity : FormBaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must only be read from one
     * thread.
     */
    private val fieldViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FieldViewModel>()
    }

    private val fieldDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FieldDataViewModel>()
    }

    private val formViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FormViewModel>()
    }

    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    private val appPreferences by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AppPreferences>()
    }

    private inner class FieldTypeListener : FieldTypeSelectionListener {

        /**
         * inner_type is used only for "short_text" (as json_key) and "rating" (as rating_type);
         * for other types, or when either value is null, the field carries just its type.
         */
        override fun onFieldTypeSelected(fieldType: FieldType) {

            val field = Fields()
            val type = fieldType.type
            val innerType = fieldType.inner_type
            field.type = type
            if (innerType != null && type != null) {
                when(type){
                    "short_text" -> field.json_key = innerType
                    "rating" -> field.rating_type = innerType
                }
            }
            openFieldSheet(fields = field)
        }

        override fun onTextPicked(string: String) {
            // The replaces act anywhere in the text, not only at its ends. For example, ["Limit
            // reached"] becomes Limit reached.
            var value = string


            // Strip the JSON array brackets around the message
            if (value.contains("[\"")) {
                value = value.replace("[\"", "")
            }
            if (value.contains("\"]")) {
                value = value.replace("\"]", "")
            }
            val confirmDialog: AlertDialog
            val builder = AlertDialog.Builder(this@EditViewFormActivity)
            builder.setMessage(value)


            // OK opens the plan page; cancel has a null listener, so it only dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                openPlanPage()
            }

            builder.setNegativeButton(android.R.string.cancel, null)

            confirmDialog = builder.create()
            // Buttons exist only after the dialog is shown, so they are styled in this listener; a
            // missing button throws.
            confirmDialog.setOnShowListener {
                if (confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(android.R.color.holo_red_light))
                } else {
                    throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                }
                if (confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(android.R.color.darker_gray))
                } else {
                    throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
                }
                if (confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    ViewUtils.makeAnimatableText(confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE))
                } else {
                    throw IllegalArgumentException("The dialog has no negative button or has not been shown yet.")
                }


                // This replaces the positive button's OK label with the upgrade string.
                val button = confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                if(button!= null) {
                    button.text = getString(AppStrings.upgarde)
                }else{
                    throw IllegalArgumentException("The dialog has no positive button or has not been shown yet.")
                }
            }
            confirmDialog.show()
        }

    }
}

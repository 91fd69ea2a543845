package co.cyrobex.formuisetting.edit

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.res2.CancelConfirmationCallback
import app.choice2.ChoiceAdapter
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formfields.ui.CityListFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import app.ui.binding3.ChoiceFieldBinding
import app.ui.binding3.FieldSettingsBinding
import app.formui.DatePickerListener
import app.choice.DropDownItemsAdapter
import app.form.ui.ChoiceItemAdapter
import app.form.ui.FieldImageListener
import picker.DatePickers
import app.resources7.StringResources
import app.util.AppConstants
import app.util.JsonUtils
import viewmodel.FormViewModel
import java.util.Calendar
import ir.hamsaa.persiandatepicker.util.PersianCalendar

/**
 * Bottom sheet for editing one field's settings; it also opens the date pickers, camera capture,
 * city list and confirmation dialogs for that field.
 */
class FieldBottomSheet : BottomSheetDialogFragment(), FieldImageListener, KoinComponent, DatePickerListener {

    private lateinit var field: Fields
    private lateinit var baseViewBinding: FieldSettingsBinding
    private lateinit var lookupBinding: ChoiceFieldBinding

    private var cameraImageUri: Uri? = null
    private lateinit var enDatePicker: DatePickerDialog
    private lateinit var presenter: ChoiceItemAdapter
    private lateinit var viewModel: Lazy<FormViewModel>
    private var choiceListener: ChoiceAdapter.ChoiceViewHolder? = null
    private var defaultValue = "0"

    override fun showDatePicker(edt: View) {
        // The Persian calendar picker is used when getAuthTokenValue() equals "fa". Otherwise a
        // Gregorian picker starting at the current date is kept in enDatePicker.
        if (AppConstants.instance.authTokenValue == "fa") {
            DatePickers.createPersianPicker(requireContext(), PersianCalendar(), this).show()
        } else {
            enDatePicker = DatePickers.createDatePicker(requireContext(), Calendar.getInstance(), this)
            enDatePicker.show()
        }
    }

    fun bindFieldToViews() {
        val t = field.type

        baseViewBinding.run {
            // A null flag on the field is shown as switched off.
            requiredSwitch.isChecked = field.required ?: false
            adminOnlySwitch.isChecked = field.admin_only ?: false
            isRandomSortableSwitch.isChecked = field.random_sortable ?: false
            shuffleChoicesSwitch.isChecked = field.shuffle_choices ?: false
            otherOptionSwitch.isChecked = field.has_other_choice ?: false
            lookupBinding.addChoiceSwitch.isChecked = field.add_new_choice ?: false

            // Set once at bind time: visible only when shuffle_choices is already true and the
            // type is not "hidden".
            isRandomSortableSwitch.visibility = if ((field.shuffle_choices ?: false) && t != "hidden") View.VISIBLE else View.GONE
            // The alias can only be set on text-like and single-value fields
            aliasLay.visibility =
                if (t == "short_text" || t == "hidden" || t == "long_text" ||
                    t == "email" || t == "phone" || t == "website" ||
                    t == "time" || t == "date" || t == "rating" ||
                    t == "number"
                ) View.VISIBLE else View.GONE
            shuffleChoicesSwitch.visibility =
                if (t == "dropdown" || t == "multiple_select" || t == "choice")
                    View.VISIBLE else View.GONE

            otherOptionSwitch.visibility =
                if (t == "dropdown" || t == "multiple_select" || t == "choice")
                    View.VISIBLE else View.GONE

            attachTextWatcher(addFTitleLayout)
            attachTextWatcher(aliasEdtLayout)
            attachTextWatcher(baseDefaultLayout)

            JsonUtils.bindText(fieldDescTxv, field.description)

            addFTitle.setText(field.title)
            aliasEdt.setText(field.alias)

            // These callbacks are registered after setText above, so filling in the saved title
            // and alias does not write back into field or trigger the default-time handler.
            JsonUtils.onTextChanged(addFTitle) {
                field.title = it
            }
            JsonUtils.onTextChanged(baseDefaultTitle) {
                setDefaultTimeText(this@FieldBottomSheet, it)
            }
            JsonUtils.onTextChanged(aliasEdt) {
                field.alias = it
            }

            descWysiwygLayout.setOnClickListener { view -> onDescriptionTagClick(this@FieldBottomSheet, view) }

            // Listeners are attached only after isChecked is set from the field, so restoring the
            // saved state does not fire the change handlers.
            requiredSwitch.setOnCheckedChangeListener { button, checked -> onRequiredChanged(this@FieldBottomSheet, button, checked) }
            adminOnlySwitch.setOnCheckedChangeListener { button, checked -> onAdminOnlyChanged(this@FieldBottomSheet, button, checked) }
            isRandomSortableSwitch.setOnCheckedChangeListener { button, checked -> onRandomSortableChanged(this@FieldBottomSheet, button, checked) }
            shuffleChoicesSwitch.setOnCheckedChangeListener { button, checked -> onShuffleChoicesChanged(this@FieldBottomSheet, button, checked) }
            otherOptionSwitch.setOnCheckedChangeListener { button, checked -> onHasOtherChoiceChanged(this@FieldBottomSheet, button, checked) }
            lookupBinding.addChoiceSwitch.setOnCheckedChangeListener { button, checked -> onAddNewChoiceChanged(this@FieldBottomSheet, button, checked) }
        }

        // The default-value spinner applies to choice, yes_no, dropdown, and any field whose
        // sub_type is like_dislike.
        baseViewBinding.dspinlay.visibility =
            if (field.type == "choice" || field.type == "yes_no" ||
                field.sub_type == "like_dislike" || field.type == "dropdown"
            ) View.VISIBLE else View.GONE

        val f = DropDownItemsAdapter()
        baseViewBinding.defaultSpinner.run {
            adapter = f
            // The listener gets the same adapter instance so a selected position resolves to the
            // item that was set on it.
            onItemSelectedListener = SpinnerSelectionListener(f, this@FieldBottomSheet)
        }

        // yes_no is checked first and offers the values "yes"/"no"; like_dislike offers "1"/"-1".
        // Other types use a copy of choice_items, or an empty list when it is null.
        f.setItems(
            when {
                field.type == "yes_no" -> listOf(
                    ChoiceItem(getString(StringResources.yes), null, "yes"),
                    ChoiceItem(getString(StringResources.no), null, "no")
                )
                field.sub_type == "like_dislike" -> listOf(
                    ChoiceItem(getString(StringResources.like), null, "1"),
                    ChoiceItem(getString(StringResources.dislike), null, "-1")
                )
                else -> field.choice_items?.toList() ?: emptyList()
            }
        )
    }

    private var cityListFragment: CityListFragment? = null

    override fun takePhoto() {
        if (checkPermissions()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = JsonUtils.createImageFile(
                1, requireActivity()
            )
            // The plain file Uri is kept here, while the camera itself receives the FileProvider
            // content Uri below.
            cameraImageUri = Uri.fromFile(photoFile)

            val photoURI: Uri? = photoFile?.let {
                FileProvider.getUriForFile(
                    requireContext(), "com.example.fieldsettings.provider", it
                )
            }
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The result arrives with request code 100. Nothing is launched when no image file
                // could be created.
                startActivityForResult(intent, 100)
            }
            // The loading indicator is hidden whether or not the camera was started.
            getFormViewModel().hideLoading()
        }
    }

    fun showCityList(viewmodel: FormViewModel, field: Fields) {
        cityListFragment = CityListFragment()
        // The city list starts with an empty list.
        cityListFragment?.setup(viewmodel, ArrayList(), field)
        cityListFragment?.let { it.show(childFragmentManager, "newFolderFragment") }
    }

    fun showConfirmDialog(
        msgTxt: String, okTxt: String, calcelTxt: String,
        listener: CancelConfirmationCallback
    ) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(msgTxt)
        dialog.setPositiveButton(
            okTxt
        ) { di, i -> onDialogPositiveClick(listener, di, i) }
        // A null listener means the cancel button only dismisses the dialog.
        dialog.setNegativeButton(
            calcelTxt, null
        )
        JsonUtils.styleDialog(dialog.show())
    }
}

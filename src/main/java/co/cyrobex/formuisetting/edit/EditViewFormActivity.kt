/*
 * Runs the screen for editing one form: its title, description, success message, logo, submit
 * button text and ordered list of fields. Forms arrive from several view-model streams, and each
 * one goes through bindForm, which rebuilds the field adapter and refills the inputs. Tapping a
 * row selects a field and shows a bar to move, edit, copy or delete it. Field changes go through
 * bottom sheets, and rich text goes through an editor fragment. A shared uploadingImage flag
 * decides whether a picked image becomes the logo or is inserted into the open editor, and
 * pendingSave, fromEdit and newForm decide what a save reply does next.
 */
package co.cyrobex.formuisetting.edit

import app.core.session.AppSession
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.EditorFragment
import co.cyrobex.displayform.FormBaseUIActivity
import co.cyrobex.displayform.applyBackground
import co.cyrobex.formModel.field.FieldType
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formuisetting.setting.SettingActivity
import app.util.JsonUtils
import app.util.AppConstants
import app.res2.EditorListener
import app.res2.StringRes
import app.res2.CancelConfirmationCallback
import field.ui.FieldsAdapter2
import field.ui.NewFieldListener
import app.ui.visibility.hide
import app.ui.visibility.show
import app.ui.visibility.isVisible
import app.form.viewmodel.FieldEditViewModel
import app.form.viewmodel.SettingsViewModel
import app.form.viewmodel.FormViewModel2
import app.form.ui.FieldInputListener
import app.form.ui.EditViewListener
import app.result.Status2
import app.ui.binding3.FormEditviewBinding
import app.adapter.FormItemListener
import form.share.ShareFormNavigator
import app.resources7.Layout
import app.resources7.StringResources
import app.resources7.ViewIds
import app.resources7.DrawableIds
import dialogs.AlertDialogUtils
import app.resources2.ViewStyler
import co.cyrobex.common.Logger
import jp.wasabeef.richeditor.RichEditor
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.RoundedRectangle

class EditViewFormActivity : FormBaseUIActivity(), EditViewListener, NewFieldListener {

    private val fieldVm: FieldEditViewModel by viewModel()
    private val analytics get() = analytics()
    private val settingsVm: SettingsViewModel by viewModel()
    private val formVm: FormViewModel2 by viewModel()

    /**
     * While false, pressing back asks for confirmation before leaving. readIntentExtras sets it
     * false for a new form, and any save reply in formDataObserver sets it true again.
     */
    private var allowExit = true
    private lateinit var binding: FormEditviewBinding
    /**
     * Read from the "category" extra and sent with saveForm only when it is not null.
     */
    private var category: String? = null
    /**
     * The uploaded logo's slug for the next save: null means no new logo, and "" (set by
     * clearLogo) removes the logo.
     */
    private var logoSlug: String? = null
    private var description: String? = null
    private var successMessage: String? = null
    private var defaultText = ""
    /**
     * True while the form was opened as new and no save reply has arrived yet. While it is true,
     * openSettings leaves out the "openCong" extra.
     */
    private var newForm = false
    private var formType = ""
    private var formTypeSheet: FieldTypeBottomSheet? = null
    private var fieldSheet: FieldBottomSheet? = null

    /**
     * Chooses what formDataObserver does with a save reply that is not a pending field removal.
     * When true, it shows the created dialog. When false, it opens settings and then sets this to
     * true.
     */
    private var fromEdit = false
    private var form: Form? = null
    private var logoUrl: String? = null
    private var fieldAdapter: FieldsAdapter2? = null
    private var field: Fields? = null
    /**
     * Adapter index of the selected field, or null when nothing is selected. The move, copy and
     * remove actions all read it.
     */
    private var fieldPosition: Int? = null
    private var fieldHolder: RecyclerView.ViewHolder? = null
    private var selectedView: View? = null
    /**
     * Index at which a field created in the field sheet is inserted. The add button sets it to the
     * current item count, so a new field is appended at the end.
     */
    private var selectedPosition = 0
    /**
     * True while an image is being picked for the rich editor rather than for the logo. The
     * getFileLive observer reads it to route the uploaded file.
     */
    private var uploadingImage = false
    /**
     * Set when returning from the gallery or the permission prompt, so the next onResume skips
     * reloading the form once.
     */
    private var keepEdits = false
    private var editorFragment: EditorFragment? = null
    private var richEditor: RichEditor? = null
    private var row: Row? = null

    /**
     * Handles each reply from the form save. Every non-null reply clears newForm, re-allows exit
     * and stores the returned form before the branch is chosen.
     */
    private val formDataObserver = Observer<CreateFormData?> { data ->
        Logger.log("observeEditformData fromEdit=> $fromEdit")
        data ?: return@Observer
        newForm = false
        allowExit = true
        data.form?.let { form = it }
        when {
            // A save started by removeField only rebinds the list; pendingSave is cleared first so
            // that later replies take the other branches.
            pendingSave -> {
                pendingSave = false
                applyCreatedForm(data)
            }

            fromEdit -> {
                data.form?.let { formData ->
                    form = formData
                    showFormCreated(formData)
                }
            }

            else -> {
                // On the first save of a form not opened for edit, fromEdit is still false here,
                // so openSettings passes "openCong" = true. On returning from settings, the
                // launcher then shows the created dialog.
                openSettings()
                fromEdit = true
            }
        }
    }

    private var pendingSave = false


    /**
     * Registered as a property initialiser, so the launcher exists before the activity is started,
     * as registerForActivityResult requires.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { intent ->
                    if (intent.hasExtra("openCong") && intent.getBooleanExtra("openCong", false)) {
                        form?.let { showFormCreated(it) }
                    }
                }
            }
        }

    /**
     * Opens the rich-text editor with the current HTML. The tag passed in is echoed back to
     * onDone, which compares it with three tag strings to decide whether the result is the
     * description, the success message or the open field sheet's description. An unknown tag is
     * ignored.
     */
    override fun showEditor(tag: String, text: String?) {
        editorFragment = EditorFragment().newInstance(text, tag)
        editorFragment?.editorListener = object  : EditorListener{
            override fun onDone(
                html: String?,
                tag: String
            ) {
                when (tag) {
                    getString(StringResources.editor_tag_desc) -> {
                        description = html
                        JsonUtils.setHtmlText(binding.formDescTxv, html ?: "")
                    }

                    getString(StringResources.editor_tag_success) -> {
                        successMessage = html
                        JsonUtils.setHtmlText(binding.formSuccessTxv, html ?: "")
                    }

                    getString(StringResources.editor_tag_field_desc) -> {
                        fieldSheet?.setDescription(html)
                    }
                }
            }

            // The editor's custom action inserts an image. Setting uploadingImage first routes the
            // uploaded file into this editor, not into the logo.
            override fun onCustomAction(editor: RichEditor) {
                uploadingImage = true
                richEditor = editor
                openImagePicker()
            }
        }
        editorFragment?.show(supportFragmentManager, null)
    }

    /**
     * Called for a reply to a save started by field removal. It flags the forms list as changed
     * and rebinds, and a reply without a form changes only that flag.
     */
    fun applyCreatedForm(data: CreateFormData) {
        AppSession.setFormsChanged(true)
        val form = data.form ?: return
        bindForm(form)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the gallery, the resume that follows keeps the edits not saved yet.
        keepEdits = requestCode == 200
        // 200 is the gallery request code. Only a successful pick that yields a bitmap and a saved
        // file reaches the upload.
        if (requestCode == 200) {
            if (resultCode != RESULT_CANCELED) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val bitmap = JsonUtils.getBitmapFromUri(uri, this)
                            if (bitmap != null) {
                                val path = JsonUtils.saveBitmapToFile(bitmap, this)
                                if (path != null) {
                                    // For the logo, the spinner replaces the image while
                                    // uploading. An image meant for the rich editor shows no logo
                                    // spinner.
                                    if (!uploadingImage) {
                                        showLogoLoading()
                                    }
                                    formViewModel.uploadImage(path)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and starts a three-step spotlight over the title area, the add-field button and the
     * save button, in that order. Each step's description panel is placed against the scroll
     * view's edges: below the title area, then above the bottom of the add-field button and of the
     * save button. The arrow rotation depends on whether AppConstants.authTokenValue equals "fa".
     */
    private fun showTutorial(activity: EditViewFormActivity) {
        val targets = ArrayList<Target>()

        val nameTargetFrame = FrameLayout(activity)
        val nameTargetView = activity.layoutInflater.inflate(
            Layout.layout_target,
            nameTargetFrame
        )
        val sharedDesc = nameTargetView.findViewById<LinearLayout>(ViewIds.shared_desc)
        val root = activity.binding.settingLayout
        val nameTarget = JsonUtils.createTutorialTarget(
            nameTargetView,
            RoundedRectangle(root.height, root.width, 30f),
            root,
            FormNameDescToggleListener(sharedDesc)
        )
        val addFieldBtn = activity.binding.editviewAddFieldBtn
        val addFieldTargetFrame = FrameLayout(activity)
        val addFieldTargetView = activity.layoutInflater.inflate(
            Layout.layout_target,
            addFieldTargetFrame
        )
        val templateDesc = addFieldTargetView.findViewById<LinearLayout>(ViewIds.template_desc)
        val addFieldArrow = addFieldTargetView.findViewById<View>(ViewIds.template_arrow_fun_img)
        addFieldArrow.rotation =
            if (AppConstants.authTokenValue == "fa") 180f else 220f
        val addFieldTarget =
            JsonUtils.createTutorialTarget(
                addFieldTargetView,
                Circle(100f),
                addFieldBtn,
                FormFieldsDescToggleListener(templateDesc)
            )
        val saveTargetFrame = FrameLayout(activity)
        val saveTargetView = activity.layoutInflater.inflate(
            Layout.layout_target,
            saveTargetFrame
        )
        val fabDesc = saveTargetView.findViewById<LinearLayout>(ViewIds.fab_desc)
        val saveBtn = activity.binding.editviewSaveBtn
        val saveArrow = saveTargetView.findViewById<View>(ViewIds.fab_arrow_fun_img)
        saveArrow.rotation =
            if (AppConstants.authTokenValue == "fa") 200f else 160f
        val saveTarget =
            JsonUtils.createTutorialTarget(
                saveTargetView,
                Circle(100f),
                saveBtn,
                SaveFormDescToggleListener(fabDesc)
            )

        targets.add(nameTarget)
        targets.add(addFieldTarget)
        targets.add(saveTarget)

        val scrollView = activity.binding.mainFormEditview

        val scrollRect = JsonUtils.getRect(scrollView)
        // Example: if the title area's bottom and the scroll view's top are 300 px apart, the
        // description panel's top margin is 320.
        val nameDescTopMargin =
            JsonUtils.distance(
                JsonUtils.getRect(root).bottom,
                scrollRect.top
            )

        val addFieldRect = JsonUtils.getRect(activity.binding.editviewAddFieldBtn)

        val addFieldDescBottomMargin =
            JsonUtils.distance(scrollRect.bottom, addFieldRect.top)
        val saveDescBottomMargin =
            JsonUtils.distance(scrollRect.bottom, JsonUtils.getRect(saveBtn).top)

        val formDescLayoutParams = sharedDesc.layoutParams as RelativeLayout.LayoutParams
        formDescLayoutParams.topMargin = nameDescTopMargin.toInt() + 20

        val templateDescLayoutParams = templateDesc.layoutParams as RelativeLayout.LayoutParams
        templateDescLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        templateDescLayoutParams.bottomMargin = addFieldDescBottomMargin.toInt()

        val fabDescLayoutParams = fabDesc.layoutParams as RelativeLayout.LayoutParams
        fabDescLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        fabDescLayoutParams.bottomMargin = saveDescBottomMargin.toInt()

        val tutorialSpotlight = JsonUtils.createSpotlight(activity, targets)
        tutorialSpotlight.start()


        // finish() ends the whole tour; next() moves one step forward.
        val targetClick = View.OnClickListener { tutorialSpotlight.finish() } // complete spotlight
        val next = View.OnClickListener { tutorialSpotlight.next() } // next spotlight

        // On the first two steps, close_target and the whole target layout finish the tour. Their
        // close_spotlight views, and the save step's layout and view, advance it instead.
        nameTargetView.findViewById<View>(ViewIds.close_target).setOnClickListener(targetClick)
        (nameTargetView.findViewById<View>(ViewIds.shared_custom_text) as TextView).text =
            activity.getString(StringRes.tuto_desc_form_name)
        nameTargetView.findViewById<View>(ViewIds.layout_target)
            .setOnClickListener(targetClick)

        addFieldTargetView.findViewById<View>(ViewIds.close_target)
            .setOnClickListener(targetClick)
        addFieldTargetView.findViewById<View>(ViewIds.layout_target)
            .setOnClickListener(targetClick)
        (addFieldTargetView.findViewById<View>(ViewIds.template_custom_text) as TextView).text =
            activity.getString(StringRes.tuto_desc_add_question)


        saveTargetView.findViewById<View>(ViewIds.layout_target)
            .setOnClickListener(next)
        (saveTargetView.findViewById<View>(ViewIds.fab_custom_text) as TextView).text =
            activity.getString(StringRes.tuto_desc_save_form)
        (saveTargetView.findViewById<View>(ViewIds.close_target) as Button).text =
            activity.getString(StringResources.done)
        saveTargetView.setOnClickListener(next)

        nameTargetView.findViewById<View>(ViewIds.close_spotlight).setOnClickListener(next)
        addFieldTargetView.findViewById<View>(ViewIds.close_spotlight).setOnClickListener(next)
        saveTargetView.findViewById<View>(ViewIds.close_spotlight).setOnClickListener(next)
    }

    /**
     * showTutorial reads view sizes and on-screen rects, which are not measured yet inside
     * onCreate. Posting with a 500 ms delay on the main looper runs it after the first layout.
     */
    fun scheduleTutorial() {
        val activity = this@EditViewFormActivity
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showTutorial(
                    activity
                )
            },
            500
        )
    }

    override fun onPositionSelected(position: Int) {
        selectedPosition = position
        showFormTypePicker()
    }

    fun setupDefaults() {}

    /**
     * Moves the selected field one row down and keeps fieldPosition on it. There is no bounds
     * check here, so the down button's enabled state is what keeps the target inside the list.
     * Example: with 5 items, a selection at 3 moves to 4, and 4 == size - 1 disables down.
     */
    override fun moveFieldDown(field: Fields) {
        setButtonEnabled(binding.editviewUpBtn, true)
        fieldAdapter?.let {
            fieldPosition?.let { it1 ->
                val position = it1 + 1
                // The adapter gets the stored this.field, not the field parameter.
                it.moveItem(it1, position, this.field)
                fieldPosition = position
                setButtonEnabled(binding.editviewDownBtn, position != it.items.size - 1)
                scrollToPosition(fieldPosition!!)
            }
        }
    }

    /**
     * Mirror of moveFieldDown. Example: a selection at 1 moves to 0 and disables the up button,
     * while down is re-enabled first.
     */
    override fun moveFieldUp(field: Fields) {
        setButtonEnabled(binding.editviewDownBtn, true)
        fieldAdapter?.let {
            fieldPosition?.let { it1 ->
                val position = it1 - 1
                it.moveItem(it1, position, this.field)
                fieldPosition = position
                setButtonEnabled(binding.editviewUpBtn, position != 0)
                scrollToPosition(fieldPosition!!)
            }
        }
    }

    /**
     * Does nothing unless a form with a slug is loaded. The picked type becomes a fresh Fields
     * object that opens in the field sheet, and text from the sheet is shown in a dialog.
     */
    fun showFormTypePicker() {
        val form = form
        if (form == null)
            return
        val slug = form.slug
        if (slug == null)
            return
        formTypeSheet = FieldTypeBottomSheet()
        formTypeSheet!!.setListener(object : FieldInputListener {
            override fun onFieldTypeSelected(ft: FieldType) {
                val field = Fields()
                val type = ft.type
                val subType = ft.inner_type
                field.type = type
                // The inner type goes to a different property per type: json_key for short_text,
                // sub_type for meta, and both rating_type and sub_type for rating. For any other
                // type it is dropped.
                if (subType != null) {
                    when (type) {
                        "short_text" -> field.json_key = subType
                        "meta" -> field.sub_type = subType
                        "rating" -> {
                            field.rating_type = subType
                            field.sub_type = subType
                        }
                    }
                }
                openFieldSheet(field)
            }

            override fun onTextEntered(desc: String) {
                var desc = desc
                // The checks are exclusive, so only one of the two bracket-quote pairs is
                // stripped. For ["x"] the result is x"].
                if (desc.contains("[\"")) {
                    desc = desc.replace("[\"", "")
                } else if (desc.contains("\"]")) {
                    desc = desc.replace("\"]", "")
                }
                val activity = this@EditViewFormActivity
                val builder = AlertDialog.Builder(activity)
                AlertDialogUtils.setMessage(builder, desc)
                builder.setPositiveButton(android.R.string.ok, DialogClickListener(activity))
                builder.setNegativeButton(android.R.string.cancel, null)
                val dialog = builder.create()
                dialog.setOnShowListener(
                    DialogButtonColorsOnShowListener(
                        dialog,
                        this@EditViewFormActivity
                    )
                )
                dialog.show()
            }
        })
        formTypeSheet?.show(supportFragmentManager, null)
    }

    /**
     * Asks for confirmation, then removes the selected row and saves at once. The reply comes back
     * through formDataObserver, where pendingSave routes it to applyCreatedForm. A field without a
     * slug is neither removed nor saved.
     */
    override fun removeField(field: Fields) {
        this.field = field
        showConfirmDialog(
            getString(StringResources.remove_field_from_list),
            getString(StringResources.okay),
            getString(StringResources.cancel),
            object : CancelConfirmationCallback {
                override fun onConfirm() {
                    this@EditViewFormActivity.field?.slug?.let {
                        fieldPosition?.let { position ->
                            fieldAdapter?.removeItemAt(position)
                        }

                        pendingSave = true
                        val form = EditFormReq()
                        // Only the remaining field slugs are sent, with the logo as the editor
                        // holds it. Title, description and the other form data are not part of
                        // this request.
                        form.form_fields = getFieldSlugs()
                        formViewModel.updateForm(form, logoSlug)
                        formViewModel.setFormSlug(this@EditViewFormActivity.form?.slug ?: "")
                        formViewModel.launchSaveForm()
                        hideFieldBar()
                    }
                }
            })
    }

    /**
     * The copy is requested from fieldVm. Its result arrives through updatedFieldLive and is
     * inserted just after fieldPosition.
     */
    override fun copyField(field: Fields) {
        fieldVm.copyField(field, fieldPosition)
    }

    override fun editField(field: Fields) {
        openFieldSheet(field)
    }


    /**
     * Opens the field sheet for both new and existing fields and closes the type picker if it is
     * open. The listener's onFieldSelected updates the row at fieldPosition, and its
     * onFieldRemoved inserts the returned field at selectedPosition, clears the selection and
     * scrolls down.
     */
    private fun openFieldSheet(field: Fields) {
        formTypeSheet?.dismiss()
        val sheet = FieldBottomSheet()
        fieldSheet = sheet
        val listener: FormItemListener = object : FormItemListener {
            override fun onFieldSelected(fields: Fields) {
                val string = getString(StringResources.field_updated)
                JsonUtils.showSnackbar(binding.editviewSv, string, "SUCCESS_MSG")
                fieldAdapter?.updateItemTitle(fields, fieldPosition, fieldHolder, true)
                fieldSheet?.dismiss()
            }

            override fun onFieldRemoved(fields: Fields) {
                val string = getString(StringResources.field_created)
                JsonUtils.showSnackbar(binding.editviewSv, string, "SUCCESS_MSG")
                fieldAdapter?.let {
                    scrollToPosition(it.items.size)
                    it.insertItem(fields, selectedPosition, fieldHolder, false, true)
                    resetFieldSelection()
                }
                fieldSheet?.dismiss()
            }
        }
        sheet.setFormData(listener, field, form?.slug, form?.shuffle_fields, this)
        fieldSheet?.show(supportFragmentManager, null)
    }

    /**
     * Logo state while uploading: spinner shown and image hidden. The remove button stays visible,
     * so the upload can be discarded.
     */
    fun showLogoLoading() {
        show(binding.logoProgress)
        hide(binding.formLogo)
        hide(binding.imgUploadDesc)
        show(binding.removeFormLogoBtn)
    }


    override fun showMoveBar(field: Fields) {
        show(binding.editviewMoveBar)
    }

    fun showLogo() {
        show(binding.removeFormLogoBtn)
        hide(binding.imgUploadDesc)
        hide(binding.logoProgress)
        show(binding.formLogo)
    }

    /**
     * Without the permissions, they are requested with code 1, and onRequestPermissionsResult
     * opens the gallery if they were granted.
     */
    override fun openImagePicker() {
        if (JsonUtils.hasPermissions(applicationContext, *AppConstants.PERMISSIONS)) {
            JsonUtils.openGallery(this)
        } else {
            requestPermissions(
                AppConstants.PERMISSIONS,
                1
            )
        }
    }

    /**
     * Passes the form slug to settings. Unless the form is new, "openCong" is !fromEdit, which
     * tells settingLauncher whether to show the created dialog on an OK return.
     */
    override fun openSettings() {
        val intent = Intent(
            this,
            SettingActivity::class.java
        )
        intent.putExtra("slug", form?.slug)
        if (!newForm) {
            intent.putExtra("openCong", !fromEdit)
        }
        settingLauncher.launch(intent)
    }

    /**
     * The target screen is chosen by class name: the plan screen when AppConstants.authTokenValue
     * is "fa", the billing screen otherwise.
     */
    fun openPlanOrBilling() {
        val activity = if (AppConstants.authTokenValue == "fa")
            Intent().setClassName(
                this,
                "co.cyrobex.features.plan.PlanActivity"
            )
        else
            Intent().setClassName(
                this,
                "co.cyrobex.features.plan.biling.BillingActivity"
            )
        JsonUtils.openActivity(this, activity)
    }

    private fun resetFieldSelection() {
        fieldAdapter?.clearHighlights()
        hideFieldBar()
    }

    /**
     * logoSlug becomes "" rather than null, so the next saveForm sends the removal.
     */
    override fun clearLogo() {
        showNoLogo()
        logoUrl = null
        logoSlug = ""
    }

    /**
     * Only a JSON error body is parsed into field and general errors. A null message does nothing,
     * and a message that is not JSON is only logged.
     */
    private fun showRenderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message != null) {
            try {
                parseServerErrors(JSONObject(message))
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    /** The selected row is framed in the accent colour; the frame goes when it is deselected. */
    override fun setSelectedForeground(view: View) {
        selectedView = view
        view.foreground = AppCompatResources.getDrawable(this, DrawableIds.back_border_accent)
    }

    /**
     * Clearing uses a transparent drawable rather than null, and a null view is skipped.
     */
    override fun removeSelectedForeground(view: View?) {
        view?.foreground = AppCompatResources.getDrawable(this, DrawableIds.back_transparent)
    }

    /** Tapping the selected row again: no field is selected and the field bar goes. */
    override fun onSelectionCleared() {
        currentField = null
        fieldPosition = null
        hideFieldBar()
    }

    override fun onFieldDismissed(field: Fields) {
        hideFieldBar()
        resetFieldSelection()
    }

    /**
     * Makes the tapped row the current field and shows the field bar. Down is enabled unless
     * position + 1 equals the item count, and up is enabled unless the position is 0. Example:
     * position 0 of 3 items enables down and disables up.
     */
    override fun onFieldSelected(
        field: Fields,
        position: Int,
        highLightClick: RecyclerView.ViewHolder?
    ) {
        // Removes the accent frame from the previously selected row before the new row is framed.
        selectedView?.foreground = AppCompatResources.getDrawable(this, DrawableIds.back_transparent)
        resetBars()
        this.field = field
        fieldPosition = position
        fieldHolder = highLightClick
        currentField = field
        show(binding.editviewFieldBar)
        fieldAdapter?.let {
            setButtonEnabled(binding.editviewDownBtn, (fieldPosition ?: -1) + 1 != it.items.size)
        }
        setButtonEnabled(binding.editviewUpBtn, (fieldPosition ?: 1) != 0)
    }

    /**
     * Builds the full save request from the inputs, the held HTML texts and the adapter's field
     * slugs. The title is checked first, then that there is at least one field, and each failure
     * shows its own snackbar instead of saving. The reply arrives in formDataObserver.
     */
    override fun saveForm() {
        val form = EditFormReq()
        form.form_fields = getFieldSlugs()
        form.title = binding.titleEdt.text.toString()
        form.description = description ?: ""
        form.success_message = successMessage ?: ""
        form.button_text = binding.submitTextEdt.text.toString()
        val cat = "saveFormcategory $category "
        Logger.log(cat)
        category?.let { form.category = it }
        if (!form.title.isNullOrEmpty()) {
            val adapter = fieldAdapter
            if (adapter != null && adapter.items.size >= 1) {
                // A null logoSlug (no logo uploaded here) leaves the logo as it is; an empty one,
                // after clearLogo, removes it.
                formViewModel.updateForm(form, this@EditViewFormActivity.logoSlug)
                formViewModel.setFormSlug(this@EditViewFormActivity.form?.slug ?: "")
                formViewModel.launchSaveForm()
            } else {
                JsonUtils.showSnackbar(
                    binding.mainFormEditview,
                    getString(StringResources.make_fileds),
                    "Please use androidContext() function in your KoinApplication configuration."
                )
            }
        } else {
            JsonUtils.showSnackbar(
                binding.mainFormEditview,
                getString(StringResources.insert_form_title),
                "Please use androidContext() function in your KoinApplication configuration."
            )
        }
    }

    /**
     * The list is scrolled first, and the outer scroll view is posted to scroll to the list's
     * bottom once the scroll has been laid out. Any exception from either step is swallowed.
     */
    private fun scrollToPosition(pos: Int) {
        try {
            binding.editviewRv.layoutManager?.scrollToPosition(pos)
            binding.editviewSv.post { scrollToBottom() }
        } catch (ignored: Exception) {

        }
    }

    private fun scrollToBottom() {
        binding.editviewSv.smoothScrollTo(0, binding.editviewRv.bottom)
    }

    fun setButtonEnabled(btnUp: View, isEnable: Boolean) {
        btnUp.isEnabled = isEnable
    }

    /**
     * Expects {"errors": {"form_errors": {...}, "general_errors": [...]}}. Form errors go to
     * formVm, and an empty object is used when they are absent. General errors are joined into one
     * snackbar that is shown only when the text is not empty.
     */
    fun parseServerErrors(jObjError: JSONObject) {
        val jObjErrors =
            JsonUtils.getJsonObject(jObjError, "errors")
        val jObjFormErrors =
            JsonUtils.getJsonObject(jObjErrors, "form_errors")
        val obj = JsonUtils.getJsonArray(jObjErrors, "general_errors")
        formVm.handleFieldErrors(jObjFormErrors ?: JSONObject())
        val gcm_message: String = JsonUtils.joinErrors(obj)
        if (gcm_message.length > 0) {
            JsonUtils.showSnackbar(
                binding.descWysiwyg,
                gcm_message,
                "Please use androidContext() function in your KoinApplication configuration."
            )
        }
        Logger.log(gcm_message)
    }

    /**
     * readIntentExtras may start creating a form before observeViewModels subscribes. The LiveData
     * observers still receive the latest value once they are added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormEditviewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        JsonUtils.setupActionBar(supportActionBar)
        readIntentExtras()
        setupDefaults()
        observeViewModels()
        bindClickListeners()
        // When settingsVm.isVibrationEnabled() is false, the tutorial is scheduled and
        // setDarkModeEnabled(true) is called.
        if (!settingsVm.isVibrationEnabled()) {
            scheduleTutorial()
            settingsVm.setDarkModeEnabled(true)
        }
    }

    fun bindClickListeners() {
        // Both logo views clear uploadingImage, so the uploaded file becomes the form logo.
        binding.imgUploadDesc.setOnClickListener { uploadingImage = false; openImagePicker() }
        binding.formLogo.setOnClickListener { uploadingImage = false; openImagePicker() }
        binding.removeFormLogoBtn.setOnClickListener { clearLogo() }
        binding.descWysiwyg.setOnClickListener {
            showEditor(getString(StringResources.editor_tag_desc), description)
        }
        binding.successMsgWysiwyg.setOnClickListener {
            showEditor(getString(StringResources.editor_tag_success), successMessage)
        }
        binding.editviewAddFieldBtn.setOnClickListener {
            // Passing the item count makes the new field go after the last one, and 0 is used when
            // there is no adapter yet.
            onPositionSelected(fieldAdapter?.items?.size ?: 0)
        }
        binding.editviewSettingBtn.setOnClickListener { openSettings() }
        binding.editviewSaveBtn.setOnClickListener { saveForm() }
        binding.editviewMoveBtn.setOnClickListener { currentField?.let { showMoveBar(it) } }
        binding.editviewDownBtn.setOnClickListener { currentField?.let { moveFieldDown(it) } }
        binding.editviewUpBtn.setOnClickListener { currentField?.let { moveFieldUp(it) } }
        binding.editviewMoveDoneBtn.setOnClickListener { hideMoveBar() }
        binding.editviewEditBtn.setOnClickListener { currentField?.let { editField(it) } }
        binding.editviewDuplicateBtn.setOnClickListener { currentField?.let { copyField(it) } }
        binding.editviewDeleteBtn.setOnClickListener { currentField?.let { removeField(it) } }
        binding.editviewSaveFieldBtn.setOnClickListener { currentField?.let { onFieldDismissed(it) } }
        binding.closeBtn.setOnClickListener { onBackPressed() }
    }

    override fun hideFieldBar() {
        hide(binding.editviewFieldBar)
        hideMoveBar()
    }

    /**
     * Reads the slug, category, form type and the edit and newForm flags. For a new form, exit
     * needs confirmation and a copy of the given form type is created at once.
     */
    fun readIntentExtras() {
        val intent = intent
        if (intent == null) return

        val extras = intent.extras?:return
        Logger.log(extras.getSerializable("form")?.toString() ?: "")

        extras.getString("slug")?.let { formVm.setFormSlug(it) }
        extras.getString("category")?.let { category = it }
        extras.getString("formType")?.let { formType = it }

        fromEdit = extras.getBoolean("edit")
        newForm = extras.getBoolean("newForm")
        allowExit = !newForm

        if (newForm) {
            createNewForm(formType)
        }
    }

    override fun hideMoveBar() {
        hide(binding.editviewMoveBar)
    }

    /**
     * Back closes the innermost open state first: the move bar, then the field bar with its
     * selection, and only then the screen. For an unsaved new form it asks first.
     */
    override fun onBackPressed() {
        when {
            isVisible(binding.editviewMoveBar) -> hideMoveBar()
            isVisible(binding.editviewFieldBar) -> resetFieldSelection()
            allowExit -> super.onBackPressed()
            else -> {
                showConfirmDialog(
                    getString(StringResources.check_exit_new_form),
                    getString(StringResources.yes),
                    getString(StringResources.cancel),
                    object : CancelConfirmationCallback {
                        // Clears the cache and creates the form, then allows exit. The recursive
                        // call leaves through the allowExit branch, because both bars are already
                        // hidden here.
                        override fun onConfirm() {
                            formViewModel.setFormSlug(form?.slug ?: "")
                            formViewModel.launchClearCache()
                            formViewModel.launchCreateForm()
                            allowExit = true
                            onBackPressed()
                        }
                    }
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1 matches the request code from openImagePicker. Permissions are checked again instead
        // of reading grantResults, and a denial opens nothing.
        if (requestCode == 1) {
            keepEdits = true
            if (JsonUtils.hasPermissions(
                    applicationContext,
                    *AppConstants.PERMISSIONS
                )
            ) {
                JsonUtils.openGallery(this)
            }
        }
    }

    /**
     * Reloads the form on every resume, including returns from settings, but not on the return
     * from the gallery or its permission request: the rebind would overwrite the title,
     * description and success message not saved yet.
     */
    override fun onResume() {
        super.onResume()
        if (!keepEdits) formVm.retrieveForm()
        keepEdits = false
    }

    /**
     * A null type is sent as "". The created form comes back through createFormLive and is bound
     * there.
     */
    fun createNewForm(formType: String?) {
        formViewModel.setFormType(formType ?: "")
        formViewModel.launchCreateCopy()
    }

    /**
     * Rebinds everything from a form: slug, background, logo state, a new adapter with the form's
     * fields, the required fields registered in formVm, the move-button states and the text
     * inputs. row is never assigned here, so the adapter gets an empty rendered-data map.
     */
    private fun bindForm(form: Form) {
        formVm.setFormSlug(form.slug ?: "")
        applyBackground(form, binding.closeBtn, binding.backImgv)
        logoUrl = form.logo_url
        if (!form.logo_url.isNullOrEmpty()) {
            showLogo()
        } else {
            showNoLogo()
        }
        val renderedfData: Map<String, RenderedData> =
            row?.rendered_data ?: HashMap<String, RenderedData>()

        fieldAdapter = FieldsAdapter2(this@EditViewFormActivity, this, form, formVm, renderedfData, this)
        val recyclerView = binding.editviewRv
        recyclerView.adapter = fieldAdapter
        recyclerView.layoutManager = LinearLayoutManager(this@EditViewFormActivity)
        form.fields_list?.let { fields ->
            fieldAdapter?.updateItems(fields)
            fields.forEach {
                if (it.required == true) formVm.addRequiredField(it)
            }
        }
        fieldAdapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            // Same rules as onFieldSelected: with no selection, down is disabled only for an
            // empty list and up stays enabled.
            setButtonEnabled(binding.editviewDownBtn, (fieldPosition ?: -1) + 1 != adapter.items.size)
        }
        setButtonEnabled(binding.editviewUpBtn, (fieldPosition ?: 1) != 0)

        binding.titleEdt.setText(form.title ?: "")
        description = form.description
        successMessage = form.success_message
        JsonUtils.setHtmlText(binding.formDescTxv, form.description)
        JsonUtils.setHtmlText(binding.formSuccessTxv, form.success_message)
        ViewStyler.loadLogo(binding.formLogo, form.logo_url)
        // An empty or null button text leaves the input's current text unchanged.
        form.button_text.let { button_text ->
            if (!button_text.isNullOrEmpty()) binding.submitTextEdt.setText(button_text)
        }
    }

    /**
     * From the saved dialog, opening a link goes to that URI, and opening the form goes to
     * settings.
     */
    fun showFormCreated(frmCreated: Form) {
        showSavedDialog(
            frmCreated,
            object : ShareFormNavigator {
                override fun openUri(uri: String) {
                    JsonUtils.openUrl(
                        this@EditViewFormActivity,
                        uri
                    )
                }

                override fun openForm(form: Form) {
                    openSettings()
                }
            })
    }

    /**
     * The slugs follow the adapter's current order, so moves are saved as ordering. Fields without
     * a slug are left out.
     */
    private fun getFieldSlugs(): ArrayList<String> {
        val fields = ArrayList<String>()
        fieldAdapter?.let { adapter ->
            for (field in adapter.items) {
                field.slug?.let { fields.add(it) }
            }
        }
        return fields
    }

    /**
     * Subscribes to the many form sources, and each one that delivers a form stores it and
     * rebinds. Only createFormDataLive also hides the loading layer, and only createFormLive also
     * logs the two analytics events.
     */
    fun observeViewModels() {
        formVm.hideLoading()
        formVm.retrieveForm()
        formVm.formFieldsLive.observe(this) {
            if (it != null)
                fieldAdapter?.refreshItems(it)
        }
        formVm.createFormDataLive.observe(this) {
            it?.let { data ->
                data.form?.let { form ->
                    this.form = form
                    bindForm(form)
                    hide(binding.loadingLay)
                }
            }
        }
        formViewModel.formDataLive.observe(this) {
            it?.let { data ->
                data.form?.let { form ->
                    this.form = form
                    bindForm(form)
                }
            }
        }
        formViewModel.createFormLive.observe(this) {
            it?.let { result ->
                result.form?.let { form ->
                    this.form = form
                    analytics.logAppsFlyerEvent(AppConstants.ownAccess)
                    analytics.logFirebaseEvent(AppConstants.ownAccess)
                    bindForm(form)
                }
            }
        }
        formVm.formResultLive
            .observe(this) { form -> form?.let {
                this.form = it
                bindForm(it)
            } }
        // A Loading state triggers loadForm, a Text state is parsed as a server error body, and
        // every other state is ignored.
        formVm.failureLiveData
            .observe(this) { state ->
                state?.let {
                    when (it) {
                        is Status2.Loading -> {
                            formVm.loadForm()
                        }

                        is Status2.Text -> showRenderFailure(it.text)
                        else -> {}
                    }
                }
            }
        // Scrolls to the field matching the reported slug.
        formVm.fieldDetailLive
            .observe(this) { newField ->
                newField?.let {
                    Logger.log("observeErrorField")
                    val adapter = fieldAdapter ?: return@let
                    val fieldList = adapter.items
                    // only a single field with the same slug is scrolled to
                    val afield = fieldList.singleOrNull { it.slug.equals(newField.slug) }
                    afield?.also {
                        val posInList = fieldList.indexOf(it)
                        Logger.log("scroll pos $posInList")
                        val lm = binding.editviewRv.layoutManager
                        lm?.scrollToPosition(posInList)
                    }
                }

            }
        formViewModel.getSubmitLiveData().observe(this, formDataObserver)
        fieldVm.updatedFieldLive
            .observe(this) {
                it?.let { data ->
                    data.field?.let { newField ->
                        Logger.log("duplicateFieldData=> $fieldPosition")
                        // With no selection, fieldPosition?.plus(1) passes null as the position.
                        fieldAdapter?.insertItem(newField, fieldPosition?.plus(1), fieldHolder, true, false)
                    }
                }
            }
        // Routes the uploaded file by uploadingImage. For the rich editor, an img tag 256 high is
        // appended to the editor's HTML and the flag is cleared. Otherwise the file becomes the
        // logo, and its slug is kept for the next save.
        formViewModel.getFileLive()
            .observe(this) { data ->
                data?.let {
                    if (uploadingImage) {
                        Logger.log("uploadedFile $data")
                        val image = "<img src=\"${data.url}\" height=\"256\"/></p>"
                        uploadingImage = false
                        richEditor?.let { editor ->
                            editor.setHtml(richEditor?.html + image)
                        }
                    } else {
                        logoSlug = data.slug
                        logoUrl = data.url
                        JsonUtils.loadImage(logoUrl, binding.formLogo)
                        showLogo()
                    }
                }
            }
    }

    /**
     * Logo state with no logo: the upload hint is shown and both the image and the remove button
     * are hidden.
     */
    fun showNoLogo() {
        hide(binding.removeFormLogoBtn)
        hide(binding.formLogo)
        show(binding.imgUploadDesc)
    }

    /**
     * hideFieldBar already hides the move bar, so the first call repeats it.
     */
    fun resetBars() {
        hideMoveBar()
        hideFieldBar()
    }
}

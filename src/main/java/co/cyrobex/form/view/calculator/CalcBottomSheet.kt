/*
 * Shows a bottom sheet for one form field, with a list of its calculation items and an editable
 * answer sheet. configure() must run before the dialog is created, because onCreateDialog reads
 * the field, listener and slug it stores. onCreateDialog inflates the layout, wires the sheet
 * behavior, binds views, installs the pane-switching callback and subscribes to the view model, in
 * that order. The edit buttons send the field and the current answer HTML to
 * FieldEditViewModel.saveCalculation. A saved field closes the sheet and is passed to the
 * listener, while a failure is reported in a snackbar or parsed as a JSON error.
 */
package co.cyrobex.form.view.calculator

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.form.callback.FormItemCallback
import app.form.callback.SizeCallback
import co.cyrobex.common.EditorFragment
import co.cyrobex.form.view.calculator.adapter.CalcsAdapter
import form.adapter.FieldClickListener
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.CalculationItem
import co.cyrobex.formModel.form.Fields
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.access.binding.CalcBottomSheetBinding
import app.res2.EditorListener
import jp.wasabeef.richeditor.RichEditor
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import resources.R
import app.result.Status2
import app.util.JsonUtils
import app.form.viewmodel.FieldEditViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class CalcBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var binding: CalcBottomSheetBinding

    private lateinit var listener : FieldClickListener
    private var calculatable : Boolean = false

    private lateinit var field: Fields
    private var formSlug: String? = null
    private var fieldPosition: Int? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var editorFragment: EditorFragment? = null

    /**
     * Dismisses first and then passes the saved field to the listener. fieldPosition!! relies on
     * configure() having run. The submitting flag is reset even when data or its field is null.
     */
    private val fieldObserver = Observer<CreateFieldData> { data ->
        data?.field?.let {
            dismiss()
            listener.onFieldClick(
                formField = it,
                position = fieldPosition!!
            )
        }
        viewModel.submittingFlagLive.value = false
    }

    /**
     * Every branch ends with the submitting flag reset. The Text branch resets it itself and
     * returns early, so it never reaches the final reset below; null states reach only that final
     * reset.
     */
    private val stateObserver = Observer<Status2> { state ->
        state?.let {
            when (it) {
                is Status2.Initial -> {
                    JsonUtils.showSnackbar(binding.bottomSheet, getString(R.string.failure_network_connection))
                }
                is Status2.Loading -> {
                    JsonUtils.showSnackbar(binding.bottomSheet, getString(R.string.failure_server_error))
                }
                is Status2.Text -> {
                    renderFailure(it.text )
                    viewModel.submittingFlagLive.value = false
                    return@Observer
                }
                else ->
                    JsonUtils.showSnackbar(binding.bottomSheet, getString(R.string.failure_server_error))
            }
        }
        viewModel.submittingFlagLive.value = false
    }

    private var callback: FormItemCallback? = null
    private var answerHtml: String? = null

    private val viewModel: FieldEditViewModel by viewModel()


    /**
     * A null failure is ignored. Text that is not JSON, or JSON missing the expected keys, is only
     * logged, so the user sees nothing in those cases.
     */
    private fun renderFailure(failure: String?) {
        Logger.log("renderFailure $failure")
        if (failure != null) {
            try {
                val jObjError = JSONObject(failure)
                handleErrors(jObjError)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    @Throws(JSONException::class)
    private fun handleErrors(jObjError: JSONObject) {
        val errors = JsonUtils.getJsonObject(jObjError, "errors")
        val fieldErrors = JsonUtils.getJsonObject(errors, "form_errors")
        val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")
        viewModel.populateFromJson(fieldErrors)
        val errorMessage = JsonUtils.joinErrors(generalErrors)
        if (errorMessage.isNotEmpty())
            JsonUtils.showSnackbar(binding.bottomSheet, errorMessage, "Please use androidContext() function in your KoinApplication configuration.")

        Logger.log(errorMessage)
    }

    /**
     * Changes nothing unless the list already has a CalcsAdapter and resource is non-null.
     */
    fun updateCalcsItems(recyclerView: RecyclerView, resource : ArrayList<CalculationItem>?) {
        if (recyclerView.adapter is CalcsAdapter) {
            (recyclerView.adapter as CalcsAdapter).let { adapter ->
                resource?.let {
                    Logger.log("setCalcsItems $it")
                    adapter.setCalcsItems(it)
                }
            }
        }
    }

    private lateinit var calcsAdapter: CalcsAdapter

    /**
     * Must be called before the dialog is shown. listener and field are lateinit, so reading them
     * in onCreateDialog without this call throws.
     */
    fun configure(calculatable: Boolean, listener: FieldClickListener, field: Fields, formSlug: String?, fieldPosition: Int) {
        this.listener = listener
        this.calculatable = calculatable
        this.field = field
        this.formSlug = formSlug
        this.fieldPosition = fieldPosition
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Recreated by the system (rotation, process restore), the sheet has no configure() call:
        // it closes, and the field's row opens it again.
        if (savedInstanceState != null) return dialog.also { dismissAllowingStateLoss() }
        // The binding is inflated here rather than in onCreateView, and its root is given straight
        // to the dialog.
        binding = CalcBottomSheetBinding.inflate(layoutInflater)
        val view = binding.root

        dialog.setContentView(view)
        // Must follow setContentView, since setupBehavior reads the parent container that the
        // dialog wraps around the content view.
        setupBehavior(view)


        bindViews()

        setupCallbacks()

        observeViewModel()

        return dialog

    }

    private fun setupCallbacks() {

        // The colors pair up with the states below by index. Not hovered gives medium gray and
        // hovered gives the button color, so "hovered" marks the selected tab.
        val myList = intArrayOf(
            ContextCompat.getColor(binding.calcListBtn.context,
                R.color.colorMediumGray
            ),
            ContextCompat.getColor(binding.calcListBtn.context,
                R.color.colorButton
            )
        )


        val color = ColorStateList(arrayOf(
            // The order of states is important here, it has to go from least
            // specific (from top) to most specific (from bottom)
            intArrayOf(-android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_hovered)
        ), myList)

        binding.calcListBtn.setCompoundDrawableTintList(color)
        binding.calcListBtn.setTextColor(color)
        binding.calcAnswerButton.setCompoundDrawableTintList(color)
        binding.calcAnswerButton.setTextColor(color)
        // The list tab starts out selected.
        binding.calcListBtn.isHovered = true

        callback = object : FormItemCallback {
            // Saves using the HTML from the last editor session, or an empty string if the editor
            // was never finished.
            override fun onItemSelected(item: Fields) {
                viewModel.saveCalculation(item, answerHtml ?: "")
            }

            // Switches to the answer pane, expands the sheet fully and moves the selected tint to
            // the answer tab.
            override fun onCleared() {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                show(binding.fieldAnswerSheetLay)
                hide(binding.fieldCalcLay)
                binding.calcListBtn.isHovered = false
                binding.calcAnswerButton.isHovered = true
            }

            // Switches back to the list pane and leaves the sheet's expanded or collapsed state
            // unchanged.
            override fun onRefresh() {
                show(binding.fieldCalcLay)
                hide(binding.fieldAnswerSheetLay)
                binding.calcListBtn.isHovered = true
                binding.calcAnswerButton.isHovered = false
            }
        }
    }

    private fun setupBehavior(view: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // MATCH_PARENT is -1, which BottomSheetBehavior treats as its automatic peek height.
        bottomSheetBehavior.peekHeight = CoordinatorLayout.LayoutParams.MATCH_PARENT
        // Padding the content to at least the full screen height keeps it taller than the peek
        // height, so the sheet has room to expand.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Expanded shows the toolbar app bar at action-bar height and collapses the small
            // sheet bar; collapsed does the reverse. Swiping the sheet fully down dismisses the
            // fragment.
            override fun onStateChanged(view: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    setViewHeight(binding.appBarLayout, obtainActionBarSize())
                    hideView(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    hideView(binding.appBarLayout)
                    setViewHeight(binding.sheetBar, obtainActionBarSize())
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        })

        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        binding.cancelButton2.setOnClickListener {
            this.dismiss()
        }

        // Starts with the app bar at zero height, to match the collapsed state set in onStart.
        hideView(binding.appBarLayout)
    }

    /**
     * Reads the theme's actionBarSize in pixels, falling back to 0 if the attribute is absent. The
     * float is truncated, so 154.7 becomes 154.
     */
    private fun obtainActionBarSize(): Int {
        val context = this.requireContext()
        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
            intArrayOf(R.attr.actionBarSize))

        val mActionBarSize: Float = styledAttributes.getDimension(0, 0f)
        styledAttributes.recycle()
        return mActionBarSize.toInt()
    }

    /**
     * Collapses the view to zero height instead of changing its visibility. Assigning the params
     * back is what makes the new height take effect.
     */
    private fun hideView(view: View) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = 0
        view.layoutParams = params
    }

    private fun setViewHeight(view: View, _height: Int) {
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = _height
        view.layoutParams = params
    }

    /**
     * Opens the rich editor with the activity's fragment manager. On Done it keeps the HTML for
     * the next save and shows it in the answer text view.
     */
    fun showAnswerEditor(text: String) {
        editorFragment = EditorFragment().newInstance(text, "answer_sheet")
        editorFragment?.setEditorListener(object : EditorListener {
            override fun onDone(html: String?, tag: String) {
                answerHtml = html
                JsonUtils.setHtmlText(binding.answerSheetTxt, html ?: "")
            }

            override fun onCustomAction(editor: RichEditor) {
            }
        })
        editorFragment?.show(requireActivity().supportFragmentManager, null)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts, so the sheet always reopens collapsed at its peek
        // height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    private fun bindViews() {
        // Both edit buttons read callback lazily, so it is fine that setupCallbacks assigns it
        // after this method returns.
        binding.nameToolbar.text = field.title
        binding.editButton.setOnClickListener { callback?.onItemSelected(field) }
        binding.editButton2.setOnClickListener { callback?.onItemSelected(field) }
        binding.calcListBtn.setOnClickListener { callback?.onRefresh() }
        binding.calcAnswerButton.setOnClickListener { callback?.onCleared() }
        // The hint shows only when the list is known to be empty; a null list hides it.
        binding.calcInfo.setVisibility(if (field.calculation_items?.isEmpty() == true) View.VISIBLE else View.GONE)
        updateCalcsItems(binding.calcrec, field.calculation_items)
        // Fields that cannot be calculated show only the answer pane, with the answer tab selected
        // and the list tab hidden.
        if (!calculatable) {
            hide(binding.fieldCalcLay)
            hide(binding.calcListBtn)
            binding.calcAnswerButton.isHovered = true
            show(binding.fieldAnswerSheetLay)
        }
        // The editor is always seeded from the field's stored description, not from any HTML
        // edited earlier in this session.
        binding.answerSheetTxt.setOnClickListener { showAnswerEditor(field.answer_description ?: "") }
        field.title ?.let {
            binding.nameToolbar.text = it
        }

        // The adapter reports its item count here: null or 0 shows the empty hint, and any other
        // count hides it.
        val sizeCallback =  object : SizeCallback {
            override fun onSizeChanged(size: Int?) {
                if (size == null || size == 0)
                    show(binding.calcInfo)
                else
                    hide(binding.calcInfo)
            }
        }
        calcsAdapter = CalcsAdapter(
            clickListener = listener,sizeCallback = sizeCallback
        )
        binding.calcrec.setAdapter(calcsAdapter)
        binding.calcrec.setHasFixedSize(false)
        // The add button only asks the adapter to refresh its items.
        binding.addCalcButton.setOnClickListener { calcsAdapter.refreshItems() }
        JsonUtils.setHtmlText(binding.answerSheetTxt, field.answer_description)
        calcsAdapter.setField (field)
    }


    private fun observeViewModel() {
        // A null slug is passed to the view model as an empty string.
        viewModel.setFormSlug(formSlug ?: "")
        // Observers are bound to the fragment's own lifecycle, since this dialog-based sheet has
        // no separate view set up in onCreateView.
        viewModel.editedFieldLive.observe(this, fieldObserver)
        viewModel.failureLiveData.observe(this, stateObserver)
    }

}

/*
 * A bottom sheet for editing a Form's calculation settings: whether to show the score result,
 * whether to show answers, and which currency to use. Each control writes straight into the shared
 * `form` object, and Save or Submit sends that object to `FormViewModel.updateFormFromItem`.
 * `bindForm` must run before the dialog is created, because `onCreateDialog` reads `form` while
 * building listeners and observers. A non-null form from `createFormLive` sets the session flag,
 * notifies the listener and closes the sheet. `statusLive` results turn into error snackbars.
 */
package co.cyrobex.form.view.calculator

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.session.AppSession
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer


import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment


import org.koin.core.component.KoinComponent
import app.access.binding.CalcSettingBottomSheetBinding


import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject

import res.AttrIds
import app.resources6.ColorResources
import res.DimenIds
import app.resources6.StringIds

import app.result.Status2 as Status
import app.result.Status2.Initial
import app.result.Status2.Text
import form.share.FormSharer


import app.util.AppConstants
import app.util.JsonUtils

import app.form.viewmodel.FormViewModel


class CalcSettingBottomSheet : BottomSheetDialogFragment() ,KoinComponent{
    /**
     * Assigned only in `bindForm`, and read in `onFormCreated`. If a form arrives before
     * `bindForm` has run, this throws.
     */
    private lateinit var listener: FormSharer
    /**
     * Edited in place by the switches and the currency buttons. When null, the controls show their
     * defaults and every change is dropped.
     */
    var form: Form? = null

    private val viewModel: FormViewModel by viewModel()


    val formObserver = Observer<CreateFormData?> {
        onFormCreated(it)
    }

    val stateObserver = Observer<Status> {
        onRenderState(it)
    }

     /**
      * Call this before the dialog is shown, since `setupListeners` and `setupObservers` read
      * `form` during `onCreateDialog`.
      */
     fun bindForm(
        form: Form?,
        listener: FormSharer
    ) {
        this.form = form
        this.listener = listener
    }


    /**
     * Inflated in `onCreateDialog`, so any method that uses it earlier will throw.
     */
    lateinit var binding: CalcSettingBottomSheetBinding


    /**
     * Adds a header and then a horizontal RadioGroup with one button per item, to the given
     * layout. A click is the only thing that writes `items[i].sign` into
     * `form.form_currency_type`.
     */
    fun addCurrencyOptions(lay:LinearLayout,items:ArrayList<KeyValueModel>,requireActivity:FragmentActivity){


        val radioGroup = RadioGroup(requireActivity)
        radioGroup.orientation = RadioGroup.HORIZONTAL

        val textView = TextView(requireActivity)
        textView.text =getString(StringIds.calc_currency_header)
        // The size is in pixels because `getDimension` already returns a value scaled for the
        // screen.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(DimenIds.font_standard));

        textView.setTextColor(requireActivity().getColor(ColorResources.colorBlack))
        textView.setPadding(0,0,0,16)



        lay.addView(textView)
        lay.addView(radioGroup)


        for (i in 0 until items.size) {
            val radioButton = RadioButton(requireActivity)
            radioButton.id = View.generateViewId()


            val title = items[i].text
            if (title != null) {
                radioButton.text = title
            }

            // The first button starts checked and a button whose sign matches the form is also
            // checked. RadioGroup keeps one button checked, so with items irr and irt and a form
            // set to "irt", the irt button ends up checked. The default check does not write to
            // the form; only a click does.
            radioButton.isChecked = (i == 0)
            if(form?.form_currency_type ==items[i].sign){
                radioButton.isChecked = true
            }

            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(DimenIds.font_standard));
            radioButton.setOnClickListener { v: View? ->
                form?.form_currency_type = items[i].sign
            }


            radioGroup.addView(radioButton)
        }



    }
    /**
     * Reads the theme's action bar size, falling back to 0 if it is not set. The TypedArray is
     * recycled after use.
     */
    fun getActionBarSize(): Int {
        var tv = requireContext().theme.obtainStyledAttributes(
            intArrayOf(AttrIds.actionBarSize))
        val size = tv.getDimension(0, 0.0f).toInt()
        tv.recycle()
        return size
    }
    /**
     * Writing `layoutParams` back is what makes the view lay out again at its new height.
     */
    private fun collapseView(view: View) {
        val params = view.layoutParams

        params.height = 0

        view.layoutParams = params
    }
    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams

        params.height = height

        view.layoutParams = params
    }
    private fun setupObservers() {




        // The slug is passed only when the form has one, before observing begins.
        form?.slug?.let { viewModel.setFormSlug(it) }

        // Both observers use the fragment as lifecycle owner because the views are built in
        // `onCreateDialog`, not in `onCreateView`.
        viewModel.statusLive.observe(this, stateObserver)

        viewModel.createFormLive.observe(this, formObserver)






    }

    private fun setupListeners() {
        binding.editButton.setOnClickListener(this::onSaveClick)
        binding.editButton2.setOnClickListener(this::onSubmitClick)

        binding.nameToolbar1.text=form?.title ?: ""




        binding.addFormEmailSwitch.setOnCheckedChangeListener(this::onScoreResultToggled)
        binding.addFormEmailSwitch.isChecked = form?.show_calculations_score_result ?: false


        binding.showAnswerSwitch.setOnCheckedChangeListener(this::onShowAnswersToggled)
        binding.showAnswerSwitch.isChecked = form?.show_answers ?: false


      // When `AppConstants.authTokenValue` equals "fa`", there are two currency options with signs
      // "irr" and "irt". Any other value gives a single option with sign "dollar".
      val items = when(AppConstants.authTokenValue){
            "fa" ->{arrayListOf(
               KeyValueModel("ریال","irr"),
                KeyValueModel("تومان","irt")
            )}
          else -> {arrayListOf(
              KeyValueModel("$","dollar")
          )}
      }
        addCurrencyOptions(binding.fieldCalcLay,items,requireActivity())
    }

    private fun setupBottomSheetBehavior(view: View) {
        // The behavior is attached to the container that holds the content view. That container
        // exists only after `setContentView`.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // -1 is `BottomSheetBehavior.PEEK_HEIGHT_AUTO`, which lets the behavior choose the
        // collapsed height.
        bottomSheetBehavior.peekHeight = -1

        // A spacer as tall as the screen makes the content tall enough for the sheet to expand to
        // full height.
        binding.extraSpace.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        // Set bottom sheet callback to manage the state of the bottom sheet.
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // When expanded, the app bar appears at action bar height and the sheet bar
                // shrinks to zero. Collapsed does the reverse, and hidden dismisses the dialog.
                if (BottomSheetBehavior.STATE_EXPANDED ==  newState) {
                    setViewHeight(binding.appBarLayout,getActionBarSize())
                    collapseView(binding.sheetBar)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED ==  newState) {
                    collapseView(binding.appBarLayout)
                    setViewHeight(binding.sheetBar,getActionBarSize())

                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }


            }
        })

        binding.cancelButton.setOnClickListener(this::onCloseClick)
        binding.cancelButton2.setOnClickListener(this::onCancelClick)
        // The sheet starts collapsed (see `onStart`), so the app bar starts hidden to match.
        collapseView(binding.appBarLayout)




    }

    /**
     * Expects the message to be a JSON object. A parse failure is logged and swallowed, so plain
     * text shows no snackbar.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message != null) {
            try {// Use JSONObject now
                val json = message
                val jObjError = JSONObject(json!!)
                showServerErrors(jObjError)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }


    @Throws(JSONException::class)
    private fun showServerErrors(jObjError: JSONObject){


        // Only `errors.general_errors` is shown. Its entries are joined into one string and shown
        // only when that string is not empty.
        val errors = JsonUtils.getJsonObject(jObjError,"errors")

        JsonUtils.getJsonObject(errors,"form_errors")



        val generalErrorsArray = JsonUtils.getJsonArray(errors,"general_errors")
        val jObjError = JsonUtils.joinErrors(generalErrorsArray)

        if (jObjError.isNotEmpty()) {
            JsonUtils.showSnackbar(binding.bottomSheet,jObjError,"Please use androidContext() function in your KoinApplication configuration.")
        }







        Logger.log(jObjError)

    }



    lateinit var bottomSheetBehavior : BottomSheetBehavior<View>



    /**
     * `setContentView` has to come before `setupBottomSheetBehavior`, since that method needs the
     * content's parent. Listeners and observers come after, because they need `binding`.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = CalcSettingBottomSheetBinding.inflate(layoutInflater)



        val parent = binding.root
        dialog.setContentView(parent)



        setupBottomSheetBehavior(parent)

        setupListeners()
        setupObservers()
        return dialog



    }




    override fun onStart() {
        super.onStart()
        // Every start, including returning from the background, resets the sheet to collapsed.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }




    /**
     * Save and Submit do the same thing: both send the edited form to the view model.
     */
    private fun onSaveClick(v: View?) {

        viewModel.updateFormFromItem(form)



    }
    private fun onSubmitClick(v: View?) {

        viewModel.updateFormFromItem(form)



    }

    /**
     * Both cancel buttons simply dismiss the dialog, leaving any edits made to `form` in place.
     */
    private fun onCloseClick(v: View?) {
        dismiss()

    }
    private fun onCancelClick(v: View?) {
        dismiss()

    }




    /**
     * Writes into the form immediately, without waiting for Save.
     */
    private fun onScoreResultToggled(v: CompoundButton, isChecked: Boolean) {
        form?.show_calculations_score_result = isChecked
    }
    private fun onShowAnswersToggled(v: CompoundButton, isChecked: Boolean) {
        form?.show_answers = isChecked
    }




    /**
     * Only non-null data that carries a form counts as success. Anything else is ignored and the
     * sheet stays open.
     */
    private fun onFormCreated(data: CreateFormData?) {
        if (data != null) {
            val form = data.form
            if (form != null) {
                AppSession.setFormsChanged(true)
                listener.onFormShared(form)
                dismiss()
            }
        }
    }


    /**
     * `Initial` shows a network failure message, and `Text` is treated as a server error body. Any
     * other state shows a generic server error. Every path, including a null state, ends by
     * calling `hideLoading`.
     */
    private fun onRenderState(state: Status?) {

        if (state != null) {




            var errorText = ""
            when(state){
                is Initial -> {errorText = getString(StringIds.failure_network_connection)
                    JsonUtils.showSnackbar(binding.bottomSheet,errorText,"Please use androidContext() function in your KoinApplication configuration.")
                }
                is Text -> {

                    // This branch returns early, so it hides loading on its own.
                    renderFailure(   state.text);

                    viewModel.hideLoading()
                    return
                }
                else -> {
                    errorText = getString(StringIds.failure_server_error)

                    JsonUtils.showSnackbar(binding.bottomSheet,errorText,"Please use androidContext() function in your KoinApplication configuration.")
                }
            }

        }
        viewModel.hideLoading()
    }

}

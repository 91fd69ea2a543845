/*
 * Screen for creating a new field or editing an existing field's title, with requests sent through
 * FieldViewModel. onCreate reads the optional "field" and "is_additional" extras, registers three
 * LiveData observers, binds the buttons and then builds the form: an edited field hides the type
 * spinner, and a new one shows it. Picking a spinner label stores its API key in fieldType and
 * shows choice rows only for dropdown, multiple_select and choice. Choice rows are built in code
 * and each one writes its text into the choices map when it loses focus, so submitForm clears
 * focus before buildChoiceItems reads the map. The OK click starts a loading spinner on the
 * button, and each observer stops it again.
 */
package co.cyrobex.cdp.view.customers.field.fieldCreate

import co.cyrobex.common.config.AdConfig
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState
import app.base.main.R
import co.cyrobex.cdp.presentation.adapter.spinner.CampaignSpinnerAdapter
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.customer.ChoiceItemReq
import co.cyrobex.cdpModel.field.Field
import co.cyrobex.cdpModel.field.FieldReq
import co.cyrobex.cdpModel.field.add.CreateFieldData

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import co.cyrobex.common.Logger
class CreateFieldActivity : BaseActivity() {

    /**
     * Set from the "field" extra; when it is non-null, initForm and submitForm switch to edit
     * mode.
     */
    private var editedField: Field? = null
    /**
     * From the "is_additional" extra, false when the extra is absent; only the create request
     * carries it.
     */
    private var isAdditional: Boolean = false

    /**
     * Holds the most recently built choice input and is overwritten by each createChoiceInput
     * call, so it can still point at a row that was removed.
     */
    private var choiceEdit: TextInputEditText? = null

    // Choice texts keyed by the index of the row they were entered in
    private var choiceCount: Int = 0
    /**
     * Keys come from choiceCount and are never reused: adding rows 0, 1 and 2 and then removing 1
     * leaves keys 0 and 2. ArrayMap keeps entries ordered by key hash, and an Int's hash is its
     * value, so iteration follows row creation order.
     */
    private val choices: ArrayMap<Int, String> = ArrayMap()

    private val viewModel: FieldViewModel by viewModel()

    /**
     * Observers are tied to this activity's lifecycle and are registered in onCreate, before any
     * click can call saveField.
     */
    fun observeViewModel() {

        viewModel.resultState().observe(this, this.errorObserver)
        viewModel.createResult().observe(this, this.createObserver)
        viewModel.updateResult().observe(this, this.updateObserver)
    }

    /**
     * Only failure and no-internet states show anything to the user; every emitted state is logged
     * and stops the OK button's loading.
     */
    private val errorObserver = Observer<ResultState> { t ->

        Logger.log(t.toString())

        when (t) {
            is ResultState.FailureState -> {
                // The failure message is expected to hold a JSON error body; see renderFailure.
                renderFailure(t.message)
            }

            is ResultState.LoadingState -> {
            }

            is ResultState.IdleState -> {

            }
            is ResultState.NoInternetState -> {
                displayMessage(getString(R.string.no_internet))
            }
            else -> {}
        }
        // The OK button is looked up through its container, in the same way as in the click
        // listener that started its loading.
        val buttonContainer = findViewById<RelativeLayout>(R.id.add_field_btns)
        val loginBtn = buttonContainer.findViewById<CircularProgressButton>(R.id.ok_btn)
        stopButtonLoading(loginBtn)
    }

    // API type key of the selected field type
    private var fieldType: String = ""

    /**
     * A null value or a result without a field keeps the screen open, but the button still stops
     * loading.
     */
    private val createObserver = Observer<CreateFieldData> { value ->
        value?.apply {
            if (value.field != null) {
                // The created field is saved in AdConfig and the field list is flagged as
                // changed before this screen closes.
                AdConfig.setSelectedField(value.field!!)
                AdConfig.setNeedsRefresh(true)
                onBackPressed()
            }
        }
        val buttonContainer = findViewById<RelativeLayout>(R.id.add_field_btns)
        val loginBtn = buttonContainer.findViewById<CircularProgressButton>(R.id.ok_btn)
        stopButtonLoading(loginBtn)
    }

    /**
     * Runs for update results, which in edit mode come from the same saveField call.
     */
    private val updateObserver = Observer<CreateFieldData> { value ->
        value?.apply {
            if (value.field != null) {
                // Only the changed flag is set on update; the created-field slot in AdConfig
                // is left as it was.
                AdConfig.setNeedsRefresh(true)
                onBackPressed()
                showMessage(getString(R.string.datas_updated))

            }
        }

        val buttonContainer = findViewById<RelativeLayout>(R.id.add_field_btns)
        val loginBtn = buttonContainer.findViewById<CircularProgressButton>(R.id.ok_btn)
        stopButtonLoading(loginBtn)
    }

    /**
     * Turns a spinner label into the API type key by an exact, case-sensitive match. For example,
     * "MULTI CHOICE" gives "multiple_select", while the prompt at position 0 or any unlisted label
     * gives "". The spinner offers only the first ten labels.
     */
    private fun mapFieldType(p: String): String {
        return when (p) {
            "DROPDOWN" -> {
                "dropdown"
            }
            "MULTI CHOICE" -> {
                "multiple_select"
            }
            "SINGLE CHOICE" -> {
                "choice"
            }
            "LONG TEXT" -> {
                "long_text"
            }
            "SHORT TEXT" -> {
                "short_text"
            }
            "EMAIL" -> {
                "email"
            }
            "WEBSITE" -> {
                "website"
            }
            "NUMBER" -> {
                "number"
            }
            "PHONE" -> {
                "phone"
            }
            "MONEY" -> {
                "money"
            }
            "PAGE BREAK" -> {
                "page_break"
            }
            "SECTION" -> {
                "section"
            }
            "FILE" -> {
                "file"
            }
            "YES/NO" -> {
                "yes_no"
            }
            "META" -> {
                "meta"
            }
            "RATE" -> {
                "rating"
            }
            "MATRIX" -> {
                "matrix"
            }
            "TIME" -> {
                "time"
            }
            "Date" -> {
                "date"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Reads errors.form_errors and errors.general_errors. A "title" error is attached to the title
     * input, "tags" errors are shown only as a message, and general errors are shown as a list.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")

        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")


        val layout = findViewById<TextInputLayout>(R.id.add_field_edt_layout)
        val input = findViewById<TextInputEditText>(R.id.add_field_edt)

        showFieldError(formErrors, "title", layout, input)
        showFieldErrorMessage(formErrors, "tags")
        showGeneralErrors(generalErrors)

    }

    /**
     * A null message shows nothing. A message that is not JSON makes the JSONObject constructor
     * throw; the exception is caught and logged, and no error is displayed.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message == null)
            return

        try {
            val jObjError = JSONObject(message)
            renderErrors(jObjError)
        } catch (e: Exception) {
            Logger.log(e.localizedMessage.toString())
        }
    }

    /**
     * The OK click starts the button's loading before submitting; only the observers stop it.
     */
    private fun bindClickListeners() {

        findViewById<RelativeLayout>(R.id.add_field_btns)
            .findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
                val buttonContainer = findViewById<RelativeLayout>(R.id.add_field_btns)
                val loginBtn = buttonContainer.findViewById<CircularProgressButton>(R.id.ok_btn)
                startButtonLoading(loginBtn)
                submitForm()
            }

        findViewById<RelativeLayout>(R.id.add_field_btns)
            .findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
                onBackPressed()
            }

        // The plus icon appends one empty choice row.
        findViewById<ImageView>(R.id.field_add_choice_btn)
            .setOnClickListener {
                addChoiceRow()
            }
    }

    private fun setupListeners() {
        bindClickListeners()
    }

    /**
     * readIntentExtras must run before initForm, which reads editedField to pick the title, the
     * spinner visibility and the prefilled text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_crete_field)
        readIntentExtras()
        observeViewModel()
        setupListeners()
        initForm()
    }

    /**
     * Clearing focus makes the choice inputs' focus listeners store their text before the map is
     * read.
     */
    private fun submitForm() {

        // Commits the text of the last choice input through its focus listener
        choiceEdit?.clearFocus()
        // Commits the text of whichever choice input still has focus
        findViewById<LinearLayout>(R.id.choices_list_lay).findFocus()?.clearFocus()

        // Edit mode sends a request only when the field has a slug. That request carries the new
        // title and the existing type, with no choices and no isAdditional.
        val field = editedField
        if (field != null) {
            field.slug?.let { slug ->
                viewModel.loadField(slug)
                viewModel.saveField(
                    FieldReq(
                        findViewById<TextInputEditText>(R.id.add_field_edt).text.toString(),
                        fieldType,
                        "",
                        false
                    )
                )
                viewModel.refreshFields()
            }
        } else {
            // Create mode sends the title, the chosen type key ("" if the prompt is still
            // selected), isAdditional and the current choices.
            viewModel.saveField(
                FieldReq(
                    findViewById<TextInputEditText>(R.id.add_field_edt).text.toString(),
                    fieldType,
                    "",
                    false,
                    isAdditional,
                    buildChoiceItems()
                )
            )

            viewModel.refreshFieldsAfterCreate()
        }
    }

    /**
     * Collects the map's texts in key order, so removed rows are absent and untouched rows give
     * empty items. For example, rows "Red", "" and "Blue" with the middle row removed give [Red,
     * Blue], while keeping the middle row gives [Red, "", Blue].
     */
    private fun buildChoiceItems(): ArrayList<ChoiceItemReq>{
        val values = arrayListOf<String>()
        for ((_, value) in choices) {
            values.add(value)
        }
        return ArrayList(values.map {
            ChoiceItemReq(it)
        })
    }

    /**
     * Any exception, such as a "field" extra that is not a Field, is swallowed. In that case
     * defaults stay in place and the screen opens in create mode.
     */
    private fun readIntentExtras() {
        intent.extras?.let {
            try {
                editedField = it.getSerializable("field") as Field?
                isAdditional = it.getBoolean("is_additional")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The action bar title depends on whether editedField is set.
     */
    private fun initForm() {
        activityHelper
            .setupActionBar(
                supportActionBar,
                editedField?.let { getString(R.string.edit_field) } ?: getString(R.string.add_new_field)
            )

        // The spinner is filled in both modes, even though edit mode hides it right after.
        setupTypeSpinner()

        // A field keeps its type once made: the type is picked only for a new field.
        editedField?.let {
            hideTypeSpinner()
            findViewById<TextInputEditText>(R.id.add_field_edt)
                .setText(it.title)

            // A field with no type leaves fieldType as "".
            it.type?.let {
                fieldType = it
            } ?: run {
                hideTypeSpinner()
            }
        } ?: run {
            showTypeSpinner()
        }
    }

    /**
     * Receives a mapped key, so only dropdown, multiple_select and choice reveal the choice
     * section.
     */
    private fun updateChoiceVisibility(fieldType: String) {
        // Only the types with choices show the choice rows.
        when (fieldType) {
            "dropdown" -> {
                showChoiceLayout()
            }
            "multiple_select" -> {
                showChoiceLayout()
            }
            "choice" -> {
                showChoiceLayout()
            }
            else -> {
                hideChoiceLayout()
            }
        }
    }

    /**
     * Position 0 is the prompt, which maps to ""; the ten labels after it are the types that can
     * be picked here.
     */
    private fun setupTypeSpinner() {

        val itemsList: ArrayList<String> = arrayListOf()
        itemsList.add(getString(R.string.select))
        itemsList.add("DROPDOWN")
        itemsList.add("MULTI CHOICE")
        itemsList.add("SINGLE CHOICE")
        itemsList.add("LONG TEXT")
        itemsList.add("SHORT TEXT")
        itemsList.add("EMAIL")
        itemsList.add("WEBSITE")
        itemsList.add("NUMBER")
        itemsList.add("PHONE")
        itemsList.add("MONEY")

        val spinnerAdapter = CampaignSpinnerAdapter()
        spinnerAdapter.setItems(itemsList)
        val spinner = findViewById<AppCompatSpinner>(R.id.field_type_spinner)
        spinner.adapter = spinnerAdapter
        spinner.setSelection(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The label is read from the spinner itself rather than from position, and then
                // mapped and applied to the choice visibility.
                val spinner = findViewById<AppCompatSpinner>(R.id.field_type_spinner)
                val selectedItem: String = spinner.selectedItem.toString()

                fieldType = mapFieldType(selectedItem)

                updateChoiceVisibility(fieldType)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * The map entry is created as "" before the views, so a row that is never typed in still
     * yields an empty choice. The 24 bottom margin is in raw pixels.
     */
    private fun addChoiceRow() {

        val choiceRowParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        choiceRowParams.bottomMargin = 24

        this.choices[choiceCount] = ""

        val row = LinearLayout(this)
        row.layoutParams = choiceRowParams
        row.orientation = LinearLayout.HORIZONTAL
        // The input and the remove button capture the same choiceCount value, which ties the row's
        // views to its map key.
        val removeBtn = createRemoveButton(row, choiceCount)
        row.addView(createChoiceInput(choiceCount))
        row.addView(removeBtn)

        val choicesContainer = findViewById<LinearLayout>(R.id.choices_list_lay)
        choicesContainer.addView(row)

        Logger.log(this.choices.toString())

        // Incremented after use, so the first row's key is 0.
        choiceCount++
    }

    /**
     * One params object is shared by the layout and the edit text. A weight of 1 lets the input
     * take the width left beside the remove button.
     */
    private fun createChoiceInput(index: Int): View {

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.weight = 1f

        val choiceLayout = TextInputLayout(this)
        choiceLayout.layoutParams = layoutParams
        choiceLayout.hint = getString(R.string.choice)
        choiceLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        choiceLayout.setPadding(24, 24, 24, 24)

        val choiceEdit = TextInputEditText(this)
        choiceEdit.layoutParams = layoutParams
        choiceEdit.imeOptions = EditorInfo.IME_ACTION_NEXT
        choiceEdit.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        choiceEdit.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        choiceEdit.textSize = 14f
        choiceEdit.onFocusChangeListener = object : View.OnFocusChangeListener {

            override fun onFocusChange(v: View?, hasFocus: Boolean) {

                // The text is written when the input loses focus, so emptying an input also
                // empties its stored text in the map.
                if (!hasFocus
                ) {
                    // Text is stored only on focus loss, so typing without leaving the input is
                    // picked up only by the clearFocus calls in submitForm.
                    this@CreateFieldActivity.choices[index] = choiceEdit.text.toString()
                }
            }
        }
        // Remembered so submitForm can clear this input's focus directly.
        this.choiceEdit = choiceEdit

        choiceLayout.addView(choiceEdit)

        return choiceLayout
    }


    /**
     * Builds a square delete icon sized by the btn_h dimension, with a raw 16-pixel margin and
     * padding.
     */
    private fun createRemoveButton(row: LinearLayout, index: Int): View {

        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.btn_h)
                .toInt(),
            resources.getDimension(R.dimen.btn_h).toInt()
        )

        layoutParams.weight = 0.25f
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.marginStart = 16

        val imageView = ImageView(this)
        imageView.layoutParams = layoutParams
        imageView.setImageResource(R.drawable.ic_delete)
        imageView.setPadding(16, 16, 16, 16)
        imageView.setOnClickListener {
            // Removes both the row's views and its map entry, so buildChoiceItems no longer sees
            // it; removing a key that is already gone does nothing.
            findViewById<LinearLayout>(R.id.choices_list_lay).removeView(row)
            choices.remove(index)
        }

        return imageView
    }

    /**
     * Used in edit mode, where a field's type cannot change.
     */
    private fun hideTypeSpinner() {
        findViewById<AppCompatSpinner>(R.id.field_type_spinner)
            .hide()
    }

    private fun showTypeSpinner() {
        findViewById<AppCompatSpinner>(R.id.field_type_spinner)
            .show()
    }

    /**
     * Hidden for every type key except the three choice types, including "" from the prompt.
     */
    private fun hideChoiceLayout() {
        findViewById<RelativeLayout>(R.id.choice_lay)
            .hide()
    }

    private fun showChoiceLayout() {
        findViewById<RelativeLayout>(R.id.choice_lay)
            .show()
    }
}

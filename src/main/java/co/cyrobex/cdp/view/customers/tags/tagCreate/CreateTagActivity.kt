/*
 * Runs the screen that creates a new tag or edits one passed in the intent, collecting a title, a
 * colour from a fixed palette and fields picked on another screen. onCreate reads the tag first,
 * then setupObservers starts the loads and builds the adapters, then the listeners are wired, and
 * then setupViews fills the lists. setupViews must come after setupObservers because it uses
 * colorAdapter. The tag, colorCode and selectedFields are shared by the observers, the click
 * handlers and saveTag. The error, created and updated observers each stop the OK button's
 * progress.
 */
package co.cyrobex.cdp.view.customers.tags.tagCreate

import co.cyrobex.common.config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.R
import app.resources.ColorAdapter
import app.formui.ColorListener
import co.cyrobex.cdp.ui.tags.fields.adapter.FieldAdapter
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.field.Field
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.formModel.tag.create.CreateTagsData
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.utils.AppApi
import kotlinx.android.synthetic.main.activity_add_tag.*
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CreateTagActivity : BaseActivity() {


    private val viewModel: FieldViewModel by viewModel()
    private lateinit var fieldAdapter: FieldAdapter
    private lateinit var colorAdapter: ColorAdapter

    /**
     * Starts as the first palette entry and is replaced by a colour the user picks or by the
     * colour of the tag being edited.
     */
    private var colorCode = "3394CC"
    private val selectedTags = arrayListOf<Tag>()
    private var selectedFields = arrayListOf<Field>()

    /**
     * Used only as the page size passed to setPageSize, not as an activity request code.
     */
    private val requestCode = AppApi.PER_PAGE
    /**
     * onActivityResult matches this value to find the result of the field-selection screen.
     */
    private val selectFieldRequestCode = 206

    /**
     * Null means create mode. It is set from the intent extra and later replaced by the fetched
     * tag details.
     */
    private var tag: Tag? = null

    /**
     * Fields without a slug are skipped, so three selected fields with one null slug send two
     * slugs.
     */
    private fun getFieldSlugs(): ArrayList<String> {
        val fieldsSlugs = arrayListOf<String>()
        for (field in selectedFields) {
            field.slug?.let {
                fieldsSlugs.add(it)
            }
        }
        return fieldsSlugs
    }

    private fun loadTagDetails() {
        // Only a tag with a slug is fetched, and the slug is set on the view model before
        // fetchTagDetails reads it.
        tag?.slug?.let {
            viewModel.setTagSlug(it)
            viewModel.fetchTagDetails()
        }
    }

    private fun loadTagFields() {
        // Fields are requested only when a token is stored.
        if (AdConfig.getToken().isNotEmpty()) {
            viewModel.setPageSize(requestCode)
            viewModel.fetchFields()
        }
    }


    private fun setupObservers() {
        loadTagFields()
        loadTagDetails()
        // The listener only stores the chosen code, which saveTag reads later.
        colorAdapter = ColorAdapter(object : ColorListener {
            override fun onColorSelected(colorCode_: String) {
                Timber.d("colorCode " + colorCode_)

                colorCode = colorCode_
            }

        })

        fieldAdapter = FieldAdapter()

        viewModel.tagResultLiveData().observe(this, tagErrorObserver)
        viewModel.tagCreatedLiveData().observe(this, tagCreatedObserver)
        viewModel.tagDataLiveData().observe(this, tagDataObserver)
        viewModel.tagUpdatedLiveData().observe(this, tagUpdatedObserver)
    }

    private fun setupViews() {

        // In edit mode the title is shown through acknowledgeString, and in create mode through
        // the action bar.
        if (tag != null) {
            acknowledgeString(getString(R.string.edit_tag))
        } else {
            activityHelper.setupActionBar(supportActionBar, getString(R.string.add_new_tag))
        }

        tag_color_recycler.apply {
            this.adapter = colorAdapter
            this.layoutManager = GridLayoutManager(this@CreateTagActivity, 4)
        }
        colorAdapter.collection = getColorList()


        selected_field_recycler.apply {
            this.layoutManager = GridLayoutManager(this@CreateTagActivity, 3)
            this.adapter = fieldAdapter
        }

        tag?.let {
            add_tag_edt.setText(it.title)
            // selectedColor is set before the collection is assigned again, so the rebound list
            // shows this tag's colour as selected.
            it.color_code?.let { code ->
                colorCode = code
                colorAdapter.selectedColor = colorCode
                colorAdapter.collection = getColorList()
            }
        }

    }

    /**
     * Idle and loading states change nothing, but the button's progress is stopped for every
     * state.
     */
    private val tagErrorObserver = Observer<ResultState> { resultState ->

        Timber.d(resultState.toString())
        when (resultState) {
            is ResultState.IdleState -> {
            }
            is ResultState.LoadingState -> {
            }
            is ResultState.FailureState -> {
                renderFailure(resultState.message)
            }
            is ResultState.NoInternetState -> {

                showMessage(getString(R.string.no_internet))
            }
            else -> {}
        }

        activityHelper.stopLoading(add_tag_btns.findViewById<CircularProgressButton>(R.id.ok_btn))

    }

    /**
     * Fetched details replace the tag and the field list, but not the title or colour views filled
     * in setupViews.
     */
    private val tagDataObserver = Observer<CreateTagsData> { data ->
        data?.let { it ->
            Timber.d("obseverTagData $it")
            it.tag?.let { tag ->
                this.tag = tag
                tag.fields?.let { fields ->
                    this.selectedFields = fields

                    fieldAdapter.updateFields(selectedFields)
                }
            }
        }

    }
    /**
     * The created tag goes back to the caller as the extra "New_Tag_Created" with RESULT_OK.
     * Progress is stopped even when the data or its tag is null.
     */
    private val tagCreatedObserver = Observer<CreateTagsData> { data ->
        Timber.d("obseverTagCreated")
        data?.let { it ->
            it.tag?.let { tag ->
                selectedTags.add(tag)
                val resultIntent = Intent()
                resultIntent.putExtra("New_Tag_Created", tag)

                setResult(Activity.RESULT_OK, resultIntent)
                this.finish()
            }
        }
        activityHelper.stopLoading(add_tag_btns.findViewById<CircularProgressButton>(R.id.ok_btn))
    }

    /**
     * Marks tags as changed and stays on screen, so the user can keep editing.
     */
    private val tagUpdatedObserver = Observer<CreateTagsData> { data ->

        data?.let {
            AdConfig.setTagsChanged(true)
            showMessage(getString(R.string.tag_updated))
        }
        activityHelper.stopLoading(add_tag_btns.findViewById<CircularProgressButton>(R.id.ok_btn))
    }

    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        // The message is parsed as JSON, and text that does not parse is only logged.
        if (message != null) {
            try {
                showFormErrors(JSONObject(message))
            } catch (ex: Exception) {
                Timber.d(ex.localizedMessage.toString())

            }
        }
    }

    private fun showFormErrors(jObjError: JSONObject) {
        // Reads errors.form_errors and errors.general_errors. The title and customer keys go to
        // their input layouts, and tags is shown as a message.
        val mErrors = activityHelper.getJsonObject(
            jObjError,
            "errors"
        )
        val formErrors = activityHelper.getJsonObject(
            mErrors,
            "form_errors"
        )

        val generalErrors = activityHelper.getJsonArray(
            mErrors,
            "general_errors"
        )

        showFieldError(
            formErrors,
            "title", add_tag_edt_layout, add_tag_edt
        )
        showFieldError(
            formErrors,
            "customer",
            customer_note_layout,
            customer_note_edt
        )

        showFieldErrorMessage(
            formErrors,
            "tags"
        )

        showGeneralErrors(generalErrors)
    }

    private fun setupClickListeners() {
        select_field_btn.setOnClickListener {
            Timber.d("select_field_btn")
            openSelectField(selectedFields, selectFieldRequestCode)
        }

        add_tag_btns.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            Timber.d("add_tag_btns.ok_btn")

            // Progress starts before saving and is stopped by whichever observer receives the
            // response.
            activityHelper.startLoading(add_tag_btns.findViewById<CircularProgressButton>(R.id.ok_btn))
            saveTag()
        }

        add_tag_btns.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            this.onBackPressed()
        }
    }

    // An existing tag is updated; a new tag is created when there is none or no update was started.
    private fun saveTag() {
        // When editing, the request is submitted and the slug set. The method returns only if
        // pendingUpdate is non-null; otherwise it falls through and creates a tag from the same
        // inputs.
        tag?.let { pendingTag ->
            viewModel.submitTag(
                TagReq(
                    title = add_tag_edt.text.toString(),
                    color_code = colorCode,
                    fields = getFieldSlugs()
                )
            )
            // Throws if the tag being edited has no slug.
            viewModel.setTagSlug(pendingTag.slug!!)
            if (viewModel.pendingUpdate() != null) return
        }
        viewModel.submitTag(
            TagReq(
                title = add_tag_edt.text.toString(),
                color_code = colorCode,
                fields = getFieldSlugs()
            )
        )

        // createTag is called only after submitTag has stored the request.
        viewModel.createTag()

    }

    private fun initListeners() {
        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode " + requestCode)
        // Only a RESULT_OK reply with data is used, and the extra is taken only if it is an
        // ArrayList, which is cast to Field items without a check.
        if (requestCode == selectFieldRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            data.getSerializableExtra("Select_Field_List").also {
                if (it != null && it is ArrayList<*>) {
                    selectedFields = it as ArrayList<Field>

                    fieldAdapter.updateFields(selectedFields)
                }
            }
        }

    }

    /**
     * readTagFromIntent must come first, because the loads and the view setup depend on the tag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_tag)

        readTagFromIntent()

        setupObservers()
        initListeners()
        setupViews()

    }

    override fun onResume() {
        super.onResume()
    }

    private fun readTagFromIntent() {

        // A missing "tag" extra or a failed cast is caught and ignored, which leaves the tag null
        // and the screen in create mode.
        try {
            val b: Bundle? = intent.extras

            b?.let { bundle ->
                this.tag = bundle.getSerializable("tag") as Tag
            }

        } catch (ex: Exception) {

        }

    }

    /**
     * Returns a new list on every call, so reassigning the collection rebinds the adapter. Its 12
     * codes fill three rows of the 4-column grid.
     */
    private fun getColorList(): ArrayList<String> {
        return arrayListOf("3394CC", "61BD4F", "FFB248", "3BC0D5", "51E898", "FF78CB", "0065DC", "727272", "D934A8", "EF7B6B", "C377E0", "F2D600")
    }


}

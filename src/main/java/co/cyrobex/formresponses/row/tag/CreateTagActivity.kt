/*
 * Lets the user create a new tag for a form or edit an existing one, choosing a title and one
 * colour from a four-column grid of swatches. The form slug comes from intent extras; when
 * editing, the tag also comes from them, and its details are then fetched through the tag view
 * model. Submitting builds a title-and-colour request. Results arrive as view model live data: a
 * created tag goes back to the caller as a result extra, an update closes the screen with
 * RESULT_OK, and a failure carries JSON whose errors are shown beside the title field and as
 * general messages.
 */
package co.cyrobex.formresponses.row.tag

import app.util.showSnackbar
import app.util.setActionBarTitle
import app.util.getJsonObject
import app.util.getJsonArray
import app.resources.ColorAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.formModel.tag.create.CreateTagsData
import app.ui.binding2.AddRowTagBinding
import extensions.colorList
import extensions.hideLoading
import extensions.showLoading
import app.formui.ColorListener
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources5.StringResources
import app.result.Status2
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.TagFormViewModel

class CreateTagActivity : FormBaseActivity() {
    private var editedTag: Tag? = null
    private var slug: String? = null
    private var tagSlug: String? = null
    /**
     * Built in observeViewModels, which onCreate runs before setupViews reads it; reading it
     * earlier throws because the lateinit is not yet set.
     */
    lateinit var colorAdapter: ColorAdapter
    private lateinit var binding: AddRowTagBinding
    /**
     * Colour sent with the request until a swatch is picked or an edited tag supplies its own
     * colour.
     */
    private var selectedColor: String = "3394CC"
    private val tags = ArrayList<Tag>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddRowTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras are read first because loadExistingTag, called from observeViewModels, needs the
        // slugs and the edited tag, and setupViews needs the adapter that observeViewModels
        // builds.
        readIntentExtras()
        observeViewModels()
        bindActions()
        setupViews()
    }

    private fun readIntentExtras() {
        intent.extras?.apply {
            try {
                // A missing or non-Tag extra throws here and is swallowed, which leaves editedTag
                // null so the screen runs in create mode.
                editedTag = getSerializable("tag") as Tag
            } catch (e: Exception) {
            }
            slug = getString("slug")
            tagSlug = getString("tagSlug")

        }
    }

    private fun setupViews() {
        editedTag?.let {
            title = getString(StringResources.edit_tag)
        } ?: run {
            supportActionBar.setActionBarTitle(getString(StringResources.add_new_tag))

        }


        binding.tagColorRecycler.apply {
            adapter = colorAdapter
            val layoutManager = GridLayoutManager(context, 4)
            setLayoutManager(layoutManager)
        }

        colorAdapter.setCollection(colorList())
        // For an edit, the title field and colour are prefilled, and the collection is set a
        // second time after the selection is stored.
        editedTag?.apply {
            binding.addTagEdt.setText(title)
            color?.apply {
                selectedColor = this
                colorAdapter.setSelectedColor(selectedColor)
                colorAdapter.setCollection(colorList())
            }

        }
    }

    private val tagViewModel: TagFormViewModel by viewModel()
    private val listViewModel: FormViewModel by viewModel()

    private fun setupListeners() {

        // The button keeps showing its loader until one of the observers hides it after a result
        // or a failure.
        binding.createTagBtn.setOnClickListener { view: View? ->
            binding.createTagBtn.showLoading()
            submitTag()
        }
    }

    private fun bindActions() {
        setupListeners()
    }

    private fun submitTag() {
        Logger.log("addTag $slug")
        tagViewModel.setFormSlug(slug ?: "")
        // An existing tag is edited; a new one is created when no edit call is returned
        editedTag?.let {
            tagViewModel.initTagRequest(TagReq(binding.addTagEdt.text.toString(), selectedColor))

            // Editing needs the edited tag to carry a slug; a null slug throws here.
            tagViewModel.setTagSlug(it.slug!!)
            tagViewModel.editTag()?.let {

                return
            }
        }
        tagViewModel.initTagRequest(TagReq(binding.addTagEdt.text.toString(), selectedColor))
        tagViewModel.createTag()
    }

    private fun observeViewModels() {
        loadExistingTag()
        colorAdapter = ColorAdapter(object : ColorListener {
            override fun onColorSelected(colorCode_: String) {
                Logger.log("colorCode $colorCode_")
                selectedColor = colorCode_
            }
        })

        // Only a Text state has its message parsed as errors, and Initial shows the no-internet
        // snackbar. Empty2 and Loading do nothing, and every state hides the button loader.
        val stateObserver = Observer<Status2?> { state: Status2? ->
            Logger.log(state.toString())
            if (state is Status2.Text) {
                renderFailure(state.text)
            } else if (state is Status2.Empty2) {
            } else if (state is Status2.Loading) {
            } else if (state is Status2.Initial) {
                binding.activityAddRowTag.showSnackbar(
                    getString(StringResources.no_internet),
                    "Please use androidContext() function in your KoinApplication configuration."
                )
            }
            binding.createTagBtn.hideLoading()

        }
        tagViewModel.failureLiveData.observe(this, stateObserver)

        val obseverTagCreated: Observer<CreateTagsData?> = Observer<CreateTagsData?> { data ->
            Logger.log("obseverTagCreated")
            // A created tag goes back to the caller as the New_Tag_Created extra with RESULT_OK.
            // With no data or no tag the screen stays open and only the loader is hidden.
            data?.tag?.let { tag ->
                tags.add(tag)
                val intent = Intent()
                intent.putExtra("New_Tag_Created", tag)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            binding.createTagBtn.hideLoading()

        } as Observer<CreateTagsData?>
        tagViewModel.createTagLiveData.observe(this, obseverTagCreated)



        // Fetched details only replace editedTag, so a later submit uses the fetched slug; the
        // title field and colour keep what setupViews set.
        val obseverTagData: Observer<CreateTagsData?> = Observer<CreateTagsData?> { data ->
            data?.apply {
                Logger.log("obseverTagData $this")
                tag?.let {
                    editedTag = it
                }
            }


        } as Observer<CreateTagsData?>
        tagViewModel.tagDetailLiveData.observe(this, obseverTagData)

        // Any non-null update result closes the screen with RESULT_OK and no data, and the
        // snackbar is shown just before finish.
        val obseverTagUpdated: Observer<CreateTagsData?> = Observer<CreateTagsData?> { data ->
            data?.apply {

                binding.activityAddRowTag.showSnackbar(getString(StringResources.tag_updated), "SUCCESS_MSG")
                setResult(Activity.RESULT_OK)
                finish()
            }
            binding.createTagBtn.hideLoading()


        } as Observer<CreateTagsData?>
        tagViewModel.editTagLiveData.observe(this, obseverTagUpdated)
    }

    private fun loadExistingTag() {
        // The tag is read from its form, so the form's slug is set first.
        tagViewModel.setFormSlug(slug ?: "")
        // Inside apply, slug is the edited tag's own slug, which shadows the activity's form slug.
        // The fetch runs only when an edited tag has a slug; in create mode only the form slug is
        // set.
        editedTag?.apply {
            slug?.let {
                tagViewModel.setTagSlug(it)
                tagViewModel.fetchTagData()
            }
        }

    }

    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        try {
            message?.let {
                // A null message does nothing, and a message that is not JSON throws and is only
                // logged, so the user sees no error.
                val jObjError = JSONObject(it)
                showFormErrors(jObjError)
            }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage.toString())
        }
    }

    private fun showFormErrors(jObjError: JSONObject) {
        // Errors arrive nested: errors.form_errors holds messages by key, shown under the title
        // field for title and by key for tags, and errors.general_errors is an array.
        val json_errors = jObjError.getJsonObject("errors")
        val formErrors = json_errors.getJsonObject("form_errors")
        val generalErrors = json_errors.getJsonArray("general_errors")
        showFieldError(formErrors, "title", binding.addTagEdtLayout, binding.addTagEdt)
        showKeyError(formErrors, "tags")
        showGeneralErrors(generalErrors)

    }
}

// The screen's root, under the name the messages use.
private val AddRowTagBinding.activityAddRowTag get() = rootLayout

// The swatches and the picked one, as this screen sets them.
private fun ColorAdapter.setCollection(colors: List<String>) { collection = colors }

/**
 * Called before the collection is set again, so the swatch chosen for the edited tag is stored
 * when the list is reloaded.
 */
private fun ColorAdapter.setSelectedColor(color: String) { selectedColor = color }

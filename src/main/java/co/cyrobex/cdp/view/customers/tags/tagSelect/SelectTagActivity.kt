/*
 * Lets the user pick tags from a searchable list and either hands the choice back to the caller or
 * saves it to one customer or to several customers. onCreate reads the starting selection from the
 * intent, creates the adapter, wires the listeners and attaches the list. Each reload pushes the
 * search text and sort order into FieldViewModel, and tagsObserver gives the returned tags to the
 * adapter. The checkedTags list is shared by reference with the adapter's customerTags, so
 * in-place edits are seen on both sides. Save results and failures come back through LiveData
 * observers, which close the screen or show errors.
 */
package co.cyrobex.cdp.view.customers.tags.tagSelect

import co.cyrobex.common.config.AdConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdpModel.customer.AddTagToCustomerReq
import co.cyrobex.cdpModel.customer.Customer
import co.cyrobex.cdpModel.customer.detail.CustomerDetailData
import co.cyrobex.cdpModel.customer.list.CustomerListData
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.list.TagsData
import app.core.main.R
import app.tags.TagCheckListener
import app.tags.TagSelectAdapter
import co.cyrobex.cdp.view.customers.viewmodel.FieldViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import co.cyrobex.common.util.PaginationScrollListener
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectTagActivity : BaseActivity() {
    /**
     * Created on first use; the NONE mode skips locking, and every use shown runs in lifecycle
     * callbacks, listeners or observers.
     */
    private val tagViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<FieldViewModel>() }
    private lateinit var selectTagAdapter: TagSelectAdapter
    private var fromNewCustomer: Boolean = false
    private var tags: ArrayList<Tag> = ArrayList()
    /**
     * The current selection. It can be replaced whole by intent extras or setCheckedTags, and the
     * adapter is handed this same list object, so clear() and addAll() here change what the
     * adapter sees.
     */
    private var checkedTags: ArrayList<Tag> = ArrayList()
    /**
     * When non-empty, the OK button takes the bulk path for all these customers instead of the
     * single-customer save.
     */
    private var customerSlugs: ArrayList<String> = ArrayList()
    /**
     * Used as the slug for the single-customer save; if it stays null, that save does nothing.
     */
    private var customerCode: String? = null

    /**
     * Sent to the view model on every load and reset to 1 before reloads triggered by search or a
     * newly created tag.
     */
    private var sortOrder = 1
    private var searchQuery = ""

    companion object {
        /**
         * Request code that onActivityResult matches to accept a tag created on another screen.
         */
        const val ADD_NEW_TAG_REQUEST = 204
        const val NEW_TAG_CREATED = "New_Tag_Created"
        const val FROM_NEW_CUSTOMER = "From_New_Customer"
        const val NEW_CUSTOMER_TAGS = "New_Customer_Tags"
        const val CUSTOMERS_SLUG = "CUSTOMERS_SLUG"
        const val CUSTOMER_EXTRA_DATA = "CUSTOMER_EXTRA_DATA"
    }

    /**
     * Acts only on ADD_NEW_TAG_REQUEST with RESULT_OK and a Tag under NEW_TAG_CREATED; every other
     * result is ignored. The new tag is added to the selection before the reload, so it shows as
     * checked when the list returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode $requestCode")
        if (requestCode == ADD_NEW_TAG_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val addedTag = data.getSerializableExtra(NEW_TAG_CREATED)
                    if (addedTag != null && addedTag is Tag) {
                        checkedTags.add(addedTag)
                        sortOrder = 1
                        loadTags()
                    }
                }
            }
        }
    }


    /**
     * A global flag requests the reload; clearing it afterwards stops later resumes from reloading
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (AdConfig.isTagsChanged()) {
            loadTags()
            AdConfig.setTagsChanged(false)
        }
    }


    /**
     * Does nothing while the stored session id is empty. Search text and sort order are set before
     * loadTags so the request uses the current values; the result arrives in tagsObserver.
     */
    private fun loadTags() {
        if (AdConfig.getStoredSessionId().isNotEmpty()) {
            tagViewModel.setSearchText(searchQuery)
            tagViewModel.setSortOrder(sortOrder)
            tagViewModel.loadTags()
        }
    }

    /**
     * Starts the first load before the adapter exists; the result is delivered only after the
     * observers below are registered.
     */
    private fun setupObservers() {
        loadTags()
        selectTagAdapter = TagSelectAdapter(object : TagCheckListener {
            override fun onTagChecked(it: Tag, isChecked: Boolean) {
                Logger.log("selectTagCheckBoxClicked $it")
                if (isChecked) {
                    addCheckedTagItem(it)
                } else {
                    removeCheckedTagItem(it)
                    // Unchecking the last selected tag also clears the select-all box, for example
                    // after 1 → 0 checked tags.
                    if (getCheckedTags().isEmpty()) {
                        uncheckSelectAll()
                    }
                }
                onSelectionChanged()
            }
        })
        tagViewModel.customerDetailLiveData().observe(this, customerDetailObserver)
        tagViewModel.stateLiveData().observe(this, stateObserver)
        tagViewModel.tagsLiveData().observe(this, tagsObserver)
        tagViewModel.customerListLiveData().observe(this, customerListObserver)
    }

    /**
     * When the response carries a customer, this leaves the screen, flags a refresh and takes that
     * customer's tags as the selection. It stops the OK button spinner on every emission, null
     * included.
     */
    private val customerDetailObserver: Observer<CustomerDetailData?> = object : Observer<CustomerDetailData?> {
        override fun onChanged(response: CustomerDetailData?) {
            response?.let {
                it.customer?.let { customer ->
                    onBackPressed()
                    AdConfig.setRefreshNeeded(true)
                    AdConfig.setRefreshNeeded(true)
                    customer.tags?.let { tags ->
                        setCheckedTags(tags)
                    }
                }
            }
            activityHelper.stopLoading(findViewById<View>(R.id.select_tag_btns).findViewById(R.id.ok_btn))
        }
    }

    /**
     * A null response or a null tag list leaves the list and the adapter unchanged. Otherwise tags
     * is replaced, and select-all later copies from it, and the adapter gets the new rows plus the
     * shared selection list.
     */
    private val tagsObserver: Observer<TagsData?> = object : Observer<TagsData?> {
        override fun onChanged(response: TagsData?) {
            response?.let {
                it.tags?.let { responseTags ->
                    tags = responseTags
                    getTagAdapter().collection = responseTags
                    getTagAdapter().customerTags = getCheckedTags()
                }
            }
        }
    }

    /**
     * Any non-null customer list response counts as success: it flags a refresh and closes the
     * screen.
     */
    private val customerListObserver: Observer<CustomerListData?> = object : Observer<CustomerListData?> {
        override fun onChanged(response: CustomerListData?) {
            response?.let {
                AdConfig.setRefreshNeeded(true)
                onBackPressed()
            }
        }
    }

    /**
     * Failure messages are parsed as form errors and no-connection shows a message; other states
     * are ignored. The spinner is stopped for every state.
     */
    private val stateObserver: Observer<ResultState?> = object : Observer<ResultState?> {
        override fun onChanged(state: ResultState?) {
            Logger.log(state.toString())
            when (state) {
                is ResultState.FailureState -> {
                    renderFailure(state.message)
                }
                is ResultState.NoInternetState -> {
                    showMessage(getString(R.string.no_internet))
                }
                else -> {}
            }
            activityHelper.stopLoading(findViewById<View>(R.id.select_tag_btns).findViewById(R.id.ok_btn))
        }
    }

    /**
     * Null is ignored. There is no duplicate check, so a tag already in the list is added a second
     * time.
     */
    private fun addCheckedTagItem(tagChecked: Tag?) {
        tagChecked?.let {
            checkedTags.add(it)
        }
    }

    /**
     * Relies on Tag equality and removes only the first matching entry.
     */
    private fun removeCheckedTagItem(tagChecked: Tag) {
        if (checkedTags.contains(tagChecked)) {
            checkedTags.remove(tagChecked)
        }
    }


    /**
     * Needs selectTagAdapter to be set already, so onCreate calls it after setupObservers.
     */
    private fun setupToolbarAndList() {
        activityHelper.setActionBarTitle(supportActionBar, getString(R.string.select_tag))

        findViewById<RecyclerView>(R.id.select_tag_recycler).apply {
            layoutManager = LinearLayoutManager(this@SelectTagActivity)
            adapter = selectTagAdapter
            addItemDecoration(DividerItemDecoration(this@SelectTagActivity, DividerItemDecoration.VERTICAL))
        }
    }

    private fun onSelectionChanged() {

    }

    private fun uncheckSelectAll() {
        val allTagCheckBox = findViewById<AppCompatCheckBox>(R.id.tag_all_check_box)
        ViewUtils.setUnchecked(allTagCheckBox)
    }

    /**
     * The NEW_CUSTOMER_TAGS list is applied first, and a Customer extra with tags then replaces
     * it. Any exception in this block is swallowed, so fields set before the failure keep their
     * values.
     */
    private fun readIntentExtras() {
        this.intent.extras?.let {
            try {
                fromNewCustomer = it.getBoolean(FROM_NEW_CUSTOMER)

                val checkBundle = it.getSerializable(NEW_CUSTOMER_TAGS)
                if (checkBundle != null && checkBundle is ArrayList<*>) {
                    checkedTags = (checkBundle as ArrayList<Tag>?)!!
                    Logger.log("checkBundle $checkedTags")
                }

                it.getSerializable(CUSTOMER_EXTRA_DATA)?.let { data ->
                    if (data != null && data is Customer) {
                        customerCode = data.code
                        data.tags?.let { tags ->
                            checkedTags = tags
                        }
                    }
                }

            } catch (e: Exception) {
            }

            // Kept in its own try so a bad slug extra cannot undo the tag selection read above.
            try {
                val customerSlug = it.getSerializable(CUSTOMERS_SLUG)
                if (customerSlug != null) {
                    if (customerSlug is ArrayList<*>) {
                        customerSlugs = customerSlug as ArrayList<String>
                    }
                    Logger.log("CUSTOMERS_SLUG $customerSlugs")
                }
            } catch (e: Exception) {
                Logger.log("catch $e")
            }
        }
    }

    /**
     * Returns the live list, not a copy; select-all and the adapter change it in place.
     */
    fun getCheckedTags(): ArrayList<Tag> {
        return checkedTags
    }

    fun setCheckedTags(checkedTags: ArrayList<Tag>) {
        this.checkedTags = checkedTags
    }

    fun getTagAdapter(): TagSelectAdapter {
        return selectTagAdapter
    }

    /**
     * A null slug makes this a no-op. Otherwise the slug and a body with a single "tags" entry are
     * stored in the view model before the update call reads them.
     */
    fun saveCustomerTags(customerSlug: String?, checkedTagList: ArrayList<Tag>) {
        customerSlug?.let {
            tagViewModel.setCustomerSlug(it)
            val params = HashMap<String, ArrayList<Tag>>()
            params["tags"] = checkedTagList
            tagViewModel.setTagsParams(params)
            tagViewModel.updateCustomerTags()
        }
    }

    /**
     * The request pairs every slug with the same tag list, and it is set on the view model before
     * the call.
     */
    fun addTagsToCustomers(customerSlugList: ArrayList<String>, checkedTagList: ArrayList<Tag>) {
        val addTagToCustomerReq = AddTagToCustomerReq(customerSlugList, checkedTagList);
        tagViewModel.setAddTagRequest(addTagToCustomerReq)
        tagViewModel.addTagsToCustomers()
    }


    private fun setupListeners() {
        findViewById<SearchView>(R.id.select_tags_search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(query: String?): Boolean {
                    query?.let {
                        // Typing reloads at two or more characters or when cleared. For example,
                        // "a" is ignored, "ab" searches, and "" reloads without a filter.
                        if (it.length > 1 || it.isEmpty()) {
                            searchQuery = it
                            sortOrder = 1
                            loadTags()
                        }
                    }

                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    query?.let {
                        // Submit needs three or more characters or an empty query, so submitting
                        // "ab" does not reload again.
                        if (it.length > 2 || it.isEmpty()) {
                            searchQuery = it
                            sortOrder = 1
                            loadTags()
                        }
                    }
                    return true
                }
            })

            // Toggles on the adapter's selectAll flag. Selecting copies only the tags from the
            // latest load or search into the selection. The list is handed to the adapter again
            // and redrawn.
            findViewById<AppCompatCheckBox>(R.id.tag_all_check_box).setOnClickListener {
                if (getTagAdapter().selectAll) {
                    getTagAdapter().selectAll = false
                    getCheckedTags().clear()
                } else {
                    getCheckedTags().clear()
                    getTagAdapter().selectAll = true
                    getCheckedTags().addAll(tags)
                }
                getTagAdapter().customerTags = getCheckedTags()
                getTagAdapter().notifyDataSetChanged()
            }


            findViewById<AppCompatButton>(R.id.select_tag_add_new_tag_btn).setOnClickListener {
                openCreateTag(null)
            }
            // When started from the new-customer flow, the selection is returned in the result
            // intent without any network call. Otherwise the spinner starts and one of the two
            // save paths runs.
            findViewById<View>(R.id.select_tag_btns).findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {

                if (fromNewCustomer) {
                    val returnIntent = Intent()
                    returnIntent.putExtra(NEW_CUSTOMER_TAGS, getCheckedTags())
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    activityHelper.startLoading(findViewById<View>(R.id.select_tag_btns).findViewById(R.id.ok_btn))
                    Logger.log("ok_btn customerSlugList $customerSlugs")
                    // A non-empty slug list takes priority over customerCode.
                    if (!customerSlugs.isEmpty()) {
                        addTagsToCustomers(customerSlugs, getCheckedTags())
                    } else {
                        saveCustomerTags(customerCode, getCheckedTags())
                    }
                }
            }

            findViewById<View>(R.id.select_tag_btns).findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
                onBackPressed()
            }
        }

        /**
         * Server failure messages are expected to be JSON; anything that does not parse is only
         * logged.
         */
        private fun renderFailure(message: String?) {
            Logger.log("renderFailure $message")
            message?.let {
                try {
                    val jObjError = JSONObject(it)
                    showFormErrors(jObjError)
                } catch (e: Exception) {
                    Logger.log(e.localizedMessage.toString())
                }
            }
        }

    /**
     * Reads errors.form_errors and errors.general_errors. Both the "text" and "customer" keys are
     * shown on the same note field.
     */
    private fun showFormErrors(jObjError: JSONObject?) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        showFieldError(formErrors, "text", findViewById(R.id.customer_note_layout), findViewById(R.id.customer_note_edt))
        showFieldError(formErrors, "customer", findViewById(R.id.customer_note_layout), findViewById(R.id.customer_note_edt))
        showFieldErrorMessage(formErrors, "tags")
        showGeneralErrors(generalErrors)
    }

    /**
     * The order matters: extras are read before the first tag load returns, and the adapter is
     * created in setupObservers before setupToolbarAndList attaches it to the RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_select_tag)

            readIntentExtras()
            setupObservers()
            setupListeners()
            setupToolbarAndList()
        }
}

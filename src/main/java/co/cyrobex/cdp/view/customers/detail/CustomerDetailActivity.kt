/*
 * Drives one screen from three view models. The detail one loads and saves the customer with its
 * places, notes and activities; the list one deletes the customer; the field one rewrites its
 * tags. Each customer returned by the detail or tags side goes through bindCustomer, which
 * replaces the cached customer and redraws every section, so the latest answer wins. code, read
 * from that cached customer, keys every request. Failures from all three view models share
 * showState, which maps the server's form errors onto the inputs.
 */
package co.cyrobex.cdp.view.customers.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import app.tags.TagAdapter
import app.tags.TagClickListener
import app.ui.visibility.hide
import app.ui.visibility.show
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.databinding.ActivityCustomerDetailBinding
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.customers.tags.tagSelect.SelectTagActivity
import co.cyrobex.cdpModel.customer.Customer
import co.cyrobex.cdpModel.customer.CustomerSlugListReq
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.tags.Tag
import org.json.JSONObject

/**
 * One customer: the profile (name, phone, e-mail, score, city, language) to change, the custom
 * field values, the tags (a tap on one takes it off, the button opens the tag picker), the notes
 * and the activities; the customer can be deleted. Opened with the customer under
 * CUSTOMER_EXTRA_DATA.
 */
class CustomerDetailActivity : BaseActivity() {

    private val detailViewModel by lazy { CustomerDetailViewModelProvider(this, null, null).invoke() }
    private val listViewModel by lazy { CustomerListViewModelProvider(this, null, null).invoke() }
    private val tagsViewModel by lazy { FieldViewModelProvider(this, null, null).invoke() }

    private lateinit var binding: ActivityCustomerDetailBinding
    private lateinit var tagsAdapter: TagAdapter
    private var customer: Customer? = null
    /**
     * Each pair is (slug, display name). The slug is what saveProfile sends, and the name is what
     * the spinner shows.
     */
    private var cities = listOf<Pair<String?, String?>>()
    private var languages = listOf<Pair<String?, String?>>()

    private val code: String get() = customer?.code ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerDetailBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // A missing extra leaves customer null and code empty, so onResume fetches nothing.
        customer = intent.getSerializableExtra(SelectTagActivity.CUSTOMER_EXTRA_DATA) as Customer?
        setupViews()
        observeViewModels()
        customer?.let { bindCustomer(it) }
        // Places load once per creation. Their observers fill the spinners and select the cached
        // customer's city and language.
        detailViewModel.fetchPlaces()
    }

    override fun onResume() {
        super.onResume()
        // The tag picker and other screens change the customer, so each return shows it afresh.
        if (code.isNotEmpty()) {
            detailViewModel.fetchCustomer(code)
            detailViewModel.fetchActivities(code)
        }
    }

    override fun onBackPressed() {
        // Back closes the delete confirmation first if it is open, and leaves the screen only when
        // the confirmation is hidden.
        if (binding.dialogLay.visibility == View.VISIBLE) binding.dialogLay.hide() else super.onBackPressed()
    }

    private fun setupViews() {
        tagsAdapter = TagAdapter(object : TagClickListener {
            override fun onTagClicked(tag: Tag) {
                // The tap does not remove the tag locally. It sends the remaining list, and the
                // chip goes away once the answer reaches bindCustomer.
                removeTag(tag)
            }
        })
        binding.tagsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.tagsRv.adapter = tagsAdapter
        binding.detailBtns.findViewById<CircularProgressButton>(R.id.ok_btn).apply {
            text = getString(R.string.save)
            setOnClickListener { saveProfile() }
        }
        // Cancel goes through onBackPressed, so while the confirmation is open it closes the
        // confirmation instead of the screen.
        binding.detailBtns.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener { onBackPressed() }
        binding.editTagsBtn.setOnClickListener {
            customer?.let {
                startActivity(Intent(this, SelectTagActivity::class.java).putExtra(SelectTagActivity.CUSTOMER_EXTRA_DATA, it))
            }
        }
        binding.insertNoteBtn.setOnClickListener {
            val text = binding.noteEdt.text.toString().trim()
            if (text.isNotEmpty()) detailViewModel.addNote(code, text)
        }
        binding.deleteBtn.setOnClickListener {
            binding.dialogLay.findViewById<TextView>(R.id.dialog_fragment_title_text).text = getString(R.string.delete_customer_title)
            binding.dialogLay.show()
        }
        // The confirmation's buttons share the ok_btn and cancel_btn ids with detailBtns, so they
        // are looked up inside dialogLay to reach the confirmation's own buttons.
        binding.dialogLay.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener { binding.dialogLay.hide() }
        binding.dialogLay.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            binding.dialogLay.hide()
            // The delete sends a one-code list through the list view model. That view model's
            // customerList answer then finishes the screen.
            listViewModel.deleteCustomers(CustomerSlugListReq(arrayListOf(code)))
        }
    }

    private fun observeViewModels() {
        detailViewModel.customerData().observe(this) { data -> data.customer?.let { bindCustomer(it) } }
        tagsViewModel.customerDetailLiveData().observe(this) { data -> data?.customer?.let { bindCustomer(it) } }
        detailViewModel.noteData().observe(this) {
            binding.noteEdt.setText("")
            // After a note is added, the customer is fetched again so the notes list shows the new
            // note, and the activities are fetched with it.
            detailViewModel.fetchCustomer(code)
            detailViewModel.fetchActivities(code)
        }
        detailViewModel.activitiesData().observe(this) { data ->
            fillRows(binding.activitiesLay, data.activities.orEmpty().map { "${it.activity_type}: ${it.description}" })
        }
        detailViewModel.citiesData().observe(this) { data ->
            cities = data.cities.orEmpty().map { it.slug to it.name }
            // The selection uses the customer cached when the answer comes. If places arrive
            // first, bindCustomer fills the spinner again once the customer is in.
            fillSpinner(binding.citySpinner, cities, customer?.city?.slug)
        }
        detailViewModel.languagesData().observe(this) { data ->
            languages = data.languages.orEmpty().map { it.slug to it.title }
            fillSpinner(binding.languageSpinner, languages, customer?.language?.slug)
        }
        // The list answers a delete with the customers left, so the customer is gone.
        listViewModel.customerList().observe(this) { finish() }
        // All three view models feed one handler, so a failure from any of them can place errors
        // on the same inputs.
        listOf(detailViewModel.state, listViewModel.state, tagsViewModel.state).forEach { it.observe(this) { state -> showState(state) } }
    }

    private fun bindCustomer(customer: Customer) {
        this.customer = customer
        binding.loading.hide()
        binding.customerDetailTitle.text = customer.full_name ?: customer.phone_number ?: customer.email
        binding.nameEdt.setText(customer.full_name)
        binding.phoneEdt.setText(customer.phone_number)
        binding.emailEdt.setText(customer.email)
        binding.scoreEdt.setText(customer.score)
        // The spinners are rebuilt on each bind so their selection follows the fresh customer.
        // Until places load, they hold only the dash.
        fillSpinner(binding.citySpinner, cities, customer.city?.slug)
        fillSpinner(binding.languageSpinner, languages, customer.language?.slug)
        fillRows(binding.renderedLay, customer.rendered_data.orEmpty().map { "${it.title}: ${it.value ?: ""}" })
        fillRows(binding.notesLay, customer.notes.orEmpty().map { "${it.writer?.first_name ?: it.writer?.username ?: ""}: ${it.text}" })
        tagsAdapter.collection = customer.tags.orEmpty()
    }

    private fun saveProfile() {
        val fields = hashMapOf<String, Any>(
            "full_name" to binding.nameEdt.text.toString(), "phone_number" to binding.phoneEdt.text.toString(),
            "email" to binding.emailEdt.text.toString(), "score" to binding.scoreEdt.text.toString()
        )
        // Spinner positions are one past the list index because of the dash. Position 0 gives
        // index -1, getOrNull returns null and no city is sent; position 3 sends the third city's
        // slug.
        cities.getOrNull(binding.citySpinner.selectedItemPosition - 1)?.first?.let { fields["city"] = it }
        languages.getOrNull(binding.languageSpinner.selectedItemPosition - 1)?.first?.let { fields["language"] = it }
        // Old errors are cleared before saving so that only the errors of the next answer show.
        listOf(binding.nameLayout, binding.phoneLayout, binding.emailLayout, binding.scoreLayout).forEach { it.error = null }
        detailViewModel.saveCustomer(code, fields)
    }

    private fun removeTag(tag: Tag) {
        tagsViewModel.setCustomerSlug(code)
        // Every tag except the tapped one, compared by slug, is sent. For example, tags a, b, c
        // with b tapped sends a and c.
        tagsViewModel.setTagsParams(hashMapOf("tags" to ArrayList(customer?.tags.orEmpty().filter { it.slug != tag.slug })))
        tagsViewModel.updateCustomerTags()
    }

    // The first entry of a spinner is the dash of "none".
    private fun fillSpinner(spinner: AppCompatSpinner, items: List<Pair<String?, String?>>, selected: String?) {
        val titles = listOf(getString(R.string.dash)) + items.map { it.second ?: "" }
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, titles)
        // indexOfFirst gives -1 when no slug equals selected, so adding 1 lands on the dash at
        // position 0. A match at index 2 selects position 3.
        spinner.setSelection(items.indexOfFirst { it.first == selected } + 1)
    }

    private fun fillRows(lay: LinearLayout, rows: List<String>) {
        lay.removeAllViews()
        rows.forEach { row -> lay.addView(TextView(this).apply { text = row; setPadding(16, 8, 16, 8) }) }
    }

    private fun showState(state: ResultState) {
        binding.loading.hide()
        when (state) {
            is ResultState.NoInternetState -> showMessage(getString(R.string.no_internet))
            is ResultState.FailureState -> state.message?.let { message ->
                try {
                    // The message is read as JSON, with errors.form_errors holding one entry per
                    // field and errors.general_errors holding a list. Each field's error lands on
                    // its input.
                    val errors = activityHelper.getJsonObject(JSONObject(message), "errors")
                    val formErrors = activityHelper.getJsonObject(errors, "form_errors")
                    binding.nameLayout.error = activityHelper.getString(formErrors, "full_name")
                    binding.phoneLayout.error = activityHelper.getString(formErrors, "phone_number")
                    binding.emailLayout.error = activityHelper.getString(formErrors, "email")
                    binding.scoreLayout.error = activityHelper.getString(formErrors, "score")
                    binding.noteLayout.error = activityHelper.getString(formErrors, "text")
                    activityHelper.joinErrors(activityHelper.getJsonArray(errors, "general_errors")).takeIf { it.isNotEmpty() }
                        ?.let { showMessage(it) }
                } catch (e: Exception) {
                    showMessage(message)
                }
            }
            else -> {}
        }
    }
}

/*
 * Lets the user grant, change and remove access to one category, identified by a slug taken from
 * the launching intent. Fetching access types comes first: their arrival builds the spinner
 * adapter, attaches the views and loads the category's users. Adds and changes go through
 * sendAccessRequest, which reads the shared fields categoryUser, sharedAccess and slug. A
 * successful catAccess result clears the input and reloads the list. Failures come back through
 * failureLiveData, and text failures are parsed as JSON into field or general errors.
 */
package co.cyrobex.form.view.form.access

import app.util.showSnackbar
import app.util.setActionBarTitle
import app.util.getJsonObject
import app.util.getJsonArray
import app.access.adapter.AccessAdapter
import app.util.JsonUtils
import app.access.adapter.CatAccessAdapter
import app.access.adapter.CatAccessListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.cat.CategoryAccessReq
import co.cyrobex.formModel.cat.access.CatAccessProfile
import co.cyrobex.formModel.form.accessTypes.AccessType
import app.access.binding.ActivityAccessBinding
import app.access.binding.NewUserBinding
import app.res2.CancelConfirmationCallback
import co.cyrobex.common.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources6.StringIds
import app.result.Status2
import app.form.viewmodel.CategoryAccessViewModel
import app.form.viewmodel.SettingsViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class AccessCategoryActivity : FormBaseActivity() {

	private lateinit var binding : ActivityAccessBinding
	private lateinit var accessBinding : NewUserBinding
	/**
	 * Holds the latest access descriptions and is copied onto the list adapter on every list
	 * refresh, so each row can offer the same choices.
	 */
	private var accessTypes : ArrayList<AccessType> = ArrayList()
	private val accessViewModel: CategoryAccessViewModel by viewModel()
	/**
	 * Together with slug and sharedAccess this forms the request in sendAccessRequest; whichever
	 * of the text field, spinner or list row wrote last is what gets sent.
	 */
	private var categoryUser = String()
	private var slug = ""
	private var sharedAccess = ""
	private lateinit var accessAdapter : AccessAdapter
	private lateinit var mainListAdapter : CatAccessAdapter
	private val formViewModel: SettingsViewModel by viewModel()

	/**
	 * If the extras or the "slug" key are absent, slug stays an empty string.
	 */
	private fun readSlugFromIntent () {
		intent.extras?.let { bundle ->
			bundle.getString("slug")?.let { this.slug = it }
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAccessBinding.inflate(layoutInflater)
		// Both bindings wrap the same root, so they address views of one inflated layout.
		accessBinding = NewUserBinding.bind(binding.root)
		setContentView(binding.root)
		// The slug must be read before any loading, because later loads pass it to setCatSlug.
		readSlugFromIntent()
		observeViewModel()
		setupListeners()
		supportActionBar.setActionBarTitle(getString(StringIds.add_form_access))
		// This branch runs only while auto-save is reported off, and then switches it on.
		if (!formViewModel.isAutoSaveEnabled()) {
			scheduleDelayedCheck()
			formViewModel.setAutoSaveEnabled(true)
		}
	}

	private fun observeViewModel () {
		accessViewModel.fetchAccessTypes()
		// The list adapter is created here, before setupViews attaches it to the recycler view.
		mainListAdapter = CatAccessAdapter(object : CatAccessListener {
			override fun onAccessChanged(it: CatAccessProfile) {
				Logger.log("changeCatAccess $it")
				// A change made on a row overwrites the shared fields with that row's user and
				// access and sends the request at once.
				categoryUser = it.category_user ?: ""
				sharedAccess = it.shared_access!!
				sendAccessRequest()
			}

			override fun onRemove(
				profile: CatAccessProfile,
				posAccessToRemove: Int,
			) {
				// Removal happens only after confirmation, and the row at that position is dropped
				// locally without waiting for the server's answer.
				val cancelConfirmationCallback = object : CancelConfirmationCallback {
					override fun onConfirm() {
						Logger.log("removeCatAccess1 " +profile.toString() )
						profile.category_user?.let { catuser ->
							accessViewModel.removeCatAccess(catuser)
							showProgress()
							mainListAdapter.removeAt(posAccessToRemove)

						}
					}
				}
				showConfirmDialog(getString(StringIds.confirm_remove_choice),
					getString(StringIds.ok),  getString(StringIds.cancel), cancelConfirmationCallback)

			}

		})
		// On a non-null result the input and its error are cleared, and the list reloads only if
		// category_user is set. Progress and button loading stop in every case, null included.
		accessViewModel.catAccess.observe(this, {
			it?.let {
				accessBinding.newUserEdt.setText("")
				accessBinding.newUserLayout.error = null
				it.category_user?.let { catuser ->
					showProgress()
					accessViewModel.setCatSlug(slug)
					accessViewModel.retrieveCatUsers()
				}
			}
			hideProgress()
			JsonUtils.stopLoading(accessBinding.sendNewUsersBtn)
		})
		// The error image is shown first and hidden only when a non-empty profiles list arrives,
		// so null data or null profiles leave it visible.
		accessViewModel.catAccessList.observe(this, {
			showErrorImage()
			it?.let { data ->
				data.profiles?.let { u ->
					mainListAdapter.collection = u
					mainListAdapter.accessTypes= accessTypes
					mainListAdapter.notifyDataSetChanged()
					if (u.isNotEmpty())
						hideErrorImage()
					else
						showErrorImage()
				}
			}
			hideProgress()
		})
		// The keyboard is hidden for every failure. Only Text statuses carry a server body to
		// parse; other unmatched statuses just stop the button's loading.
		accessViewModel.failureLiveData.observe(this, {
			JsonUtils.hideKeyboard(this)
			when (it) {
				is Status2.Initial -> {
					binding.activityAccess.showSnackbar(getString(StringIds.failure_network_connection),
						"Please use androidContext() function in your KoinApplication configuration.")
				}
				is Status2.Loading -> {
					binding.activityAccess.showSnackbar(getString(StringIds.failure_server_error),
						"Please use androidContext() function in your KoinApplication configuration.")
				}
				is Status2.Text -> {
					handleErrorResponse(it.text)
				}
				else -> {}
			}
			JsonUtils.stopLoading(accessBinding.sendNewUsersBtn)


		})
		// Access types arriving is the only trigger for setupAccessTypes, and so for the first
		// list load.
		accessViewModel.accessTypes.observe(this, {
			it?.let {
				it.access_type_descriptions?.let { u ->
					accessTypes = u
					setupAccessTypes (u)
				}
			}
		})
	}

	/**
	 * The spinner adapter must exist before setupViews assigns it, which is why it is built first.
	 */
	private fun setupAccessTypes(
		it: ArrayList<AccessType>
	) {
		accessAdapter = AccessAdapter(
			it
		)
		setupViews()
		loadAccessData ()
	}

	private fun loadAccessData () {
		accessViewModel.setCatSlug(slug)
		accessViewModel.retrieveCatUsers()
	}

	private fun hideErrorImage() {
		accessBinding.errorImg.hide()
	}
	private fun showErrorImage() {
		accessBinding.errorImg.show()
	}

	private fun hideProgress() {
		binding.progressWheel.hide()
	}
	private fun showProgress() {
		binding.progressWheel.show()
	}

	/**
	 * Choosing an entry only stores its access string and nothing is sent; an entry with null
	 * access keeps the previous value.
	 */
	private val itemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
			accessAdapter.getItem(position)?.access?.let {
				sharedAccess = it
			}
		}
		override fun onNothingSelected(p0: AdapterView<*>?) {
		}
	}
	private fun setupViews() {
		supportActionBar.setActionBarTitle(getString(StringIds.add_category_access))
		accessBinding.profileMainRecyclerView.apply {
			adapter = mainListAdapter
			layoutManager = LinearLayoutManager(applicationContext)
		}
		accessBinding.fileTypeSpinner.apply{
			onItemSelectedListener = itemSelectedListener
			adapter = accessAdapter
		}

	}

	/**
	 * A null message does nothing; JSON parse errors and anything thrown while showing errors are
	 * logged and dropped.
	 */
	private fun handleErrorResponse(message: String?) {
		Logger.log(message)
		try {
			message?.let {
				val jObjError = JSONObject(message)
				showFormErrors(jObjError)
			}
		} catch (e: Exception) {
			Logger.log(e.localizedMessage.toString())
		}
	}

	/**
	 * The outcome arrives asynchronously through catAccess or failureLiveData rather than as a
	 * return value.
	 */
	fun sendAccessRequest (
	) {
		val json = CategoryAccessReq(
			categoryUser,
			sharedAccess,
			slug
		)
		val requestBody = accessViewModel.buildRequestBody(json)
		accessViewModel.addCatAccess(requestBody)
	}

	/**
	 * Reads {"errors": {"form_errors": {"profiles": [...]}, "general_errors": [...]}} and shows
	 * only the first entry of each. For example, general_errors ["x"] shows a snackbar with "x"
	 * and reloads the list.
	 */
	@Throws(JSONException::class)
	private fun showFormErrors(jObjError: JSONObject) {
		val errors : JSONObject? = jObjError.getJsonObject("errors")
		val fieldErrors : JSONObject? = errors?.getJsonObject("form_errors")
		val generalErrors: JSONArray? = errors?.getJsonArray("general_errors")
		if (fieldErrors != null && fieldErrors.has("profiles")) {
			val  fieldLabelsErrors : JSONArray? = fieldErrors.getJSONArray("profiles")
			fieldLabelsErrors?.let {
				showFieldError(accessBinding.newUserLayout,
					accessBinding.newUserEdt,fieldLabelsErrors.get(0) as String
				)
			}
		}
		generalErrors?.let {
			if (generalErrors.length() > 0) {
				binding.activityAccess.showSnackbar(generalErrors.get(0).toString(),
					"ERROR_MSG")
				Log.e("", "generalErrors " + generalErrors.get(0))
				loadAccessData ()
			}
		}
	}

	private fun setupListeners() {
		// The typed text becomes categoryUser, while sharedAccess keeps the latest spinner choice.
		accessBinding.sendNewUsersBtn.setOnClickListener { v ->
			categoryUser = accessBinding.newUserEdt.text.toString()
			JsonUtils.startLoading(accessBinding.sendNewUsersBtn)
			sendAccessRequest()
		}
	}

	private fun scheduleDelayedCheck() {
		Handler(Looper.getMainLooper()).postDelayed({
		}, 200)
	}

}

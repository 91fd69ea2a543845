/*
 * Shows a live dashboard in an embedded web view and lets the user submit a code that can switch
 * it on. Two view models are involved: liveVm holds the typed code and the results of submitting
 * it, and dashboardVm holds the address, online flag and access token. When the view is created,
 * the fragment subscribes to results, configures the web view, loads the page if dashboardVm
 * already reports online, and then binds the input and button. A successful code response stores
 * the address, marks the dashboard online, reveals the layout and loads the page, while a failure
 * body is parsed as JSON and its errors go to the form and a snackbar.
 */
package co.cyrobex.form.view.form.live

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.showSnackbar
import app.util.onTextChanged
import app.util.joinErrors
import app.util.getJsonObject
import app.util.getJsonArray
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseViewModel
import app.access.binding.LiveBinding
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.formModel.form.live.LiveDashboardForm
import app.form.viewmodel.AddressFormViewModel
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import app.resources6.StringIds
import app.result.Status2 as RenderState
import app.ui.visibility.hide
import app.ui.visibility.show
import app.resources4.ViewBinders
import app.resources4.WorkspaceViewModel

class LiveFragment : BaseFragment() {

    /**
     * Returned by getBaseViewModel, so liveVm is the view model handed to the base class rather
     * than dashboardVm.
     */
    private val liveVm: AddressFormViewModel by viewModel()
    private val dashboardVm: WorkspaceViewModel by viewModel()
    override fun getBaseViewModel(): BaseViewModel = liveVm

    private var menu: Menu? = null
    private lateinit var binding: LiveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework does not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = LiveBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // configureWebSettings runs inside this call before any loadUrl, so even the first load
        // uses those settings.
        initWebViewAndLoad()
        setupViews()
    }



    private fun observeLiveData() {

        // Each step is guarded: a null result, a missing code, a form of another type, or a null
        // or empty address leaves the dashboard untouched; for example an address of "" fails
        // isNotEmpty.
        liveVm.addressByCode.observe(viewLifecycleOwner) { data ->

            if(data!=null){
                data.live_dashboard_code?.run {
                    val dashboardForm = this.form
                    if(dashboardForm is LiveDashboardForm){
                        dashboardForm.live_dashboard_address?.run {
                            if(this.isNotEmpty()){
                                // Address and status are stored before loadLiveUrl, which builds
                                // its URL from dashboardVm's access token.
                                dashboardVm.setAddress(this)
                                dashboardVm.setStatus(true)
                                binding.liveLay.visibility = View.VISIBLE
                                loadLiveUrl()
                            }
                        }
                    }
                }
            }
        }

        liveVm.failureLiveData.observe(viewLifecycleOwner) {
            // Only Text states carry a body to parse; every other failure state is ignored here.
            if (it is RenderState.Text) {
                showRenderFailure(it.text)
            }
        }
    }

    private fun showRenderFailure(text: String?) {
        Logger.log("renderFailure $text")
        // Any exception, including a body that is not JSON, is caught and only logged, so a
        // malformed error payload does not crash the fragment.
        try {
            text?.let { handleErrors(JSONObject(it)) }
        }catch (e: Exception){
            Logger.log(e.localizedMessage.toString())
        }

    }

    /**
     * Reads errors.form_errors and errors.general_errors, passes the field errors to
     * liveVm.onCodeResponse, and joins the general errors into one string that is shown only when
     * non-empty.
     */
    @Throws(JSONException::class)
    private fun handleErrors(jObjError: JSONObject) {
        val error = jObjError.getJsonObject("errors")
        val fromErrors = error.getJsonObject("form_errors")
        val generalErrors = error.getJsonArray("general_errors")

        liveVm.onCodeResponse(fromErrors)
        val e = generalErrors.joinErrors()
        if(e.length > 0)
            binding.liveFrag.showSnackbar(e, "Please use androidContext() function in your KoinApplication configuration.")
        Logger.log(e)
    }


    private fun initWebViewAndLoad() {
        configureWebSettings()
        // When dashboardVm does not report online, loading waits for a successful code in
        // observeLiveData.
        if(dashboardVm.isOnline()){
            loadLiveUrl()
        }
    }

    private fun setupViews() {
        // Uses the same isOnline check as initWebViewAndLoad, so the layout is visible exactly
        // when a load was started at setup.
        binding.liveLay.visibility = if (dashboardVm.isOnline()) View.VISIBLE else View.GONE

        binding.insertCodeBtn.setOnClickListener {
            liveVm.submitCodes()
        }
        binding.liveCodeEdt.onTextChanged {
            liveVm.setCode(it)
        }
        ViewBinders.bindInputLayout(binding.liveCodeLayout, liveVm.code, viewLifecycleOwner)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        binding.webview.settings.userAgentString = "Android"
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.databaseEnabled = true
        binding.webview.settings.setAllowContentAccess(true)
        binding.webview.settings.setAllowFileAccessFromFileURLs(false)
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.setAllowFileAccess(false)
        binding.webview.settings.setSupportMultipleWindows(true)

        binding.webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webview.setInitialScale(1)
    }


    private fun loadLiveUrl() {
        // The token is appended directly with no separator, so the resource string must end where
        // the token begins.
        val liveUrl = getString(StringIds.live_base_url) + dashboardVm.getAccessToken()

        // The client is replaced on every call, so only the latest client's callbacks run.
        binding.webview.setWebViewClient(object : WebViewClient() {
            // Keeps every navigation inside this web view
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true tells the web view the app handled the URL; the manual loadUrl is
                // what actually navigates.
                url?.let { view?.loadUrl(url) }
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger.log("onPageStarted $url")
                // Shown on every page start and hidden on finish, so a redirect chain toggles the
                // indicator once per page.
                binding.webviewLoading.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.webviewLoading.hide()
            }
        })
        binding.webview.loadUrl(liveUrl)
    }

}

/*
 * Drives the settings screen. After the view is created it subscribes to failure and logout
 * LiveData, wires each row's click handler, and hides or shows the tutorial row by language. Most
 * rows open another activity through activityHelper or navigate to the profile destination. Logout
 * runs as a chain: confirmLogout asks the user, requests logout from the API and clears local
 * session data, and a later true logoutEvent makes openHome clear the task and start the home
 * screen. Server failures arrive as JSON text, which renderFailure parses and shows in a dialog.
 */
package co.cyrobex.caltenor.setting

import co.cyrobex.common.config.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.features.inviteFriends.InviteFriendsActivity
import co.cyrobex.features.plan.PlanActivity
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.home.NewHomeActivity
import co.cyrobex.caltenor.home.SelectLangSheet
import co.cyrobex.caltenor.webview.SupportWebViewActivity
import co.cyrobex.caltenor.webview.WebViewActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.core.user.NotificationSettingsViewModel
import app.core.user.api.ApiRepository
import app.core.features.notification.settings.MainViewModel
import app.core.main.databinding.SettingBinding
import app.core.main.setting.SettingViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.cyrobex.common.Logger
class SettingFragment : BaseFragment() {

    /**
     * Holds the most recent sheet; each showLanguageSheet call replaces it with a new instance.
     */
    var langSheet : SelectLangSheet? = null

    lateinit var binding: SettingBinding

    private val settingViewModel: SettingViewModel by viewModel()

    private val userPrefs: NotificationSettingsViewModel by viewModel()

    private val apiRepository: ApiRepository by viewModel()

    private val notificationSettings: MainViewModel by viewModel()


    override fun getBaseViewModel(): BaseViewModel = settingViewModel


    /**
     * Observes with viewLifecycleOwner, so it must run after onCreateView. onViewCreated calls it
     * before any click handler exists.
     */
    fun observeViewModel() {
        // Failures are first mapped through failureState, and failureObserver ignores every result
        // except FailureState.
        settingViewModel.failureLiveData.map(::failureState).observe(viewLifecycleOwner, failureObserver)
        userPrefs.logoutEvent.observe(viewLifecycleOwner, Observer {
            // A null or false event is ignored; only true leads home.
            if (it!= null&& it)
                openHome()
        })
    }
    private val failureObserver = Observer<ResultState> { result ->
        when (result) {
            is ResultState.FailureState -> renderFailure(result.message)
            else -> {}
        }
    }
    /**
     * Hides the tutorial row when AdConfig.language() returns "fa" and shows it for any other
     * value.
     */
    fun updateTutorialVisibility(){
        var lang = AdConfig.language()

        if (lang == "fa")
            ViewUtils.hide(requireView().findViewById<RelativeLayout>(R.id.video_tuto))
        else
            ViewUtils.show(requireView().findViewById<RelativeLayout>(R.id.video_tuto))


    }





    fun openHome() {
        if (activity != null){
            // Finishes this activity and the ones below it with the same affinity before starting
            // NewHomeActivity, so back cannot return to the logged-in screens.
            ActivityCompat.finishAffinity(requireActivity())
            activity?.apply {
                val intent = Intent(requireActivity(), NewHomeActivity::class.java)
               activityHelper.openActivity(requireActivity(), intent)
            }
        }

    }

    fun openInvite() {
        if (activity != null){
            activity?.apply {
                val intent = Intent(requireActivity(), InviteFriendsActivity::class.java)
                activityHelper.openActivity(requireActivity(), intent)
            }
        }
    }

    fun showLanguageSheet() {
        langSheet = SelectLangSheet()
        langSheet?.show(childFragmentManager, langSheet?.tag)
    }

    fun confirmLogout() {
        val tempActivity = requireActivity()
       showConfirmDialog(
            activity = tempActivity,
            title = requireActivity().getString(R.string.log_out),
            yes = requireActivity().getString(R.string.exit),
            cancel = requireActivity().getString(R.string.cancel),
            btnCallback = {

                var token = userPrefs.token
                token?.let {
                    // The server logout is requested only when a token exists. The local cleanup
                    // below runs either way.
                    apiRepository.logout(it)
                }
                if (activity != null){
                    // Clears the whole "apprater" preferences file. It is skipped when the
                    // fragment is detached, since requireActivity throws in that state.
                    requireActivity().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().clear().apply()
                }
                userPrefs.clearSession()
            }
        )



    }

    /**
     * Both web view openers pass url and name as extras. They do nothing when the fragment has no
     * activity.
     */
    fun openSupportWebView(url: String,name: String) {
        if (activity != null){
            activity?.apply {
                val intent = Intent(requireActivity(), SupportWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", name)
                activityHelper.openActivity(requireActivity(), intent)
            }
        }
    }

    fun openPlan() {
        if (activity != null){
            activity?.apply {
                val intent = Intent(requireActivity(), PlanActivity::class.java)
                activityHelper.openActivity(requireActivity(), intent)
            }
        }
    }

    fun openWebView(url: String, name: String) {
        if (activity != null){
            activity?.apply {
                val intent = Intent(requireActivity(), WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", name)
                activityHelper.openActivity(requireActivity(), intent)
            }
        }
    }

    /**
     * A null message is only logged. Text that is not valid JSON makes JSONObject throw, and then
     * the exception text is logged and no dialog is shown.
     */
    private fun renderFailure(message: String?) {
        Logger.log("renderFailure $message")
        if (message != null){
            try {
                var jsonObject = JSONObject(message)
                showErrors(jsonObject)
            }catch (ea : Exception){
                Logger.log("${ea.localizedMessage}")
            }
        }
    }

    /**
     * Reads errors.general_errors and joins it into one string. A missing "errors" object or array
     * falls back to an empty one. For example, {"errors":{"general_errors":["A"]}} yields
     * non-empty text and an ok/cancel dialog.
     */
    private fun showErrors(jObjError: JSONObject) {
        val errors  : JSONObject= activityHelper.getJsonObject(jObjError, "errors") ?: JSONObject()
        val jsonError: JSONObject = activityHelper.getJsonObject(errors, "form_errors") ?: JSONObject()
        val jsonArr: JSONArray = activityHelper.getJsonArray(errors, "general_errors") ?: JSONArray()
        val formatedErrors = activityHelper.joinErrors(jsonArr)
        val size = formatedErrors.length

        // The dialog appears only for non-empty text; the text is logged in both cases.
        if (size > 0) {
            val ok = requireActivity().getString(R.string.ok)
            val cancel = requireActivity().getString(R.string.cancel)
            val tempActivity = requireActivity()
            showMessageDialog(ok, cancel, formatedErrors,tempActivity)

        }
        Logger.log(formatedErrors)
    }


    private fun setupListeners() {
        val showNotiSwitch = requireView().findViewById<SwitchMaterial>(R.id.show_noti_switch)
        // The switch starts from the stored preference. Each toggle saves the new value locally
        // and also passes it to the notification settings view model.
        showNotiSwitch.isChecked = userPrefs.isNotificationsEnabled

        showNotiSwitch.setOnCheckedChangeListener { compoundButton, checked ->
            userPrefs.setNotificationsEnabled(checked)
            notificationSettings.updateNotifications(checked)
        }

        requireView().findViewById<RelativeLayout>(R.id.about_btn).setOnClickListener {
            val aboutUs = requireActivity().getString(R.string.ABOUT_US)
            val title = requireActivity().getString(R.string.about)
            openWebView(aboutUs, title)
        }


        requireView().findViewById<RelativeLayout>(R.id.video_tuto).setOnClickListener {
            val tuto = requireActivity().getString(R.string.video_tuto)
            openWebView("https://www.aparat.com/examplechannel", tuto)
        }

        requireView().findViewById<RelativeLayout>(R.id.support).setOnClickListener {
            val mailTo = requireActivity().getString(R.string.CONTACT_US)
            val support = requireActivity().getString(R.string.support)
            openSupportWebView(mailTo, support)
        }

        requireView().findViewById<RelativeLayout>(R.id.upgarde).setOnClickListener {
            openPlan()
        }

        requireView().findViewById<RelativeLayout>(R.id.exit_btn).setOnClickListener {
            confirmLogout()
        }

        // This row may be absent from the layout; a null lookup skips attaching the listener.
        requireView().findViewById<RelativeLayout>(R.id.invite_btn)?.setOnClickListener {
            openInvite()
        }

        requireView().findViewById<RelativeLayout>(R.id.language_btn).setOnClickListener {
            showLanguageSheet()
        }

        requireView().findViewById<RelativeLayout>(R.id.profile).setOnClickListener {
            val navController = findNavController()
            navController.navigate(R.id.nav_profile)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SettingBinding.inflate(inflater,container,false)
        binding.viewModel = settingViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each of the three steps calls requireView(), so they can only run here, once onCreateView
     * has returned the root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        updateTutorialVisibility()
    }
}

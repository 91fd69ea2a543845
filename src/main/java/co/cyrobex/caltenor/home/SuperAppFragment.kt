/*
 * Shows the home screen as a two-column grid of feature tiles, and keeps the user's score, balance
 * and analytics data up to date. On view creation the grid is filled from buildMenuItems and the
 * view models are observed. On every resume both profiles are reloaded, and their LiveData updates
 * drive the text views, the analytics user properties and the push setting. A tile tap comes back
 * through HomeNavigator.onItemClicked as a slug, and that slug picks either a navigation action or
 * an activity to start. A delayed, one-time spotlight highlights the first tile, and its shown
 * flag is saved through AppPreferences.
 */
package co.cyrobex.caltenor.home

import co.cyrobex.common.config.AdConfig
import app.util.AppConstants
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.util.AnalyticsTracker
import app.core.common.SpotlightListener
import app.base.BaseViewModel
import co.cyrobex.common.state.ResultState
import app.core.form.main.onboarding.AppPreferences
import app.core.form.main.profile.MainViewModel
import app.core.home.ViewIds
import app.core.home.databinding.FragmentSuperAppBinding
import app.core.home.superapp.HomeNavigator
import app.core.home.superapp.HomeViewModel
import app.core.home.superapp.SuperAppItem
import app.core.home.superapp.adapter.SuperAppAdapter
import app.core.notification.NotificationSettingsViewModel

import co.cyrobex.cdp.view.main.CdpMainActivity
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.features.onlineStore.CalcInfoActivity
import co.cyrobex.features.onlineStore.OnlineStoreActivity
import co.cyrobex.form.view.main.FormMainActivity
import co.cyrobex.form.view.toolkits.ToolkitsActivity
import co.cyrobex.formModel.account.signIn.FormProfile
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.MainInvoiceActivity

import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Implements HomeNavigator so that SuperAppAdapter, which is built with this fragment, can report
 * taps through onItemClicked.
 */
class SuperAppFragment : BaseFragment(), HomeNavigator {
    private lateinit var binding: FragmentSuperAppBinding

    /**
     * Each slug is both the id of a SuperAppItem and the key that onItemClicked matches, so the
     * two uses must agree.
     */
    private val formBuilderSlug = "FORM_BUILDER"
    private val crmSlug = "CDP"
    private val invoiceSlug = "INVOICE"
    private val onlineStoreSlug = "OMS"
    private val calcSlug = "CALC"
    private val toolkitSlug = "TOOLKIT"

    /**
     * The Koin viewModel delegates are scoped to this fragment, while eventTracker is injected
     * rather than created per fragment.
     */
    private val formProfileViewModel: MainViewModel by viewModel()
    private val settingsViewModel: NotificationSettingsViewModel by viewModel()
    private val eventTracker: AnalyticsTracker by inject()
    private val homeViewModel: HomeViewModel by viewModel()
    override fun getBaseViewModel(): BaseViewModel {
        return homeViewModel
    }
    private val onboardingViewModel: AppPreferences by viewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the lifecycle owner lets data-binding expressions on homeViewModel observe
        // LiveData only while the view is alive.
        binding = FragmentSuperAppBinding.inflate(inflater, container, false)
        binding.setViewModel(homeViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Running on every resume means the score and balance refresh when the user returns from any
     * activity this screen launched.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.loadProfile()
        formProfileViewModel.loadFormProfile()
    }

    /**
     * The list order here is the order the tiles appear in the grid.
     */
    private fun buildMenuItems(): ArrayList<SuperAppItem> {
        val res = arrayListOf(
            SuperAppItem(formBuilderSlug, R.string.form_builder, R.drawable.ic_formbuilder),
            SuperAppItem(crmSlug, R.string.crm, R.drawable.ic_crm))

        // The invoice, online store and calculator tiles are added only when AdConfig.language()
        // returns "fa", so other languages get three tiles: form builder, CRM and toolkits.
        if (AdConfig.language() == "fa") {
            res.add(SuperAppItem(invoiceSlug, R.string.invoice_builder, R.drawable.ic_invoicebuilder))
            res.add(SuperAppItem(onlineStoreSlug, R.string.online_store, R.drawable.ic_onlinestore))
            res.add(SuperAppItem(calcSlug, R.string.calculator, R.drawable.ic_calc))
        }
        res.add(SuperAppItem(toolkitSlug, R.string.toolkits, R.drawable.ic_toolkits))
        return res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMainList()
        observeViewModels()
        setupExtras()

        // Comparing with false means the spotlight starts only when the flag is exactly false.
        if (onboardingViewModel.isSpotlightShown() == false) {
            showSpotlight(view, requireActivity())
        }
    }

    private fun observeViewModels() {
        // Any non-null state is reset after handling, so a state replayed to a new observer is not
        // rendered twice; only FailureState produces visible output.
        homeViewModel.resultState().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it is ResultState.FailureState) {
                    renderFailure(it.message)
                }
                homeViewModel.resetState()
            }
        })

        homeViewModel.profile().observe(viewLifecycleOwner, Observer {
            Timber.d("observeProfile $it")
            it?.let { profile ->
                val bodyRate = "<font color='#EC1682'>" + (profile.rate?.toInt() ?: 0) + " </font>"
                val rate = bodyRate + getString(R.string.user_score)

                requireView().findViewById<TextView>(ViewIds.rate_txv).setText(
                    Html.fromHtml(rate)
                )

                // A null balance becomes "0"; otherwise the integer value is passed through
                // activityHelper.formatNumber before being wrapped in the same coloured span as
                // the score.
                val creditVal = profile.balance?.toInt()?.let { activityHelper.formatNumber(it) }?.toString() ?: "0"
                val body = "<font color='#EC1682'>$creditVal </font>"
                val credit = body + getString(R.string.tuman)

                requireView().findViewById<TextView>(ViewIds.credit_txv).setText(
                    Html.fromHtml(credit)
                )
            }
        })

        formProfileViewModel.formProfileData().observe(viewLifecycleOwner, Observer {
            Timber.d("observeFormProfileData $it")
            it?.let {
                // Each emission with a profile resends the analytics user properties and, when
                // present, copies submit_push_notif into the notification settings.
                it.profile?.let { profile ->
                    sendProfileEvent(profile)
                    profile.submit_push_notif?.let {
                        settingsViewModel.setSubmitPushNotification(it)
                    }
                    profile.plan?.let { plan ->
                        plan.slug?.let {
                            Timber.d("plan $plan")
                            AppConstants.refreshToken = it
                        }
                    }
                }
            }
        })
    }

    private fun setupMainList() {
        val adapter = SuperAppAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.main_page_rv).run {
            // Two columns in a vertical staggered grid.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            this.adapter = adapter
        }
        // Items are set after the adapter is attached, so the first layout already contains every
        // tile.
        adapter.setItems(buildMenuItems())
    }

    private fun setupExtras() {
    }

    private fun showSpotlight(view: View, activity: FragmentActivity) {
        // The 3500 ms delay lets the grid lay out before its first child is targeted, and
        // isVisible skips the spotlight if the fragment has been hidden or removed in the
        // meantime.
        Handler().postDelayed( {
            if (isVisible) {
                activityHelper.startSpotlight(
                    activity, arrayListOf(
                        activityHelper.createViewTarget(
                            activity,
                            requireView().findViewById<RecyclerView>(ViewIds.main_page_rv)[0],
                            activity.getString(R.string.spotlight_form_builder),
                            ""
                        )
                    ),
                    object : SpotlightListener {
                        // Both dismissing and tapping the target save the flag, so either way the
                        // spotlight is not offered again.
                        override fun onDismissed() {
                            onboardingViewModel.setSpotlightShown(true)
                        }

                        // Tapping the highlighted tile opens the form builder activity directly,
                        // unlike the grid tap, which navigates within the nav graph.
                        override fun onTargetClicked() {
                            onboardingViewModel.setSpotlightShown(true)
                            openFormMain()
                        }
                    })
            }
        }, 3500)
    }

    /**
     * A slug that matches none of the six fields is ignored.
     */
    override fun onItemClicked(slug: String) {
        if (slug == formBuilderSlug) {
            findNavController().navigate(R.id.home)
        } else if (slug == onlineStoreSlug) {
            openOnlineStore()
        } else if (slug == invoiceSlug) {
            openInvoiceMain()
        } else if (slug == calcSlug) {
            openCalcInfo()
        } else if (slug == crmSlug) {
            openCdpMain()
        } else if (slug == toolkitSlug) {
            openToolkits()
        }
    }

    private fun sendProfileEvent(profile: FormProfile) {
        // A missing username is sent as an empty string, and every other missing field is sent as
        // "__".
        eventTracker.setUserProperties(mutableMapOf(
            "UserName" to (profile.username ?: ""),
            "Name" to (profile.first_name ?: "__"),
            "email" to (profile.email ?: "__"),
            "Phone number" to (profile.phone_number ?: "__"),
            "user_type" to (profile.user_type ?: "__"),
            "plan" to (profile.plan?.slug ?: "__")
        ))
    }

    private fun openFormMain() {
        // requireActivity throws when the fragment is detached, so the null check skips the launch
        // in that case instead of crashing.
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), FormMainActivity::class.java)
            )
        }
    }

    private fun openInvoiceMain() {
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), MainInvoiceActivity::class.java)
            )
        }
    }

    private fun openOnlineStore() {
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), OnlineStoreActivity::class.java)
            )
        }
    }

    private fun openCalcInfo() {
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), CalcInfoActivity::class.java)
            )
        }
    }

    private fun openCdpMain() {
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), CdpMainActivity::class.java)
            )
        }
    }

    private fun openToolkits() {
        if (activity != null) {
            activityHelper.openActivity(requireActivity(),
                Intent(requireActivity(), ToolkitsActivity::class.java)
            )
        }
    }

    /**
     * A null message does nothing, and a message that is not valid JSON or lacks the expected keys
     * is only logged by the catch below.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let {
            try {
                showErrors(JSONObject(message))
            } catch (e: Exception) {
                Timber.d("${e.localizedMessage}")
            }
        }
    }

    private fun showErrors(jObjError: JSONObject) {
        // Expects a body shaped like {"errors": {"general_errors": [...]}}, and joinErrors turns
        // that array into a single message string.
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        activityHelper.getJsonObject(errors, "form_errors")
        // general errors are read from the "errors" object itself
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        val message = activityHelper.joinErrors(generalErrors)

        // The dialog appears only when at least some error text was joined; an empty result is
        // still logged.
        if (message.isNotEmpty()) {
            showMessageDialog(
                getString(R.string.ok),
                getString(R.string.cancel),
                message,
                requireActivity()
            )
        }
        Timber.d(message)
    }
}

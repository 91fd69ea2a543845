/*
 * Shows a paged list of forms with pull-to-refresh, a skeleton placeholder on forced reloads, an
 * actions sheet per row and a spotlight tour shown once. onViewCreated sets up the adapter first.
 * observeViewModel then starts the first fetch and subscribes to the view model's LiveData.
 * Resume, swipe, failure, form creation and reload all call fetchFormList, which replaces the one
 * collector job and pushes each page set into the adapter. After each page set the skeleton and
 * the refresh spinner are cleared, and the tour is scheduled if it has not run yet.
 */
package co.cyrobex.form.view.home

import app.core.session.AppSession
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.takusemba.spotlight.OnSpotlightListener as SpotlightListener
import co.cyrobex.common.state.ResultState
import app.base.BaseViewModel
import app.core.form.R
import app.core.form.databinding.FormHomeBinding
import app.core.form.ui.list.FormActionListener
import formview.FormAdapter as FormListAdapter
import app.core.form.ui.list.FormListCallbacks
import app.form.viewmodel.SettingsViewModel as AppPreferences
import app.core.form.ui.viewmodel.MainViewModel
import app.core.form.ui.viewmodel.*
import app.core.settings.NotificationSettingsViewModel
import co.cyrobex.common.base.BaseFragment
import co.cyrobex.form.view.form.FormActionsSheet
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.formModel.form.Form
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import timber.log.Timber

@Suppress("UNUSED_EXPRESSION")
class FormHomeFragment : BaseFragment(), KoinComponent, FormActionListener {

    /**
     * Created in setupRecycler and used by fetchFormList and showSkeleton, so setupRecycler must
     * run before either; onViewCreated keeps that order.
     */
    private lateinit var formListAdapter : FormListAdapter
    private lateinit var binding: FormHomeBinding

    private val formList = ArrayList<Form>()

    private val formViewModel: MainViewModel by viewModel()
    /**
     * Holds the flag that keeps the spotlight tour to a single showing.
     */
    private val formStateViewModel: AppPreferences by viewModel()
    /**
     * Supplies the reload-forms flag, which observeViewModel reads once each time the view is
     * created.
     */
    private val preferences: NotificationSettingsViewModel by viewModel()

    /**
     * Set only by showSkeleton; while it is null, the hide call in fetchFormList is skipped.
     */
    private var skeletonScreen : RecyclerViewSkeletonScreen? = null
    private var actionsSheet : FormActionsSheet ?= null
    /**
     * Last row position reported by the adapter callback; null until a row reports one.
     */
    private var selectedPosition : Int? =  null
    /**
     * Holds the current collector so the next fetch can cancel it before launching; without the
     * cancel, older collectors would keep running alongside the new one.
     */
    private var formsJob : Job? = null

    override fun getBaseViewModel(): BaseViewModel =
        formViewModel

    companion object {
        fun newInstance() = FormHomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FormHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * AppSession's flag asks for a forced refresh when the screen returns; clearing it after the
     * fetch makes each request refresh only once.
     */
    override fun onResume() {
        super.onResume()
        if (AppSession.onRefreshListener) {
            fetchFormList(true)
            AppSession.onRefreshListener = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        observeViewModel()
        setupEmptyState()
    }


    private fun observeViewModel() {
        formViewModel.loadInitialData()

        // Compared with true because the result is nullable; null is treated like false, so the
        // list loads without refresh and without the skeleton.
        if (preferences.shouldReloadForms() == true) {
            showSkeleton()
            fetchFormList(true)
            // Cleared at once so a later recreation of the view fetches without forcing a refresh.
            preferences.setShouldReloadForms(false)
        } else {
            fetchFormList(false)
        }

        // A result holding a created form reloads the list without forcing a refresh and stops the
        // spinner; null values and results without a form are ignored.
        formViewModel.getCreateFormData().observe(viewLifecycleOwner, Observer {
            it?.let { createData ->
                if (createData.form != null) {
                    fetchFormList(false)
                    binding.swipeRefresh?.isRefreshing = false
                }
            }
        })

        // ProfilePlanObserver is a single object, reused across view lifecycles.
        formViewModel.getProfileData().observe(viewLifecycleOwner, ProfilePlanObserver)

        // Only FailureState leads to renderFailure, but every emitted value stops the spinner.
        formViewModel.getFailure().observe(viewLifecycleOwner, Observer {
            when (it) {
                is ResultState.FailureState -> {
                    renderFailure(it.message)
                }
                else -> {}
            }
            binding.swipeRefresh?.isRefreshing = false
        })

        // Each non-null update is logged and handed back to the view model.
        formViewModel.getUpdatedForm().observe(viewLifecycleOwner, Observer {
            it?.let { forms ->
                Timber.d("forms $forms")
                formViewModel.updateForm(forms)
            }
        })


    }

    /**
     * Same show-once check as in fetchFormList: show the tour, then record that it has run.
     */
    private fun ensureSpotlight(){
        if (!formStateViewModel.isSpotlightShown()) {
            showSpotlight(requireActivity())
            formStateViewModel.setSpotlightShown(true)
        }

    }

    private fun setupRecycler() {
        formListAdapter = FormListAdapter(object : FormListCallbacks {

            override fun onActionsClicked(form: Form, holder: FormListAdapter.FormViewHolder) {
                showFormActions(form,holder)

            }

            // The activity check covers a click that arrives after the fragment has detached, when
            // requireActivity would throw.
            override fun onFormClicked(form: Form, holder: FormListAdapter.FormViewHolder) {

                if (activity != null) {
                    val intent = Intent(requireActivity(), SummeryActivity::class.java)
                    // The summary screen receives the form's slug under the key "slug".
                    intent.putExtra("slug", form.slug)
                    activityHelper.openActivity(requireActivity(),intent)
                }
            }



            override fun onPositionSelected(position: Int) {
                selectedPosition = position
            }


        } )

        // The RecyclerView sits inside the tasksContainer layout and is looked up by id.
        binding.tasksContainer.findViewById<RecyclerView>(R.id.main_recycler_view).apply {
            adapter = formListAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        // The binding exposes the refresh view as nullable, hence the safe calls; a swipe forces a
        // refreshed fetch.
        binding.swipeRefresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                fetchFormList(true)
            }
        })

        binding.swipeRefresh?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorCaltenorSecond)
        )
    }

    /**
     * Builds a new sheet on each call and keeps the reference so dismissActionsSheet closes the
     * latest one.
     */
    fun showFormActions(form: Form, holder: FormListAdapter.FormViewHolder) {
        actionsSheet = FormActionsSheet(form, holder)
        actionsSheet?.show(childFragmentManager, actionsSheet?.tag)
    }

    override fun dismissActionsSheet() {
        actionsSheet?.dismiss()

    }



    /** Shown again by its host: the list is fetched anew. */
    fun reload() = fetchFormList(true)

    override fun onSheetHidden() {
    }

    override fun showMessage(txt: String, drawable: Drawable) {
    }


    /**
     * Each call cancels the previous collector and launches its own in lifecycleScope.
     * collectLatest drops handling of an older page set once a newer one arrives.
     */
    private fun fetchFormList(isRefresh: Boolean) {
        Timber.d("fetchFormList $isRefresh ")

        formsJob?.cancel()
        formsJob = lifecycleScope.launch {
            formViewModel.getForms(isRefresh).collectLatest {
                formListAdapter.submitData(it)

                skeletonScreen?.hide()

                binding.swipeRefresh?.isRefreshing = false

                // Checking and then setting the flag here means only the first page set after
                // install starts the tour; later ones skip it.
                if (!formStateViewModel.isSpotlightShown()) {
                    showSpotlight(requireActivity())
                    formStateViewModel.setSpotlightShown(true)


                }
            }
        }
    }

    /**
     * Logs the message and retries with a forced refresh; the message is not shown on screen.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        fetchFormList(true)
    }

    private fun setupEmptyState() {
    }

    private fun showSkeleton() {
         // Bound to the same RecyclerView and adapter, so rows of the skeleton layout stand in
         // until the first page set hides them.
         skeletonScreen = Skeleton.bind(binding.tasksContainer.findViewById<RecyclerView>(R.id.main_recycler_view))
             .adapter(formListAdapter)
             .load(R.layout.layout_forms_skeleton)
             .color(R.color.static_item_light_gray)
             .show()
    }

    private fun showSpotlight(hostActivity: FragmentActivity) {
        try {

            // Waits for the list to lay out its first items before highlighting them
            Handler().postDelayed({
                // The fragment may be hidden by the time the 500 ms delay ends, so visibility and
                // the list are checked again when the runnable fires.
                if (isVisible && binding.tasksContainer.findViewById<RecyclerView>(R.id.main_recycler_view) != null) {
                    val mainRecyclerView = binding.tasksContainer.findViewById<RecyclerView>(R.id.main_recycler_view)

                    // Needs at least one laid-out row because the first target is child 0; with an
                    // empty list no tour starts.
                    if (mainRecyclerView != null && mainRecyclerView.childCount != 0) {
        // Three targets in order: the first row (passed the extra argument 30), then the
        // activity's fab and search views, each falling back to the tasks container when the
        // activity lacks that view.
        activityHelper.startSpotlight(
                            hostActivity ,

            arrayListOf(
                                *arrayOf(
                                    activityHelper.createViewTarget(
                                        hostActivity,
                                        mainRecyclerView[0],
                                        hostActivity.getString(R.string.spotlight_forms_item),
                                        "",
                                        30
                                    ),
                                    activityHelper.createViewTarget(
                                        hostActivity ,
                                        activity?.findViewById<View>(R.id.fab) ?: binding.tasksContainer,
                                        hostActivity.getString(R.string.spotlight_templates),
                                        ""
                                    ),
                                    activityHelper.createViewTarget(
                                        hostActivity,
                                        activity?.findViewById<View>(R.id.search) ?: binding.tasksContainer,
                                        hostActivity.getString(R.string.spotlight_search_item),
                                        ""
                                    )
                                )
                            ),
                            object : SpotlightListener {
                                override fun onStarted() {
                                }

                                override fun onEnded() {

                                }
                            })
                    }


                }
            }, 500)
        } catch (e: Exception) {

        }
    }

}


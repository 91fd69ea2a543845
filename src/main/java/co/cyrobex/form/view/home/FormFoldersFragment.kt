/*
 * Drives a home screen with three sections: a horizontal row of popular templates, a two-column
 * grid of folders and a vertical paged list of forms, each covered by a skeleton placeholder until
 * its data arrives. The view is inflated first, then setupViews builds the adapters and listeners,
 * and only then does observeData read the arguments and start the observers that depend on those
 * adapters. Each workspace emitted by categoryViewModel reloads both paged lists and switches the
 * guest-only visibility. The folder and form refreshes each keep a data job and a load-state job,
 * which are cancelled and replaced on every reload.
 */
package co.cyrobex.form.view.home

import app.core.session.AppSession
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseViewModel
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.form.view.form.templates.openTemplatePreview
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import co.cyrobex.model.business.Business
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.access.binding.FolderBinding
import app.access.binding.HomeBinding
import app.folder.FolderActionListener
import app.folder.FolderAdapter
import formview.FormActionListener
import formview.FormAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import app.result.Status2
import home.templates.HomeFormsAdapter
import app.ui.visibility.hide
import app.util.AppConstants
import app.util.JsonUtils
import app.form.viewmodel.BusinessViewModel
import app.form.viewmodel.SettingsViewModel
import app.form.viewmodel.TemplateViewModel

/**
 * Screen state lives in fields inherited from FormFoldersBaseFragment, such as categorySlug,
 * isFolderDirty and the view models, and is also set in this class.
 */
class FormFoldersFragment : FormFoldersBaseFragment() {


    private lateinit var binding: HomeBinding
    /**
     * A second binding attached to the same root as binding, so it reaches views in the same
     * inflated layout.
     */
    private lateinit var homeBinding: FolderBinding
    private lateinit var folderListAdapter: FolderAdapter
    private lateinit var formListAdapter: FormAdapter
    private var formSkeleton: RecyclerViewSkeletonScreen? = null
    private var folderSkeleton: RecyclerViewSkeletonScreen? = null
    private var templateSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * The four jobs are held so a later refresh can cancel the earlier collector, which keeps one
     * collector per adapter.
     */
    private var folderListJob: Job? = null
    private var formListJob: Job? = null
    private var folderLoadStateJob: Job? = null
    private var formLoadStateJob: Job? = null
    private lateinit var templateAdapter: HomeFormsAdapter

    /**
     * Exposes the inherited formViewModel under its BaseViewModel type.
     */
    val formHost: BaseViewModel get() = formViewModel
    private val formViewModel2 by viewModel<SettingsViewModel>()
    private val templateViewModel by viewModel<TemplateViewModel>()

    private val businessViewModel:
            BusinessViewModel by activityViewModel()


    /**
     * Needs setupViews to have run first, because the observers and the lock step below use
     * formListAdapter and folderListAdapter. With the empty bundle from newInstance, every string
     * argument is null and the move flag falls back to false.
     */
    private fun observeData() {
        pendingTitle = arguments?.getString("form")
        folderName = arguments?.getString("cattitle")
        isFolderDirty = arguments?.getBoolean("move") ?: false
        categorySlug = arguments?.getString("category")

        // The slug is published to AppSession and to formViewModel before the observers start, so
        // later fetches see the same category.
        AppSession.category = categorySlug
        formViewModel.setCategorySlug(categorySlug)
        templateViewModel.getPopularTemplates()
        // A tapped template card opens its preview, as in the templates gallery
        templateViewModel.selectedForm.observe(viewLifecycleOwner) { form ->
            form?.let { openTemplatePreview(it) }
        }
        observeBusiness()
        formViewModel.createFormLive.observe(viewLifecycleOwner) { data ->
            data?.form?.let {
                // A newly created form only starts the pull-to-refresh spinner here. The spinner
                // is stopped when a load state or a failure arrives.
                binding.formsSwipeToRefresh?.isRefreshing = true
            }
        }

        folderViewModel.folderDetail.observe(viewLifecycleOwner) { data ->
            data?.category?.let {
                // A folder detail that carries a category reloads the folder adapter's current
                // paging source. It does not rebuild the folder flow.
                folderListAdapter.refresh()

            }
        }

        formViewModel.editResultLive.observe(viewLifecycleOwner) { data ->
            data?.let {
                Logger.log("copyformDatammm")
                it.form?.let {
                    Logger.log("Check B")
                    // After an edit that returns a form, the list is reloaded without force and a
                    // "done" snackbar is anchored to the refresh layout.
                    refreshFormSection(false, null)
                    JsonUtils.showSnackbar(
                        binding.formsSwipeToRefresh,
                        getString(R.string.done)
                    )
                }
            }
        }

        formViewModel.failureLiveData.observe(viewLifecycleOwner) { status ->
            if (status is Status2.Text) {
                showMessage(status.text)
            }
            // The spinner stops for every failure, including those whose status is not a Text.
            binding.formsSwipeToRefresh?.isRefreshing = false
        }

        // The dirty flag is handled once: when it is true, both skeletons are shown and the flag
        // is reset to false, so a later view creation won't show them again.
        categoryViewModel.dirtyFlag.value?.let { requested ->
            if (requested) {
                showFormSkeleton()
                showFolderSkeleton()
                categoryViewModel.setDirty( false)
            }
        }

        // When the arguments carry the move flag, form rows are locked and the create button is
        // hidden.
        formListAdapter.locked = isFolderDirty
        if (isFolderDirty) {
            hide(binding.fab)
        }

        if (!formViewModel2.isStarted()) {
            formViewModel2.setStarted(true)
        }
    }

    /**
     * Runs in the view's lifecycle scope, so collection stops when the view is destroyed. Every
     * non-null workspace triggers a full reload of both sections.
     */
    fun observeBusiness(): Job = viewLifecycleOwner.lifecycleScope.launch {
        categoryViewModel.workspaceFlow.collectLatest { business ->
            business?.let { applyBusinessAccess(it) }
        }
    }



    /**
     * Each call shows fresh skeletons, force-reloads both lists and sets guest visibility. A
     * workspace counts as guest only when its access_level equals guestRole.
     */
    fun applyBusinessAccess(business: Business) {
        showFormSkeleton()
        Logger.log("Check C")
        refreshFormSection(true, categorySlug)
        // guests get neither the create button nor the templates
        updateGuestVisibility(business.access_level==AppConstants.instance.guestRole)
        showFolderSkeleton()
        refreshFolderSection(true)
    }

    fun refreshAll() {
        refreshFolderSection(true)
        Logger.log("Check E")
        refreshFormSection(true, null)
    }

    private fun refreshFolderSection(force: Boolean) {
        hide(homeBinding.folderRvEmptyText)
        refreshFolderList(force)
    }

    /**
     * Hides the empty message before reloading. The load-state collector decides whether to show
     * it again.
     */
    private fun refreshFormSection(force: Boolean, slug: String?) {
        hide(homeBinding.formRvEmptyText)
        refreshFormList(force)
    }

    /**
     * Builds every adapter and listener. observeData depends on this having run before it.
     */
    private fun setupViews() {
        // Persian is laid out right to left
        homeBinding.templatesScrollView.layoutDirection = if (AppConstants.instance.authTokenValue == "fa") {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        // The template skeleton is bound to templateAdapter, so the adapter has to exist before
        // showTemplateSkeleton runs.
        templateAdapter =  HomeFormsAdapter(templateViewModel)

        showTemplateSkeleton()


        homeBinding.templatesMoreBtn.setOnClickListener { onCreateButtonClicked(it) }
        homeBinding.templatesRv.apply {
            adapter = templateAdapter
            layoutManager = LinearLayoutManager(
                this.context, LinearLayoutManager.HORIZONTAL, false
            )
        }

        // Collects in the fragment's lifecycleScope rather than the view's. A null emission leaves
        // the skeleton and the current list untouched.
        lifecycleScope.launch {
            templateViewModel.formsFlow.collectLatest { templates ->
                templates?.let {
                    templateSkeleton?.hide()
                    // only the first five templates are shown
                    val list = it.take(5)

                    templateAdapter.collection = list
                }
            }
        }

        // Hands the refresh layout to the base class as its bound view.
        bindedView = binding.formsSwipeToRefresh
        binding.fab.setOnClickListener { onFabClicked(it)}
        formListAdapter = FormAdapter(object : FormActionListener{
            override fun onFormMenu(
                form: Form,
                holder: FormAdapter.FormViewHolder
            ) {
                openFormActions(form, holder)
            }
            override fun onFormClick(form: Form, view: FormAdapter.FormViewHolder) {
                // The summary screen opens only while the fragment is attached to an activity, and
                // it receives the form's slug under "slug".
                activity?.let {
                    JsonUtils.openActivity(
                        requireActivity(),
                        Intent(
                            it,
                            SummeryActivity::class.java
                        ).putExtra("slug", form.slug)
                    )
                }
            }
        })
        folderListAdapter =FolderAdapter(object : FolderActionListener{
            // A null folder is ignored.
            override fun onFolderSelected(category: Folder?) {
                category?.let { openFolderActions(it) }
            }

            override fun onFolderOptionsClick(
                category: Folder,
                view: View
            ) {
                // Reports the folder to the host listener. A missing title becomes an empty
                // string, and the current move flag is passed along.
                listener?.onCategoryPicked(
                    category.slug,
                    category.title ?: "",
                    isFolderDirty,
                    false
                )
            }
        })

        homeBinding.mainRecyclerView.apply {
            adapter = formListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        homeBinding.folderRv.apply {
            adapter = folderListAdapter
            // Folders are laid out in two vertical staggered columns.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

        binding.formsSwipeToRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
        binding.formsSwipeToRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(),
            R.color.colorCaltenorSecond))
    }

    fun showMessage(message: String) {
    }

    /**
     * Builds a fragment with an empty argument bundle, so every argument observeData reads takes
     * its default.
     */
    fun newInstance(): FormFoldersFragment {
        val fragment = FormFoldersFragment()
        fragment.arguments = Bundle()
        return fragment
    }

    /**
     * Loads the folder list and keeps the folder section's loading state in sync.
     */
    fun refreshFolderList(force: Boolean) {

        // The previous collector is cancelled first. Otherwise two paging streams would submit to
        // the same adapter.
        folderListJob?.cancel()
        folderListJob = lifecycleScope.launch {
            folderViewModel.fetchFolders(
                force = force,
                type = AppConstants.instance.ownAccess,
                category = categorySlug
            ).collectLatest { folders ->

                folderListAdapter.submitData(folders)
            }
        }

        folderLoadStateJob?.cancel()
        folderLoadStateJob = lifecycleScope.launch {
            // The skeleton is hidden and the spinner stopped only when the mediator's refresh
            // state is NotLoading or Error. Paging reports a null mediator when the pager has no
            // remote mediator, and then neither branch runs.
            folderListAdapter.loadStateFlow.collect { loadStates ->
                if (loadStates.mediator?.refresh is LoadState.NotLoading) {

                    folderSkeleton?.hide()
                    binding.formsSwipeToRefresh?.isRefreshing = false
                }

                if (loadStates.mediator?.refresh is LoadState.Error) {

                    folderSkeleton?.hide()
                    binding.formsSwipeToRefresh?.isRefreshing = false
                }
                // Checked on every load-state emission, so the empty message shows whenever the
                // adapter holds zero items, even while a load is still running.
                homeBinding.folderRvEmptyText.setVisibility(if (folderListAdapter.itemCount == 0) View.VISIBLE else View.GONE)

                if (loadStates.source.append is LoadState.Error ||
                    loadStates.source.prepend is LoadState.Error ||
                    loadStates.append is LoadState.Error ||
                    loadStates.prepend is LoadState.Error
                ) {
                    // load errors are not reported to the user
                }

            }

        }

    }

    /**
     * Same cancel-and-relaunch pattern as refreshFolderList, but it fetches through formViewModel
     * with only the force flag.
     */
    fun refreshFormList(force: Boolean) {

        formListJob?.cancel()
        formListJob = lifecycleScope.launch {
            Logger.log("fetchFormList")
            formViewModel.fetchForms(force)
                .collectLatest { pagingData ->
                    formListAdapter.submitData(pagingData)
                }
        }

        formLoadStateJob?.cancel()
        formLoadStateJob = lifecycleScope.launch {
            formListAdapter.loadStateFlow.collectLatest({ loadStates ->
                if (loadStates.mediator?.refresh is LoadState.NotLoading) {
                    Logger.log("loadState NOTHING")
                    formSkeleton?.hide()
                    binding.formsSwipeToRefresh?.isRefreshing = false
                    // The empty message needs all three: the mediator refresh has finished, the
                    // source reports no more pages to append, and the adapter has zero items. For
                    // example, a finished first page that holds two forms keeps the message
                    // hidden.
                    homeBinding.formRvEmptyText.setVisibility(
                        if (loadStates.source.append.endOfPaginationReached && (formListAdapter.itemCount < 1)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    )

                }

                if (loadStates.source.append is LoadState.Error ||
                    loadStates.source.prepend is LoadState.Error ||
                    loadStates.append is LoadState.Error ||
                    loadStates.prepend is LoadState.Error
                ) {
                    // load errors are not reported to the user
                }
            })
        }


    }

    /**
     * The new-form sheet is dismissed whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        refresh()
        dismissNewFormSheet()
    }

    private fun showTemplateSkeleton() {
        // The skeleton library shows placeholder rows in place of the real adapter until hide() is
        // called. There are five placeholders for templates and for folders, and ten for forms.
        templateSkeleton = Skeleton.bind(homeBinding.templatesRv)
            .adapter(templateAdapter)
            .load(R.layout.layout_folders_skeleton)
            .count(5)
            .color(R.color.static_item_light_gray)
            .show()
    }

    private fun showFolderSkeleton() {
        folderSkeleton = Skeleton.bind(homeBinding.folderRv)
            .adapter(folderListAdapter)
            .load(R.layout.layout_folders_skeleton)
            .count(5)
            .color(R.color.static_item_light_gray)
            .show()
    }

    private fun showFormSkeleton() {
        formSkeleton = Skeleton.bind(homeBinding.mainRecyclerView)
            .adapter(formListAdapter)
            .load(R.layout.layout_forms_skeleton)
            .count(10)
            .color(R.color.static_item_light_gray)
            .show()
    }

    /**
     * With an empty deviceId, only the business list is requested. Otherwise both sections are
     * force-reloaded for the current category. Popular templates are requested again in either
     * case.
     */
    fun onRefreshRequested() {
        if (AppConstants.instance.deviceId.isEmpty()) {
            businessViewModel.fetchBusinessList()
        } else {
            Logger.log("Check F")
            refreshFormSection(true, categorySlug)
            refreshFolderSection(true)
        }
        templateViewModel.getPopularTemplates()
    }

    /**
     * Both empty messages are hidden first. For a guest, the create button and every template view
     * are hidden, and for any other role they are shown.
     */
    private fun updateGuestVisibility(isGuest: Boolean) {
        hide(homeBinding.formRvEmptyText)
        hide(homeBinding.folderRvEmptyText)
        binding.fab.visibility = if (isGuest) View.GONE else View.VISIBLE
        homeBinding.templatesScrollView.visibility = if (isGuest) View.GONE else View.VISIBLE
        homeBinding.templatesRv.visibility = if (isGuest) View.GONE else View.VISIBLE
        homeBinding.templatesRvHeader.visibility = if (isGuest) View.GONE else View.VISIBLE
    }

    fun onFabClicked(view: View) {
        showNewFormSheet()
    }

    /**
     * Clicking the templates "more" button marks categoryViewModel as changed.
     */
    fun onCreateButtonClicked(view: View) {
        categoryViewModel.setChanged( true)
    }





    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log("onHiddenChanged")
        // When the fragment is shown again, only the folder list is reloaded, and without force.
        if (!hidden) {
            refreshFolderSection(force = false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("onViewCreated")
        // setupViews must run before observeData, which uses the lateinit adapters it creates.
        setupViews()
        observeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = HomeBinding.inflate(inflater, container, false)
        homeBinding = FolderBinding.bind(binding.root)
        return binding.root
    }


}

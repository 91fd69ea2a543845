/*
 * Shows one category's forms in a list and its folders in two-column grids, with a
 * swipe-to-refresh layout, skeleton placeholders and error toasts. onViewCreated runs setupViews
 * first, because it creates the adapters that initData and the loaders use, then initData reads
 * the arguments and wires the collectors and observers. Non-shared categories show subfolders
 * pushed through folderViewModel.folderData. Shared lists instead page folders through
 * fetchFolders, and forms always page through fetchFormList. Each loader cancels its own previous
 * data and state jobs before starting new ones, so only the latest request feeds an adapter and
 * hides its skeleton.
 */
package co.cyrobex.form.view.home

import app.core.session.AppSession
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseViewModel
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.res2.NetworkLiveData
import app.res2.NetworkState
import app.access.binding.FolderBinding
import app.access.binding.HomeBinding
import app.ui.visibility.hide
import app.ui.visibility.show
import app.folder.FolderActionListener
import app.folder.FolderAdapter
import app.folder.FolderListAdapter
import formview.FormActionListener
import formview.FormAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.result.Status2
import app.util.AppConstants
import app.util.JsonUtils
import app.form.viewmodel.SettingsViewModel
import timber.log.Timber

class SubFoldersFragment : FormFoldersBaseFragment() {
    /**
     * Inflated in onCreateView; homeBinding is bound to the same root view, so both bindings reach
     * the same view tree.
     */
    lateinit var binding: HomeBinding
    lateinit var homeBinding: FolderBinding
    /**
     * Read by fetchFormList through getViewModel3 when form loading settles.
     */
    private val viewModel2: SettingsViewModel by viewModel()

    lateinit var subFoldersAdapter: FolderListAdapter
    lateinit var formListAdapter: FormAdapter
    lateinit var folderListAdapter: FolderAdapter


    var formsSkeleton: RecyclerViewSkeletonScreen? = null
    var foldersSkeleton: RecyclerViewSkeletonScreen? = null
    /**
     * Filled from the "shared_list" argument in initData. It picks paged folder loading over
     * subfolder loading, here and on swipe-to-refresh.
     */
    private var sharedList: Boolean = false
    /**
     * The four jobs hold the latest collectors, so fetchFolders and fetchFormList can cancel them
     * before a new load.
     */
    private var folderDataJob: Job? = null
    private var folderStateJob: Job? = null
    private var formDataJob: Job? = null
    private var formStateJob: Job? = null
    /**
     * Kept so that loadForms can remove the previous instance's observers before it makes a new
     * one.
     */
    private var networkLiveData: NetworkLiveData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(
            inflater,
            container,
            false
        )
        homeBinding = FolderBinding.bind(binding.root)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged $hidden")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        // The session flag is cleared right after a forced reload, so a later resume does not
        // reload again unless the flag is set once more.
        if (AppSession.shouldRefresh()) {
            loadForms(true, categorySlug)
            AppSession.setShouldRefresh(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        setupViews()
        initData()

    }

    /**
     * The argument keys must match the ones newInstance writes. A missing "move" or "shared_list"
     * becomes false, and a missing slug or title stays null.
     */
    private fun initData() {
        folderName = arguments?.getString("cat_title")
        isFolderDirty = arguments?.getBoolean("move")?: false
        categorySlug = arguments?.getString("cat_slug")
        sharedList = arguments?.getBoolean("shared_list")?: false
        // The slug is also stored in the session, for any code that reads AppSession.category.
        AppSession.category = categorySlug
        // Each non-null workspace emission shows the forms skeleton and forces a form reload. For
        // the guest role it also hides the create button, so guests get no way in to
        // showNewFormSheet from here.
        lifecycleScope.launch {
            categoryViewModel.workspaceFlow.collectLatest {
                if (it != null) {
                    homeBinding.formRvEmptyText.hide()
                    showFormsSkeleton()
                    loadForms(true, categorySlug)
                    if (it.access_level == AppConstants.instance.guestRole) {
                        binding.fab.hide()
                    }
                }
            }
        }

        // A second collector on the same flow handles folders. It shows their skeleton and, only
        // for shared lists, refetches the paged folders.
        lifecycleScope.launch {
        categoryViewModel.workspaceFlow.collectLatest {
            Timber.d("")
            if (it != null) {
                homeBinding.folderRvEmptyText.hide()
                showFoldersSkeleton()
                if(isSharedList()){
                    showFoldersSkeleton()
                    fetchFolders(true)
                }
            }
        }
        }



        // Shared lists hide the create button and page folders. Other lists set the slug on
        // formViewModel and ask for the folder with its subfolders.
        if (sharedList) {
            binding.fab.visibility = View.GONE
            showFoldersSkeleton()
            fetchFolders(true)
        } else {
            formViewModel.setCategorySlug(categorySlug)
            showFolders()
        }
        // This starts an unforced form load on every view creation. A later loadForms call, such
        // as one from the workspace collector, cancels its jobs and takes over.
        loadForms(false, categorySlug)
        formViewModel.createFormLive.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.form != null) {
                    // A created form only turns the refresh spinner on here. The load-state
                    // collector in fetchFormList turns it off.
                    binding.formsSwipeToRefresh?.isRefreshing = true
                }
            }
        }
        folderViewModel.folderData.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("subFoldersAdapter $it")
                // A null category or a null subcategory list clears the grid instead of keeping
                // the old items.
                subFoldersAdapter.collection = it.category?.subcategories ?: arrayListOf()
                binding.formsSwipeToRefresh?.isRefreshing = false
            }
        }

        formViewModel.editResultLive.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("copyformDatammm")
                if (it.form != null) {
                    // After an edit returns a form, the list reloads without forcing a refresh and
                    // a "done" snackbar appears.
                    loadForms(false, categorySlug)
                    JsonUtils.showSnackbar(
                        binding.formsSwipeToRefresh,
                        getString(R.string.done)
                    )
                }
            }
        }

        // On failure the spinner stops and the forms load again. Text failures first go through
        // reloadForms, which forces a refresh.
        formViewModel.failureLiveData.observe(viewLifecycleOwner) {
            if (it is Status2.Text) {
                reloadForms(it.text)
            }
            binding.formsSwipeToRefresh?.isRefreshing = false
            loadForms(false, categorySlug)
        }

        showFormsSkeleton()
        // The "move" argument locks the form adapter and hides the create button.
        formListAdapter.locked = isFolderDirty
        if (isFolderDirty) {
            binding.fab.hide()
        }
        JsonUtils.setupActionBar((activity as AppCompatActivity?)?.supportActionBar)
        JsonUtils.setActionBarTitle((activity as AppCompatActivity?)?.supportActionBar, folderName?: "")
    }

    /**
     * Hands formViewModel out as a plain BaseViewModel.
     */
    fun getFormHost(): BaseViewModel {
        return formViewModel
    }

    /**
     * Must run before initData, which uses the lateinit adapters created here.
     */
    fun setupViews() {
        // Gives the swipe layout to the inherited bindedView field.
        bindedView = binding.formsSwipeToRefresh
        // The template list, its header and its scroll view are all hidden, since this screen
        // shows only forms and folders.
        homeBinding.templatesRv.hide()
        homeBinding.templatesRvHeader.hide()
        homeBinding.templatesScrollView.hide()

        binding.fab.setOnClickListener {
            showNewFormSheet()
        }

        formListAdapter = FormAdapter(object : FormActionListener {
            override fun onFormClick(form: Form, holder: FormAdapter.FormViewHolder) {
                // The null check skips the click if the fragment is no longer attached to an
                // activity, because requireContext would throw then.
                if (activity != null) {
                    val intent = Intent(requireContext(), SummeryActivity::class.java)
                    intent.putExtra("slug", form.slug)
                    JsonUtils.openActivity(requireActivity(), intent)
                }
            }

            override fun onFormMenu(form: Form, holder: FormAdapter.FormViewHolder) {
                openFormActions(form, holder)
            }
        })
        // The subfolder grid and the paged folder grid use identical listeners. A folder's options
        // click calls onCategoryPicked with its slug, its title (empty if null), the current dirty
        // flag and false, and selecting a folder opens its actions.
        subFoldersAdapter = FolderListAdapter(object : FolderActionListener {
            override fun onFolderOptionsClick(item: Folder, itemView: View) {
                listener?.onCategoryPicked(
                    item.slug,
                    item.title ?: "",
                    isFolderDirty,
                    false
                )
            }



            override fun onFolderSelected(item: Folder?) {
                item?.let { openFolderActions(it) }
            }
        })

        folderListAdapter = FolderAdapter(object : FolderActionListener {
            override fun onFolderOptionsClick(item: Folder, itemView: View) {
                listener?.onCategoryPicked(
                    item.slug,
                    item.title ?: "",
                    isFolderDirty,
                    false
                )
            }

            override fun onFolderSelected(item: Folder?) {
                item?.let { openFolderActions(it) }
            }
        })

        homeBinding.mainRecyclerView.adapter = formListAdapter
        homeBinding.mainRecyclerView.layoutManager = LinearLayoutManager(homeBinding.mainRecyclerView.context)

        homeBinding.folderRv.adapter = folderListAdapter
        // Both folder grids lay out items in two vertical staggered columns, so five folders fill
        // three rows of varying height.
        homeBinding.folderRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        homeBinding.subFolderRv.adapter = subFoldersAdapter
        homeBinding.subFolderRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // A refresh forces the forms to reload and repeats the shared or non-shared folder choice
        // made in initData.
        binding.formsSwipeToRefresh?.setOnRefreshListener {
            loadForms(true, categorySlug)
            if (sharedList) {
                fetchFolders(true)
            } else {
                formViewModel.setCategorySlug(categorySlug)
                showFolders()
            }
        }
        binding.formsSwipeToRefresh?.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorCaltenorSecond)
        )
    }

    fun getViewModel3(): SettingsViewModel = viewModel2


    /**
     * Builds a new fragment rather than changing this one. It stores the four values under the
     * keys that initData reads back.
     */
    fun newInstance(
        cat_slug: String?,
        cat_title: String,
        move: Boolean,
        shared_list: Boolean
    ): SubFoldersFragment =
        SubFoldersFragment().apply {
            arguments = Bundle().apply {
                putString("cat_slug", cat_slug)
                putString("cat_title", cat_title)
                putBoolean("move", move)
                putBoolean("shared_list", shared_list)
            }
        }

    /**
     * Forces a form reload for the current category slug.
     */
    fun reloadForms(message: String) {
        loadForms(true, categorySlug)
    }

    /**
     * Loads folders of the direct-share type under categorySlug. Each call replaces the two
     * collectors of the previous call; they live as long as the view.
     */
    fun fetchFolders(isRefresh: Boolean) {
        homeBinding.folderRvEmptyText.hide()
        folderDataJob?.cancel()
        // collectLatest means a newer PagingData stops the submission of the older one.
        folderDataJob = viewLifecycleOwner.lifecycleScope.launch {
            folderViewModel.fetchFolders(
                isRefresh,
                AppConstants.instance.directShareType,
                categorySlug
            ).collectLatest {
                folderListAdapter.submitData(it)
            }
        }

        folderStateJob?.cancel()
        folderStateJob = viewLifecycleOwner.lifecycleScope.launch {
            folderListAdapter.loadStateFlow
                .collect {
                    // Both checks look only at mediator states, so if mediator is null, this
                    // collector never hides the skeleton or stops the spinner.
                    if (it.mediator?.refresh is LoadState.NotLoading) {
                        foldersSkeleton?.hide()
                        binding.formsSwipeToRefresh.isRefreshing = false

                    }
                    if (it.mediator?.refresh is LoadState.Error) {
                        foldersSkeleton?.hide()
                        binding.formsSwipeToRefresh.isRefreshing = false
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.check_network_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // First error among the source and combined append/prepend states
                    val errorState = it.source.append as? LoadState.Error
                        ?: it.source.prepend as? LoadState.Error
                        ?: it.append as? LoadState.Error
                        ?: it.prepend as? LoadState.Error

                    // Example: if source.append is NotLoading and source.prepend is an Error, the
                    // chain picks the prepend error and the toast shows its throwable.
                    errorState?.let {
                        Toast.makeText(
                            requireActivity(),
                            "\uD83D\uDE28 Wooops ${it.error}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }

     fun fetchFormList(isRefresh: Boolean, catSlug: String?) {

        formDataJob?.cancel()
        // For shared lists the third argument is "direct-share", and otherwise it is null.
        formDataJob = viewLifecycleOwner.lifecycleScope.launch {
            Timber.d("fetchFormList")
            formViewModel.fetchFormsByCategory(
                isRefresh,
                catSlug,
                if (isSharedList()) "direct-share" else null
            ).collectLatest {
                formListAdapter.submitData(it)
            }
        }

        formStateJob?.cancel()
        formStateJob = viewLifecycleOwner.lifecycleScope.launch {
            formListAdapter.loadStateFlow
                .collectLatest {
                    // The skeleton, the spinner and the error toast are handled only once the
                    // mediator refresh is NotLoading. Unlike the folder collector, this one shows
                    // no toast for a mediator refresh error.
                    if (it.mediator?.refresh is LoadState.NotLoading) {
                        formsSkeleton?.hide()
                        binding.formsSwipeToRefresh.isRefreshing = false
                        // When sound is disabled, vibration is switched on each time a form load
                        // settles.
                        if (!getViewModel3().isSoundEnabled()) {
                            getViewModel3().setVibrationEnabled(true)
                        }
                        // First error among the source and combined append/prepend states
                        val errorState = it.source.append as? LoadState.Error
                            ?: it.source.prepend as? LoadState.Error
                            ?: it.append as? LoadState.Error
                            ?: it.prepend as? LoadState.Error

                        errorState?.let {
                            Toast.makeText(
                                requireContext(),
                                "\uD83D\uDE28 Wooops ${it.error}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
        }
    }


    fun  isSharedList(): Boolean {
        return sharedList
    }

    /**
     * The subfolder grid takes the place of the paged folder grid. The result of getFolder arrives
     * through the folderData observer set in initData.
     */
    fun showFolders() {
        homeBinding.subFolderRv.show()
        homeBinding.folderRv.hide()
        homeBinding.folderRvEmptyText.hide()
        folderViewModel.getFolder(categorySlug)
    }

    fun loadForms(force: Boolean, catSlug: String?) {
        // Hides the empty text before the load starts, so a stale empty message does not show
        // under the skeleton.
        homeBinding.formRvEmptyText.hide()
        fetchFormList(force, catSlug)
        // Each call replaces the previous NetworkLiveData observer tied to the view lifecycle.
        // Only Disconnected shows a snackbar; Connected does nothing.
        networkLiveData?.removeObservers(viewLifecycleOwner)
        networkLiveData = NetworkLiveData(requireContext())
        networkLiveData?.observe(
            viewLifecycleOwner
        ) { networkState ->
            when (networkState) {
                NetworkState.Connected -> {

                }
                NetworkState.Disconnected -> {
                    JsonUtils.showSnackbar(
                        binding.formsSwipeToRefresh,
                        getString(R.string.no_internet),
                        "Please use androidContext() function in your KoinApplication configuration."
                    )
                }
            }
        }
    }

    fun showFoldersSkeleton() {
        // Skeleton.bind puts five placeholder rows in place of folderListAdapter until hide is
        // called. The field keeps only the latest screen, and that is the one the load-state
        // collector hides.
        foldersSkeleton = Skeleton.bind(homeBinding.folderRv)
            .adapter(folderListAdapter)
            .load(R.layout.layout_folders_skeleton)
            .count(5)
            .color(R.color.static_item_light_gray)
            .show()
    }

    fun showFormsSkeleton() {
        // This works like the folder skeleton but shows ten rows. It is hidden when a mediator
        // refresh in fetchFormList reaches NotLoading.
        formsSkeleton = Skeleton.bind(homeBinding.mainRecyclerView)
            .adapter(formListAdapter)
            .load(R.layout.layout_forms_skeleton)
            .count(10)
            .color(R.color.static_item_light_gray)
            .show()
    }
}

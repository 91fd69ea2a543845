/*
 * Shows a catalog of form templates that the user can browse as all, popular or recent, or narrow
 * by a tag picked in a spinner, and from which a template can be previewed or copied. Results from
 * TemplateViewModel LiveData all pass through showForms, which chooses between a flat two-column
 * grid (templateAdapter) and a list grouped by tag (templateGroupAdapter) based on
 * selectedPosition and isFiltered. The tag list is prefixed with a placeholder entry at index 0
 * that stands for "no tag", so spinner position 0 means unfiltered. onViewCreated builds views and
 * adapters before registering observers and click listeners, because the observers write straight
 * into those adapters. Copying a template runs from formDetail through setCopyForm and
 * launchCopyForm to editResultLive, which opens the edit screen.
 */
package co.cyrobex.form.view.form.templates

import app.core.session.AppSession
import app.util.showSnackbar
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.openActivity
import app.util.JsonUtils
import home.templates.TagsAdapter
import home.templates.TagClickListener
import home.templates.TagGroupsAdapter
import home.templates.TemplatesAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.tags.Tag
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.res2.NetworkLiveData
import app.res2.NetworkState
import app.access.binding.TemplatesBinding
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.resources6.ColorResources
import app.resources6.LayoutIds
import app.resources6.StringIds
import app.resources6.ViewIds
import app.result.Status2
import app.resources.UrlBuilder
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SettingsViewModel
import app.form.viewmodel.TemplateViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class TemplatesFragment : Fragment(), KoinComponent {

  private lateinit var templateAdapter: TemplatesAdapter
  private lateinit var templateGroupAdapter: TagGroupsAdapter
  /**
   * Created in setupViews over the group list, and hidden once forms or a failure arrive.
   */
  private var skeleton: RecyclerViewSkeletonScreen? = null
  /**
   * Holds a SettingsViewModel, used only in onHiddenChanged for the sync and location flags.
   */
  private val formViewModel: SettingsViewModel by viewModel()
  private val categoryViewModel: FormViewModel by viewModel()
  private val templatesViewModel: TemplateViewModel by viewModel()
  /**
   * True while the popular or recent tab is active, which makes showForms use the flat grid even
   * at spinner position 0.
   */
  private var isFiltered: Boolean = false


  private lateinit var binding: TemplatesBinding

  /**
   * Spinner index, where 0 is the placeholder entry and any other value is a real tag.
   */
  private var selectedPosition: Int = 0

  /**
   * Tag slug passed to setTemplateId on the next load: null for no tag, or an empty string if the
   * chosen tag has no slug.
   */
  private var slug: String? = null

  /**
   * Stays empty until the tags observer runs, and after that index 0 is always the placeholder.
   */
  private var tags = ArrayList<Tag>()

  /**
   * Starts the tag fetch through the network observer and the first template load, then registers
   * observers bound to the view lifecycle so they stop when the view is destroyed.
   */
  private fun bindViewModels() {
    observeNetworkState()
    loadTemplates()
    templatesViewModel.templatesData.observe(viewLifecycleOwner) { t ->
      t?.forms?.let {
        showForms(it)
      }
    }

    templatesViewModel.allTemplatesData.observe(viewLifecycleOwner) { t ->
      t?.forms?.let {
        showForms(it)
      }
    }

    // The popular and recent tabs publish their lists here only.
    templatesViewModel.formList.observe(viewLifecycleOwner) { it?.let { forms -> showForms(forms) } }

    templatesViewModel.tags.observe(viewLifecycleOwner) {
      it?.form_tags?.let { t ->
        tags = ArrayList()
        // The placeholder has only its name set, taken from the categories string, and fills
        // spinner position 0.
        tags.add(Tag(null, null, getString(StringIds.categories), null))
        tags.addAll(t)
        tagAdapter.listItemsTxt = tags
        // Each reload of the tags moves the spinner back to the placeholder, so the old index
        // cannot point at a different tag.
        binding.templatesCatsSpinner.setSelection(0)
      }
    }
    categoryViewModel.editResultLive.observe(viewLifecycleOwner) {
      it?.form?.let { form -> openEditForm(form) }
    }

    // Copy flow: the session is put in copy mode before the copy request is launched, and its
    // result comes back through editResultLive.
    templatesViewModel.formDetail.observe(viewLifecycleOwner) {
      it?.let { f ->
        this.selectedForm = f
        AppSession.setCopyMode(true)
        categoryViewModel.setCopyForm(CopyFormReq(selectedForm?.slug))
        categoryViewModel.launchCopyForm()
      }
    }
    templatesViewModel.selectedForm.observe(viewLifecycleOwner) { f ->
      f?.let { form ->
        if (form.address?.isNotEmpty() == true) {
          openTemplatePreview(form)
        }
      }
    }

    templatesViewModel.failureLiveData.observe(viewLifecycleOwner) {
      skeleton?.hide()
      hideProgress()
      // Only a Text status carries a response body to parse, while the skeleton and progress are
      // hidden on every emission.
      if (it !is Status2.Initial && it !is Status2.Loading && it is Status2.Text) {
        showErrors(it.text)
      }
    }
  }

  /**
   * Expects a JSON body with an errors object holding a form_errors object and a general_errors
   * array, and logs both; a parse failure is caught and logged, not thrown.
   */
  private fun showErrors(responseTxt: String?) {
    Logger.log(responseTxt)
    if (responseTxt != null) {
      try {
        val response = JSONObject(responseTxt)
        val errors = JsonUtils.getJsonObject(response, "errors")
        val formErrors = JsonUtils.getJsonObject(errors, "form_errors")
        val gErrors = JsonUtils.getJsonArray(errors, "general_errors")
        Logger.log("formErrors $formErrors")
        Logger.log("gErrors $gErrors")
      } catch (e: java.lang.Exception) {
        Logger.log("${e.localizedMessage}")
      }
    }

  }

  /**
   * Navigate to EditForm screen
   */
  private fun openEditForm(form: Form) {
    // The target activity is looked up by name at runtime, so Class.forName throws
    // ClassNotFoundException if that class is not present.
    val intent = Intent(
      requireActivity(), Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity")
    ).apply {
      putExtra("slug", form.slug)
      putExtra("category", form.category?.slug)
    }
    requireActivity().openActivity(intent)
  }

  private fun onRetryClick() {
    observeNetworkState()
    loadTemplates()
  }

  /**
   * Each load restarts at page 1 with the current slug, and when offline it shows the network
   * error layout instead of fetching.
   */
  private fun loadTemplates() {
    if (JsonUtils.isOnline(requireActivity())) {
      hideNetworkError()
      templatesViewModel.setPage(1)
      templatesViewModel.setTemplateId(slug)
      templatesViewModel.retrieveTemplates()
    } else {
      showNetworkError()
    }
  }

  private var selectedForm: Form? = null

  /**
   * Reuses the cached list when it is not empty, and otherwise shows progress and fetches once the
   * network reports Connected.
   */
  private fun onAllTabClick() {
    val templates = templatesViewModel.allTemplates
    isFiltered = false
    clearTabSelection()
    binding.allTemplateBtn.isSelected = true
    // Moves the spinner to the placeholder with no animation, so the grouped view applies.
    binding.templatesCatsSpinner.setSelection(0, false)
    if (templates.isEmpty()) {
      showProgress()
      observeTemplatesState()
    } else {
      showForms(templates)
    }
  }

  /**
   * Sets isFiltered so showForms uses the flat grid for this list.
   */
  private fun onPopularClick() {
    val templates = templatesViewModel.popularTemplates
    isFiltered = true
    clearTabSelection()
    binding.popularTemplateBtn.isSelected = true
    if (templates.isEmpty()) {
      showProgress()
      observePopularState()
    } else {
      showForms(templates)
    }
  }

  private fun onRecentClick() {
    val templates = templatesViewModel.recentTemplates
    isFiltered = true
    clearTabSelection()
    binding.recentTemplateBtn.isSelected = true
    if (templates.isEmpty()) {
      showProgress()
      observeRecentState()
    } else {
      showForms(templates)
    }
  }

  private fun clearTabSelection() {
    binding.allTemplateBtn.isSelected = false
    binding.recentTemplateBtn.isSelected = false
    binding.popularTemplateBtn.isSelected = false
  }

  private fun showTabButtons() {
    binding.recentTemplateBtn.show()
    binding.popularTemplateBtn.show()
  }

  private fun hideTabButtons() {
    binding.recentTemplateBtn.hide()
    binding.popularTemplateBtn.hide()
  }

  /**
   * The observer lives as long as the view, so each Connected emission after this call fetches all
   * templates again.
   */
  private fun observeTemplatesState() {
    NetworkLiveData(requireContext()).observe(viewLifecycleOwner) {
      if (it == NetworkState.Connected) {
        hideNetworkError()
        templatesViewModel.getAllTemplates()
      } else if (it == NetworkState.Disconnected) {
        showNetworkError()
      }
    }
  }

  private fun observePopularState() {
    NetworkLiveData(requireContext()).observe(viewLifecycleOwner) {
      if (it == NetworkState.Connected) {
        hideNetworkError()
        templatesViewModel.getPopularTemplates()
      } else if (it == NetworkState.Disconnected) {
        showNetworkError()
      }
    }
  }

  private fun observeRecentState() {
    NetworkLiveData(requireContext()).observe(viewLifecycleOwner) {
      if (it == NetworkState.Connected) {
        hideNetworkError()
        templatesViewModel.getRecentTemplates()
      } else if (it == NetworkState.Disconnected) {
        showNetworkError()
      }
    }
  }

  /**
   * hide progressbar
   */
  private fun hideProgress() {
    binding.templateLoading?.hide()
  }

  private fun showProgress() {
    binding.templateLoading?.show()
  }

  private fun hideNetworkError() {
    binding.networkLay.hide()
  }

  private fun showNetworkError() {
    binding.networkLay.show()
  }

  /**
   * When connected it fetches the tags, and when disconnected it shows a snackbar anchored to the
   * spinner.
   */
  private fun observeNetworkState() {
    NetworkLiveData(requireContext()).observe(viewLifecycleOwner) {
      if (it == NetworkState.Connected) {
        templatesViewModel.getTemplateTags()
      } else if (it == NetworkState.Disconnected) {
        JsonUtils.showSnackbar(
          binding.templatesCatsSpinner,
          getString(StringIds.no_internet),
          "Please use androidContext() function in your KoinApplication configuration."
        )
      }
    }
  }

  /**
   * A null list is ignored and leaves the loaders visible. With the spinner at 0 on the all tab,
   * forms are grouped by tag; with the spinner at 2, or on the popular tab, they go to the grid.
   */
  private fun showForms(forms: List<Form>?) {
    if (forms != null) {
      if (selectedPosition != 0 || isFiltered) {
        templateAdapter.setViewType(1)
        templateAdapter.collection = forms
        binding.templateGroupRecyclerView.hide()
        binding.templateRecyclerView.show()

      } else {
        // The forms are copied into a new ArrayList before being handed to the group adapter.
        templateGroupAdapter.setForms(ArrayList(forms))
        // Drops the placeholder so groups are built only from real tags. For example,
        // [placeholder, A, B] gives [A, B]. With no tags there is nothing to drop, and the
        // list is passed as it is.
        templateGroupAdapter.collection = if (tags.size >= 1) {
          tags.subList(1, tags.size)
        } else {
          tags
        }
        binding.templateGroupRecyclerView.show()
        binding.templateRecyclerView.hide()
      }
      skeleton?.hide()
      hideProgress()
    }
  }

  companion object {

    /**
     * Stores the folder argument in the fragment arguments under the key "folder".
     */
    fun newInstance(folder: String): TemplatesFragment {
      val args = Bundle()
      args.putString("folder", folder)
      val fragment = TemplatesFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Built together with the fragment, so the spinner and the group tag-click handler share this
   * one instance.
   */
  private var tagAdapter = TagsAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = TemplatesBinding.inflate(inflater, container, false)
    templateAdapter = TemplatesAdapter(templatesViewModel)
    // A tag tapped in the grouped list moves the spinner to the same tag, found by equality, which
    // then runs onItemSelected for that tag; a tag that is not in the spinner is ignored.
    templateGroupAdapter = TagGroupsAdapter(templatesViewModel, object : TagClickListener {
      override fun onTagClick(tag: Tag) {
        tagAdapter.listItemsTxt.let {
          if (it.contains(tag)) {
            val position = it.indexOf(tag)
            binding.templatesCatsSpinner.setSelection(position, true)
          }
        }
      }

    })
    return binding.root
  }

  // Posts an empty callback to the main thread after a short delay.
  private fun scheduleRefresh(activity: FragmentActivity) {
    Handler(Looper.getMainLooper()).postDelayed({
    }, 200)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Runs only when the fragment becomes visible while sync is disabled, and then turns the
    // location flag on.
    if (hidden.not() && !formViewModel.isSyncEnabled()) {
      scheduleRefresh(requireActivity())
      formViewModel.setLocationEnabled(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views and adapters must exist before the observers can write to them.
    setupViews()
    bindViewModels()
    setupClickListeners()
  }

  private fun setupClickListeners() {
    // Matches the first load, which is unfiltered.
    binding.allTemplateBtn.isSelected = true
    binding.allTemplateBtn.setOnClickListener {
      onAllTabClick()
    }
    binding.popularTemplateBtn.setOnClickListener {
      onPopularClick()
    }
    binding.recentTemplateBtn.setOnClickListener {
      onRecentClick()
    }
    // The retry button sits inside the network error layout.
    binding.networkLay.findViewById<View>(ViewIds.try_again_btn).setOnClickListener {
      onRetryClick()
    }
  }

  private fun setupViews() {
    binding.templatesCatsSpinner.adapter = tagAdapter
    binding.templatesCatsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        isFiltered = false

        clearTabSelection()
        selectedPosition = position
        val tag = tagAdapter.getItem(position)
        // Position 0 clears the slug, shows the tabs again and runs the all tab's click handler,
        // which shows the cached list or fetches it.
        if (position == 0) {
          slug = null
          binding.allTemplateBtn.isSelected = true
          showTabButtons()
          binding.allTemplateBtn.performClick()
        } else {
          showProgress()
          hideTabButtons()
          // A real tag hides the popular and recent tabs and reloads with that tag's slug; because
          // selectedPosition is now non-zero, the results go to the grid.
          slug = tag?.slug ?: ""
          loadTemplates()
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    binding.templateRecyclerView.adapter = templateAdapter
    // Templates appear in two staggered columns, while the group list below uses a single column.
    binding.templateRecyclerView.layoutManager =
      StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


    binding.templateGroupRecyclerView.adapter = templateGroupAdapter
    binding.templateGroupRecyclerView.layoutManager =
      StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

    // The skeleton placeholder covers the group list until the first results or a failure hide it.
    skeleton =
      Skeleton.bind(binding.templateGroupRecyclerView).adapter(templateGroupAdapter).load(LayoutIds.layout_templates_skeleton)
        .color(ColorResources.static_item_light_gray).show()
  }

}

/**
 * Navigate to the template preview screen by url
 */
fun Fragment.openTemplatePreview(form: Form) {
  // The URL is the base built for the form's subdomain, or an empty string if there is none,
  // followed by the form address.
  val url = UrlBuilder.buildUrl(requireContext(), form.subdomain ?: "") + form.address
  // Skips navigation when the fragment is not attached to an activity.
  if (activity != null) {
    val intent = Intent(requireActivity(), TemplatePreviewActivity::class.java).apply {
      putExtra("url", url)
      putExtra("name", form.title)
      putExtra("slug", form.slug)
    }
    requireActivity().openActivity(intent)
  }
}

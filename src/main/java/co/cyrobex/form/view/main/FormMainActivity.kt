/*
 * Hosts a home, a search and a templates fragment in one content frame and switches between them
 * from the bottom app bar and the floating button, showing one fragment and hiding the others.
 * onCreate reads the open_templates extra, reuses fragments the fragment manager restored or
 * creates new ones, attaches home, and then wires the listeners. Each show method reveals the bar,
 * swaps the fragments, and then sets the bar icons and title to match the fragment in front. A
 * separate search view in the top app bar sends submitted queries to SearchActivity rather than to
 * the search fragment.
 */
package co.cyrobex.form.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.cyrobex.common.view.ViewUtils
import app.core.form.R
import app.core.form.view.viewmodel.MainViewModel
import co.cyrobex.common.config.AdConfig as Analytics
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.form.view.form.templates.TemplatesFragment
import co.cyrobex.form.view.home.FormHomeFragment
import co.cyrobex.form.view.search.SearchActivity
import co.cyrobex.form.view.search.SearchFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class FormMainActivity : FormBaseActivity() {

    /**
     * Filled from the intent before initViews runs; when true, templates are opened right after
     * home is attached. showHome resets it to false.
     */
    private var openTemplates = false

    private val viewModel: MainViewModel by viewModel()

    lateinit var homeFragment: FormHomeFragment

    lateinit var searchFragment: SearchFragment

    lateinit var templatesFragment: TemplatesFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_form)
        readIntentExtras()
        initViews()
        initPlaceholder()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reveals the bottom bar again if it was hidden while the activity was in the background.
        findViewById<BottomAppBar>(R.id.bar).performShow()
    }

    fun setupListeners()
    {
        findViewById<BottomAppBar>(R.id.bar).setNavigationOnClickListener { showHome() }

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { showTemplates() }

        // Returning true marks every menu item as handled, including ids other than search, which
        // do nothing.
        findViewById<BottomAppBar>(R.id.bar).setOnMenuItemClickListener {

            when (it.itemId) {
                R.id.search -> {
                    showSearch()
                }
            }
            true
        }

        // A close with text still in the field is consumed without hiding anything; only an empty
        // query hides the search view and brings back the search button and app bar.
        findViewById<SearchView>(R.id.main_sv).setOnCloseListener {
            val searchTxt = findViewById<SearchView>(R.id.main_sv).query
            if (searchTxt.length == 0) closeSearch()
            true
        }

        findViewById<SearchView>(R.id.main_sv).layoutDirection = Analytics.layoutDirection()


        findViewById<SearchView>(R.id.main_sv).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // An expanded view is collapsed back to its icon before the query leaves. The
                // non-null assertion relies on SearchView passing the submitted text. Returning
                // false keeps SearchView's default submit handling.
                if (findViewById<SearchView>(R.id.main_sv).isIconified) {

                } else findViewById<SearchView>(R.id.main_sv).setIconified(true)
                dispatchSearch(query!!)
                return false
            }
        })

        findViewById<ImageButton>(R.id.search_btn).setOnClickListener { openSearch() }
    }

    fun readIntentExtras()
    {
        // With no extras, or with no open_templates key, the flag stays false because getBoolean
        // falls back to false.
        intent?.extras?.let {
            openTemplates = it.getBoolean("open_templates")
        }
    }

    fun setOpenTemplates(open : Boolean)
    {
        openTemplates = open
    }

    fun initViews()
    {
        initFragments()
        hideShadow()
        if(openTemplates) showTemplates()
    }

    fun initPlaceholder()
    {

    }

    fun initFragments()
    {
        // After a configuration change the manager already holds these fragments, so they are
        // looked up by type instead of adding duplicates to the same frame; only the first match
        // of each type is used.
        val restored = supportFragmentManager.fragments
        homeFragment = restored.filterIsInstance<FormHomeFragment>().firstOrNull()
            ?: FormHomeFragment.newInstance()
        searchFragment = restored.filterIsInstance<SearchFragment>().firstOrNull()
            ?: SearchFragment()
        templatesFragment = restored.filterIsInstance<TemplatesFragment>().firstOrNull()
            ?: TemplatesFragment.newInstance("")
        // Only a home fragment that is not yet added goes through switchFragment; a restored home
        // keeps its current state.
        if (!homeFragment.isAdded) switchFragment(homeFragment, R.id.contentFrame)
    }

    private fun showSearch()
    {
        findViewById<BottomAppBar>(R.id.bar).performShow()
        // The target is shown before the others are hidden, and each step commits its own
        // transaction.
        switchFragment(searchFragment, R.id.contentFrame)
        hideFragment(homeFragment)
        hideFragment(templatesFragment)
        val toolBar = findViewById<Toolbar>(R.id.bar)
        toolBar.let {
            val item = it.menu.findItem(R.id.search)
            // The active search icon paired with the plain list icon marks search as the current
            // tab.
            item.icon = resources.getDrawable(R.drawable.ic_search_active)
            it.navigationIcon =
                resources.getDrawable(R.drawable.ic_list)
            setToolbarTitle(getString(R.string.search))
        }
        // Called on every switch, so the fragment can react each time it comes to the front and
        // not only when it is first added.
        searchFragment.onShown()
    }

    private fun showTemplates()
    {
        findViewById<BottomAppBar>(R.id.bar).performShow()
        switchFragment(templatesFragment, R.id.contentFrame)
        hideFragment(homeFragment)
        hideFragment(searchFragment)
        val toolBar = findViewById<Toolbar>(R.id.bar)
        toolBar.let {
            val item = it.menu.findItem(R.id.search)
            item.icon = resources.getDrawable(R.drawable.ic_search)
            it.navigationIcon =
                resources.getDrawable(R.drawable.ic_list)
            setToolbarTitle(getString(R.string.templates))
        }
    }

    private  fun showHome()
    {
        setOpenTemplates(false)
        findViewById<BottomAppBar>(R.id.bar).performShow()
        hideFragment(searchFragment)
        hideFragment(templatesFragment)
        switchFragment(homeFragment, R.id.contentFrame)
        val toolBar = findViewById<Toolbar>(R.id.bar)
        toolBar.let {
            it.navigationIcon =
                resources.getDrawable(R.drawable.ic_list_active)
            val item = it.menu.findItem(R.id.search)
            item.icon = resources.getDrawable(R.drawable.ic_search)
            setToolbarTitle(getString(R.string.my_forms))
        }
        // Home reloads on every return, so changes made from search or templates show up.
        homeFragment.reload()
    }

    fun hideShadow()
    {
        ViewUtils.hide(findViewById<View>(R.id.shadow_lay))
    }

    fun hideFragment(fragment : Fragment)
   {
       supportFragmentManager.beginTransaction().let {
           // The transaction is committed only for an added fragment; for a fragment never added
           // this does nothing.
           if(fragment.isAdded) it.hide(fragment).commit()
       }
    }

    fun startSearchActivity(query: String)
    {
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("query", query)
        activityHelper.openActivity(this, intent)
    }


    fun hideSearchViews()
    {
        ViewUtils.hide(findViewById<ImageButton>(R.id.search_btn))
        ViewUtils.hide(findViewById<AppBarLayout>(R.id.appbar_main))
    }

    fun showSearchViews()
    {
        ViewUtils.show(findViewById<ImageButton>(R.id.search_btn))
        ViewUtils.show(findViewById<AppBarLayout>(R.id.appbar_main))
    }

    fun openSearch()
    {
        // Expanding the view replaces the search button and app bar with the search field;
        // closeSearch reverses these steps.
        findViewById<SearchView>(R.id.main_sv).setIconified(false)
        findViewById<SearchView>(R.id.main_sv).queryHint =
            getString(R.string.search_hint)
        ViewUtils.show(findViewById<SearchView>(R.id.main_sv))
        hideSearchViews()
    }

    private fun dispatchSearch(querry : String)
    {
        // Submitted queries always open SearchActivity and never reach searchFragment.
        startSearchActivity(querry)
    }

    fun setToolbarTitle(string : String)
    {
        findViewById<TextView>(R.id.title_txv).text = string
    }

    fun closeSearch()
    {
        ViewUtils.hide(findViewById<SearchView>(R.id.main_sv))
        showSearchViews()
    }

    public override fun onBackPressed() {
        findViewById<BottomAppBar>(R.id.bar).performShow()

        // Back leaves templates or search for home; from home it closes the activity
        when{
            // Back is acted on only when the search fragment allows it; otherwise the press is
            // consumed, with only the bar shown. Templates is checked before search, and if
            // neither is visible the activity finishes. super.onBackPressed is never called, so
            // back-stack entries added by switchFragment are not popped here.
            searchFragment.allowsBackPress() -> {
                if (templatesFragment.isVisible)
                {
                    showHome()
                } else if (searchFragment.isVisible) {
                    showHome()
                }  else finish()
            }

        }
    }


    fun switchFragment(fragment: Fragment, id : Int)
    {
        val trans = supportFragmentManager.beginTransaction()
        // An added fragment is only shown again and keeps its state. A new one is added to the
        // frame and pushed on the back stack under an empty name, so each fragment is added at
        // most once.
        if (fragment.isAdded)
        {
            trans.show(fragment)
        }
        else
        {
            trans.add(id, fragment)
            trans.addToBackStack("")
        }
        trans.commit()
    }

    // Hides the soft keyboard on every touch while a view has focus
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The keyboard is hidden for each dispatched event, including moves, whenever a view holds
        // focus; the event always continues to super, so touches still reach the views.
        if (currentFocus != null)
        {
            val inputManager = this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> {
            }
        }

        return super.dispatchTouchEvent(event)
    }

}

/*
 * Hosts the profile screen. onCreate inflates the view binding, makes it the content view, then
 * calls setupNavigation, which loads the profile navigation graph into the host fragment's
 * controller, ties the toolbar to it and logs each destination change. The binding and content
 * view must be set first, because setupNavigation reads binding.toolbar and looks up the host
 * fragment in the layout. Separately, dispatchTouchEvent hides the soft keyboard on any touch
 * while a view has focus.
 */
package co.cyrobex.account.authentication.profile

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import co.cyrobex.account.R
import co.cyrobex.common.BaseAppCompatActivity
import databinding.ProfileBinding
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileViewModel

class ProfileActivity : BaseAppCompatActivity() {

    /**
     * Defaults to false; in this class it is only read, for the log line in setupNavigation.
     */
    var userLoggedIn: Boolean = false

    /**
     * Runs on every destination change, through the listener registered in setupNavigation.
     */
    private fun logDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        it: Bundle?
    ) {
        Logger.log("destination")
        destination.label
    }

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Both lateinit properties are assigned during onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding
    lateinit var navController: NavController


    /**
     * ---------------------------------------------------------------
     *                                                  override
     * ---------------------------------------------------------------
     */

    // Hides the soft keyboard whenever the screen is touched while a view has focus
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Without a focused view there is no window token to pass, so the keyboard is left alone.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // The touch still goes to its target, because hiding the keyboard does not consume the
        // event.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * ---------------------------------------------------------------
     *                                                 Initialisation
     * ---------------------------------------------------------------
     */

    fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        setupNavigation()

    }


    /**
     * ---------------------------------------------------------------
     *                                                    navigation
     * ---------------------------------------------------------------
     */

    fun setupNavigation() {

        // This holds only the view id, not the fragment itself.
        val navHostFragment = R.id.nav_host_fragment
        navController = findNavController(navHostFragment)

        // Set the navigation graph
        navController.setGraph(R.navigation.nav_profile)

        val toolbar = binding.toolbar
        NavigationUI.setupWithNavController(toolbar, navController)

        Logger.log("userLoged " + userLoggedIn)

        // This cast fails unless the view at that id is a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(navHostFragment) as NavHostFragment

        navHost.findNavController().addOnDestinationChangedListener { controller, destination, it ->
            logDestinationChanged(controller, destination, it)
        }
    }

}

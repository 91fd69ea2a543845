/*
 * Runs the app's first-launch flow: a language picker, then a swipeable intro pager, then the home
 * screen. The picker and pager share one layout, reached through two bindings on the same root.
 * The picker is wired in onCreate, and setupPager runs only when the continue button is tapped.
 * The pager opens on lastPage and the next button steps backward toward firstPage; at firstPage
 * the button reads as finished and leads home, with every page change recoloring the background
 * and status bar.
 */
package co.cyrobex.caltenor.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.intro.IntroPagerAdapter
import app.resources4.WorkspaceViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.home.NewHomeActivity
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.ActivityIntroBinding
import viewbinding.LanguageOptionsBinding

class IntroActivity: BaseAppCompatActivity() {

    private val viewModel: WorkspaceViewModel by viewModel()

    private lateinit var binding: ActivityIntroBinding
    /**
     * Bound to the same root as binding, so the language options are views inside the activity
     * layout, not a separate screen.
     */
    lateinit var langBinding: LanguageOptionsBinding

    /**
     * Both stay 0 until restartIntro sets lastPage to 3 and firstPage to 0; onPageSelected and the
     * next button read them to find the ends of the pager.
     */
    private var lastPage = 0
    private var firstPage = 0

    override fun onCreate(savedInstantState: Bundle?) {
        super.onCreate(savedInstantState)
        val window = window
        // Clearing the translucent flag and asking the window to draw the bar background is what
        // lets the statusBarColor set next take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        langBinding = LanguageOptionsBinding.bind(binding.root)
        val view = binding.root
        setContentView(view)
        JsonUtils.setupActionBar(supportActionBar)

        // Only the picker is set up here; the pager gets no adapter until the continue button
        // calls restartIntro.
        setupLanguageScreen()

        checkIntentData()
    }

    private fun hideLanguageChecks() {
        langBinding.faCheck.hide()
        langBinding.enCheck.hide()
        langBinding.germanCheck.hide()
        langBinding.spanishCheck.hide()
        langBinding.frenchCheck.hide()
    }

    private fun showFinishedLabel() {
        binding.nextBtn.text = getString(R.string.finished)
    }

    private fun navigateToHome() {
        finishAffinity()
        startActivity(Intent(this, NewHomeActivity::class.java))
    }

    private fun showNextLabel() {
        binding.nextBtn.text = getString(R.string.next)
    }

    /**
     * Every mark is hidden first so only one shows; a code outside the five listed leaves no mark
     * at all.
     */
    private fun showLanguageCheck(lang: String) {
        hideLanguageChecks()
        when (lang) {
            "en" -> langBinding.enCheck.show()
            "fa" -> langBinding.faCheck.show()
            "french" -> langBinding.frenchCheck.show()
            "spanish" -> langBinding.spanishCheck.show()
            "german" -> langBinding.germanCheck.show()
        }
    }

    /**
     * Recolors the page background and, through JsonUtils, the status bar, so both match the
     * current intro page.
     */
    fun setStatusColor(color: Int) {
        binding.rootLayout.setBackgroundColor(color)
        JsonUtils.setStatusBar(this, color)
    }

    private fun hideLanguageLayout() {
        binding.languageLay.hide()
    }

    private fun selectLanguage(lang: String) {
        // Only "fa" reaches the view model and JsonUtils as given; every other code applies "en",
        // e.g. selectLanguage("german") applies "en" but still marks the German option.
        if (lang == "fa"){
            viewModel.changeLanguage(lang)
            JsonUtils.setLanguage(this, lang)
        } else {
            viewModel.changeLanguage("en")
            JsonUtils.setLanguage(this, "en")
        }
        showLanguageCheck(lang)
    }

    private fun checkIntentData() {
        try {
            val intent = intent
            val uri = intent.data as Uri
            val action = intent.action
            if (uri.equals(Intent.ACTION_VIEW)) {
            } else if (uri.equals(Intent.ACTION_MAIN)) {
            }
        } catch (ignored: Exception) {
        }
    }

    private fun restartIntro() {
        // The pager opens on item 3 and the next button walks back to 0.
        lastPage = 3
        firstPage = 0
        setupPager()
    }

    private fun setupPager() {
        setStatusColor(ContextCompat.getColor(this, R.color.intro1))
        binding.albumPager.adapter = IntroPagerAdapter(supportFragmentManager)
        binding.indicator.setViewPager(binding.albumPager)
        binding.albumPager.setCurrentItem(lastPage, true)
        binding.albumPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Logger.log("onPageSelected: $position")
                // Branches are tested in order: with firstPage 0 and lastPage 3, position 0 gives
                // intro4, 1 gives intro3, 2 gives intro2, 3 gives intro1, and any other position
                // gives white.
                val color: Int = when (position) {
                    firstPage -> ContextCompat.getColor(this@IntroActivity, R.color.intro4)
                    1 -> ContextCompat.getColor(this@IntroActivity, R.color.intro3)
                    2 -> ContextCompat.getColor(this@IntroActivity, R.color.intro2)
                    lastPage -> ContextCompat.getColor(this@IntroActivity, R.color.intro1)
                    else -> ContextCompat.getColor(this@IntroActivity, R.color.colorWhite)
                }
                setStatusColor(color)
                if (position == firstPage) showFinishedLabel() else showNextLabel()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.nextBtn.setOnClickListener {
            // For example, from page 3 taps go to 2, 1, then 0; a tap on page 0, where the label
            // reads finished, opens home.
            if (binding.albumPager.currentItem == firstPage) {
                navigateToHome()
            } else {
                binding.albumPager.setCurrentItem(binding.albumPager.currentItem - 1, true)
            }
        }
        binding.skipBtn.setOnClickListener { navigateToHome() }
        // authTokenValue is read here as a language code, the same value the fragment uses to pick
        // its language and flip.
        val lang = AppConstants.instance.authTokenValue
        // Flip the pager horizontally unless the language is Persian
        if (lang != "fa") {
            // Each IntroFragment root is also rotated under the same condition, so page content is
            // turned back to read normally while the swipe direction is reversed.
            binding.albumPager.rotationY = 180f
        }
    }

    private fun setupLanguageScreen() {
        // The picker opens with English marked and the English continue label.
        selectLanguage("en")
        langBinding.selectLangBtn.text = getString(R.string.continue_en)
        langBinding.selectLangBtn.setOnClickListener {
            hideLanguageLayout()
            restartIntro()
            binding.nextBtn.text = getString(R.string.next)
            binding.skipBtn.text = getString(R.string.skip)
        }
        langBinding.faBtn.setOnClickListener {
            // Only the Persian option switches the continue button to its Persian label; the
            // others keep the English one.
            selectLanguage("fa")
            langBinding.selectLangBtn.text = getString(R.string.continue_fa)
        }
        langBinding.enBtn.setOnClickListener {
            selectLanguage("en")
            langBinding.selectLangBtn.text = getString(R.string.continue_en)
        }
        langBinding.frenchBtn.setOnClickListener {
            selectLanguage("french")
            langBinding.selectLangBtn.text = getString(R.string.continue_en)
        }
        langBinding.germanBtn.setOnClickListener {
            selectLanguage("german")
            langBinding.selectLangBtn.text = getString(R.string.continue_en)
        }
        langBinding.spanishBtn.setOnClickListener {
            selectLanguage("spanish")
            langBinding.selectLangBtn.text = getString(R.string.continue_en)
        }
    }
}

/*
 * Shows one intro page, chosen by the index stored in its arguments by newInstance. On creation it
 * applies the language from AppConstants to its host, which must be IntroActivity. When the view
 * is created, the index picks a title, description and image for pages 0 to 3, and bindPage
 * renders the text as HTML.
 */
package co.cyrobex.caltenor.intro

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.caltenor.R
import org.koin.core.component.KoinComponent
import viewbinding.FragmentIntroBinding

class IntroFragment : Fragment(), KoinComponent {

    companion object {
        const val PAGE_LIMIT = 8
        val ARG_PAGE_KEY: String = "INTRO_PAGE"

        /**
         * The index goes into the arguments bundle under ARG_PAGE_KEY, where getPageIndex reads it
         * back.
         */
        fun newInstance(pos: Int): IntroFragment {
            val fragment: IntroFragment = IntroFragment()
            val args: Bundle = Bundle()
            args.putInt(ARG_PAGE_KEY, pos)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentIntroBinding

    override fun onCreate(savedInstantState: Bundle?) {
        // The cast throws if the fragment is hosted by any other activity or is not attached yet.
        val activity: IntroActivity = activity as IntroActivity
        // A null stored value falls back to "en".
        JsonUtils.setLanguage(activity, AppConstants.instance.authTokenValue ?: "en")
        super.onCreate(savedInstantState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstantState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstantState: Bundle?) {
        super.onViewCreated(view, savedInstantState)
        val lang = AppConstants.instance.authTokenValue
        // Flip the page horizontally unless the language is Persian
        if (lang != "fa") {
            // This undoes, for the page content, the mirror IntroActivity puts on the whole pager
            // under the same condition.
            binding.rootLayout.rotationY = 180f
        }

        // A null index or one outside 0..3 hits the else branch and returns, leaving the layout's
        // default image and text.
        val pos = getPageIndex()
        var title = ""
        var desc = ""
        var color = 0
        var image = 0
        when (pos) {
            0 -> {
                title = getString(R.string.intro1)
                desc = getString(R.string.intro1b)
                color = ContextCompat.getColor(view.context, R.color.blue)
                image = R.drawable.intro1
            }
            1 -> {
                title = getString(R.string.intro2)
                desc = getString(R.string.intro2b)
                color = ContextCompat.getColor(view.context, R.color.green)
                image = R.drawable.intro2
            }
            2 -> {
                title = getString(R.string.intro3)
                desc = getString(R.string.intro3b)
                color = ContextCompat.getColor(view.context, R.color.colorRed)
                image = R.drawable.intro3
            }
            3 -> {
                title = getString(R.string.intro4)
                desc = getString(R.string.intro4b)
                color = ContextCompat.getColor(view.context, R.color.purple)
                image = R.drawable.intro4
            }
            else -> return
        }
        bindPage(image, title, desc, color)
    }

    fun getPageIndex(): Int? {
        // Null only when no arguments were set; a bundle without the key gives 0, which shows the
        // first page.
        return arguments?.getInt(ARG_PAGE_KEY)
    }

    private fun bindPage(image: Int, title: String, desc: String, color: Int) {
        binding.imageView.setImageResource(image)

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from Android N; older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tutorialTitle.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
            binding.tutorialDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.tutorialTitle.text = Html.fromHtml(title)
            binding.tutorialDesc.text = Html.fromHtml(desc)
        }
    }
}

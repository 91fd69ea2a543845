/*
 * Shows one form field as a pager page by putting its title into the text view, and for a section
 * field tells the listener to open the section once the page is actually in front of the user. The
 * field goes into the argument bundle through newInstance and is read back from it each time
 * `field` is accessed. The listener must be given through setListener, and until then the section
 * callback is skipped. Both onResume and setUserVisibleHint lead to openSectionIfShown, because
 * the visibility hint can change before or after the fragment resumes, and the sectionOpened flag
 * keeps the callback to one call per fragment instance.
 */
package co.cyrobex.form.view.form.flashCard

import co.cyrobex.common.config.AdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.base.BaseViewModel
import app.core.form.R
import app.core.form.view.form.flashcard.FlashCardListener
import app.core.form.view.viewmodel.MainViewModel

import co.cyrobex.common.base.BaseFragment
import co.cyrobex.formModel.form.Fields

import kotlinx.android.synthetic.main.fragment_flashcard_question.*

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FlashCardQuestionFragment : BaseFragment() {
    private val viewModel by viewModel<MainViewModel>()

    companion object {
        // Bundle key under which newInstance stores the field and from which the field getter
        // reads it back.
        val key = "Field"
        // The field goes into the arguments instead of a constructor, and Android restores those
        // arguments when it recreates the fragment.
        fun newInstance(field: Fields): FlashCardQuestionFragment {
            val fragment = FlashCardQuestionFragment()
            val args = Bundle()
            args.putSerializable(key, field)
            fragment.arguments = args
            return fragment
        }
    }

    val field: Fields?
        get() {
            // Missing arguments or a missing key yield null, and each access deserializes the
            // field again.
            return arguments?.getSerializable(key) as Fields?
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {

        // Every branch, including else, inflates the same layout, so the field type does not
        // change the view; a null type falls through to else.
        return when (getFieldType()) {
            "section" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "phone_verification" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "file" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "matrix" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "multiple_select" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )

            "time" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "date" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "dropdown" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "choice" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "signature" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "yes_no" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "like_dislike" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "star" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            "nps" -> inflater.inflate(
                R.layout.fragment_flashcard_question,
                container,
                false
            )
            else -> inflater.inflate(R.layout.fragment_flashcard_question, container, false)
        }
    }

    // A non-empty sub-type takes precedence over the type.
    private fun getFieldType(): String? {
        val fields = field
        if (fields != null) {
            val subType = fields.sub_type
            if (subType != null && subType.isNotEmpty()) {
                return fields.sub_type
            }
        }
        // A null field gives null, and an empty or null sub_type falls back to the type, so
        // sub_type "" with type "star" gives "star".
        return fields?.type
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        openSectionIfShown()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment is not yet resumed, nothing happens here, and onResume makes the call
        // later.
        if (isVisibleToUser && isResumed) {
            openSectionIfShown()
        }
    }

    /**
     * This flag belongs to this instance only and is not written to the saved state, so a
     * recreated fragment can open its section again.
     */
    private var sectionOpened = false

    // Only the page the user sees opens its section, not an off-screen neighbour, and only the
    // first time it is shown, so swiping back to it stays on it.
    private fun openSectionIfShown() {
        // The isInitialized check avoids the exception that reading an unset lateinit property
        // throws.
        if (!sectionOpened && userVisibleHint && getFieldType() == "section" && ::listener.isInitialized) {
            sectionOpened = true
            listener.onOpenSection(true)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("onViewCreated ${this.field?.title}")

        // A missing field or title passes null to the text view.
        xtv.text = this.field?.title

        val isRtl = AdConfig.language() == "fa"

        // Only the section branch has behaviour, and it lives outside this method; every other
        // type does nothing here.
        when (getFieldType()) {
            "section" -> {
                // Only a section card calls the listener, and it does so once the card is shown
                // (see openSectionIfShown).
            }
            "phone_verification" -> {

            }
            "file" -> {

            }
            "matrix" -> {

            }
            "multiple_select" -> {

            }

            "time" -> {

            }
            "date" -> {

            }
            "dropdown" -> {

            }
            "choice" -> {

            }
            "signature" -> {

            }
            "yes_no" -> {

            }
            "like_dislike" -> {

            }
            "star" -> {

            }
            "nps" -> {

            }
        }
    }

    /**
     * Set only through setListener, and it may never be set, so each read is guarded by
     * isInitialized.
     */
    private lateinit var listener: FlashCardListener

    fun setListener(listener: FlashCardListener) {
        this.listener = listener
    }

    /**
     * Returns this fragment's MainViewModel to the base class.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel;
    }
}

/*
 * Creates one question fragment per field and makes sure each fragment holds the listener.
 */
package app.core.form.view.form.flashcard

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import co.cyrobex.form.view.form.flashCard.FlashCardQuestionFragment
import co.cyrobex.formModel.form.Fields

/** One question page per field, each told whom to call. */
class FlashCardPagerAdapter(
    fm: FragmentManager,
    private val items: ArrayList<Fields>,
    private val listener: FlashCardListener
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items.size

    /**
     * Runs only when no saved fragment exists for a position.
     */
    override fun getItem(position: Int): Fragment =
        FlashCardQuestionFragment.newInstance(items[position]).also { it.setListener(listener) }

    /**
     * A fragment restored from saved state is returned without passing through getItem, so the
     * listener is set again here.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { (it as? FlashCardQuestionFragment)?.setListener(listener) }
}

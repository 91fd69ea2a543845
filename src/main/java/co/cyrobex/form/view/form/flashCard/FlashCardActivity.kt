/*
 * Loads one form through the shared view model and shows its fields in one of two views, a swipe
 * stack or a view pager, with only one visible at a time. onCreate sets the form id from the
 * "slug" extra, starts loading and observes the result, and every non-null form rebuilds both
 * adapters through bindForm. The first field picks the starting view: a section shows the pager,
 * any other type shows the stack. The activity is passed to both adapters as their
 * FlashCardListener, so their callbacks switch between the views.
 */
package co.cyrobex.form.view.form.flashCard

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import app.ui.visibility.hide
import app.ui.visibility.show
import app.core.form.R
import app.core.form.view.form.flashcard.FlashCardListener
import app.core.form.view.form.flashcard.FlashCardPagerAdapter
import app.core.form.view.form.flashcard.FlashCardStackAdapter
import app.core.form.view.viewmodel.MainViewModel
import app.core.form.view.viewmodel.getForm
import app.core.form.view.viewmodel.loadForm
import app.core.form.view.viewmodel.setFormId

import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form

import kotlinx.android.synthetic.main.flash_card.*

import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FlashCardActivity : BaseAppCompatActivity(), FlashCardListener {
    private val viewModel by viewModel<MainViewModel>()

    /**
     * Holds the latest bound form's fields list and is written only by bindForm; it becomes null
     * when the form has no list.
     */
    private var fields: ArrayList<Fields>? = arrayListOf()

    /**
     * An empty list calls neither show method, so both views keep their current visibility while
     * the adapters are still rebuilt; a null list sets up nothing.
     */
    private fun bindForm(f: Form) {
        fields = f.fields_list
        fields?.let { fieldsList ->
            if (fieldsList.isNotEmpty()) {
                val firstItem = fieldsList.first()
                if (firstItem.getFieldType() == "section") {
                    showPagerHideStack()
                } else {
                    showSwipeStack()
                }
            }

            setupStack(fieldsList, f)
            setupPager(fieldsList);
        }
    }

    // The sub-type takes precedence over the type when it is set.
    fun Fields.getFieldType(): String {
        if (sub_type != null) {
            return sub_type ?: ""
        }
        return type ?: ""
    }

    private fun showSwipeStack() {
        swipeStack.show()
        flashcard_pager.hide()
    }

    override fun onOpenQuestions(status: Boolean) {
        Timber.d("openQuestions $status")

        // The stack is only shown after swipeStack.resetStack() has run.
        if (status) {
            swipeStack.resetStack()
            showSwipeStack()
        } else {
            showPagerHideStack()
        }
    }

    private fun showPagerHideStack() {
        swipeStack.hide()
        flashcard_pager.show()
    }

    private class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * A single instance lets setupPager remove it before adding it, so repeated rebinds leave
     * exactly one registration.
     */
    private val pageChangeListener = PageChangeListener()

    private fun setupPager(items: ArrayList<Fields>) {
        flashcard_pager.adapter = FlashCardPagerAdapter(supportFragmentManager, items, this)
        flashcard_pager.removeOnPageChangeListener(pageChangeListener)
        flashcard_pager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.flash_card)

        // Without the "slug" extra, a fixed default form id is used.
        viewModel.setFormId(intent.getStringExtra("slug") ?: "8Z1QRSTw");
        viewModel.loadForm()
        // The observer follows the activity lifecycle, and null emissions are ignored.
        viewModel.getForm().observe(this, Observer { f ->
            f?.let {
                bindForm(it)
            }
        })

    }

    private fun setupStack(fields: ArrayList<Fields>?, f: Form) {
        // A null list becomes an empty list, so the stack adapter always gets a non-null list.
        val adapter = FlashCardStackAdapter(fields ?: arrayListOf(), f, this)
        swipeStack.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    override fun onOpenSection(status: Boolean) {
        Timber.d("openSection $status")
        if (status) {
            showPagerHideStack()
            // Advances one page past the current one, for example from page 2 to page 3, so the
            // pager moves beyond the card that opened the section.
            flashcard_pager.setCurrentItem(flashcard_pager.currentItem + 1)
        } else {
            showSwipeStack()
        }
    }

}

/*
 * Shows the field types a form can hold as a four-column grid inside a bottom sheet and hands the
 * listener to FieldTypeAdapter. onCreateDialog inflates and binds the layout, then wires the sheet
 * behavior, sets the binding variables and fills the grid, in that order, because each later step
 * reads binding. A behavior callback moves height between the top app bar and the sheet bar as the
 * sheet expands or collapses, sized from the theme's action bar height. onStart puts the sheet
 * back to collapsed each time it shows. The type list is rebuilt from string resources on every
 * creation, with three more entries when the configured language is "fa".
 */
package co.cyrobex.form.view.field

import co.cyrobex.common.config.AdConfig
import app.core.session.AppSession
import android.app.Dialog
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.form.base.util.ActivityHelper
import app.form.builder.R
import app.form.builder.databinding.FieldTypeBottomSheetBinding
import app.form.builder.view.field.FieldTypeListener
import app.form.builder.view.field.adapter.FieldTypeAdapter
import co.cyrobex.formModel.field.FieldType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A sheet built fresh needs a non-null listener, since setupRecyclerView dereferences it with !!.
 */
internal class FieldTypeBottomSheet(
    private val listener: FieldTypeListener? = null
) : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var binding: FieldTypeBottomSheetBinding
    /**
     * Set in setupBottomSheet during onCreateDialog and read again in onStart.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Resolved from Koin on first access only; NONE adds no locking, so that first access must
     * come from a single thread.
     */
    private val resolver: Lazy<ActivityHelper> =
        lazy(LazyThreadSafetyMode.NONE) { get<ActivityHelper>() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Recreated by the system (rotation, process restore), the sheet has no listener: it
        // closes, and the editor's add button opens it again.
        if (savedInstanceState != null) return dialog.also { dismissAllowingStateLoss() }
        val view = View.inflate(context, R.layout.layout_field_type_bottom_sheet, null)
        // bind returns null when the view is not a data binding layout, and the !! turns that into
        // an exception here.
        binding = DataBindingUtil.bind<FieldTypeBottomSheetBinding>(view)!!
        // Must run before setupBottomSheet, because BottomSheetBehavior.from reads view.parent,
        // the container the dialog wraps the content in.
        dialog.setContentView(view)
        setupBottomSheet(view)
        initBinding()
        setupRecyclerView()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each time the sheet starts it opens collapsed, which matches the zero-height app bar set
        // at the end of setupBottomSheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setupRecyclerView() {
        val adapter = FieldTypeAdapter(listener!!)
        binding.recyclerView.apply {
            // With 4 columns the 19 base types fill 5 rows, the last holding 3. With the 3 "fa"
            // extras there are 22 types in 6 rows, the last holding 2.
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        // The adapter already holds the listener, so the types can be supplied after it is
        // attached.
        adapter.setFieldTypes(buildFieldTypes())
    }

    private fun setupBottomSheet(view: View) {

        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        // MATCH_PARENT is -1, the same value as BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the
        // behavior works out the peek height itself instead of using the full parent height.
        bottomSheetBehavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        // The expanded height is the content's own height, and there is no half-expanded stop.
        bottomSheetBehavior.isFitToContents = true

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(view: View, slideOffset: Float) {

            }

            override fun onStateChanged(view: View, newState: Int) {

                //open
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    // When fully expanded, the app bar takes the action bar height and the sheet
                    // bar drops to zero; the collapsed branch swaps them back.
                    binding.appBarLayout.setViewHeight(getActionBarHeight())
                    binding.sheetBar.collapseView()
                    //close
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    binding.appBarLayout.collapseView()
                    binding.sheetBar.setViewHeight(getActionBarHeight())
                }

                // Swiping the sheet down to hidden ends the fragment too, so no empty dialog is
                // left behind.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) dismiss()
            }
        })

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
   
        // Confirm, like cancel, only closes the sheet and passes no value.
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // The sheet starts collapsed, so the app bar begins hidden and only the sheet bar shows.
        binding.appBarLayout.collapseView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initBinding() {
        binding.analytics = AppSession.analytics
        // Gives the binding a lifecycle, so observable values in the layout update while the sheet
        // is shown.
        binding.lifecycleOwner = this
    }

    @Suppress("LongMethod")
    private fun buildFieldTypes(): List<FieldType> {
        val fieldTypes = mutableListOf<FieldType>()
        val shortTextType = FieldType(
            typeName = getString(R.string.short_text),
            drawable = R.drawable.short_text,
            type = "short_text"
        )

        val phoneNumberType = FieldType(
            typeName = getString(R.string.phone_number),
            drawable = R.drawable.phone,
            type = "phone"
        )

        val emailType = FieldType(
            typeName = getString(R.string.email),
            drawable = R.drawable.email,
            type = "email"
        )

        val dropDownSelectType = FieldType(
            typeName = getString(R.string.single_select),
            drawable = R.drawable.single_select,
            type = "choice"
        )

        val multiChoiceType = FieldType(
            typeName = getString(R.string.multi_select),
            drawable = R.drawable.multi_select,
            type = "multiple_select"
        )
        val spinnerViewType = FieldType(
            typeName = getString(R.string.spinner_view),
            drawable = R.drawable.spinner,
            type = "dropdown"
        )
        val matrixType = FieldType(
            typeName = getString(R.string.matrix),
            drawable = R.drawable.matrix,
            type = "matrix"
        )

        val longTextType = FieldType(
            typeName = getString(R.string.text),
            drawable = R.drawable.text,
            type = "long_text"
        )
        val numberType = FieldType(
            typeName = getString(R.string.number_filed),
            drawable = R.drawable.number,
            type = "number"
        )

        val webAddressType = FieldType(
            typeName = getString(R.string.website),
            drawable = R.drawable.web,
            type = "website"
        )

        val fileType = FieldType(
            typeName = getString(R.string.file),
            drawable = R.drawable.file,
            type = "file"
        )

        val timeType = FieldType(
            typeName = getString(R.string.time),
            drawable = R.drawable.date,
            type = "time"
        )

        val dateType = FieldType(
            typeName = getString(R.string.date),
            drawable = R.drawable.calendar,
            type = "date"
        )

        val yesNOType = FieldType(
            typeName = getString(R.string.yes_no),
            drawable = R.drawable.yes_or_no,
            type = "yes_no"
        )

        // All four rating entries share type "rating", and only extraType tells them apart.
        val likeDislikeType = FieldType(
            typeName = getString(R.string.like_dislike),
            drawable = R.drawable.like,
            type = "rating",
            extraType = "like dislike"
        )

        val starRatingType = FieldType(
            typeName = getString(R.string.star_),
            drawable = R.drawable.star,
            type = "rating",
            extraType = "star"
        )

        val csatType = FieldType(
            typeName = getString(R.string.csat),
            drawable = R.drawable.csat_star,
            type = "rating",
            extraType = "embeded"
        )

        val scoreType = FieldType(
            typeName = getString(R.string.nps_),
            drawable = R.drawable.score,
            type = "rating",
            extraType = "nps"
        )

        val sectionType = FieldType(
            typeName = getString(R.string.section),
            drawable = R.drawable.section,
            type = "section"
        )

       fieldTypes.add(shortTextType)
        fieldTypes.add(phoneNumberType)
        fieldTypes.add(emailType)
        fieldTypes.add(dropDownSelectType)
        fieldTypes.add(multiChoiceType)

        fieldTypes.add(spinnerViewType)
        fieldTypes.add(matrixType)
        fieldTypes.add(longTextType)

        fieldTypes.add(numberType)
        fieldTypes.add(webAddressType)
        fieldTypes.add(fileType)
        fieldTypes.add(timeType)
        fieldTypes.add(dateType)
        fieldTypes.add(yesNOType)

        fieldTypes.add(likeDislikeType)
        fieldTypes.add(starRatingType)
        fieldTypes.add(csatType)
        fieldTypes.add(scoreType)

        fieldTypes.add(sectionType)


        // Extra field types offered only for the Persian locale
        if (AdConfig.language() == "fa") {

            fieldTypes.add(FieldType(
                typeName = getString(R.string.phone_verification),
                drawable = R.drawable.phone,
                type = "phone_verification"
            ))
            // Reuses type "short_text", with extraType "national_number" marking the variant.
            fieldTypes.add(FieldType(
                typeName = getString(R.string.national_number),
                drawable = R.drawable.number,
                type = "short_text",
                extraType = "national_number"
            ))

            fieldTypes.add(FieldType(
                typeName = getString(R.string.signature_title_mobile),
                drawable = R.drawable.ic_signature,
                type = "signature"
            ))


        }
        return fieldTypes
    }

    private fun getActionBarHeight(): Int {
        val tv: TypedArray =
            context!!.theme.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
        // Returns 0 when actionBarSize is not set in the theme; toInt truncates, so 147.5 px
        // becomes 147.
        val size = tv.getDimension(0, 0f).toInt()
        // The TypedArray has to be recycled after its single read.
        tv.recycle()
        return size
    }

    private fun View.collapseView() {
        val layoutParams = this.layoutParams.apply {
            // A zero height hides the view but keeps it in the layout, so setViewHeight can bring
            // it back.
            height = 0
        }
        // Setting layoutParams again makes the view lay out anew; changing the existing object in
        // place would not.
        this.layoutParams = layoutParams
    }

    private fun View.setViewHeight(height: Int) {
        val layoutParams = this.layoutParams.apply {
            this.height = height
        }
        this.layoutParams = layoutParams
    }

}

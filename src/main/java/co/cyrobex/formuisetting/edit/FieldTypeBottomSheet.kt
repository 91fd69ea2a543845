/*
 * Shows a bottom sheet that lets the user pick a form field type from a four-column grid of
 * labelled icons, and passes that choice on through the listener given to it. onCreateDialog
 * inflates the binding, attaches it to the dialog, wires the sheet's behaviour and fills the grid,
 * all before onStart forces the sheet collapsed. While the sheet moves, its state swaps which of
 * two bars is visible: the app bar when expanded, the sheet bar when collapsed. Hiding the sheet
 * dismisses the fragment.
 */
package co.cyrobex.formuisetting.edit

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.form.ui.FieldInputListener
import app.resources7.AttrIds
import app.resources7.DrawableIds
import app.resources7.StringResources
import app.ui.binding3.FieldTypeBottomSheetBinding
import app.util.AppConstants
import co.cyrobex.formModel.field.FieldType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import field.ui.FieldListAdapter

class FieldTypeBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var binding: FieldTypeBottomSheetBinding
    /**
     * Read only once, when setupRecyclerView builds the adapter, so it must be set before the
     * dialog is created; it may stay null.
     */
    private var listener: FieldInputListener? = null
    /**
     * Set in setupBottomSheet during onCreateDialog, so onStart can rely on it being initialised.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Only changes the field; an adapter that already exists keeps the listener it was built with.
     */
    fun setListener(listener: FieldInputListener?) {
        this.listener = listener
    }


    private fun setupDefaults() {

    }

    /**
     * Resolves the theme's action bar height in pixels on each read, so it needs an attached
     * context; a theme without the attribute yields 0, and the value is truncated (56.7 becomes
     * 56).
     */
    val actionBarSize: Int
        get() {
            val styledAttributes = requireContext().theme.obtainStyledAttributes(
                intArrayOf(AttrIds.actionBarSize)
            )
            val size = styledAttributes.getDimension(0, 0f).toInt()
            // The styled attribute array must be handed back once it is read, which is why the
            // size is copied out first.
            styledAttributes.recycle()
            return size
        }


    /**
     * Reassigning layoutParams rather than only mutating them is what makes the view lay itself
     * out again with zero height.
     */
    fun collapseHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = 0
        view.layoutParams = layoutParams
    }


    private fun setupRecyclerView() {
        // The adapter captures whatever listener is set at this moment.
        val adapter = FieldListAdapter(listener)

        val recyclerView = binding.fieldsTypeRecyclerView
        // Four columns: the 30 or 31 entries from getFieldTypes fill eight rows, the last one
        // partly.
        val layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Assigned after the layout manager and adapter are attached, so the grid shows the full
        // list as soon as it lays out.
        adapter.collection = getFieldTypes()
    }

    /**
     * Builds a new list on each call and resolves each label with getString, so it throws if the
     * fragment is not attached. Order in the list is the order shown in the grid.
     */
    fun getFieldTypes(): List<FieldType> {
        val fieldTypes: MutableList<FieldType> = ArrayList()

        fieldTypes.add(
            FieldType(
                getString(StringResources.short_text),
                DrawableIds.ic_text,
                "short_text"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.email),
                DrawableIds.ic_email,
                "email"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.single_select),
                DrawableIds.ic_single,
                "choice"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.multi_select),
                DrawableIds.ic_multi,
                "multiple_select"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.phone_number),
                DrawableIds.ic_phone,
                "phone"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.number_filed),
                DrawableIds.ic_number, "number"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.text),
                DrawableIds.ic_longtext,
                "long_text"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.spinner_view),
                DrawableIds.ic_dropdown, "dropdown"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.date),
                DrawableIds.ic_date, "date"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.website),
                DrawableIds.ic_website,
                "website"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.file),
                DrawableIds.ic_file, "file"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.time),
                DrawableIds.ic_time, "time"
            )
        )

        // Several entries share the third argument (three use "rating", two use "meta"), and the
        // fourth argument is what tells them apart.
        fieldTypes.add(
            FieldType(
                getString(StringResources.nps_),
                DrawableIds.ic_score,
                "rating",
                "nps"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.csat), DrawableIds.ic_csat, "rating", "embeded"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.yes_no),
                DrawableIds.ic_yesno, "yes_no"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.like_dislike), DrawableIds.ic_like, "rating",
                "like_dislike"
            )
        )
        // Uses the same icon as the geo location entry further down; only the label and type
        // strings differ.
        fieldTypes.add(
            FieldType(getString(StringResources.city), DrawableIds.ic_map, "city")
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.section),
                DrawableIds.ic_section, "meta", "section"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.video),
                DrawableIds.ic_video, "meta", "video"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.hidden),
                DrawableIds.back_dash_icon,
                "hidden"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.matrix),
                DrawableIds.ic_matrix,
                "matrix"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.table),
                DrawableIds.ic_square_grid,
                "table"

            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.product),
                DrawableIds.ic_product, "product"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.lookup),
                DrawableIds.ic_lookup,
                "lookup"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.signature_title_mobile),
                DrawableIds.ic_signature,
                "signature"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.geo_location), DrawableIds.ic_map, "location"
            )
        )
        fieldTypes.add(
            FieldType(
                getString(StringResources.barcode),
                DrawableIds.ic_scan, "barcode"
            )
        )

        // The list depends on this value: when it equals "fa", phone verification and national
        // number are added (27 + 2 + 2 = 31 entries); otherwise only email verification (30
        // entries).
        if ( AppConstants.instance.authTokenValue=="fa") {
            fieldTypes.add(
                FieldType(
                    getString(StringResources.phone_verification),
                    DrawableIds.ic_phone, "phone_verification"
                )
            )
            // Reuses the "short_text" type with a fourth argument, so it is a variant of the short
            // text entry rather than a type of its own.
            fieldTypes.add(
                FieldType(
                    getString(StringResources.national_number),
                    DrawableIds.ic_number, "short_text","national_number"
                )
            )
        } else {
            fieldTypes.add(
                FieldType(
                    getString(StringResources.email_verification),
                    DrawableIds.ic_email, "email_verification"
                )
            )
        }

        fieldTypes.add(
            FieldType(
                getString(StringResources.embed), DrawableIds.ic_embed, "oembed"
            )
        )

        fieldTypes.add(
            FieldType(
                getString(StringResources.variable),
                DrawableIds.ic_variable, "variable"
            )
        )

        return fieldTypes
    }


    /**
     * Must run after the content view is set, because the behaviour is looked up on the view's
     * parent container; from() throws if that parent has no BottomSheetBehavior.
     */
    private fun setupBottomSheet(view: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // -1 matches the library's automatic peek height value, letting the sheet choose its
        // collapsed height.
        bottomSheetBehavior.peekHeight = -1
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 3, 4 and 5 match BottomSheetBehavior's expanded, collapsed and hidden states,
                // which is why STATE_COLLAPSED is used in onStart.
                if (3 == newState) {
                    // When expanded, the app bar takes the full action bar height and the small
                    // sheet bar is squeezed to zero, so just one bar shows at a time.
                    setViewHeight(binding.appBarLayout, actionBarSize)
                    collapseHeight(binding.sheetBar)
                }

                // Collapsing reverses the swap made when the sheet is expanded.
                if (4 == newState) {
                    collapseHeight(binding.appBarLayout)
                    setViewHeight(binding.sheetBar, actionBarSize)
                }

                // Dragging the sheet fully down closes the fragment instead of leaving a hidden,
                // empty dialog.
                if (5 == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton2.setOnClickListener {
            dismiss()
        }
        // The sheet starts collapsed (see onStart), so the app bar begins hidden to match the
        // collapsed layout before any state callback fires.
        collapseHeight(binding.appBarLayout)
    }

    /**
     * Counterpart of collapseHeight; the height is in pixels, as returned by actionBarSize.
     */
    fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Inflated here, not in onCreateView, because the layout goes straight into the dialog;
        // binding is therefore ready before setupBottomSheet and setupRecyclerView use it.
        binding =
            FieldTypeBottomSheetBinding.inflate(layoutInflater)
        val view = binding.root
        bottomSheetDialog.setContentView(view)
        setupBottomSheet(view)
        setupDefaults()
        // Runs last so the adapter receives the listener as set before the dialog was created.
        setupRecyclerView()
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so a sheet that was expanded opens collapsed again when the
        // fragment restarts, and the callback shows the sheet bar.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}

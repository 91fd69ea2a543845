/*
 * Shows a full-screen rich-text editor dialog that edits an HTML string and passes the result back
 * through an EditorListener. newInstance stores the starting HTML and an item key in the
 * fragment's arguments. onCreateDialog inflates the layout, reads those arguments and wires each
 * toolbar button to a RichEditor command. The title button hands the current HTML and the item key
 * to the listener and then closes. The close button dismisses without calling the listener.
 */
package co.cyrobex.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.WysiwygEditorBinding
import org.koin.core.component.KoinComponent
import androidx.core.content.ContextCompat
import app.res2.ColorResourceIds
import app.res2.EditorListener
import app.res2.StringRes
import app.ui.visibility.hide
import app.ui.visibility.show
import com.flask.colorpicker.ColorPickerView
import jp.wasabeef.richeditor.RichEditor
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

class EditorFragment : DialogFragment(),
    KoinComponent {
    /********************************************************************************
     * Instance Variables
     */
    lateinit var binding: WysiwygEditorBinding

    /**
     * These tags tell showColorPicker which colour the confirmed choice sets. Any other tag makes
     * its positive button do nothing.
     */
    private val textColorTag = "TXT_COLOR"
    private val backColorTag = "BACK_COLOR"
    private var desc: String? = null
    private var item: String? = null
    /**
     * The caller sets this directly, not through arguments. While it is null, the image button
     * does nothing and the title button only dismisses.
     */
    var editorListener: EditorListener? = null
    /********************************************************************************
     * Instance Methods
     */
    /**
     * Create a new instance of this Dialog Fragment
     * @return the newly created dialog fragment
     */
    fun newInstance(desc:String?, item:String?): EditorFragment {
        // This is a member, so it is called on an existing instance, but it returns a separate
        // fragment. desc and item, either of which may be null, go into that fragment's arguments
        // Bundle.
        val f = EditorFragment()

        // Supply desc and item as arguments.
        val args = Bundle()
        args.putString("desc", desc)
        args.putString("item", item)
        f.arguments = args

        return f
    }

    fun loadArguments() {
        // Both stay null when no arguments were set. setupViews then loads an empty document, and
        // the listener receives an empty item.
        item = arguments?.getString("item")
        desc = arguments?.getString("desc")
    }

    @SuppressLint("CheckResult")
    fun showColorPicker(context: Context, editor: RichEditor, colorTag: String) {
        // The picker opens with black preselected. The live selection listener ignores changes, so
        // a colour reaches the editor only when the positive button is pressed.
        ColorPickerDialogBuilder.with(context)
            .setTitle(context.getString(StringRes.select_color))
            .initialColor(ContextCompat.getColor(context, ColorResourceIds.colorBlack))
            .setColorEditTextColor(ContextCompat.getColor(context, ColorResourceIds.colorCaltenorSecond))
            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            .density(12)
            .setOnColorSelectedListener { selectedColor ->
                //nothing to do
            }
            .setPositiveButton(context.getString(StringRes.select)) { dialog, selectedColor, allColors ->
                when (colorTag) {
                    textColorTag -> editor.setTextColor(selectedColor)
                    backColorTag -> editor.setTextBackgroundColor(selectedColor)
                }

            }
            .setNegativeButton(context.getString(StringRes.close)) { dialog, which -> }
            .build()
            .show()
    }

    /**
     * onCreateDialog create the dialog box.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The order of these steps matters. The binding must be the dialog's content before
        // setupViews touches its views, and loadArguments must run first because the starting HTML
        // comes from desc.
        val dialog = super.onCreateDialog(savedInstanceState)

        this.binding = WysiwygEditorBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        loadArguments()
        setupViews(binding)
        return dialog
    }

    /**
     * on start of this dialog make it appear full screen to the user
     */
    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog's window exists. It stretches the window
        // to fill the screen and makes its background transparent.
        dialog?.apply {
            getWindow()!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * setup the editor views and their toolbar buttons
     */
    fun setupViews(view: WysiwygEditorBinding) {
        val editor = view.editor
        editor.requestFocus()
        editor.setPlaceholder(getString(StringRes.type_here))
        editor.html = desc ?: ""
        // On each change, the editor's current text is mirrored into previewText, and a null text
        // becomes an empty string.
        editor.setOnTextChangeListener { text ->
            with(view) {
                previewText.text = text ?: ""
            }
        }

        view.undoBtn.setOnClickListener { editor.undo() }
        view.redoBtn.setOnClickListener { editor.redo() }
        view.boldBtn.setOnClickListener { editor.setBold() }
        view.strikethroughBtn.setOnClickListener { editor.setStrikeThrough() }
        view.italicBtn.setOnClickListener { editor.setItalic() }
        view.underlineBtn.setOnClickListener { editor.setUnderline() }

        view.heading1Btn.setOnClickListener { editor.setHeading(1) }
        view.heading2Btn.setOnClickListener { editor.setHeading(2) }
        view.heading3Btn.setOnClickListener { editor.setHeading(3) }
        view.heading4Btn.setOnClickListener { editor.setHeading(4) }
        view.heading5Btn.setOnClickListener { editor.setHeading(5) }
        view.heading6Btn.setOnClickListener { editor.setHeading(6) }

        view.txtColorBtn.setOnClickListener { showColorPicker(requireContext(), editor, textColorTag) }
        view.bgColorBtn.setOnClickListener { showColorPicker(requireContext(), editor, backColorTag) }
        view.indentBtn.setOnClickListener { editor.setIndent() }
        view.outdentBtn.setOnClickListener { editor.setOutdent() }

        view.alignCenterBtn.setOnClickListener { editor.setAlignCenter() }
        view.alignLeftBtn.setOnClickListener { editor.setAlignLeft() }
        view.alignRightBtn.setOnClickListener { editor.setAlignRight() }

        view.insertBulletsBtn.setOnClickListener { editor.setBullets() }
        view.insertNumbersBtn.setOnClickListener { editor.setNumbers() }

        // insertLinkBtn shows the link panel, and inserting a link hides it again. Both fields are
        // passed as typed, even when empty, and they keep their contents for the next use.
        view.insertLinkOkBtn.setOnClickListener {
            editor.insertLink(view.linkUrlEdit.text.toString(), view.linkTextEdit.text.toString())
            view.insertLinkLay.hide()
        }
        view.insertLinkBtn.setOnClickListener { view.insertLinkLay.show() }
        view.insertImageBtn.setOnClickListener { editorListener?.onCustomAction(editor) }
        view.closeEditorBtn.setOnClickListener { dismiss() }
        view.editorTitleBtn.setOnClickListener {
            // When item is null, the listener gets an empty string in its place.
            editorListener?.onDone(editor.html, item.orEmpty())
            dismiss()
        }
    }
}

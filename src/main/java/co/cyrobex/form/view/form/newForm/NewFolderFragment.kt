/*
 * Shows a dialog for creating a folder or changing an existing folder's title and color. setup
 * must be called before the view is created, because initViews reads the listener, folder, colors
 * and status that setup stores. Typing and color picks are written straight into the passed
 * Folder. On OK, a folder with a slug is handed back as it is; otherwise the typed text and the
 * chosen color go to onFolderCreate.
 */
package co.cyrobex.form.view.form.newForm

import app.util.onTextChanged
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.access.binding.NewFormBinding
import app.folder.callback.FolderEditorListener
import app.resources.ColorAdapter
import app.formui.ColorListener
import app.ui.visibility.hide
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.common.Logger
class NewFolderFragment : DialogFragment() {

    lateinit var binding: NewFormBinding

    private var listener: FolderEditorListener? = null
    private var folder: Folder? = null
    private var colors: List<String>? = null
    private lateinit var colorAdapter: ColorAdapter

    private var status: String? = null

    /**
     * Used on save when neither the folder nor the grid supplies a color; initViews replaces it
     * with the folder's color, and each grid selection replaces it again.
     */
    private var selectedColor: String = "3394CC"

    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    private fun onSaveClick(view: View) {
        // A non-null slug marks an existing folder whose title and color were already changed in
        // place, so only the object is returned. For example, a folder with a slug goes to
        // onFolderSelected and onFolderCreate is skipped.
        if (folder?.slug != null) {
            listener?.onFolderSelected(folder)
            return
        }

        listener?.onFolderCreate(binding.addTagEdt.text?.toString(), selectedColor)
    }

    private fun initViews() {

        // A status of rename hides the color grid and a status of color hides the text field; any
        // other value, null included, leaves both visible.
        if (status == "rename") {
            binding.colorRecycler.hide()
        } else if (status == "color") {
            binding.addTagEditLayout.hide()
        }

        binding.cancelBtn.setOnClickListener { onCancelClick(it) }
        binding.addTagEdt.onTextChanged {
            // Changes the caller's Folder directly; with a null folder the text is read only when
            // saving.
            folder?.title = it
        }
        binding.okBtn.setOnClickListener { onSaveClick(it) }

        colorAdapter = ColorAdapter(object : ColorListener {
            override fun onColorSelected(colorCode_: String) {
                Logger.log("colorCode $colorCode_")
                selectedColor = colorCode_
                folder?.color = colorCode_
            }
        })

        binding.colorRecycler.adapter = colorAdapter
        binding.colorRecycler.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        // Preselects the folder's current color in the grid and makes it the value sent on save.
        folder?.color?.let {
            colorAdapter.selectedColor = it
            selectedColor = it
        }
        // A null colors list gives an empty grid instead of failing.
        colorAdapter.collection = colors ?: ArrayList()


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

    }

    fun setup(listener: FolderEditorListener?, item: Folder?, colors: List<String>?, status: String?) {
        this.listener = listener
        this.folder = item
        this.colors = colors
        this.status = status
    }

}

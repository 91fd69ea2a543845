package co.cyrobex.formuisetting.edit

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding3.ChoiceDialogBinding
import app.ui.binding3.ColumnGroupBinding
import app.ui.binding3.CsatBinding
import app.ui.binding3.FieldBottomSheetBinding
import app.ui.binding3.FileFieldBinding
import app.ui.binding3.PhoneTypeBinding
import bindings.ProductBinding
import app.ui.binding3.TimeRangeBinding
import app.ui.binding3.VariableTypeBinding
import app.choice2.ChoiceAdapter
import app.choice2.ChoiceListener
import app.choice2.ColumnAdapter
import app.choice2.ImageAlbumAdapter
import app.choice2.ImagePickListener
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.CustomImage
import co.cyrobex.formModel.form.Fields
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.woxthebox.draglistview.DragListView
import common.KeyValueAdapter
import app.resources2.ThumbnailType
import org.koin.core.component.KoinComponent
import app.form.ui.ChoiceItemAdapter
import app.form.ui.FaceAdapter
import app.form.ui.FieldImageListener
import app.form.ui.ProductImageAdapter
import app.formui.DatePickerListener
import androidx.lifecycle.MutableLiveData

class FieldBottomSheet: BottomSheetDialogFragment(), FieldImageListener, KoinComponent,
    DatePickerListener {
    lateinit var binding: FieldBottomSheetBinding
    private lateinit var field: Fields
    private var currentField: Fields? = null
    private var fieldBackup: Fields? = null

    private var presenter: ChoiceItemAdapter? = null

    // Time
    lateinit var timeValueBinding: TimeRangeBinding

    lateinit var productBinding: ProductBinding
    lateinit var csatBinding: CsatBinding
    lateinit var variableBinding: VariableTypeBinding
    lateinit var phoneBinding: PhoneTypeBinding
    lateinit var fileBinding: FileFieldBinding
    lateinit var multiBinding: ChoiceDialogBinding

    lateinit var productAlbumAdapter: ImageAlbumAdapter
    lateinit var productImageList: ArrayList<CustomImage>

    lateinit var adapter: ChoiceAdapter
    lateinit var choiceAdapter: ChoiceAdapter
    lateinit var groupsAdapter: ChoiceAdapter
    lateinit var columnsAdapter: ColumnAdapter
    lateinit var productImagesAdapter: ProductImageAdapter
    lateinit var tableBinding: ColumnGroupBinding

    private val createFieldData: MutableLiveData<CreateFieldData> = MutableLiveData()

    private var dateRangeStart: String? = null
    private var dateRangeEnd: String? = null

    // Relative date
    private var rangeStartYears: String = "0"
    private var rangeStartMonths: String = "0"
    private var rangeStartWeeks: String = "0"
    private var rangeStartDays: String = "0"

    private var rangeEndYears: String = "0"
    private var rangeEndMonths: String = "0"
    private var rangeEndWeeks: String = "0"
    private var rangeEndDays: String = "0"

    fun setupViews() {
        // Views are filled from the field before the adapters and listeners below are attached.
        bindFieldToViews()
        val varieableTypeAdapter = KeyValueAdapter()
        val phoneTypeAdapter = KeyValueAdapter()
        val fileTypeAdapter = KeyValueAdapter()

        setFieldTypeLabel(binding.nameToolbar1, field)
        setFieldTypeLabel(binding.nameToolbar, field)

        productImagesAdapter = ProductImageAdapter(field, this@FieldBottomSheet)
        productAlbumAdapter = ImageAlbumAdapter()
        // These start from the field's stored relative range. updateRangeStartText and
        // updateRangeEndText later replace them with rebuilt text.
        dateRangeEnd = field.relative_range_end
        dateRangeStart = field.relative_range_start
        productBinding.productImagesRec.apply {
            layoutManager =
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = productImagesAdapter
        }
        binding.productAlbumRecycler.apply {
            layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
            adapter = productAlbumAdapter
        }
        // productImageList is lateinit and must be assigned before setupViews, or this throws
        // UninitializedPropertyAccessException.
        showProductImages(productImageList)
        binding.closeAlbumButton.setOnClickListener { onAlbumClick( it) }

        // Single Choice view
        this.choiceAdapter = ChoiceAdapter(object: ChoiceListener {
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                // The loading indicator is shown here and is hidden in onAddImage only after
                // permissions pass and the picker starts.
                getMainViewModel().showLoading()
                setGroupsListener(holder)
                setGroupsAdapter(adapter)
            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
               onChoiceListChanged(itemList)
            }

        }, false)

        this.groupsAdapter = ChoiceAdapter(object: ChoiceListener {
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {
                getMainViewModel().showLoading()
                setGroupsListener(holder)
                setGroupsAdapter(adapter)
            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
                onColumnsChanged(itemList)
            }
        }, true)
        // Image picks on columns are ignored; only reordering and edits reach onOptionsChanged.
        this.columnsAdapter = ColumnAdapter(object: ChoiceListener {
            override fun onPickImage(
                holder: ChoiceAdapter.ChoiceViewHolder,
                adapter: ChoiceAdapter
            ) {

            }

            override fun onItemsChanged(itemList: List<Pair<Long, ChoiceItem>>) {
                onOptionsChanged(itemList)
            }
        }, true)

        // Select icons
        csatBinding.csatIconsRecycler.layoutManager = StaggeredGridLayoutManager(3,
            StaggeredGridLayoutManager.VERTICAL)
        // The positions here must match the order of the list passed to setCollection below (star
        // 0, monster 1, funny_face 2, flat_face 3, outlined 4, heart 5). A null or unknown
        // thumbnail_type falls back to star at 0.
        val current_type = currentField?.thumbnail_type ?: ThumbnailType.star.name
        val pos = when(current_type) {
            ThumbnailType.monster.name -> 1
            ThumbnailType.funny_face.name -> 2
            ThumbnailType.flat_face.name -> 3
            ThumbnailType.outlined.name -> 4
            ThumbnailType.heart.name -> 5
            ThumbnailType.star.name -> 0
            else -> 0
        }
        csatBinding.csatIconsRecycler.adapter =
            FaceAdapter(object: ImagePickListener {
                override fun onImagePicked(type: String) {
                    draftField.thumbnail_type = type
                    // Picking any icon also overwrites sub_type with "embeded", so an earlier
                    // sub_type is lost once an icon is chosen.
                    draftField.sub_type = "embeded"
                }
            }, pos)
        (csatBinding.csatIconsRecycler.adapter as FaceAdapter).setCollection(arrayListOf(
            ThumbnailType.star.name,
            ThumbnailType.monster.name,
            ThumbnailType.funny_face.name,
            ThumbnailType.flat_face.name,
            ThumbnailType.outlined.name,
            ThumbnailType.heart.name
        ))

        variableBinding.variableTypeSpinner.adapter = varieableTypeAdapter
        variableBinding.variableTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    pos: Int,
                    id: Long
                ) {
                    // The spinner adapter must hold KeyValueModel items, or this cast throws a
                    // ClassCastException. The same applies to the phone and file spinners.
                    draftField.sub_type =
                        (variableBinding.variableTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        phoneBinding.phoneTypeSpinner.adapter = phoneTypeAdapter
        phoneBinding.phoneTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    pos: Int,
                    id: Long
                ) {
                    draftField.phone_type =
                        (phoneBinding.phoneTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        fileBinding.fileTypeSpinner.adapter = fileTypeAdapter
        fileBinding.fileTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    pos: Int,
                    id: Long
                ) {
                    draftField.file_type =
                        (fileBinding.fileTypeSpinner.selectedItem as KeyValueModel).sign
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
            }

        multiBinding.apply {
            // Hook multiple choices
            dragListView.setLayoutManager(LinearLayoutManager(this.dragListView.context ))
            dragListView.setAdapter(choiceAdapter, false)
            dragListView.setCanDragHorizontally(false)
            dragListView.recyclerView.isVerticalScrollBarEnabled = true
            dragListView.dragListListener = object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    // A drop at the starting position does not reach the change handlers, so only
                    // real moves re-sync the list.
                    if (fromPosition != toPosition) {
                        val itemList = choiceAdapter.itemList
                        onChoiceListChanged(itemList)
                    }
                }
            }
            // Hook group choices
            groupDragListView.setLayoutManager(LinearLayoutManager(this.groupDragListView.context ))
            // The same groupsAdapter instance also backs tableBinding.dragGroupListView, so edits
            // from either list go through onColumnsChanged.
            groupDragListView.setAdapter(groupsAdapter, false)
            groupDragListView.setCanDragHorizontally(false)
            groupDragListView.recyclerView.isVerticalScrollBarEnabled = true
            groupDragListView.dragListListener = object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = groupsAdapter.itemList
                        onColumnsChanged(itemList)
                    }
                }
            }
        }

        tableBinding.apply {
            // Hook group choices
            dragGroupListView.setLayoutManager(LinearLayoutManager(this.dragGroupListView.context ))
            dragGroupListView.setAdapter(groupsAdapter, false)
            dragGroupListView.setCanDragHorizontally(false)
            dragGroupListView.recyclerView.isVerticalScrollBarEnabled = true
            dragGroupListView.dragListListener = object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = groupsAdapter.itemList
                        onColumnsChanged(itemList)
                    }
                }
            }
            // Hook columns
            columnDragListView.setLayoutManager(LinearLayoutManager(this.columnDragListView.context ))
            columnDragListView.setAdapter(columnsAdapter, false)
            columnDragListView.setCanDragHorizontally(false)
            columnDragListView.recyclerView.isVerticalScrollBarEnabled = true
            columnDragListView.dragListListener = object : DragListView.DragListListenerAdapter() {
                override fun onItemDragStarted(position: Int) {}
                override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                    if (fromPosition != toPosition) {
                        val itemList = columnsAdapter.itemList
                        onOptionsChanged(itemList)
                    }
                }
            }
        }

        timeValueBinding.apply {
            fromTimeValueEdt.apply {
                // These fields cannot be typed into, so their values come only from the click
                // handlers set below.
                isFocusable = false
                isCursorVisible = false
                keyListener = null
            }
            toTimeValueEdt.apply {
                isFocusable = false
                isCursorVisible = false
                keyListener = null
            }
            this.fromTimeValueEdt.setOnClickListener { onFromTimeClick(it) }
            this.toTimeValueEdt.setOnClickListener { onToTimeClick(it) }
            this.defaultTimeValueEdt.setOnClickListener { onDefaultTimeClick(it) }
        }

        // The field type is bound last, after every adapter and listener above exists.
        bindFieldType(field)
    }

    /**
     * The Long keys are dropped, and the groups keep the adapter's current order. The list is
     * replaced on field, not draftField, and an empty input leaves no groups.
     */
    fun updateColumnGroups(itemList: List<Pair<Long, ChoiceItem>>) {
        val groups = itemList.map { it.second }
        field.column_groups = groups
    }

    /**
     * This replaces choice_groups wholesale in the order given, so a reorder is saved only by
     * calling this with the adapter's full list.
     */
    fun updateChoiceGroups(itemList: List<Pair<Long, ChoiceItem>>) {
        val groups = itemList.map { it.second }
        field.choice_groups = groups
    }

    /**
     * Example: years "1", months "2", weeks "0", days "3" give "1y 2m 0w 3d ", with a trailing
     * space. The defaults give "0y 0m 0w 0d ".
     */
    fun updateRangeStartText() {
        dateRangeStart = "${rangeStartYears}y " +
                "${rangeStartMonths}m " +
                "${rangeStartWeeks}w " +
                "${rangeStartDays}d "
    }

    fun updateRangeEndText() {
        dateRangeEnd = "${rangeEndYears}y " +
                "${rangeEndMonths}m " +
                "${rangeEndWeeks}w " +
                "${rangeEndDays}d "
    }

    override fun onAddImage(field: Fields) {
        // This is stored before the permission check, so it is replaced even when no picker is
        // opened.
        this.fieldBackup = field
        if (checkPermissions()) {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Only "product" fields ask for multiple images; every other type requests a single
            // one.
            when(this.fieldBackup?.type) {
                "product" -> {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            // This overwrites the ACTION_PICK given to the constructor, so the intent is sent as
            // ACTION_GET_CONTENT with the extras set above.
            intent.action = Intent.ACTION_GET_CONTENT
            // The picked content is returned through onActivityResult with request code 200.
            startActivityForResult(intent, 200)
            getFormViewModel().hideLoading()
        }
    }

    /**
     * The spinner is refilled from choiceKeyValues, with the field's current sub_type passed as
     * the value to show.
     */
    fun refreshVariableType() {
        // Load data to spinner type
        setSpinnerItems(
            variableBinding.variableTypeSpinner,
            getFormViewModel().choiceKeyValues,
            field.sub_type
        )
    }

}

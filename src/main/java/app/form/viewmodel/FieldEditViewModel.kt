/*
 * Turns an edited `Fields` object into request maps and sends them through `FormFieldRepository`
 * to create, edit or duplicate a form field, then publishes each response through a LiveData.
 * `saveField`, `saveCalculation` and `copyField` build a map with the `build*` methods and store
 * it in `fieldRequest`, with `setFieldRequest` also recording `fieldSlug`. They then launch
 * `addField`, `editField` or `duplicateField`, which call the repository on the IO dispatcher and
 * fold the result into `handleFailure` or a success handler. `formSlug` should be set before
 * `buildFieldRequest` runs, because its value is written into every built field request.
 * `populateFromJson` fills the input LiveData used by the editing screen.
 */
package app.form.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import co.cyrobex.common.Logger
import app.util.JsonUtils
import co.cyrobex.formModel.KeyValueModel
import co.cyrobex.formModel.cityChoices.CityChoicesData
import co.cyrobex.formModel.field.CreateFieldData
import co.cyrobex.formModel.field.CreateFieldRes
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Image
import form.field.repo.FormFieldRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class FieldEditViewModel(
    private val repository: FormFieldRepository
) : BaseViewModel() {
    private var formSlug: String = ""
    /**
     * Slug of the field being edited. `setFieldRequest` only overwrites it with a non-null slug
     * and nothing here resets it to null, so once one field has been saved, a later `saveField`
     * with a slug-less item still takes the `editField` branch.
     */
    private var fieldSlug: String? = null
    private var keyValues = ArrayList<KeyValueModel>()
    private var choiceKeyValues = ArrayList<KeyValueModel>()
    private var settingsKeyValues = ArrayList<KeyValueModel>()
    private var columnKeyValues = ArrayList<KeyValueModel>()
    /**
     * Holds the pending request body that `addField`, `editField` and `duplicateField` read. Each
     * `copyField` or `setFieldRequest` call replaces the whole map rather than merging into it.
     */
    private var fieldRequest = ArrayMap<String, Any?>()

    private val createdField = MutableLiveData<CreateFieldData>()
    val createdFieldLive: LiveData<CreateFieldData> = createdField

    /**
     * Assigning null here marks the LiveData as having a value, so an observer attached before any
     * real update is called once with null. Callers of this and the similar fields below must
     * accept null.
     */
    private val cityChoices = MutableLiveData<CityChoicesData>().apply {
        value = null
    }
    val cityChoicesLive: LiveData<CityChoicesData> = cityChoices

    private val updatedField = MutableLiveData<CreateFieldData>()
    val updatedFieldLive: LiveData<CreateFieldData> = updatedField

    private val editedField = MutableLiveData<CreateFieldData>()
    val editedFieldLive: LiveData<CreateFieldData> = editedField

    private val duplicatedField = MutableLiveData<CreateFieldData>()
    val duplicatedFieldLive: LiveData<CreateFieldData> = duplicatedField

    private val stringValue = MutableLiveData<String>().apply {
        value = null
    }
    val stringValueLive: LiveData<String> = stringValue

    private val integerValue = MutableLiveData<Int>().apply {
        value = null
    }
    val integerValueLive: LiveData<Int> = integerValue

    private val booleanValue = MutableLiveData<Boolean>().apply {
        value = null
    }
    val booleanValueLive: LiveData<Boolean> = booleanValue

    private val choiceItem = MutableLiveData<ChoiceItem>().apply {
        value = null
    }
    val choiceItemLive: LiveData<ChoiceItem> = choiceItem

    private val selectedChoice = MutableLiveData<ChoiceItem>().apply {
        value = null
    }
    val selectedChoiceLive: LiveData<ChoiceItem> = selectedChoice

    private val loadingFlag = MutableLiveData<Boolean>().apply {
        value = null
    }
    val loadingFlagLive: LiveData<Boolean> = loadingFlag

    /**
     * Public and mutable, and `submittingFlagLive` is the very same object. `saveField` and
     * `saveCalculation` set it to true. In this class it goes back to false only in
     * `handleEditFieldData` and `populateFromJson`.
     */
    val submittingFlag = MutableLiveData<Boolean>().apply {
        value = null
    }
    val submittingFlagLive: MutableLiveData<Boolean> = submittingFlag

    private val titleInput = MediatorLiveData<String>()
    val titleInputLive: LiveData<String> = titleInput

    private val urlInput = MediatorLiveData<String>()
    val urlInputLive: LiveData<String> = urlInput

    private val descriptionInput = MediatorLiveData<String>()
    val descriptionInputLive: LiveData<String> = descriptionInput

    private val toTimeInput = MediatorLiveData<String>()
    val toTimeInputLive: LiveData<String> = toTimeInput

    private val fromTimeInput = MediatorLiveData<String>()
    val fromTimeInputLive: LiveData<String> = fromTimeInput

    private val toDateInput = MediatorLiveData<String>()
    val toDateInputLive: LiveData<String> = toDateInput

    private val fieldTypeInput = MediatorLiveData<String>()
    val fieldTypeInputLive: LiveData<String> = fieldTypeInput

    private val fromDateInput = MediatorLiveData<String>()
    val fromDateInputLive: LiveData<String> = fromDateInput

    private val maxValueInput = MediatorLiveData<String>()
    val maxValueInputLive: LiveData<String> = maxValueInput

    private val decimalPlacesInput = MediatorLiveData<String>()
    val decimalPlacesInputLive: LiveData<String> = decimalPlacesInput

    private val minValueInput = MediatorLiveData<String>()
    val minValueInputLive: LiveData<String> = minValueInput

    private val maxSizeInput = MediatorLiveData<String>()
    val maxSizeInputLive: LiveData<String> = maxSizeInput

    private val unitPriceInput = MediatorLiveData<String>()
    val unitPriceInputLive: LiveData<String> = unitPriceInput

    private val videoLinkInput = MediatorLiveData<String>()
    val videoLinkInputLive: LiveData<String> = videoLinkInput

    private val aliasInput = MediatorLiveData<String>()
    val aliasInputLive: LiveData<String> = aliasInput

    private val defaultInput = MediatorLiveData<String>()
    val defaultInputLive: LiveData<String> = defaultInput

    /**
     * Each getter returns the stored list itself, so a caller that changes the returned list
     * changes the ViewModel's state too.
     */
    fun getKeyValues(): ArrayList<KeyValueModel> = keyValues

    fun getChoiceKeyValues(): ArrayList<KeyValueModel> = choiceKeyValues

    fun getColumnKeyValues(): ArrayList<KeyValueModel> = columnKeyValues

    /**
     * Copies `image` for every choice, but `slug` and `title` only when they are non-null. The
     * result is always a list, empty when the input is null, so callers' `?.also` blocks on it
     * always run.
     */
    fun buildChoiceList(choiceToSend: ArrayList<ChoiceItem>?): Any {
        val fieldPayload = ArrayList<Any>()
        choiceToSend?.forEach { item ->
            val choicePayload = ArrayMap<String, Any>()
            choicePayload["image"] = item.image
            item.slug?.also { choicePayload["slug"] = it }
            item.title?.also {
                choicePayload["title"] = it
            }
            fieldPayload.add(choicePayload)
        }
        return fieldPayload
    }

    /**
     * Skips an image only when both `image` and `slug` are null. For example, entries (image=null,
     * slug="a") and (null, null) yield a single map `{slug="a"}`.
     */
    fun buildImageList(imgs: ArrayList<Image>?): Any {
        val fieldPayload = ArrayList<Any>()
        imgs?.forEach { item ->
            if (item.image != null || item.slug != null) {
                val imgPayload = ArrayMap<String, Any>()
                item.image?.also {
                    imgPayload["image"] = it
                }
                item.slug?.also {
                    imgPayload["slug"] = it
                }
                fieldPayload.add(imgPayload)
            }
        }
        return fieldPayload
    }

    /**
     * Starts from `form = formSlug` and adds each `Fields` property only when it is non-null, so
     * absent properties are left out of the body rather than sent as null.
     */
    fun buildFieldRequest(item: Fields): ArrayMap<String, Any> {
        val fieldPayload = ArrayMap<String, Any>()
        fieldPayload["form"] = formSlug

        item.type?.also { fieldPayload["type"] = it }
        item.title?.also { fieldPayload["title"] = it }
        item.description?.also { fieldPayload["description"] = it }
        item.related_form?.also { fieldPayload["related_form"] = it }
        item.field?.also {
            fieldPayload["field"] = it
        }
        item.add_new_choice?.also { fieldPayload["add_new_choice"] = it }
        item.required?.also { fieldPayload["required"] = it }
        // `default` is dropped both when it is null and when its string form is empty. An empty
        // default therefore looks the same as no default in the request.
        if (item.default != null && item.default.toString().isNotEmpty()) {
            fieldPayload["default"] = item.default!!
        }
        if (item.decimal_places != null && item.decimal_places!!.isNotEmpty()) {
            fieldPayload["decimal_places"] = item.decimal_places!!
        }
        // Because `buildChoiceList` never returns null, the `choice_items`, `choice_groups` and
        // `column_groups` keys are always present, as empty lists when the source is null.
        buildChoiceList(item.choice_items)?.also { fieldPayload["choice_items"] = it }
        buildChoiceList(item.choice_groups)?.also { fieldPayload["choice_groups"] = it }

        buildChoiceList(item.column_groups)?.also {
            fieldPayload["column_groups"] = it
        }
        Logger.log("item.sub_type ${item.sub_type}")
        item.sub_type?.also { fieldPayload["sub_type"] = it }
        item.thumbnail_type?.also { fieldPayload["thumbnail_type"] = it }
        item.phone_type?.also { fieldPayload["phone_type"] = it }
        item.file_type?.also { fieldPayload["file_type"] = it }
        item.currency?.also { fieldPayload["currency"] = it }

        item.to_date?.also { fieldPayload["to_date"] = it }
        item.to_time?.also { fieldPayload["to_time"] = it }
        item.max_value?.also { fieldPayload["max_value"] = it }
        item.from_date?.also { fieldPayload["from_date"] = it }
        item.from_time?.also { fieldPayload["from_time"] = it }
        item.max_value?.also { fieldPayload["max_value"] = it }
        item.max_size?.also { fieldPayload["max_size"] = it }
        item.min_value?.also { fieldPayload["min_value"] = it }
        // `position` is converted with `toInt()` before it is sent, whatever numeric type `Fields`
        // holds.
        item.position?.also {
            fieldPayload["position"] = it.toInt()
        }

        item.max_value?.also { fieldPayload["max_value"] = it }
        item.unit_price?.also { fieldPayload["unit_price"] = it }
        item.video_link?.also { fieldPayload["video_link"] = it }
        item.alias?.also { fieldPayload["alias"] = it }
        item.admin_only?.also { fieldPayload["admin_only"] = it }
        item.shuffle_choices?.also { fieldPayload["shuffle_choices"] = it }
        item.has_other_choice?.also { fieldPayload["has_other_choice"] = it }
        Logger.log("is_random_sortable ${item.random_sortable}")
        // The property `random_sortable` is sent under the different key `is_random_sortable`.
        item.random_sortable?.also { fieldPayload["is_random_sortable"] = it }
        item.images?.also {
            fieldPayload["images"] = buildImageList(it)
        }

        // `config` is flattened to a JSON object that holds only `width` and `height`.
        item.config?.also {
            val softwareFormat = JSONObject()
            softwareFormat.put("width", it.width)
            softwareFormat.put("height", it.height)
            fieldPayload["config"] = softwareFormat
        }
        item.url?.also {
            fieldPayload["url"] = it
        }
        item.max_selectable_choices?.also {
            fieldPayload["max_selectable_choices"] = it
        }
        item.min_selectable_choices?.also {
            fieldPayload["min_selectable_choices"] = it
        }
        item.range_Start?.also {
            fieldPayload["range_Start"] = it
        }
        item.range_end?.also {
            fieldPayload["range_end"] = it
        }


        // The message and date strings from here down are sent only when non-empty. An empty
        // string is treated the same as null and the key is omitted.
        item.min_message?.also {
            if (it.isNotEmpty()) {
                fieldPayload["min_message"] = it
            }
        }
        item.max_message?.also {
            if (it.isNotEmpty()) {
                fieldPayload["max_message"] = it
            }
        }
        item.default_date?.also {
            if (it.isNotEmpty()) {
                fieldPayload["default_date"] = it
            }
        }
        item.custom_default_date?.also {
            if (it.isNotEmpty()) {
                fieldPayload["custom_default_date"] = it
            }
        }
        item.relative_range_start?.also {
            if (it.isNotEmpty()) {
                fieldPayload["relative_range_start"] = it
            }
        }
        item.relative_range_end?.also {
            if (it.isNotEmpty()) {
                fieldPayload["relative_range_end"] = it
            }
        }
        item.date_format?.also {
            if (it.isNotEmpty()) {
                fieldPayload["date_format"] = it
            }
        }
        return fieldPayload
    }

    /**
     * Builds a calculation-only body with no `form` key. `calculation_items` is always present
     * (empty when the source is null), while `answer_description` is added only for non-empty
     * HTML. `is_calculatable` and `choice_items` are always included.
     */
    fun buildCalculationRequest(item: Fields, html: String): ArrayMap<String, Any> {
        val fieldPayload = ArrayMap<String, Any>()

        val payloadArray = ArrayList<Any>()
        item.calculation_items?.forEach { c ->
            val payloadItem = ArrayMap<String, Any>()
            payloadItem["slug"] = c.slug
            payloadItem["operand"] = c.operand
            payloadItem["form_score_type"] = c.form_score_type
            payloadItem["answer"] = c.answer
            payloadItem["score"] = c.score
            payloadArray.add(payloadItem)
        }
        if (html.isNotEmpty()) {
            fieldPayload["answer_description"] = html
        }
        fieldPayload["calculation_items"] = payloadArray
        fieldPayload["is_calculatable"] = item.is_calculatable

        buildChoiceList(item.choice_items)?.also {
            fieldPayload["choice_items"] = it
        }
        return fieldPayload
    }

    /**
     * Builds the duplicate request: the source field's slug goes under `copied_field`, and
     * `position` is added only when `pos` is non-null.
     */
    fun buildCopyRequest(item: Fields, pos: Int?): ArrayMap<String, Any> {
        val fieldPayload = ArrayMap<String, Any>()
        fieldPayload["copied_field"] = item.slug
        pos?.also { fieldPayload["position"] = it }
        return fieldPayload
    }

    /**
     * The repository call runs on `Dispatchers.IO`. `await` then resumes in `viewModelScope`,
     * which uses the main dispatcher, so the handlers can assign LiveData `value` directly. `fold`
     * sends the failure side to `handleFailure` and the success side to `handleFieldData`.
     */
    fun addField() = viewModelScope.launch {
        Logger.log("addField $fieldRequest")
        val result = async(Dispatchers.IO) { repository.createRootField(fieldRequest) }
        result.await().fold(::handleFailure, ::handleFieldData)
    }

    fun duplicateField() = viewModelScope.launch {
        Logger.log("duplicateField $fieldRequest")
        val result = async(Dispatchers.IO) { repository.createFormField(fieldRequest) }
        result.await().fold(::handleFailure, ::handleDuplicateData)
    }

    fun editField() = viewModelScope.launch {
        Logger.log("editField $fieldRequest")
        Logger.log("fieldSlug $fieldSlug")
        // With no recorded slug, an empty string is passed as the field identifier.
        val result = async(Dispatchers.IO) { repository.updateField(fieldSlug ?: "", fieldRequest) }
        result.await().fold(::handleFailure, ::handleEditFieldData)
    }

    /**
     * A null response or null `data` posts nothing, so observers of `createdFieldLive` see no
     * update in that case.
     */
    private fun handleFieldData(res: CreateFieldRes?) {
        res?.data?.also {
            createdField.value = it
        }
    }

    private fun handleEditFieldData(res: CreateFieldRes?) {
        res?.data?.also {
            editedField.value = it
        }
        // This runs even when `data` is null, so the submitting state is cleared after any
        // successful edit response.
        submittingFlag.value = false
    }

    /**
     * Duplicate results are published to `updatedField`.
     */
    private fun handleDuplicateData(res: CreateFieldRes?) {
        res?.data?.also {
            updatedField.value = it
        }
    }

    fun setFormSlug(s: String) {
        formSlug = s
    }

    fun hideLoading() {
        loadingFlag.value = false
    }

    fun showLoading() {
        loadingFlag.value = true
    }

    fun setKeyValues(items: ArrayList<KeyValueModel>) {
        this.keyValues = items
    }

    fun setChoiceKeyValues(items: ArrayList<KeyValueModel>) {
        this.choiceKeyValues = items
    }

    fun setColumnKeyValues(items: ArrayList<KeyValueModel>) {
        this.columnKeyValues = items
    }

    fun setSettingsKeyValues(items: ArrayList<KeyValueModel>) {
        this.settingsKeyValues = items
    }

    /**
     * Replaces `fieldRequest` directly and leaves `fieldSlug` unchanged, then starts the duplicate
     * call.
     */
    fun copyField(item: Fields, pos: Int?) {
        fieldRequest = ArrayMap<String, Any?>().apply { putAll(buildCopyRequest(item, pos)) }
        duplicateField()
    }

    fun saveField(item: Fields) {
        // A missing or empty title sends no request. Instead `titleInput` is set to the marker
        // "*", and `submittingFlag` is left as it was.
        if (item.title == null || item.title!!.isEmpty()) {
            titleInput.value = "*"
        } else {

            // The flag is raised before the request is built, so the UI can show the submitting
            // state while the call runs.
            submittingFlag.value = true
            val reqPayload = buildFieldRequest(item)
            // `setFieldRequest` copies `reqPayload` into `fieldRequest` at this point, so the
            // request that is sent holds the map's entries as they are now.
            setFieldRequest(item.slug, reqPayload)
            // The branch depends on `fieldSlug` after `setFieldRequest`, which may still hold a
            // slug from an earlier save even when `item.slug` is null.
            if (fieldSlug != null) {
                editField()
            } else {
                // a new field is created at the first position
                reqPayload["position"] = 1
                Logger.log("generateFieldReq $reqPayload")
                addField()
            }
        }
    }

    /**
     * Always takes the edit path, so it needs a slug from `item` or from an earlier save.
     * Otherwise `editField` sends an empty identifier.
     */
    fun saveCalculation(item: Fields, html: String) {
        submittingFlag.value = true
        val reqPayload = buildCalculationRequest(item, html)
        setFieldRequest(item.slug, reqPayload)
        editField()
    }

    /**
     * Copies the entries into a fresh nullable-valued map, so later changes to `fieldReq` do not
     * reach `fieldRequest`. A null slug keeps the previously recorded one.
     */
    fun setFieldRequest(slug: String?, fieldReq: ArrayMap<String, Any>) {
        fieldRequest = ArrayMap<String, Any?>().apply { putAll(fieldReq) }
        if (slug != null) {
            fieldSlug = slug
        }
    }

    @Throws(JSONException::class)
    fun populateFromJson(it: JSONObject?) {
        titleInput.value = JsonUtils.getString(it, "title")
        descriptionInput.value = JsonUtils.getString(it, "description")
        toTimeInput.value = JsonUtils.getString(it, "to_time")
        fromTimeInput.value = JsonUtils.getString(it, "from_time")
        toDateInput.value = JsonUtils.getString(it, "to_date")
        fromDateInput.value = JsonUtils.getString(it, "from_date")
        maxValueInput.value = JsonUtils.getString(it, "max_value")
        defaultInput.value = JsonUtils.getString(it, "default")
        decimalPlacesInput.value = JsonUtils.getString(it, "decimal_places")
        minValueInput.value = JsonUtils.getString(it, "min_value")
        maxSizeInput.value = JsonUtils.getString(it, "max_size")
        unitPriceInput.value = JsonUtils.getString(it, "unit_price")
        videoLinkInput.value = JsonUtils.getString(it, "video_link")
        aliasInput.value = JsonUtils.getString(it, "alias")
        urlInput.value = JsonUtils.getString(it, "url")
        submittingFlag.value = false
    }

}

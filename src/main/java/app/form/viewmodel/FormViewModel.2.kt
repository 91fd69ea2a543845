/*
 * Loads, activates, deactivates and saves one form identified by a slug, and uploads image files,
 * publishing outcomes through LiveData. start() must run first because it stores the slug and
 * active flag that every later repository call reads. Each action launches in viewModelScope, runs
 * the repository call on Dispatchers.IO, then publishes back on the scope's dispatcher. The loaded
 * form goes to form, deactivation results to formList and upload results to addFiles, while
 * left-side failures of deactivation or upload go to error; saveForm publishes nothing.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.result.Status2 as Failure
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.FormFields
import co.cyrobex.formModel.form.files.AddFilesRes
import co.cyrobex.formModel.form.formList.FormListRes
import fields.IFormFieldsRepository
import files.IFileRepository
import forms.IFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import co.cyrobex.common.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder

class FormViewModel constructor(
    private val repository: IFormRepository,
    private val fieldsRepository: IFormFieldsRepository,
    private val fileRepository: IFileRepository
) : BaseViewModel() {

    // Set in start() before any repository call
    private lateinit var formSlug: String
    /**
     * Captured from start() and sent unchanged in the deactivation request; deactivateForm does
     * not update it.
     */
    private var active: Boolean = false

    //LiveData
    private val fromLiveData = MutableLiveData<Form>()
    val form: LiveData<Form> = fromLiveData

    private val formListLiveData = MutableLiveData<FormListRes>()
    val formList: LiveData<FormListRes> = formListLiveData

    private val addFilesLiveData = MutableLiveData<AddFilesRes>()
    val addFiles: LiveData<AddFilesRes> = addFilesLiveData

    private val errorLiveData = MutableLiveData<Failure>()
    val error: LiveData<Failure> = errorLiveData

    //Public действия

    fun start(slug: String, isActive: Boolean) {
        formSlug = slug
        active = isActive
        viewModelScope.launch {
            // Assigned after withContext returns, so the write happens on the scope's dispatcher,
            // not the IO thread.
            fromLiveData.value = withContext(Dispatchers.IO) {
                repository.getForm(formSlug)
            }
        }
        // Runs independently of the load above, so its order relative to getForm is not fixed, and
        // its result is discarded.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.setFormActive(formSlug, active)
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before start(), since formSlug is
     * lateinit.
     */
    fun deactivateForm() = viewModelScope.launch {
        // The repository result is folded after leaving IO: the left side goes to error, the right
        // side to formList.
        withContext(Dispatchers.IO) {
            val req = DeactiveFormReq(active)
            repository.deactivateForm(formSlug, req)
        }.fold(
            ifLeft = this@FormViewModel::handleFailure,
            ifRight = this@FormViewModel::handleUpdateFormActivity
        )
    }

    fun saveForm(form: Form) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.saveForm(form)

                // Сохраняем поля формы
                val fields = FormFields(
                    form.slug,
                    form.fields_list
                )
                // Runs only after saveForm(form) returns within the same IO block, reusing the
                // form's slug to key its fields_list.
                fieldsRepository.saveFormFields(fields)
            }
        }
    }

    fun uploadFile(path: String) = viewModelScope.launch {
        Logger.log("uploadFile ")

        //Create a file object using file path
        val file = File(path)


        // Create a request body with file and image media type
        val fileReqBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)

        // URL-encoded for the part's filename, e.g. "my photo.jpg" becomes "my+photo.jpg" because
        // URLEncoder turns spaces into '+'.
        val name = URLEncoder.encode(file.name, "utf-8")
        // Create MultipartBody.Part using file request-body,file name and part name
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", name, fileReqBody)

        // Only the upload call runs on IO; the File and request body are built on the calling
        // dispatcher, and OkHttp reads the file contents when the body is written.
        withContext(Dispatchers.IO) {
            fileRepository
                .uploadFile(part)
        }.fold(
            ifLeft = this@FormViewModel::handleFailure,
            ifRight = this@FormViewModel::handleFileData
        )
    }

    //Private
    private fun handleFailure(failure: Failure) {
        // Handlers run after withContext returns, on the main-bound scope, so setting value
        // directly is allowed.
        errorLiveData.value = failure
    }

    private fun handleUpdateFormActivity(res: FormListRes?) {
        formListLiveData.value = res
    }

    private fun handleFileData(res: AddFilesRes) {
        addFilesLiveData.value = res
    }
}

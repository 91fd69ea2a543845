/*
 * Implements the form-field repository. Cached form fields are read and written through the DAO.
 * Create, fetch and edit calls go through the API. Request maps are sent as JSON bodies, and each
 * response is turned into an Either by the inherited handleResponse, with CreateFieldRes.empty()
 * supplied as the fallback value.
 */
package form.field.repo

import android.util.ArrayMap
import api.form.BaseRepository
import app.db.dao.FormFieldsDao
import app.form.remote.FormFieldApi
import app.result.Status2
import co.cyrobex.formModel.field.CreateFieldRes
import co.cyrobex.formModel.form.FormFields
import either.Either
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class FormFieldRepositoryImpl(
    private val source: FormFieldApi,
    private val fieldsDao: FormFieldsDao
) : BaseRepository(), FormFieldRepository {

  /**
   * Reads only the local DAO and makes no network call.
   */
  override suspend fun getFormFields(slug: String): FormFields? {
    return fieldsDao.loadFormFields(slug)
  }

  override suspend fun createFormField(createFieldReq: ArrayMap<String, Any?>): Either<Status2, CreateFieldRes> {
    // The API call sits outside the try, so an exception it throws reaches the caller rather than
    // becoming Left(Dismissed).
    val duplicateField = source.duplicateField(createFieldReq.toRequestBody())
    return try {
      // An exception from handleResponse becomes Left(Dismissed) instead of propagating to the caller.
      handleResponse(duplicateField, CreateFieldRes::toCreateFieldRes, CreateFieldRes.empty())
    } catch (e: Exception) {
      Either.Left(Status2.Dismissed)
    }
  }

  override suspend fun getField(fieldSlug: String): Either<Status2, CreateFieldRes> {
    // As with the other remote calls, only handleResponse failures are mapped to Left(Dismissed).
    val duplicateField = source.getField(fieldSlug)
    return try {
      handleResponse(duplicateField, CreateFieldRes::toCreateFieldRes, CreateFieldRes.empty())
    } catch (e: Exception) {
      Either.Left(Status2.Dismissed)
    }
  }

  override suspend fun saveFormFields(formFields: FormFields) {
    fieldsDao.insertFormFields(formFields)
  }

  override suspend fun updateField(
      fieldSlug: String,
      createFieldReq: ArrayMap<String, Any?>
  ): Either<Status2, CreateFieldRes> {
    val req = source.editField(fieldSlug, createFieldReq.toRequestBody())
    return try {
      handleResponse(req, CreateFieldRes::toCreateFieldRes, CreateFieldRes.empty())
    } catch (e: Exception) {
      Either.Left(Status2.Dismissed)
    }
  }

  /**
   * Uses the API's createField endpoint, whereas createFormField above goes through
   * duplicateField.
   */
  override suspend fun createRootField(createFieldReq: ArrayMap<String, Any?>): Either<Status2, CreateFieldRes> {
    val req = source.createField(createFieldReq.toRequestBody())
    return try {
      handleResponse(req, CreateFieldRes::toCreateFieldRes, CreateFieldRes.empty())
    } catch (e: Exception) {
      Either.Left(Status2.Dismissed)
    }
  }

  companion object {
    @JvmField
    val CACHE_FLAGS = FormFieldsDao.VERSION or FormFieldApi.PAGE_SIZE
  }
}

// Serializes the request map as a JSON request body.
private fun ArrayMap<String, Any?>.toRequestBody(): RequestBody =
    RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), JSONObject(this).toString())

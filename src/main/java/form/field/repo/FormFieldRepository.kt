/*
 * Declares form-field operations: reading and saving cached form fields, and remote create, fetch
 * and update calls. The remote calls return either a Status2 failure or a CreateFieldRes.
 */
package form.field.repo

import android.util.ArrayMap
import app.result.Status2
import co.cyrobex.formModel.field.CreateFieldRes
import co.cyrobex.formModel.form.FormFields
import either.Either

interface FormFieldRepository {

  /**
   * Returns null when no form fields are available for the slug.
   */
  suspend fun getFormFields(slug: String): FormFields?

  suspend fun createFormField(createFieldReq: ArrayMap<String, Any?>): Either<Status2, CreateFieldRes>

  suspend fun getField(fieldSlug: String): Either<Status2, CreateFieldRes>

  suspend fun saveFormFields(formFields: FormFields)

  suspend fun updateField(fieldSlug: String, createFieldReq: ArrayMap<String, Any?>): Either<Status2, CreateFieldRes>

  suspend fun createRootField(createFieldReq: ArrayMap<String, Any?>): Either<Status2, CreateFieldRes>
}

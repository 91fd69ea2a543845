/*
 * Declares suspending form queries, each returning Either with a Status2 on the Left and the
 * response model on the Right, so callers branch on a single result.
 */
package valrovik

import app.result.Status2
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.tags.FormTagsRes
import either.Either

interface FormRepository {
    suspend fun getFormTags(): Either<Status2, FormTagsRes>
    suspend fun getAllForms(): Either<Status2, FormListRes>
    suspend fun getFollowedForms(): Either<Status2, FormListRes>
    suspend fun getMyForms(): Either<Status2, FormListRes>
    suspend fun getFormsByTag(category:String?, page:Int): Either<Status2, FormListRes>
}

/*
 * Answers FormRepository queries from TemplateRepository calls: each method builds a call, then
 * passes it to BaseRepository.handleResponse together with a lambda that converts the template
 * result into a form model and an empty form model.
 */
package valrovik

import api.form.BaseRepository
import app.result.Status2
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.tags.FormTagsRes
import either.Either
import either.Either.Left
import template.TemplateRepository

class FormRepositoryImpl(
    val source: TemplateRepository
) : BaseRepository(), FormRepository {

    override suspend fun getFormTags(): Either<Status2, FormTagsRes> {
        // Building the call sits outside the try, so only exceptions from handleResponse or the
        // mapping lambda become Dismissed.
        val call = source.fetchTemplateTags()
        return try {
            // Any exception while running or mapping becomes Left(Dismissed). The empty value is
            // handed to handleResponse.
            handleResponse(call, { it.toFormTagsRes()}, FormTagsRes.Companion.empty())
        } catch (e: Exception) { Left(Status2.Dismissed)}
    }

    override suspend fun getAllForms(): Either<Status2, FormListRes> {
        // All forms come from the recent-templates call, not from fetchAllTemplates.
        val call = source.fetchRecentTemplates()
        return try {
            handleResponse(call, {it.toFormListRes()}, FormListRes.Companion.empty())
        } catch (e: Exception) { Left(Status2.Dismissed)}
    }

    override suspend fun getFollowedForms(): Either<Status2, FormListRes> {
        // Followed forms are read from the popular-templates call.
        val call = source.fetchPopularTemplates()
        return try {
            handleResponse(call, {it.toFormListRes()}, FormListRes.Companion.empty())
        } catch (e: Exception) { Left(Status2.Dismissed)}
    }

    override suspend fun getMyForms(): Either<Status2, FormListRes> {
        // My forms are read from fetchAllTemplates.
        val call = source.fetchAllTemplates()
        return try {
            handleResponse(call, {it.toFormListRes()}, FormListRes.Companion.empty())
        } catch (e: Exception) { Left(Status2.Dismissed)}
    }

    override suspend fun getFormsByTag(tag: String?, page: Int): Either<Status2, FormListRes> {
        // tag and page are forwarded unchanged; a null tag reaches fetchTemplates as null.
        val call = source.fetchTemplates(tag, page)
        return try {
            handleResponse(call, {it.toFormListRes()}, FormListRes.Companion.empty())
        } catch (e: Exception) { Left(Status2.Dismissed)}
    }
}

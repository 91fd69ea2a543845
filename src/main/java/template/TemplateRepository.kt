/*
 * Passes each request to TemplatesService and returns its Retrofit Call, leaving execution or
 * enqueueing to the caller; covers tagged templates, tag lists, and recent, popular and all
 * templates.
 */
package template

import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.tags.FormTagsRes
import co.cyrobex.formRemote.template.TemplatesService

import retrofit2.Call

class TemplateRepository constructor(private val service: TemplatesService) {

    fun fetchTemplates(tags: String?, page: Int): Call<FormListRes> {
        return service.getTemplates(tags = tags)
    }

    fun fetchTemplateTags(): Call<FormTagsRes> {
        return service.getTemplatesTags()
    }

    fun fetchRecentTemplates(): Call<FormListRes> {
        return service.getRecentTemplates()
    }

    fun fetchPopularTemplates(): Call<FormListRes> {
        return service.getPopularTemplates()
    }

    fun fetchAllTemplates(): Call<FormListRes> {
        return service.getAllTemplates()
    }
}

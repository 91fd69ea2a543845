/*
 * Declares read-only Retrofit endpoints for form templates and their categories and tags, and none
 * of these methods takes a workspace header. The sort order and pagination=0 are fixed in the
 * paths, so the listing methods differ only in those constants and the optional tags filter.
 */
package co.cyrobex.formRemote.template

import co.cyrobex.formModel.cat.catList.TemplateCatListRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.tags.FormTagsRes
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TemplatesService {
    @GET("v3/form-templates/?pagination=0")
    fun getPopularTemplates(): Call<FormListRes>

    @GET("v3/form-templates/?sort_by=-created_at&pagination=0")
    fun getRecentTemplates(): Call<FormListRes>

    /**
     * A null tags value leaves the parameter out, which makes the request identical to
     * getPopularTemplates.
     */
    @GET("v3/form-templates/?pagination=0")
    fun getTemplates(
        @Query("tags")
        tags: String?
    ): Call<FormListRes>

    @GET("v3/form-templates/?sort_by=-copied_forms_count&pagination=0")
    fun getAllTemplates(): Call<FormListRes>


    @GET("v2/forms/templates/categories/")
    fun getTemplatesCats(): Call<TemplateCatListRes>

    @GET("v3/template-tags/?pagination=0")
    fun getTemplatesTags(): Call<FormTagsRes>


}

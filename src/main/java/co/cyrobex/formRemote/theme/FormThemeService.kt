/*
 * Fetches the theme list from one v2 route, with pagination=0 fixed in the path.
 */
package co.cyrobex.formRemote.theme

import co.cyrobex.formModel.form.theme.ThemeListRes
import retrofit2.Call
import retrofit2.http.GET

interface FormThemeService {

    @GET("v2/forms/theme/list/?pagination=0")
    fun getThemeList(): Call<ThemeListRes>


}

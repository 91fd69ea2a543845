package co.cyrobex.caltenor.di

import android.content.Context
import co.cyrobex.caltenor.R
import org.koin.core.module.Module

/**
 * The backend setting: the base URL (system property backend.url, else the string resource
 * backend_url) and, per family, the base URLs <url><lang>/<family>/ and the x-api-keys of the
 * Persian ("fa") and other-language ("en") backends.
 */
class Backend(context: Context) {
    val url: String = System.getProperty("backend.url") ?: context.getString(R.string.backend_url)
    val auth = Family(context, "auth", R.string.api_key_auth_fa, R.string.api_key_auth_en)
    val form = Family(context, "form", R.string.api_key_form_fa, R.string.api_key_form_en)
    val crm = Family(context, "crm", R.string.api_key_crm_fa, R.string.api_key_crm_en)

    inner class Family(context: Context, family: String, faKey: Int, enKey: Int) {
        val faUrl = "${url}fa/$family/"
        val faKey: String = context.getString(faKey)
        val enUrl = "${url}en/$family/"
        val enKey: String = context.getString(enKey)

        /** Builds a network module from (baseUrl, appToken, baseUrl*En, xApiKey*En). */
        operator fun invoke(module: (String, String, String, String) -> Module): Module =
            module(faUrl, faKey, enUrl, enKey)
    }
}

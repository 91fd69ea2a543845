/*
 * Builds a URL from the http resource, subdomain and base URL resource.
 */
package app.resources

import android.content.Context

object UrlBuilder {
    fun buildUrl(context: Context, subdomain: String) = context.getString(R.string.http) + subdomain + context.getString(R.string.base_url)
}

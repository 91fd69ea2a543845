/*
 * Builds a Koin module for file uploads: an API-key interceptor goes into one shared OkHttp
 * client, a Retrofit built on that client creates FileService, and FileUploader wraps that
 * service. The client is built once, while Retrofit picks its base URL from the language
 * preference each time it is resolved.
 */
package app.di10

import app.files.FileUploader
import app.network.ApiKeyInterceptor
import co.cyrobex.formRemote.file.FileService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

fun createFileModule(
    baseUrl: String,
    appToken: String,
    baseUrlFormEn: String,
    xApiKeyFormEn: String,
) = module {
    // A factory builds a new interceptor on each lookup, but the single client below looks it up
    // only once.
    factory<Interceptor>(StringQualifier("FileInterceptor")) { ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyFormEn) }

    single(StringQualifier("FileClient")) {
        val isPersian = getPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa"

        // Uploads get a 30-second connect timeout and one-minute write and read timeouts.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(StringQualifier("FileInterceptor")))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)

        httpClient.build()
    }

    factory(StringQualifier("FileRetrofit")) {
        val isPersian = getPreferences(androidApplication()).getString("PREFERENCES_LANGUAGE", "fa") == "fa"

        // "fa" or a missing preference selects baseUrl; any other value selects baseUrlFormEn.
        val baseUrl = if (isPersian) baseUrl else baseUrlFormEn

        Retrofit.Builder().client(get(StringQualifier("FileClient")))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Each lookup builds a new Retrofit and therefore a new service proxy.
    factory(StringQualifier("FileService")) { (get<Retrofit>(StringQualifier("FileRetrofit"))).create(FileService::class.java) }

    factory<FileUploader>(StringQualifier("FileDatasource")) {
        FileUploader(
            get(StringQualifier("FileService"))
        )
    }
}

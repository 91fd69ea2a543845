/*
 * Registers in Koin the chain that reaches the campaign backend: an API-key interceptor, an OkHttp
 * client using it, a Retrofit on that client, the CampaignApiService it creates, and a
 * CampaignDatasource over that service. Each piece is a named single that fetches the one before
 * it by qualifier, so the qualifier strings here must match exactly.
 */
package campaign

import app.network.ApiKeyInterceptor
import app.network.AuthInterceptor
import app.network.byLanguage
import app.prefs2.providePreferences
import app.token.TokenAuthenticator
import co.cyrobex.cdpRemote.campaign.CampaignApiService
import data.CampaignDatasource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The CRM campaigns backend: "fa" (also when unset) uses baseUrl and appToken, any other language
 * the CrmEn ones. The singles read the language when first built.
 */
fun campaignNetworkModule(
    baseUrl: String,
    appToken: String,
    baseUrlCrmEn: String,
    xApiKeyCrmEn: String
) = module {
    single<Interceptor>(named("campaignInterceptor")) {
        ApiKeyInterceptor(providePreferences(androidApplication()), appToken, xApiKeyCrmEn)
    }
    // The authenticator gets the key chosen by byLanguage and the definition named
    // TokenDatasource, which must exist in the Koin graph or building this client fails. OkHttp
    // runs interceptors in the order added: the campaign key interceptor, then AuthInterceptor.
    single<OkHttpClient>(named("campaignClient")) {
        val preferences = providePreferences(androidApplication())
        OkHttpClient.Builder()
            .authenticator(
                TokenAuthenticator(
                    byLanguage(preferences, appToken, xApiKeyCrmEn),
                    get(named("TokenDatasource")),
                    androidApplication()
                )
            )
            .addInterceptor(get<Interceptor>(named("campaignInterceptor")))
            .addInterceptor(AuthInterceptor(preferences))
            .build()
    }
    // The base URL is chosen once, when this single is first built. Retrofit rejects a base URL
    // that does not end in a slash.
    single<Retrofit>(named("campaignRetrofit")) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named("campaignClient")))
            .baseUrl(byLanguage(providePreferences(androidApplication()), baseUrl, baseUrlCrmEn))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single<CampaignApiService>(named("campaignService")) {
        get<Retrofit>(named("campaignRetrofit")).create(CampaignApiService::class.java)
    }
    // Consumers fetch the datasource by the name CampaignDatasource.
    single(named("CampaignDatasource")) {
        CampaignDatasource(get(named("campaignService")))
    }
}

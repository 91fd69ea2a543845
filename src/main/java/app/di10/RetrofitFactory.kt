/*
 * Builds a Retrofit on the shared "LiveClient", using the base URL for the language saved at the
 * time of the call, with Gson for conversion. Koin calls this on every resolve of "LiveRetrofit".
 */
package app.di10

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitFactory(
    private val baseUrl: String,
    private val baseUrlFormEn: String
) : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, it: ParametersHolder): Retrofit {

        val preferences = getAppPreferences(scope.androidApplication())

        val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")

        // The local name shadows the property, so this.baseUrl is needed to reach the constructor
        // value.
        val baseUrl = if (language == "fa")
            this.baseUrl
        else
            baseUrlFormEn

        return Retrofit.Builder()
            .client(scope.get(qualifier = named("LiveClient")))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

}

package co.cyrobex.caltenor.di

import app.dao.BusinessDao
import app.dao.ProfileDao
import android.content.SharedPreferences
import app.remote.repository.UserApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.AuthRepositoryImpl
import repository.UserRepository

/** The signed-in user's repository (account, profile, businesses), asked for as "UserRepositoryImpl". */
val userModule = module {
    single<UserRepository>(named("UserRepositoryImpl")) {
        AuthRepositoryImpl(
            get<UserApi>(named("UserDatasource")),
            get<ProfileDao>(),
            get<BusinessDao>(),
            get<SharedPreferences>()
        )
    }
}

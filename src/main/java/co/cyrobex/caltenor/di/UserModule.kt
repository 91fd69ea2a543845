package co.cyrobex.caltenor.di

import app.dao.BusinessDao
import app.dao.ProfileDao
import android.content.SharedPreferences
import app.invitation.InvitationRepository
import app.remote.repository.UserApi
import app.repository.InviteRepository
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
    // The invitation and push-registration calls, asked for as "CaltenorRepoImpl".
    single(named("CaltenorRepoImpl")) { InviteRepository(get<InvitationRepository>(named("CaltenorDatasource"))) }
}

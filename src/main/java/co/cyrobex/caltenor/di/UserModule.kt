/*
 * Registers two named singles whose constructor arguments are resolved by qualifier or by type.
 * Other modules request them by these names.
 */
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

/**
 * The signed-in user's repositories: account, profile and businesses ("UserRepositoryImpl");
 * invitations and push registration ("CaltenorRepoImpl").
 */
val userModule = module {
    // Bound as UserRepository. It needs the UserDatasource API, both DAOs and SharedPreferences
    // from the graph.
    single<UserRepository>(named("UserRepositoryImpl")) {
        AuthRepositoryImpl(
            get<UserApi>(named("UserDatasource")),
            get<ProfileDao>(),
            get<BusinessDao>(),
            get<SharedPreferences>()
        )
    }
    single(named("CaltenorRepoImpl")) {
        InviteRepository(get<InvitationRepository>(named("CaltenorDatasource")))
    }
}

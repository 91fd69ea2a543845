/*
 * Declares the Koin module that builds three view models from dependencies looked up by string
 * qualifier and registers ApiService as a singleton.
 */
package app.di11

import app.invite.list.InviteFriendsViewModel
import app.invite.list.UserViewModel
import app.profile.ProfileViewModel
import app.res2.ApiService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    viewModel { params ->
        ProfileViewModel(
            get(named("UserRepositoryImpl")),
            get(named("SharedRepositoryImpl")),
            get(named("dispatchers"))
        )
    }

    viewModel {
        InviteFriendsViewModel(
            get(named("CaltenorRepoImpl"))
        )
    }

    viewModel {
        UserViewModel(
            get(named("CaltenorRepoImpl"))
        )
    }

    // single gives every injection point the same ApiService instance.
    single {
        ApiService()

    }
}

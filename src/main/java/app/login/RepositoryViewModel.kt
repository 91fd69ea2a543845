/*
 * Adds no logic of its own; it exposes a UserRepository and PreferenceStore on BaseViewModel.
 */
package app.login

import app.base.BaseViewModel
import app.prefs.PreferenceStore
import repository.UserRepository

class RepositoryViewModel constructor(
    val repository: UserRepository,
    val sharedRepo: PreferenceStore
) : BaseViewModel() {


}

/*
 * Used by updateProfile, it returns each ProfileRes converted by toProfileRes().
 */
package repository

import co.cyrobex.model.authentication.profile.ProfileRes

object ProfileResMapper: (ProfileRes) -> ProfileRes {
    override fun invoke(it: ProfileRes): ProfileRes {
        return it.toProfileRes()
    }
}

/*
 * Used by fetchProfile, it applies the same toProfileRes() conversion as ProfileResMapper.
 */
package repository

import co.cyrobex.model.authentication.profile.ProfileRes

object ProfileFetchResMapper: (ProfileRes) -> ProfileRes {
    override fun invoke(it: ProfileRes): ProfileRes {
        return it.toProfileRes()
    }
}

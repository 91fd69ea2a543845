/*
 * Shows a profile in the header. With no profile nothing changes, a null email shows as empty
 * text, and the avatar loads only when present.
 */
package co.cyrobex.caltenor.home

import app.profile.ProfileUiState
import app.util.JsonUtils

class ProfileBinderCoroutine(
    private val activity: NewHomeActivity,
    private val profileState: ProfileUiState
) {
    fun run() {
        val profile = profileState.profile ?: return
        activity.binding.userEmail.text = profile.email ?: ""
        val avatar = profile.avatar
        if (avatar != null) {
            JsonUtils.loadImage(avatar, activity.binding.userImv)
        }
    }
}

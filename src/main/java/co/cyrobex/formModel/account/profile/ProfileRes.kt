/*
 * Profile response holding a status and data; toProfileRes makes a copy that shares data.
 */
package co.cyrobex.formModel.account.profile

import java.io.Serializable

data class ProfileRes(
    var status: Int? = null,
    var data: FormProfileData? = null
) : Serializable {
    // Shallow copy: data is shared.
    fun toProfileRes() = ProfileRes(status, data)

    companion object {
        // Status 0 with no data.
        fun empty() = ProfileRes(0, null)
    }
}

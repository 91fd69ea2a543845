/*
 * Serializable holder for a nullable ArrayList of SharedProfiles.
 */
package co.cyrobex.formModel.form.access.list

import java.io.Serializable
import java.util.ArrayList

data class FormAccessListData
/**
 * Gives Java callers a no-argument constructor too.
 */
@JvmOverloads
constructor(
    var shared_profiles: ArrayList<SharedProfiles>? = null
) :
    Serializable {
}

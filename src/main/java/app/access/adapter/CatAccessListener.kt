/*
 * Callbacks a CatAccessAdapter row uses to report removal and access-level changes.
 */
package app.access.adapter

import co.cyrobex.formModel.cat.access.CatAccessProfile

interface CatAccessListener {

    fun onRemove(profile: CatAccessProfile, posAccessToRemove: Int)
    fun onAccessChanged(profile: CatAccessProfile)
}

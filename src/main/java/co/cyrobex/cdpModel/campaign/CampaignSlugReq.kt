/*
 * Wraps a nullable list of campaign strings in one Serializable object.
 */
package co.cyrobex.cdpModel.campaign

import java.io.Serializable

data class CampaignSlugReq(
    var campaigns: ArrayList<String>? = null
):Serializable

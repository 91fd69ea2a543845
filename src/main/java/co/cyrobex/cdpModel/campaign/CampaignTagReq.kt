/*
 * Wraps a nullable list of tag strings; null stays distinct from empty.
 */
package co.cyrobex.cdpModel.campaign

import java.io.Serializable

data class CampaignTagReq(
    var tags: ArrayList<String>? = null
):Serializable

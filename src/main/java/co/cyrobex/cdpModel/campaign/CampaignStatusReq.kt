/*
 * Wraps a single nullable status string in a Serializable object.
 */
package co.cyrobex.cdpModel.campaign

import java.io.Serializable

data class CampaignStatusReq(
    var status: String? = null
):Serializable

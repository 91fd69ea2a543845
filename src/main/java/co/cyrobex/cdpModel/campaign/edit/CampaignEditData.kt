/*
 * Holds the single, possibly null, CampaignEdit for a campaign edit.
 */
package co.cyrobex.cdpModel.campaign.edit

import co.cyrobex.cdpModel.campaign.CampaignEdit
import java.io.Serializable

data class CampaignEditData(var campaign: CampaignEdit? = null):
    Serializable {}

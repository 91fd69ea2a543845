/*
 * Holds the single, possibly null, Campaign returned for a campaign detail.
 */
package co.cyrobex.cdpModel.campaign.detail

import co.cyrobex.cdpModel.campaign.Campaign
import java.io.Serializable

data class CampaignDetailData(var campaign: Campaign? = null):
    Serializable {}

/*
 * Pairs a status code with optional list-page data in one serializable response.
 */
package co.cyrobex.cdpModel.campaign.list

import java.io.Serializable

data class CampaignListRes(var status: Int? = null,
                           var data: CampaignListData? = null):
    Serializable {
    /**
     * The copy holds the same data reference, so its campaigns list is shared.
     */
    fun toCampaignListRes(): CampaignListRes {
        return CampaignListRes(status, data)
    }

    companion object {
        /**
         * Sets status to 0 and leaves data null.
         */
        fun empty(): CampaignListRes {
            return CampaignListRes(0, null)
        }
    }
}

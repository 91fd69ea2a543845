/*
 * Pairs a status code with optional edit data in one serializable response.
 */
package co.cyrobex.cdpModel.campaign.edit

import java.io.Serializable

data class CampaignEditRes(var status: Int? = null,
                           var data: CampaignEditData? = null):
    Serializable {
    /**
     * The returned instance shares this one's data object rather than a copy.
     */
    fun toCampaignEditRes(): CampaignEditRes {
        return CampaignEditRes(status, data)
    }

    companion object {
        /**
         * Status is 0 here, not the null a default construction would give.
         */
        fun empty(): CampaignEditRes {
            return CampaignEditRes(0, null)
        }
    }
}

/*
 * Pairs a status code with optional detail data in one serializable response. Both fields are
 * nullable and mutable.
 */
package co.cyrobex.cdpModel.campaign.detail

import java.io.Serializable

data class CampaignDetailRes(var status: Int? = null,
                             var data: CampaignDetailData? = null):
    Serializable {
    /**
     * The new instance reuses the same data reference, so changes to that data show through both
     * objects.
     */
    fun toCampaignDetailRes(): CampaignDetailRes {
        return CampaignDetailRes(status, data)
    }

    companion object {
        /**
         * Gives status 0 with null data, whereas the no-argument constructor leaves status null.
         */
        fun empty(): CampaignDetailRes {
            return CampaignDetailRes(0, null)
        }
    }
}

/*
 * Carries one page of campaigns together with count, page size, page count, the current page and
 * next and previous strings.
 */
package co.cyrobex.cdpModel.campaign.list

import co.cyrobex.cdpModel.campaign.Campaign
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field defaults to null, so each one needs a null check before use; the campaigns list is a
 * mutable ArrayList.
 */
data class CampaignListData(var campaigns: ArrayList<Campaign>? = null,
                            var count: Int? = null,
                            var page_size: Int? = null,
                            var page_count: Int? = null,
                            var current_page: Int? = null,
                            var next: String? = null,
                            var previous: String? = null):
    Serializable {}

/*
 * Holds a campaign's full record, including counters, tags and the owning company, as a mutable
 * Serializable value whose properties all default to null.
 */
package co.cyrobex.cdpModel.campaign

import co.cyrobex.cdpModel.company.list.Company
import java.io.Serializable

/**
 * Times stay plain strings here, and Java serialization with a non-null company also needs Company
 * to be Serializable.
 */
data class CampaignEdit(
    var slug: String?=null,
    var title: String?=null,
    var message_type: String?=null,
    var sms_text: String?=null,
    var email_subject: String?=null,
    var email_text: String?=null,
    var status: String?=null,
    var description: String?=null,
    var scheduled_at: String?=null,
    var created_at: String?=null,
    var updated_at: String?=null,
    var visit_count: Int?= null,
    var click_count: Int? = null,
    var customers_count: Int? = null,
    var tags: ArrayList<String>? =null,
    var company: Company? = null
):Serializable

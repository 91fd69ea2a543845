/*
 * Carries only the editable campaign fields, without slug, timestamps, counters or company; every
 * property defaults to null.
 */
package co.cyrobex.cdpModel.campaign

import java.io.Serializable

data class CampaignReq(
    var message_type: String?=null,
    var title: String?=null,
    var sms_text: String?=null,
    var email_subject: String?=null,
    var email_text: String?=null,
    var status: String?=null,
    var tags: ArrayList<String>? =null,
    var description: String?=null,
    var scheduled_at: String?=null
):Serializable

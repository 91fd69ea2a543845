/*
 * Serializable campaign record in which every field is a nullable var defaulting to null, holding
 * message texts, status, timestamps as strings, counts, tags and a company.
 */
package co.cyrobex.cdpModel.campaign

import co.cyrobex.cdpModel.company.list.Company
import co.cyrobex.formModel.form.tags.Tag
import java.io.Serializable

/**
 * Java serialization of an instance only succeeds if Tag and Company are serializable too.
 */
data class Campaign(
    var slug: String? = null,
    var title:String? = null,
    var message_type: String? = null,
    var sms_text: String? = null,
    var email_subject: String? = null,
    var email_text: String? = null,
    var status: String? = null,
    var description: String? = null,
    var scheduled_at: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var sent_at: String? = null,
    var visit_count: Int? = null,
    var received_count: Int? = null,
    var click_count: Int? = null,
    var customers_count: Int? = null,
    var tags: ArrayList<Tag>? = null,
    var company: Company?= null
) : Serializable

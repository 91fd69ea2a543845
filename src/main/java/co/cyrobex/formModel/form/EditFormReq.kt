/*
 * Collects the editable settings of a form as nullable fields, so a request can carry only the
 * ones that are set. Colours, notifications, the submit window, limits, theme and category sit in
 * the constructor, while form_fields and background_image_slug are declared in the body.
 */
package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * The form settings an edit sends; the view models put the non-null ones into the request.
 */
data class EditFormReq(
    var title: String? = null,
    var address: String? = null,
    var form_redirects_after_submit: String? = null,
    var description: String? = null,
    var time_limit: String? = null,
    var button_text: String? = null,
    var success_message: String? = null,
    var send_emails_to: String? = null,
    var submit_email_notif: Boolean? = null,
    var send_user_confirm: Boolean? = null,
    var submit_push_notif: Boolean? = null,
    var include_data_on_redirect: Boolean? = null,
    var text_color: String? = null,
    var button_color: String? = null,
    var field_color: String? = null,
    var background_color: String? = null,
    var border_color: String? = null,
    var submit_text_color: String? = null,
    var category: String? = null,
    var payment_method: String? = null,
    var fixed_payment_amount: String? = null,
    var active: Boolean? = null,
    var submit_start_time: String? = null,
    var submit_end_time: String? = null,
    var show_title: Boolean? = null,
    var shuffle_fields: Boolean? = null,
    var shuffle_choices: Boolean? = null,
    var max_submit_count: String? = null,
    var theme_config: ThemeConfig? = null,
    var type: String? = null
) : Serializable {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so two
     * requests that differ only here compare equal. This list holds strings, unlike Form's list of
     * Fields.
     */
    var form_fields: ArrayList<String>? = null
    var background_image_slug: String? = null
}

/*
 * Serializable customer record that nests City, Language, Tag, Note and RenderedData objects
 * rather than plain strings.
 */
package co.cyrobex.cdpModel.customer

import co.cyrobex.cdpModel.city.City
import co.cyrobex.cdpModel.customer.language.Language
import co.cyrobex.cdpModel.note.Note
import co.cyrobex.formModel.form.tags.Tag

import java.io.Serializable
import java.util.ArrayList

/**
 * Only code, username, updated_at and created_at have null defaults; every other parameter must be
 * passed explicitly, even if null, and all of those are read-only vals.
 */
data class Customer(
    var code: String? = null,
    var username: String? = null,
    val avatar: String?,
    var updated_at: String? = null,
    var created_at: String? = null,
    val full_name: String?,
    val phone_number: String?,
    val city: City?,
    val language: Language?,
    val email: String?,
    val level: String?,
    val score: String?,
    val dedicated_tag: Tag?,
    val notes: ArrayList<Note>?,
    val rendered_data: ArrayList<RenderedData>?,
    val tags: ArrayList<Tag>?
):Serializable

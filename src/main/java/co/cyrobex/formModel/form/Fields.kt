package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * One field of a form with its settings, as the form backend sends it. Which settings apply
 * depends on type (and sub_type); the rest stay null. default, json_key and related_form arrive
 * in more than one shape, so they stay untyped.
 */
data class Fields(
    var slug: String? = null,
    var type: String? = null,
    var sub_type: String? = null,
    var title: String? = null,
    var alias: String? = null,
    var description: String? = null,
    var answer_description: String? = null,
    var default: Any? = null,
    var required: Boolean? = null,
    var admin_only: Boolean? = null,
    var random_sortable: Boolean? = null,
    var shuffle_choices: Boolean? = null,
    var has_other_choice: Boolean? = null,
    var add_new_choice: Boolean? = null,
    var choice_items: ArrayList<ChoiceItem>? = null,
    var choice_groups: ArrayList<ChoiceItem>? = null,
    var column_groups: ArrayList<ChoiceItem>? = null,
    var min_selectable_choices: Int? = null,
    var max_selectable_choices: Int? = null,
    var from_date: String? = null,
    var to_date: String? = null,
    var from_time: String? = null,
    var to_time: String? = null,
    var default_date: String? = null,
    var custom_default_date: String? = null,
    var calculated_default_date: String? = null,
    var relative_range_start: String? = null,
    var relative_range_end: String? = null,
    var date_format: String? = null,
    var min_value: String? = null,
    var max_value: String? = null,
    var decimal_places: String? = null,
    var unit_price: String? = null,
    var currency: String? = null,
    var position: Int? = null,
    var max_size: String? = null,
    var file_type: String? = null,
    var phone_type: String? = null,
    var thumbnail_type: String? = null,
    var rating_type: String? = null,
    var range_Start: Int? = null,
    var range_end: Int? = null,
    var min_message: String? = null,
    var max_message: String? = null,
    var json_key: Any? = null,
    var related_form: Any? = null,
    var field: String? = null,
    var video_link: String? = null,
    var url: String? = null,
    var config: FieldConfig? = null,
    var images: ArrayList<Image>? = null,
    var is_calculatable: Boolean? = null,
    var calculation_items: ArrayList<CalculationItem>? = null
) : Serializable

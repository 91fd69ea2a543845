/*
 * Holds the type names that FieldListAdapter compares with a field's type and inner_type when it
 * applies plan limits.
 */
package field.ui

object FieldTypeLists {
    val lockedTypes = arrayListOf(
        "matrix",
        "table",
        "product",
        "hidden",
        "lookup",
        "signature",
        "national_number",
        "oembed",
        "variable",
        "location",
        "barcode",
        )

    val verificationTypes = arrayListOf("email_verification", "phone_verification")
}

/*
 * Holds an error message as a numeric id and a string messageId.
 */
package app.form.viewmodel

data class ErrorMessage(
        val id: Long,
        val messageId: String
)

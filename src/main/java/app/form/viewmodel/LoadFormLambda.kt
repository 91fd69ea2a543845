/*
 * Fetches the view model's form by formSlug, sending an empty string when the slug is null.
 */
package app.form.viewmodel

import co.cyrobex.formModel.form.Form
import kotlinx.coroutines.CoroutineScope

class LoadFormLambda(private val viewModel: FormViewModel2) {
     suspend operator fun CoroutineScope.invoke(): Form = viewModel.repository.getForm(viewModel.formSlug ?: "")
}

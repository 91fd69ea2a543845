/*
 * Callback for a form being shared, resolvable through Koin.
 */
package form.share

import co.cyrobex.formModel.form.Form
import org.koin.core.component.KoinComponent

interface FormSharer : KoinComponent {
  fun onFormShared(it: Form)
}

/*
 * Wraps a FormSubmitService and exposes it as a read-only property.
 */
package app.formsubmit

import co.cyrobex.formRemote.submit.FormSubmitService

class FormSubmitHolder(val service: FormSubmitService)

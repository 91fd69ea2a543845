/*
 * Holds a FormStatService as a read-only property and nothing else.
 */
package app.stat

import co.cyrobex.formRemote.stat.FormStatService

class StatController(val service: FormStatService)

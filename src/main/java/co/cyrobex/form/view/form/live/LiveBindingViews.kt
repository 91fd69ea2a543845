package co.cyrobex.form.view.form.live

import app.access.binding.LiveBinding

/** The live screen's whole page, where its messages show. */
internal val LiveBinding.liveFrag get() = root

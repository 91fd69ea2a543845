package fieldviews

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.form.viewmodel.FormViewModel2
import app.resources2.ViewStyler
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form

// The views a choice field (city) is built from in code: the field's column, its title, the row
// that holds the choice and the choice text itself.

fun createFieldLayout(context: Context, field: Fields, form: Form): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

fun createTitleView(context: Context, field: Fields, viewmodel: FormViewModel2): TextView =
    TextView(context).apply { text = if (field.required == true) "${field.title} *" else field.title }

fun createChoiceLayout(context: Context, field: Fields, form: Form, viewmodel: FormViewModel2): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

fun createChoiceView(context: Context, form: Form): TextView =
    TextView(context).apply { ViewStyler.setTextColor(this, form.text_color) }

package app.core.form.view.viewmodel

import androidx.lifecycle.LiveData
import app.form.viewmodel.FormViewModel
import co.cyrobex.formModel.form.Form

/** The flash cards' name for the form view model: it loads one stored form with its fields. */
typealias MainViewModel = FormViewModel

fun FormViewModel.setFormId(id: String) = setFormSlug(id)

fun FormViewModel.loadForm() = launchLoadFormWithFields()

fun FormViewModel.getForm(): LiveData<Form?> = formLive

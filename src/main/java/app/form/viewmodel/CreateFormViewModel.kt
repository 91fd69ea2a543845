/*
 * Holds form data, a form result and a saved flag for a form being created. Each mutable holder is
 * private and exposed only as read-only LiveData, and each starts at null until a value is set.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.form.FormApi

import app.base.BaseViewModel

import co.cyrobex.formModel.form.createForm.CreateFormData

class CreateFormViewModel(private val repository: FormApi): BaseViewModel() {
    private val mutableFormData = MutableLiveData<CreateFormData?>().apply { value = null }
    val formData : LiveData<CreateFormData?> = mutableFormData
    private val mutableFormResult = MutableLiveData<CreateFormData?>().apply { value = null }
    val formResult : LiveData<CreateFormData?> = mutableFormResult
    private val mutableFormSaved = MutableLiveData<Boolean?>().apply { value = null }
    val formSaved : LiveData<Boolean?> = mutableFormSaved
}

/*
 * Holds the state for a form-sharing screen: the profiles that can access a form, the available
 * access types, the result of granting access and the profile picked for removal. Callers first
 * store request inputs through the setters, then start one of the four coroutine actions. Each
 * action runs its repository call on the IO dispatcher, waits for it, and folds the result into
 * either handleFailure or a handler that posts the response data to a LiveData. Listing and
 * removing access both feed formAccessList, so its observers get whatever either call returns.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.cyrobex.formModel.form.access.FormAccessData
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.RemoveAccessReq
import co.cyrobex.formModel.form.access.list.FormAccessListData
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.access.list.SharedProfiles
import co.cyrobex.formModel.form.accessTypes.AccessTypeData
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes
import co.cyrobex.formModel.form.createForm.CreateFormData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.access.service.AccessService2
import app.base.BaseViewModel
import app.result.Status2
import co.cyrobex.common.Logger
class FormAccessViewModel(private val repository: AccessService2) : BaseViewModel() {

    private val mutableProfiles = MutableLiveData<SharedProfiles>()
    val profiles: LiveData<SharedProfiles>
        get() = mutableProfiles

    private val mutableAdapterPosition = MutableLiveData<Int>()
    val adapterPosition: LiveData<Int>
        get() = mutableAdapterPosition

    private val mutableCreateFormData = MutableLiveData<CreateFormData>()

    val createFormData: LiveData<CreateFormData>
        get() = mutableCreateFormData

    private val mutableAccessTypes = MutableLiveData<AccessTypeData>()

    val accessTypes: LiveData<AccessTypeData>
        get() = mutableAccessTypes

    private val mutableFormAccess = MutableLiveData<FormAccessData>()

    val formAccess: LiveData<FormAccessData>
        get() = mutableFormAccess

    private val mutableUserToRemove = MutableLiveData<SharedProfiles>()

    val userToRemove: LiveData<SharedProfiles>
        get() = mutableUserToRemove


    private val mutableFormAccessList = MutableLiveData<FormAccessListData>()

    val formAccessList: LiveData<FormAccessListData>
        get() = mutableFormAccessList

    private val mutableSuccess = MutableLiveData<Boolean>()

    val success: LiveData<Boolean>
        get() = mutableSuccess

    /**
     * Must be set through setAccessFormReq before addFormAccess runs; the `!!` there throws a
     * NullPointerException while this is still null.
     */
    private var accessFormReq: FormAccessReq? = null
    /**
     * Must be set before retrieveProfiles or removeAccess runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formSlug: String
    /**
     * Must be set before removeAccess runs, for the same lateinit reason as formSlug.
     */
    private lateinit var removeAccessReq: RemoveAccessReq

    init {
        // every stream starts out empty
        mutableProfiles.postValue(null)
        // postValue hands the value to the main thread and does not set it at once, so these nulls
        // arrive after the constructor has returned.
        mutableAdapterPosition.postValue(null)
        mutableCreateFormData.postValue(null)
        mutableAccessTypes.postValue(null)
        mutableFormAccess.postValue(null)
        mutableUserToRemove.postValue(null)
        mutableFormAccessList.postValue(null)
        mutableSuccess.postValue(null)

    }

    fun setAccessFormReq(accessFormReq: FormAccessReq) {
        this.accessFormReq = accessFormReq
    }

    fun setFormSlug(slug: String) {
        this.formSlug = slug
    }

    fun setRemoveAccessReq(removeAccessReq: RemoveAccessReq) {
        this.removeAccessReq = removeAccessReq
    }

    /**
     * Uses postValue, so this can be called from any thread; observers get the position on the
     * main thread.
     */
    fun setAdapterPosition(adapterPosition: Int) {
        mutableAdapterPosition.postValue(adapterPosition)
    }

    fun setUserToRemove(userToRemove: SharedProfiles) {
        mutableUserToRemove.postValue(userToRemove)
    }

    /**
     * Back to the initial state, so a resource left by an earlier screen is not shown again.
     */
    fun resetResource() {
        mutableResource.value = Status2.Initial
    }

    fun setProfiles(items: SharedProfiles) {
        mutableProfiles.postValue(items)
    }


    /**
     * A null response or null data posts nothing, so observers keep the last list they received.
     */
    private fun handleFormAccessListData(res: FormAccessListRes?) {
        res?.data?.let {
            mutableFormAccessList.postValue(it)
        }
    }

    private fun handleAccessFormData(res: FormAccessRes?) {
        res?.data?.let {
            mutableFormAccess.postValue(it)
        }
    }

    private fun handleAccessTypesData(res: AccessTypeRes?) {
        res?.data?.let {
            mutableAccessTypes.postValue(it)
        }
    }

    /**
     * The call runs on Dispatchers.IO and is awaited at once, so the handlers run back in
     * viewModelScope and not on the IO thread.
     */
    fun addFormAccess() = viewModelScope.launch {
        Logger.log("addFormAccess $accessFormReq")
        async(Dispatchers.IO) {
            repository.addFormAccess(accessFormReq!!)
        }.await().fold(::handleFailure, ::handleAccessFormData)
    }

    fun fetchAccessTypes() = viewModelScope.launch {
        async(Dispatchers.IO) {
            repository.getAccessTypes()
        }.await().fold(::handleFailure, ::handleAccessTypesData)
    }

    fun retrieveProfiles() = viewModelScope.launch {
        Logger.log("retrieveProfiles $formSlug")
        async(Dispatchers.IO) {
            repository.getFormAccessList(formSlug)
        }.await().fold(::handleFailure, ::handleFormAccessListData)
    }

    /**
     * The removal result goes through the list handler, so its data replaces the value in
     * formAccessList that retrieveProfiles set.
     */
    fun removeAccess() = viewModelScope.launch {
        Logger.log("removeAccess $formSlug")
        async(Dispatchers.IO) {
            repository.removeFormAccess(formSlug, removeAccessReq)
        }.await().fold(::handleFailure, ::handleFormAccessListData)
    }
}

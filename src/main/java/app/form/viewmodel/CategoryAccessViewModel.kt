/*
 * Exposes category-access screen state as LiveData and fills it from repository calls. Each fetch
 * method launches in viewModelScope and runs the repository call on the IO dispatcher. It then
 * folds the result back on the main dispatcher: failures go to the inherited handleFailure, and
 * successes go to a handle method that publishes the response's data field. buildRequestBody and
 * toRequestBody turn a CategoryAccessReq into the JSON body that addCatAccess sends. setCatSlug
 * must run before retrieveCatUsers, which reads the slug.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.access.service.AccessService2
import app.base.BaseViewModel

import co.cyrobex.formModel.cat.CategoryAccessReq
import co.cyrobex.formModel.cat.access.CatAccessData
import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListData
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeData
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes
import co.cyrobex.formModel.form.createForm.CreateFormData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

import co.cyrobex.common.Logger
class CategoryAccessViewModel(private val repository: AccessService2) : BaseViewModel() {

    private val createFormResult = MutableLiveData<CreateFormData>().apply { value = null }
    val createForm: LiveData<CreateFormData> = createFormResult

    private val accessTypesResult = MutableLiveData<AccessTypeData>().apply { value = null }
    val accessTypes: LiveData<AccessTypeData> = accessTypesResult

    private val catAccessResult = MutableLiveData<CatAccessData>().apply { value = null }
    val catAccess: LiveData<CatAccessData> = catAccessResult

    private val catAccessListResult = MutableLiveData<CatAccessListData>().apply { value = null }
    val catAccessList: LiveData<CatAccessListData> = catAccessListResult

    private val successResult = MutableLiveData<Boolean>().apply { value = null }
    val success: LiveData<Boolean> = successResult

    /**
     * Set only by setCatSlug; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var catSlug : String

    fun setCatSlug(slug:String){
        catSlug = slug
    }

    /**
     * Awaiting the IO-dispatched call resumes in viewModelScope's main-thread context, so the
     * handler can assign LiveData.value directly.
     */
    fun fetchAccessTypes() = viewModelScope.launch {
        async(Dispatchers.IO) {
            repository.getAccessTypes()
        }.await().fold(
            { pf -> handleFailure(pf) },
            { handleAccessTypesData(it) }
        )
    }

    /**
     * Passes categoryUser to fetchCatUserAccesses and publishes the returned list into
     * catAccessList, the same LiveData that retrieveCatUsers fills.
     */
    fun removeCatAccess(categoryUser: String) = viewModelScope.launch {
        Logger.log("removeCatAccess ${categoryUser}")
        async(Dispatchers.IO) {
            repository.fetchCatUserAccesses(categoryUser)
        }.await().fold(
            { pf -> handleFailure(pf) },
            { handleCatAccessListData(it) }
        )
    }

    /**
     * Needs setCatSlug to have been called first; a successful response replaces the value of
     * catAccessList.
     */
    fun retrieveCatUsers() = viewModelScope.launch {
        Logger.log("retrieveCatUsers ${catSlug}")
        async(Dispatchers.IO) {
            repository.fetchCatAccesses(catSlug)
        }.await().fold(
            { pf -> handleFailure(pf) },
            { handleCatAccessListData(it) }
        )
    }

    fun addCatAccess(body: RequestBody) = viewModelScope.launch {
        async(Dispatchers.IO) {
            repository.addCatAccess(body)
        }.await().fold(
            { pf -> handleFailure(pf) },
            { handleAccessCatData(it) }
        )
    }

    fun buildRequestBody(
        categoryAccessReq: CategoryAccessReq
    ): RequestBody {

        // Null fields are left out rather than written as JSON null. For example, profile "p1",
        // access null and category "c" yield an object with only the profile and category keys,
        // and an all-null request yields {}.
        val jsonParams = JSONObject()

        categoryAccessReq.profile?.let{
            jsonParams.put("profile", it)
        }

        categoryAccessReq.access?.let{
            jsonParams.put("access", it)
        }

        categoryAccessReq.category?.let{
            jsonParams.put("category", it)
        }

        val jsonString = jsonParams.toString()

        return toRequestBody(jsonString)


    }


    // Wraps a JSON string as a UTF-8 JSON request body
    fun toRequestBody(req: String): RequestBody {
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), req)
    }

    /**
     * A null response or null data leaves catAccess unchanged, so observers keep the last value;
     * the two handlers below behave the same way.
     */
    fun handleAccessCatData(res: CatAccessRes?) {
        val data = res?.data
        data?.let {
            catAccessResult.value = data
        }
    }

    fun handleCatAccessListData(res: CatAccessListRes?) {
        val data = res?.data
        data?.let {
            catAccessListResult.value = data
        }
    }

    fun handleAccessTypesData(res: AccessTypeRes?) {
        val data = res?.data
        data?.let {
            accessTypesResult.value = data
        }
    }

}

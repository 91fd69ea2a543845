/*
 * Backs the plan and store screens by loading plans, the user's businesses and the profile, and by
 * running a two-step purchase against the server. Each fetch runs its network call off the main
 * thread, then hands the result to a handler through fold, and that handler publishes LiveData.
 * The purchase calls share two pieces of state: businessIdentifier, filled by fetchBusinesses, and
 * requestBody, which selectDeal or purchasePlans must set before startPurchasePlan or
 * confirmPurchase reads it. refreshProfile waits on the confirm job, so the profile is read only
 * after the confirm call and its handler have run.
 */
package app.plans.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.form.FormApi
import app.base.BaseViewModel
import app.dispatchers.DispatcherProvider
import co.cyrobex.common.Logger
import app.resources4.StringResources
import co.cyrobex.formModel.account.bussiness.BusinessListRes
import co.cyrobex.formModel.account.profile.FormProfileData
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.model.plans.Plan
import co.cyrobex.model.plans.plansList.PlansRes
import co.cyrobex.model.plans.purchase.PurchasePlansData
import co.cyrobex.model.plans.purchase.PurchasePlansRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import repository.UserRepository

class PlanViewModel(
    private val repository: UserRepository,
    private val valroVik: FormApi,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = _loadingState
    /**
     * Stays null until fetchBusinesses succeeds with a non-empty list; the purchase wrappers at
     * the bottom send null as an empty string.
     */
    private var businessIdentifier: String? = null
    private val _plansState = MutableLiveData<ArrayList<Plan>>()
    val plansStateLiveData: LiveData<ArrayList<Plan>> = _plansState

    private val _purchasePlansState = MutableLiveData<PurchasePlansData>()
    val purchasePlansStateLiveData: LiveData<PurchasePlansData> = _purchasePlansState
    private val _purchaseResultState = MutableLiveData<PurchasePlansRes>()
    val purchaseResultLiveData: LiveData<PurchasePlansRes> = _purchaseResultState

    /**
     * Starts at null, so an observer sees null before the first profile arrives rather than seeing
     * no value at all.
     */
    private val _profileState= MediatorLiveData<FormProfileData?>().apply {
        value = null
    }
    val profileLiveData: LiveData<FormProfileData?> = _profileState

    /**
     * Builds cumulative tiers of string resource ids, and each later block adds to the same list.
     * For example, "plus" gets 10 common + 1 storage + 6 + 1 invoice builder + 1 fee + 1 picture =
     * 20 entries, "pro" adds the 4 customization entries for 24, "advance" adds 6 payment entries
     * for 30, and "enterprise" adds the 7 top-tier entries for 37.
     */
    fun getFeaturesForPlan(planType: String?): ArrayList<Int> {
        val features = ArrayList<Int>()

        // Features common to ALL plans
        features.add(StringResources.unlimited_forms)
        features.add(StringResources.create_online_exam)
        features.add(StringResources.unlimited_responses)
        features.add(StringResources.unlimited_fields)
        features.add(StringResources.advance_fields)
        features.add(StringResources.download_result_in_excel_format)
        features.add(StringResources.calculation_system)
        features.add(StringResources.automatic_text_correction_system)
        features.add(StringResources.embed_forms_in_your_website)
        features.add(StringResources.shuffle_fields)

        // Cloud storage - varies by plan
        planType?.let { plan ->
            when (plan) {
                "advance" -> features.add(StringResources.cloud_storage_advance)
                "pro" -> features.add(StringResources.cloud_storage_pro)
                "plus", "standard" -> features.add(StringResources.cloud_storage_plus)
                "enterprise" -> features.add(StringResources.cloud_storage_enterprise)
            }
        }
        features.add(StringResources.able_to_upload_file)
        features.add(StringResources.feedback_widget)
        features.add(StringResources.customize_form_url)
        features.add(StringResources.caltenor_wp_plugin)
        features.add(StringResources.create_multi_step_form)
        features.add(StringResources.create_form_with_time_limit)

        // Invoice features - vary by plan
        features.add(StringResources.has_invoice_builder)
        // Only the fee line varies; the invoice builder line above is added for every plan type.
        planType?.let { plan ->
            when (plan) {
                "advance" -> features.add(StringResources.invoice_payment_fee_free)
                "pro" -> features.add(StringResources.invoice_payment_fee)
                "plus", "standard" -> features.add(StringResources.invoice_payment_fee)
                "enterprise" -> features.add(StringResources.invoice_payment_fee_free)
            }
        }
        features.add(StringResources.picture_in_q_a)

        // Advanced features - NOT for plus/standard
        when (planType) {
            "plus", "standard" -> {
                // plus/standard don't get these
            }
            else -> {
                features.add(StringResources.ui_customization)
                features.add(StringResources.remove_caltenor_brand)
                features.add(StringResources.daily_backup)
                features.add(StringResources.password_protected_form)
            }
        }

        // Payment features - NOT for pro/plus/standard
        when (planType) {
            "pro", "plus", "standard" -> {
                // pro/plus/standard don't get these
            }
            else -> {
                features.add(StringResources.add_payment_to_form)
                features.add(StringResources.mobile_verification)
                features.add(StringResources.limit_user_submit)
                features.add(StringResources.plus_calculation)
                features.add(StringResources.full_time_support)
                features.add(StringResources.invoice_with_custome_gateway)
            }
        }

        // Top-tier features - NOT for advance/pro/plus/standard
        when (planType) {
            "advance", "pro", "plus", "standard" -> return features
        }
        features.add(StringResources.caltenor_cdp_access)
        features.add(StringResources.specialized_data_analysis_of_imformation)
        features.add(StringResources.acess_to_caltenor_gamification)
        features.add(StringResources.sms_panel_send_sms_to_user)
        features.add(StringResources.email_panel_send_email_to_user)
        features.add(StringResources.ability_encrypt_information_database)
        features.add(StringResources.ability_store_info_dedicated_server)

        return features
    }

    /**
     * Takes only the first business in the list; a null response, an empty list or a null
     * identifier leaves the previous value in place.
     */
    private fun handleBusinessesRes(res: BusinessListRes?) {
        res?.let {
            it.data?.businesses?.let { businesses ->
                if (businesses.isNotEmpty()) {
                    businesses[0].business_identifier?.let {
                        businessIdentifier = it
                    }
                }
            }
        }
    }

    /**
     * If the response has no plan list, the previous list stays published.
     */
    fun handlePlanList(res: PlansRes) {
        res.data?.plans?.let {
            _plansState.value = it
        }
    }

    private fun handleProfileRes(res: ProfileRes?) {
        res?.data?.let { data ->
            Logger.log("retrieveProfile $data")
            _profileState.value = data
        }
    }

    /**
     * Publishes the whole response even when its data is null, unlike handlePurchasePlan, which
     * drops a response without data.
     */
    fun handleBillingPlan(res: PurchasePlansRes) {
        Logger.log("handlePurchasePlan $res")
        _purchaseResultState.value = res
    }

    fun handlePurchasePlan(res: PurchasePlansRes) {
        Logger.log("handlePurchasePlan $res")
        res.data?.let {
            _purchasePlansState.value = it
        }
    }
    /**
     * Shared by startPurchasePlan and confirmPurchase; reading it before any setRequestBody call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestBody: RequestBody
    fun setRequestBody(rB: RequestBody) {
        requestBody = rB
    }

    /**
     * Reads businessIdentifier and requestBody as they are when the IO block runs, so a later
     * selectDeal or purchasePlans can change what an in-flight call sends only if it lands first.
     */
    fun startPurchasePlan() = viewModelScope.launch {
        _loadingState.value = true
        val res = async(dispatchers.io) {

            repository.startPurchase(
                businessIdentifier,
                requestBody
            )
        }.await()
        res.fold(
            this@PlanViewModel::handleFailure,
            this@PlanViewModel::handlePurchasePlan
        )
    }

    /**
     * Fills businessIdentifier, which both purchase calls need; without a successful run they send
     * an empty business.
     */
    fun fetchBusinesses() = viewModelScope.launch {
        Logger.log("retrieveCompanies")
        val res = async(context = Dispatchers.IO) {
            valroVik.getBusinesses()
        }.await()
        res.fold(
            this@PlanViewModel::handleFailure,
            this@PlanViewModel::handleBusinessesRes
        )
    }

    fun fetchProfile() = viewModelScope.launch {
        val res = async(context = Dispatchers.IO) {
            valroVik.getProfile()
        }.await()
        res.fold(
            this@PlanViewModel::handleFailure,
            this@PlanViewModel::handleProfileRes
        )
    }

    /**
     * Replaces any body set earlier, so a purchasePlans body set before this call is overwritten.
     */
    fun selectDeal(dealSlug: String) {
        val amap= ArrayMap<String,Any>()

        amap.put("plan_deal", dealSlug)
        setRequestBody(
            toRequestBody(amap)
        )
        startPurchasePlan()
    }

    fun confirmPurchase() = viewModelScope.launch {
        _loadingState.value = true
        Logger.log("confirmPurchase ")

        val res = async(dispatchers.io) {
            repository
                .confirmPurchase(
                    businessIdentifier,
                    requestBody
                )
        }.await()
        res.fold(
            this@PlanViewModel::handleFailure,
            this@PlanViewModel::handleBillingPlan
        )
    }
/**
 * JSONObject copies the map's entries, so a map holding "plan_deal" to "gold" becomes the body
 * {"plan_deal":"gold"} with a UTF-8 JSON content type.
 */
fun toRequestBody(req: ArrayMap<String,Any>):RequestBody{
    return  RequestBody.create(
        "application/json; charset=utf-8".toMediaTypeOrNull(),
        JSONObject(
            req
        ).toString()
    )
}
    /**
     * The handlers are called on the main thread after await, which lets them assign LiveData
     * values directly.
     */
    fun loadPlans() = viewModelScope.launch {
        _loadingState.value = true
        val res = async(context = dispatchers.io) {
            repository.getPlans()
        }.await()
        res.fold(
            this@PlanViewModel::handleFailure,
            this@PlanViewModel::handlePlanList
        )
    }


    // The names the plan and store screens use
    fun refreshPlanState() = fetchProfile()
    /**
     * The getters return the same LiveData objects as the original names, so observing either one
     * gives the same updates.
     */
    val plansLiveData get() = plansStateLiveData
    val purchasePlansLiveData get() = purchasePlansStateLiveData
    fun loadProfile() = fetchProfile()

    /** After a store purchase the profile is read once the server has registered it. */
    fun refreshProfile() = viewModelScope.launch {
        // join also waits for handleBillingPlan, which runs inside the same launched coroutine;
        // with no purchase started, purchaseJob is null and the profile is fetched at once.
        purchaseJob?.join()
        fetchProfile()
    }
    /**
     * Set only by purchasePlans, and each call replaces the previous job, so refreshProfile waits
     * only for the latest confirm.
     */
    private var purchaseJob: Job? = null
    /**
     * Loads the business list so the purchase calls can name a business; it publishes no plan data
     * itself.
     */
    fun loadPurchasePlans() = fetchBusinesses()
    val purchasePlansResponse get() = purchaseResultLiveData
    val profileData get() = profileLiveData

    /** Confirms a store purchase with the server: the body holds its token and subscription id. */
    fun purchasePlans(body: RequestBody) {
        setRequestBody(body)
        // Keeping the returned Job lets refreshProfile wait for this confirm before it reads the
        // profile.
        purchaseJob = confirmPurchase()
    }
}

// The purchase calls name the business the profile lists first; none is loaded yet, none is named.
private suspend fun UserRepository.startPurchase(business: String?, plan: RequestBody) = purchasePlan(business.orEmpty(), plan)
/**
 * Lets confirmPurchase above pass the nullable businessIdentifier field straight through.
 */
private suspend fun UserRepository.confirmPurchase(business: String?, body: RequestBody) = confirmPurchase(business.orEmpty(), body)

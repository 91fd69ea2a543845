/*
 * Keeps the state of one form while it is filled in, and uses FormApi to load the form, look up
 * field options, verify a phone or email and save the submission. Callers set the slugs and query
 * through the setters first. The fetch and load methods then run repository calls on
 * Dispatchers.IO inside viewModelScope and publish each result through a private MutableLiveData
 * paired with a public LiveData. Entered values collect in formReqList and fileList; isFormValid
 * checks them against requiredFields, and submitForm packs them into a SubmitEntity. Verification
 * takes two steps: a start method requests an OTP and keeps its uuid, then a pincode method
 * verifies against that uuid.
 */
package app.form.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.JsonUtils
import co.cyrobex.common.Logger
import api.form.FormApi
import co.cyrobex.formModel.cityChoices.CityChoicesData
import co.cyrobex.formModel.cityChoices.CityChoicesRes
import co.cyrobex.formModel.field.CreateFieldRes
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.SubmitEntity
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.phoneVerification.Otp
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerificationData
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerificationData
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes
import form.field.repo.FormFieldRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

class FormViewModel2(private val repository: FormApi, private val fieldsRepo: FormFieldRepository) :
    BaseViewModel() {

    /**
     * Picks the field for the three city-choice fetches; fetchFieldInfo and fetchFieldBySlug
     * dereference it with !!, so it must be set before they run.
     */
    private var fieldSlug: String? = null
    /**
     * Search text for fetchFieldDetails and fetchFieldOptions; while it is null, an empty string
     * is sent in its place.
     */
    private var query: String? = null
    /**
     * Required by loadForm (it dereferences it with !!); it is also sent as "form" in both OTP
     * requests and stored in the SubmitEntity.
     */
    private var formSlug: String? = null
    private var submitSlug: String? = null

    /**
     * Holds the JSON body of the latest OTP request, phone or email alike; the start methods set
     * it before the request methods read it with !!, so calling a request method first throws.
     */
    private var phoneBody: RequestBody? = null
    /**
     * Holds the latest {"code": ...} body; the pincode methods set it before the verify calls read
     * it with !!.
     */
    private var pincodeBody: RequestBody? = null

    /**
     * Maps a field slug to its answer as text; isFormValid only asks whether the slug is a key,
     * not what the value is.
     */
    private var formReqList = HashMap<String, String>()
    /**
     * Keyed by the string handed to putFile; isFormValid matches required fields by each stored
     * Fields' slug, not by this key.
     */
    private var fileList = HashMap<String, Fields>()
    /**
     * Taken from the latest OTP response and sent with the matching verify call; phone and email
     * share it, so the most recent OTP request of either kind decides which one is verified.
     */
    private var uuid: String = ""
    /**
     * removeFileParts drops entries whose headers mention a given slug.
     */
    private var fileParts = ArrayList<MultipartBody.Part>()

    /**
     * Every LiveData here starts at null, so observers can tell "no result yet" apart from a real
     * value.
     */
    private val createFormData = MutableLiveData<CreateFormData?>().apply { value = null }
    val createFormDataLive: LiveData<CreateFormData?> = createFormData

    /**
     * Set to true by reset, so the screen can clear its inputs.
     */
    private val formReset = MutableLiveData<Boolean?>().apply { value = null }
    val formResetLive: LiveData<Boolean?> = formReset

    private val formResult = MutableLiveData<Form?>().apply { value = null }
    val formResultLive: LiveData<Form?> = formResult

    /**
     * Turns true once saveSubmission has returned inside submitForm.
     */
    private val submitState = MutableLiveData<Boolean?>().apply { value = null }
    val submitStateLive: LiveData<Boolean?> = submitState

    /**
     * Driven by showLoading and hideLoading; hideLoading also clears inProgress.
     */
    private val loading = MutableLiveData<Boolean?>().apply { value = null }
    val loadingLive: LiveData<Boolean?> = loading

    private val formFields = MutableLiveData<ArrayList<Fields>?>().apply { value = null }
    val formFieldsLive: LiveData<ArrayList<Fields>?> = formFields

    private val fieldResult = MutableLiveData<Fields?>().apply { value = null }
    val fieldResultLive: LiveData<Fields?> = fieldResult

    private val fieldDetail = MutableLiveData<Fields?>().apply { value = null }
    val fieldDetailLive: LiveData<Fields?> = fieldDetail

    private val fileField = MutableLiveData<Fields?>().apply { value = null }
    val fileFieldLive: LiveData<Fields?> = fileField

    private val timeValue = MutableLiveData<String?>().apply { value = null }
    val timeValueLive: LiveData<String?> = timeValue

    private val dateValue = MutableLiveData<String?>().apply { value = null }
    val dateValueLive: LiveData<String?> = dateValue

    private val phoneValue = MutableLiveData<String?>().apply { value = null }
    val phoneValueLive: LiveData<String?> = phoneValue

    private val smsOtp = MutableLiveData<Otp?>().apply { value = null }
    val smsOtpLive: LiveData<Otp?> = smsOtp

    private val emailOtp = MutableLiveData<Otp?>().apply { value = null }
    val emailOtpLive: LiveData<Otp?> = emailOtp

    private val emailVerification = MutableLiveData<EmailVerificationData?>().apply { value = null }
    val emailVerificationLive: LiveData<EmailVerificationData?> = emailVerification

    private val phoneVerification = MutableLiveData<PhoneVerificationData?>().apply { value = null }
    val phoneVerificationLive: LiveData<PhoneVerificationData?> = phoneVerification

    /**
     * Raised by the start and pincode methods and lowered by the four OTP and verification
     * handlers, so it covers one network round trip.
     */
    private val inProgress = MutableLiveData<Boolean?>().apply { value = null }
    val inProgressLive: LiveData<Boolean?> = inProgress

    /**
     * Holds the last position chosen with selectFieldPosition; reset sets it to -1.
     */
    private val selectedPosition = MutableLiveData<Int?>().apply { value = null }
    val selectedPositionLive: LiveData<Int?> = selectedPosition

    /**
     * Filled with the whole choices payload by fetchFieldDetails and fetchFieldInfo.
     */
    private val cityChoices = MutableLiveData<CityChoicesData?>().apply { value = null }
    val cityChoicesLive: LiveData<CityChoicesData?> = cityChoices

    /**
     * Filled only by fetchFieldBySlug, and only with the first matching choice.
     */
    private val selectedCity = MutableLiveData<ChoiceItem?>().apply { value = null }
    val selectedCityLive: LiveData<ChoiceItem?> = selectedCity

    /**
     * Holds the city the user picked through selectCity, apart from the fetched lists.
     */
    private val cityChoiceList = MutableLiveData<ChoiceItem?>().apply { value = null }
    val cityChoiceLive: LiveData<ChoiceItem?> = cityChoiceList

    private val choiceList = MutableLiveData<List<ChoiceItem>?>().apply { value = null }
    private val choiceListLive: LiveData<List<ChoiceItem>?> = choiceList

    /**
     * Filled by addRequiredField; duplicates are kept, and reset does not clear it.
     */
    private var requiredFields = ArrayList<Fields>()

    fun setQuery(query: String) {
        this.query = query
    }

    fun setFieldSlug(slug: String) {
        fieldSlug = slug
    }

    fun setFormSlug(slug: String) {
        formSlug = slug
    }

    fun setSubmitSlug(slug: String) {
        submitSlug = slug
    }

    private fun handleFieldData(res: CreateFieldRes) {
        Logger.log("handleFieldData " + res.data?.field?.choice_items)
        res.data?.field?.let {
            fieldResult.value = it
        }
    }

    /**
     * Publishes the form data first and then its fields list. hideLoading runs whether or not data
     * or fields came back, so the loading state started by retrieveForm always ends on success.
     */
    private fun handleFormData(res: CreateFormRes) {
        res.data?.apply {
            Logger.log("calc " + form?.fields_list)
            createFormData.value = this
            form?.fields_list?.let {
                formFields.value = it
                hideLoading()
            }
        }

        hideLoading()
    }


    /****
     * Fetch field details when field slug is known
     * For city choices
     */
    fun fetchFieldDetails() = viewModelScope.launch {
        Logger.log("fieldSlug " + fieldSlug)
        // async immediately followed by await suspends here until the IO call returns; either then
        // sends a failure to handleFailure and a response to handleCityChoices.
        val result = async(Dispatchers.IO) {
            repository.getCityChoices(fieldSlug ?: "", query ?: "", HashMap())
        }.await()
        result.let {
            it.either({ error ->
                handleFailure(error)
            }) {
                handleCityChoices(it)
            }
        }
    }

    /****
     * Fetch field details when field info is known
     * For city choices
     */
    fun fetchFieldInfo() = viewModelScope.launch {
        Logger.log("fieldSlug " + fieldSlug)
        val result = async(Dispatchers.IO) {
            // The query is sent empty on purpose here, unlike in fetchFieldDetails, so the current
            // search text is ignored.
            repository.getCityChoices(fieldSlug!!, "", HashMap())
        }.await()
        result.let {
            it.either({ error ->
                handleFailure(error)
            }) { busRes ->
                handleCityFieldChoices(busRes)
            }
        }
    }

    private fun handleCityFieldChoices(response: CityChoicesRes) {
        response.data?.let {
            cityChoices.value = it
        }
    }

    /**
     * Publishes the payload whenever data is present, including when objects is null or empty.
     */
    private fun handleCityChoices(response: CityChoicesRes) {
        response.data?.let {
            if (!it.objects.isNullOrEmpty()) {

            }
            cityChoices.value = it
        }
    }

    /****
     * Fetch field details when field slug is known
     * For city choices
     */
    fun fetchFieldBySlug(slug: String) = viewModelScope.launch {
        Logger.log("fieldSlug " + fieldSlug)
        // The requested slug goes in the extra-parameter map, while fieldSlug still picks the
        // field.
        val map = HashMap<String, Any>()
        map["slug"] = slug
        val result = async(Dispatchers.IO) {
            repository.getCityChoices(fieldSlug!!, "", map)
        }.await()
        result.let {
            it.either({ error ->
                handleFailure(error)
            }) {
                handleCityChoicesQuery(it)
            }
        }
    }

    /**
     * Only the first object is used; with no objects, selectedCity keeps its previous value.
     */
    private fun handleCityChoicesQuery(response: CityChoicesRes) {
        response.data?.let {
            if (!it.objects.isNullOrEmpty()) {
                selectedCity.value = it.objects?.get(0)
            }
        }
    }

    /****
     * Fetch field details when field slug is known
     * For fields choices
     */
    fun fetchFieldOptions(slug: String) = viewModelScope.launch {
        val result = async(Dispatchers.IO) {
            // Without a query set, every option is fetched.
            repository.getCityChoices(slug, query ?: "", HashMap())
        }.await()
        result.let {
            it.either({ error ->
                handleFailure(error)
            }) { busRes ->
                // The options go to the lookup row of this field (fieldResultLive).
                fieldResult.value = Fields(slug = slug, choice_items = busRes.data?.objects)
            }
        }
    }


    /****
     * Submit form
     *
     */
    fun submitForm(syncNow: Boolean) = viewModelScope.launch {
        // The maps are passed as references; reset later assigns new maps instead of clearing
        // these ones, so an entity already built keeps its contents.
        val submitEntity = SubmitEntity(
            0,
            Random.nextInt(),
            false,
            syncNow,
            submitSlug,
            formSlug,
            formReqList,
            fileList
        )
        // This call runs on viewModelScope's own dispatcher, with no switch to IO; submitState is
        // set only once it returns without throwing.
        repository.saveSubmission(submitEntity)
        submitState.value = true
    }

    /**
     * Clears the shown file first, then drops each part whose header text contains the slug; a
     * null slug drops nothing.
     */
    fun removeFileParts(slug: String?) {
        addFileField(null, "")
        fileParts.forEach { part ->
            Logger.log("removeFile " + part.body)
            val headers = part.headers
            headers?.let {
                Logger.log("headers $it")
                if (slug != null && it.toString().contains(slug)) {
                    fileParts.remove(part)
                }
            }
        }
    }

    /***
     * Load the form and publish it
     *
     */
    fun loadForm() = viewModelScope.launch {
        Logger.log("retrieveForm " + formSlug)
        // Reads the form on IO, then publishes it both as is and wrapped in a CreateFormData, so
        // observers of either stream get it.
        val form = withContext(Dispatchers.IO) {
            repository.getForm(formSlug!!)
        }
        formResult.value = form
        createFormData.value = CreateFormData(form)
    }

    /****
     * Retrieve form from elements
     *
     */
    fun retrieveForm() = viewModelScope.launch {
        // A new form has no slug until the server has made it; there is nothing to fetch yet.
        if (formSlug == null) return@launch
        // The matching hideLoading runs in handleFormData once the response arrives.
        showLoading()
        Logger.log("retrieveForm " + formSlug)
        val result = async(Dispatchers.IO) {
            repository.createEmptyForm(formSlug!!)
        }.await()
        result.let {
            it.either({ handleFailure(it) }) { createFormRes ->
                handleFormData(createFormRes)
            }
        }
    }

    /**
     * The address is read from phoneValue, the same LiveData that setPhoneNumber fills; the body
     * becomes {"form": formSlug, "email": ...}.
     */
    fun startEmailVerification(fields: Fields) {
        inProgress.value = true
        val req = ArrayMap<String, Any?>()
        req["form"] = formSlug
        req["email"] = phoneValueLive.value
        phoneBody = buildJsonBody(req)
        requestEmailVerification()
    }

    /**
     * Builds {"form": formSlug, "phone": ...} from phoneValue and requests an SMS OTP with it.
     */
    fun startPhoneVerification(fields: Fields) {
        inProgress.value = true
        val req = ArrayMap<String, Any?>()
        req["form"] = formSlug
        req["phone"] = phoneValueLive.value
        phoneBody = buildJsonBody(req)
        requestPhoneVerification()
    }

    /**
     * Public, but it depends on phoneBody set by a start method.
     */
    fun requestEmailVerification() = viewModelScope.launch {
        Logger.log("requestEmailVerification ")
        val result = async(Dispatchers.IO) {
            repository.requestEmailVerification(phoneBody!!)
        }.await()
        result.let {
            it.either({ handleFailure(it) }) { emailVerificationRes ->
                handleEmailOtpRequest(emailVerificationRes)
            }
        }
    }

    fun requestPhoneVerification() = viewModelScope.launch {
        Logger.log("requestPhoneVerification ")
        val result = async(Dispatchers.IO) {
            repository.requestPhoneVerification(phoneBody!!)
        }.await()
        result.let {
            it.either({ handleFailure(it) }) { phoneVerificationRes ->
                handlePhoneOtpRequest(phoneVerificationRes)

            }
        }
    }

    fun verifyEmailVerification() = viewModelScope.launch {
        Logger.log("verifyEmailVerification ")
        val result = async(Dispatchers.IO) {
            repository.verifyEmail(uuid, pincodeBody!!)
        }.await()
        result.let {
            it.either({ handleFailure(it) }) { emailVerificationRes ->
                handleEmailVerification(emailVerificationRes)

            }
        }
    }

    fun selectCity(city: ChoiceItem) {
        cityChoiceList.value = city
    }

    /**
     * The position is stored as the answer itself, e.g. pos 2 becomes "2" under the item's slug; a
     * null slug throws.
     */
    fun selectFieldPosition(item: Fields, pos: Int) {
        selectedPosition.value = pos
        putFormValue(item.slug!!, pos)
    }

    /**
     * Replaces pincodeBody with {"code": pincode} and verifies it against the uuid from the last
     * OTP request.
     */
    fun verifyEmailPincode(pincode: String) {
        inProgress.value = true
        val req = ArrayMap<String, Any?>()
        req["code"] = pincode
        pincodeBody = buildJsonBody(req)
        verifyEmailVerification()
    }

    fun verifyPhonePincode(pincode: String) {
        inProgress.value = true
        val req = ArrayMap<String, Any?>()
        req["code"] = pincode
        pincodeBody = buildJsonBody(req)
        verifyPhoneVerification()
    }

    fun verifyPhoneVerification() = viewModelScope.launch {
        Logger.log("requestPhoneVerification ")
        val result = async(Dispatchers.IO) {
            repository.verifyPhone(uuid, pincodeBody!!)
        }.await()
        result.let {
            it.either({ handleFailure(it) }) { phoneVerificationRes ->
                handlePhoneVerification(phoneVerificationRes)

            }
        }
    }

    /**
     * uuid changes only when the OTP carries one; otherwise the previous uuid stays and the next
     * verify call uses it.
     */
    private fun handleEmailOtpRequest(res: RequestEmailVerifivcationRes) {
        inProgress.value = false
        res.data?.objectData?.email_otp?.let { otp ->
            otp.uuid?.let {
                uuid = it
            }
            emailOtp.value = otp
        }
    }

    private fun handlePhoneOtpRequest(res: RequestVerifivcationRes) {
        inProgress.value = false
        res.data?.objectData?.sms_otp?.let { otp ->
            otp.uuid?.let {
                uuid = it
            }
            smsOtp.value = otp
        }
    }

    /**
     * inProgress is lowered even when no data comes back, so the spinner stops in that case as
     * well.
     */
    private fun handleEmailVerification(res: EmailVerifivcationRes) {
        inProgress.value = false
        res.data?.let {
            emailVerification.value = it
        }
    }

    private fun handlePhoneVerification(res: PhoneVerifivcationRes) {
        inProgress.value = false
        res.data?.let {
            phoneVerification.value = it
        }
    }

    /**
     * Builds a display-only Fields whose title is the file's name; removeFile and removeFileParts
     * call it with a null slug and an empty path to clear the shown file.
     */
    fun addFileField(slug: String?, filePath: String) {
        val file = File(filePath)
        val fields = Fields()
        fields.slug = slug
        fields.title = file.name
        fileField.value = fields
    }

    /**
     * The key is found by equality of the stored Fields. When several keys hold equal fields, only
     * the last one iterated is removed. When none matches, matchedKey stays null and nothing is removed.
     * Either way the shown file is then cleared.
     */
    fun removeFile(field: Fields?) {
        field?.let {
            var matchedKey: String? = null
            fileList.keys.forEach { key ->
                val value = fileList[key]
                if (value == field) {
                    matchedKey = key
                }
            }
            fileList.remove(matchedKey)
            addFileField(null, "")
        }
    }


    /**
     * A slug that is not present leaves the map unchanged.
     */
    fun removeFormValue(slug: String) {
        if (formReqList.keys.contains(slug)) {
            formReqList.remove(slug)
        }
    }

    /**
     * Stores any value through toString, e.g. Int 3 becomes "3"; a repeated slug overwrites the
     * earlier answer.
     */
    fun putFormValue(slug: String, value: Any) {
        formReqList[slug] = value.toString()
    }

    /**
     * A null field is ignored; a repeated key replaces the file stored under it.
     */
    fun putFile(it: Fields?, value: String) {
        it?.let {
            fileList[value] = it
        }
    }

    fun addRequiredField(field: Fields) {
        requiredFields.add(field)
    }


    /**
     * Gathers the slugs of the stored files, then requires each required field to have either an
     * answer key or a file with the same slug. Example: a required "photo" passes when fileList
     * holds any entry whose Fields slug is "photo". An empty requiredFields gives true, and a
     * required field with a null slug always fails, since neither collection can hold null.
     */
    fun isFormValid(): Boolean {
        val files = ArrayList<String?>()
        fileList.keys.forEach { key ->
            fileList[key]?.apply {
                slug?.let { files.add(it) }
            }
        }
        requiredFields.forEach { field ->
            Logger.log("requiredField " + field.title)
            val hasUploadedFile = files.contains(field.slug)
            val hasValue = formReqList.keys.contains(field.slug)
            if (!hasValue && !hasUploadedFile) {
                return false
            }
        }
        return true
    }

    /**
     * Serialises the map into a JSON string sent as application/json in UTF-8, e.g.
     * {"code":"1234"}.
     */
    fun buildJsonBody(req: ArrayMap<String, Any?>): RequestBody {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        return RequestBody.create(JSON, JSONObject(req as Map<*, *>).toString())
    }

    /**
     * Publishes one field entry per key of the given error object.
     */
    @Throws(JSONException::class)
    fun handleFieldErrors(it: JSONObject) {
        // setValue sends each new Fields to active observers right away, so each key reaches them
        // in turn even though the LiveData ends up holding only the last one.
        val keys = it.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val message = JsonUtils.getString(it, key)
            val fields = Fields()
            fields.slug = key
            fields.title = message
            fieldDetail.value = fields
        }
    }

    /**
     * Publishes a one-off error for a field by reusing its slug and putting the message in the
     * title.
     */
    fun setFieldError(it: Fields, msg: String) {
        val fields = Fields()
        fields.slug = it.slug
        fields.title = msg
        fieldDetail.value = fields
    }

    fun setSelectedDate(date: String) {
        Logger.log("initSelectedDate $date")
        dateValue.value = date
    }

    fun setSelectedTime(time: String) {
        Logger.log("initSelectedTime $time")
        timeValue.value = time
    }

    /**
     * This value feeds both startPhoneVerification and startEmailVerification.
     */
    fun setPhoneNumber(phoneNumber: String) {
        Logger.log("$phoneNumber")
        phoneValue.value = phoneNumber
    }


    /**
     * Assigns new maps rather than clearing the old ones. requiredFields, the slugs, the query and
     * the other LiveData values are left as they were.
     */
    fun reset() {
        formReqList = HashMap()
        fileList = HashMap()
        phoneBody = null
        pincodeBody = null
        uuid = ""
        selectedPosition.value = -1
        formReset.value = true
    }

    fun showLoading() {
        loading.value = true
    }

    /**
     * Clears inProgress as well, so a single call ends both the page loading state and the
     * verification progress state.
     */
    fun hideLoading() {
        inProgress.value = false
        loading.value = false
    }


}

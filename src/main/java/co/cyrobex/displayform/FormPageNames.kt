/*
 * Gives the form page the names it calls on its view models and base activity. Each one forwards
 * to a single member of the real class and keeps no state of its own. The page calls
 * getFormFromServer or getFormFromDb and then watches createFormLiveData and formLiveData for the
 * result. Answers go in through addRequiredField, and the submit state, field errors and progress
 * come back through the FormViewModel2 LiveData.
 */
package co.cyrobex.displayform

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.FormViewModel2
import app.result.Status2
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject

/*
 * The names the form page (FormBaseUIActivity, FormUiActivity) gives the members of its view
 * models and of its base activity.
 */

// FormViewModel: the form from the server (wrapped) or from the local database.
fun FormViewModel.getFormFromServer() = launchRetrieveForm()
/**
 * Reads the form with its fields from the local database instead of the server.
 */
fun FormViewModel.getFormFromDb() = launchLoadFormWithFields()
/**
 * Emits the wrapped server form; formLiveData below emits the plain Form.
 */
val FormViewModel.createFormLiveData: LiveData<CreateFormData?> get() = formDataLive
val FormViewModel.formLiveData: LiveData<Form?> get() = formLive

// FormViewModel2: the answers, the submit and the field errors.
fun FormViewModel2.addRequiredField(slug: String, value: Any) = putFormValue(slug, value)
fun FormViewModel2.postFieldError(field: Fields, msg: String) = setFieldError(field, msg)
/**
 * A null errors object returns null and leaves the current field errors as they are.
 */
fun FormViewModel2.parseFieldsFromJson(errors: JSONObject?) = errors?.let { handleFieldErrors(it) }
val FormViewModel2.formValidLiveData: LiveData<Boolean?> get() = submitStateLive
val FormViewModel2.fieldDetailLiveData: LiveData<Fields?> get() = fieldDetailLive
val FormViewModel2.formFieldsLiveData: LiveData<ArrayList<Fields>?> get() = formFieldsLive
val FormViewModel2.verifyingLiveData: LiveData<Boolean?> get() = inProgressLive
/**
 * Defined on BaseViewModel, so it applies to both form view models.
 */
val BaseViewModel.statusLiveData: LiveData<Status2> get() = failureLiveData

// FormBaseUIActivity
var FormBaseUIActivity.isLocationEnabled: Boolean
    get() = locationEnabled
    set(value) { locationEnabled = value }
fun FormBaseUIActivity.updateMyLocation() = enableMyLocation()
fun FormBaseUIActivity.applyBackground(form: Form, view: View, backView: ImageView) = setFormBackground(form, view, backView)
fun FormBaseUIActivity.startCountdown(time: String, timerTxv: TextView, timerErrTxv: TextView, mainFormUi: View) =
    startTimer(time, timerTxv, timerErrTxv, mainFormUi)
/**
 * map may be null; placeMarker receives it unchanged.
 */
fun FormBaseUIActivity.addMarker(latLng: LatLng, map: GoogleMap?) = placeMarker(latLng, map)

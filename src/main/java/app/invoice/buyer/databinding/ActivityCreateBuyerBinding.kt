/*
 * Builds the new-buyer screen's views and wires them to two view models once a lifecycle owner is
 * assigned. The text fields write into the buyer held by vm, the two spinners list the states and
 * cities that buyerViewm loads, and the save button calls vm.save. The server's per-field errors
 * are routed back to the matching inputs. vm, and buyerViewm if the spinners are needed, must be
 * assigned before lifecycleOwner, because only the owner's setter does the wiring.
 */
package app.invoice.buyer.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import app.invoice.buyer.BuyerViewModel
import app.invoice.buyer.viewmodel.AddBuyerViewModel
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.databinding.bindErrors
import co.cyrobex.invoicehome.databinding.bindInput
import co.cyrobex.invoicehome.databinding.bindItems
import co.cyrobex.invoicehome.databinding.bindVisible

/**
 * The views of activity_create_buyer: the fields write into the new buyer (vm), the spinners show
 * the states and the chosen state's cities (buyerViewm), the save button sends the buyer.
 */
class ActivityCreateBuyerBinding private constructor(val root: View) {
    val buyerNameEdt: EditText = root.requireViewById(R.id.buyer_name_edt)
    val buyerPhoneEdt: EditText = root.requireViewById(R.id.buyer_phone_edt)
    val buyerEmailEdt: EditText = root.requireViewById(R.id.buyer_email_edt)
    val buyerCompanyEdt: EditText = root.requireViewById(R.id.buyer_company_edt)
    val buyerPostalCodeEdt: EditText = root.requireViewById(R.id.buyer_postal_code_edt)
    val buyerAddressEdt: EditText = root.requireViewById(R.id.buyer_address_edt)
    val stateSpinner: Spinner = root.requireViewById(R.id.state_spinner)
    val citySpinner: Spinner = root.requireViewById(R.id.city_spinner)
    val buyerSaveBtn: Button = root.requireViewById(R.id.buyer_save_btn)
    val buyerLoading: View = root.requireViewById(R.id.buyer_loading)
    /**
     * Read only inside the lifecycleOwner setter, so setting it afterwards wires nothing until the
     * owner is assigned again.
     */
    var vm: AddBuyerViewModel? = null
    var buyerViewm: BuyerViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            // Without vm or with a null owner, the setter only stores the owner and binds nothing;
            // assigning a non-null owner again repeats every binding.
            val vm = vm ?: return
            owner ?: return
            // Each input's text is handed to a lambda that stores it in the same-named property of
            // vm.buyer, the object save reads from.
            buyerNameEdt.bindInput { vm.buyer.first_name = it }
            buyerPhoneEdt.bindInput { vm.buyer.phone_number = it }
            buyerEmailEdt.bindInput { vm.buyer.email = it }
            buyerCompanyEdt.bindInput { vm.buyer.company_name = it }
            buyerPostalCodeEdt.bindInput { vm.buyer.postal_code = it }
            buyerAddressEdt.bindInput { vm.buyer.address = it }
            // The spinners are filled only when buyerViewm is already set; otherwise they stay
            // empty while the rest still works.
            buyerViewm?.let {
                stateSpinner.bindItems(owner, it.states())
                citySpinner.bindItems(owner, it.cities())
            }
            buyerLoading.bindVisible(owner, vm.loading())
            // The keys are the server's field names, the same ones save sends, so an error
            // reported under "email" shows on the e-mail input.
            bindErrors(owner, vm.fieldErrors, mapOf(
                "first_name" to buyerNameEdt, "phone_number" to buyerPhoneEdt, "email" to buyerEmailEdt,
                "company_name" to buyerCompanyEdt, "postal_code" to buyerPostalCodeEdt, "address" to buyerAddressEdt
            ))
            buyerSaveBtn.setOnClickListener { vm.save() }
        }

    companion object {
        /**
         * Inflated with no parent and not attached; the caller places root itself.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityCreateBuyerBinding(inflater.inflate(R.layout.activity_create_buyer, null, false))
    }
}

/*
 * Inflates the company screen's layout, finds its views, and ties each text field, both spinners,
 * the loading view and the per-field errors to the view model's live data once a view model and a
 * lifecycle owner are both set. The bindings are made only in the lifecycle owner's setter, so the
 * view model must be assigned first; assigning it afterwards binds nothing. Each lookup uses
 * requireViewById, so building the binding throws if the layout lacks any of these ids.
 */
package app.common.home.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.databinding.bindErrors
import co.cyrobex.invoicehome.databinding.bindItems
import co.cyrobex.invoicehome.databinding.bindText
import co.cyrobex.invoicehome.databinding.bindVisible
import co.cyrobex.invoicehome.summary.SummaryViewModel

/**
 * The views of activity_invoice_company: the form fields are bound to the company view model,
 * the spinners show its states and the chosen state's cities.
 */
class ActivityInvoiceCompanyBinding private constructor(val root: View) {
    val companyTitleEdt: EditText = root.requireViewById(R.id.company_title_edt)
    val companyPhoneEdt: EditText = root.requireViewById(R.id.company_phone_edt)
    val companyEmailEdt: EditText = root.requireViewById(R.id.company_email_edt)
    val companyAddressEdt: EditText = root.requireViewById(R.id.company_address_edt)
    val companyWebsiteEdt: EditText = root.requireViewById(R.id.company_website_edt)
    val companyTwitterEdt: EditText = root.requireViewById(R.id.company_twitter_edt)
    val companyInstaEdt: EditText = root.requireViewById(R.id.company_insta_edt)
    val companyTelegramEdt: EditText = root.requireViewById(R.id.company_telegram_edt)
    val stateSpinner: Spinner = root.requireViewById(R.id.state_spinner)
    val citySpinner: Spinner = root.requireViewById(R.id.city_spinner)
    val companyLoading: View = root.requireViewById(R.id.company_loading)
    var viewModel: SummaryViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            // The owner is stored before the checks, so it is kept even when binding is skipped.
            field = owner
            val vm = viewModel ?: return
            // A null owner is stored and returns without binding anything.
            owner ?: return
            // Every non-null assignment runs all the bind helpers again, so setting an owner twice
            // binds each view twice.
            companyTitleEdt.bindText(owner, vm.title)
            companyPhoneEdt.bindText(owner, vm.phoneNumber)
            companyEmailEdt.bindText(owner, vm.email)
            companyAddressEdt.bindText(owner, vm.address)
            companyWebsiteEdt.bindText(owner, vm.website)
            companyTwitterEdt.bindText(owner, vm.twitter)
            companyInstaEdt.bindText(owner, vm.instagram)
            companyTelegramEdt.bindText(owner, vm.telegram)
            stateSpinner.bindItems(owner, vm.stateList())
            citySpinner.bindItems(owner, vm.cityList())
            companyLoading.bindVisible(owner, vm.loading())
            // Keys are the server's field names; for example, an error under "phone_number" is
            // shown on companyPhoneEdt.
            bindErrors(owner, vm.fieldErrors, mapOf(
                "title" to companyTitleEdt, "phone_number" to companyPhoneEdt, "email" to companyEmailEdt,
                "address" to companyAddressEdt, "website" to companyWebsiteEdt, "twitter" to companyTwitterEdt,
                "instagram" to companyInstaEdt, "telegram" to companyTelegramEdt
            ))
        }

    companion object {
        /**
         * Inflated without a parent, so the root is not attached and the caller must place it, for
         * example as the activity's content.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityInvoiceCompanyBinding(inflater.inflate(R.layout.activity_invoice_company, null, false))
    }
}

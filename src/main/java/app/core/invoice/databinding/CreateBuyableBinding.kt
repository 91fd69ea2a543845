/*
 * Holds the views of activity_create_buyable and wires them to a CreateBuyableViewModel once a
 * lifecycle owner is set. Each field writes what is typed into the view model's buyable, and the
 * create button sends it. The loading view and the field errors follow the view model. viewModel
 * must be assigned before lifecycleOwner, because the setter reads it only then.
 */
package app.core.invoice.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.core.invoice.buyable.CreateBuyableViewModel
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.databinding.bindErrors
import co.cyrobex.invoicehome.databinding.bindInput
import co.cyrobex.invoicehome.databinding.bindVisible

/**
 * The views of activity_create_buyable: the fields write into the view model's buyable, the
 * create button sends it.
 */
class CreateBuyableBinding private constructor(val root: View) {
    val buyableTitleEdt: EditText = root.requireViewById(R.id.buyable_title_edt)
    val buyableCodeEdt: EditText = root.requireViewById(R.id.buyable_code_edt)
    val buyableDescriptionEdt: EditText = root.requireViewById(R.id.buyable_description_edt)
    val buyableUnitPriceEdt: EditText = root.requireViewById(R.id.buyable_unit_price_edt)
    val buyableCreateBtn: Button = root.requireViewById(R.id.buyable_create_btn)
    val buyableLoading: View = root.requireViewById(R.id.buyable_loading)
    /**
     * It is read only when lifecycleOwner is set; assigning it afterwards binds nothing.
     */
    var viewModel: CreateBuyableViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val vm = viewModel ?: return
            owner ?: return
            // Input flows one way, from the fields into buyable. Values already in buyable are not
            // shown in the fields, and create() sends whatever was last typed.
            buyableTitleEdt.bindInput { vm.buyable.title = it }
            buyableCodeEdt.bindInput { vm.buyable.product_code = it }
            buyableDescriptionEdt.bindInput { vm.buyable.description = it }
            buyableUnitPriceEdt.bindInput { vm.buyable.unit_price = it }
            // isLoading is set true by create() and false on success or failure, so the loading
            // view covers the request.
            buyableLoading.bindVisible(owner, vm.isLoading)
            // The keys match the field names that create() sends, so a server error for
            // "unit_price" appears on the price field.
            bindErrors(owner, vm.fieldErrors, mapOf(
                "title" to buyableTitleEdt, "product_code" to buyableCodeEdt,
                "description" to buyableDescriptionEdt, "unit_price" to buyableUnitPriceEdt
            ))
            buyableCreateBtn.setOnClickListener { vm.create() }
        }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            CreateBuyableBinding(inflater.inflate(R.layout.activity_create_buyable, null, false))
    }
}

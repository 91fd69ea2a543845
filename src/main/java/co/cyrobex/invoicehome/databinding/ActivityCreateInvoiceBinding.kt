package co.cyrobex.invoicehome.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.actions.ActionsViewModel
import co.cyrobex.invoicehome.input.InputViewModel
import co.cyrobex.invoicehome.invoice.chat.ChatViewModel

/**
 * The views of activity_create_invoice, with the chat's answer row included as chatActionsLay.
 * The buyer and product spinners show the chat view model's lists.
 */
class ActivityCreateInvoiceBinding private constructor(val root: View) {
    val chatActionsLay = ChatActionsLayBinding(root.requireViewById(R.id.chatActionsLay))
    var viewModel: ChatViewModel? = null
    var inputViewModel: InputViewModel? = null
    var actionsViewModel: ActionsViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val vm = viewModel ?: return
            owner ?: return
            chatActionsLay.buyersSpinner.bindItems(owner, vm.buyers())
            chatActionsLay.buyablesSpinner.bindItems(owner, vm.buyables())
        }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityCreateInvoiceBinding(inflater.inflate(R.layout.activity_create_invoice, null, false))
    }
}

/** The views of chat_actions_lay: the answer field, the step's buttons and the pick lists. */
class ChatActionsLayBinding(val root: View) {
    val buyersSpinner: Spinner = root.requireViewById(R.id.create_invoice_buyers_spinner)
    val buyablesSpinner: Spinner = root.requireViewById(R.id.create_invoice_buyables_spinner)
    var viewModel: ChatViewModel? = null
    var inputViewModel: InputViewModel? = null
    var actionsViewModel: ActionsViewModel? = null
}

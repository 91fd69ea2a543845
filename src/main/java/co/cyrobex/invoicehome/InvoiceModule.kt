package co.cyrobex.invoicehome

import app.core.home.header.HeaderViewModel
import app.core.home.invoice.edit.InvoiceViewModel
import app.core.invoice.buyable.CreateBuyableViewModel
import app.invoice.buyer.BuyerViewModel
import app.invoice.buyer.viewmodel.AddBuyerViewModel
import app.modules.invoice.ui.list.InvoicesViewModel
import co.cyrobex.invoicehome.actions.ActionsViewModel
import co.cyrobex.invoicehome.input.InputViewModel
import co.cyrobex.invoicehome.invoice.chat.ChatViewModel
import co.cyrobex.invoicehome.stats.DashboardViewModel
import co.cyrobex.invoicehome.summary.SummaryViewModel
import co.cyrobex.invoiceremote.InvoiceRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The invoice screens' view models. The repository is made anew for each of them, so it always
 * wraps the invoice service of the current language (the network modules are reloaded when the
 * language changes).
 */
val invoiceModule = module {
    factory { InvoiceRepository(get(named("invoiceService"))) }
    viewModel { DashboardViewModel(get()) }
    viewModel { SummaryViewModel(get()) }
    viewModel { InvoicesViewModel(get()) }
    viewModel { ChatViewModel(get()) }
    viewModel { InputViewModel() }
    viewModel { ActionsViewModel() }
    viewModel { InvoiceViewModel(get()) }
    viewModel { BuyerViewModel(get()) }
    viewModel { HeaderViewModel(get()) }
    viewModel { AddBuyerViewModel(get()) }
    viewModel { CreateBuyableViewModel(get()) }
}

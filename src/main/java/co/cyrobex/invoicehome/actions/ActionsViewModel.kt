package co.cyrobex.invoicehome.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The chat's action row: tells when it should lead to the invoice list. */
class ActionsViewModel : ViewModel() {
    private val navigateToMyInvoiceScreen = MutableLiveData<Boolean>()

    fun getNavigateToMyInvoiceScreen(): LiveData<Boolean> = navigateToMyInvoiceScreen
}

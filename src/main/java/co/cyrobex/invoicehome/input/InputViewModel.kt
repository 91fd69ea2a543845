package co.cyrobex.invoicehome.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The chat's input row: tells when the chat has led to its success screen. */
class InputViewModel : ViewModel() {
    private val navigateToSuccessScreen = MutableLiveData<Boolean>()

    fun getNavigateToSuccessScreen(): LiveData<Boolean> = navigateToSuccessScreen
}

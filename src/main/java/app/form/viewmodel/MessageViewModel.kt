/*
 * Holds one observable message string, set to null on creation; mutableMessage is public, so any
 * holder can change it.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class MessageViewModel : BaseViewModel() {
    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage
    init {
        mutableMessage.value = null
    }
}

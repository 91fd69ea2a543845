package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Status2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {
  val progressLiveData = MutableLiveData<Int>()
  val mutableResource = MutableLiveData<Status2>()
  val resource: LiveData<Status2> = mutableResource

  /**
   * postFailure is the only writer here, and subclasses may override it.
   */
  val failureLiveData = MutableLiveData<Status2>()

  val scopeJob: Job = Job()

  /**
   * Every coroutine in this context is a child of scopeJob, so onCleared cancels them all
   * together.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main.plus(scopeJob)

  open fun postFailure(failure: Status2) {
    failureLiveData.value = failure
  }

  /**
   * The left branch of every Either the view models fold: the failure goes to failureLiveData.
   */
  open fun handleFailure(failure: Status2) {
    postFailure(failure)
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels the job backing this view model's coroutine context.
    scopeJob.cancel()
  }

}

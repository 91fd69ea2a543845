package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import app.resource.Resource
import app.result.Status
import app.util.ConsumableValue
import cq.a_2
import ep.d1_2
import ep.d2_2
import ep.n0_2
import ep.z1_2
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), n0_2, a_2 {
  val progressLiveData = d0_2<ConsumableValue<Int>>()
  val mutableResource = d0_2<ConsumableValue<Resource>>()
  val resource: LiveData<ConsumableValue<Resource>> = mutableResource

  /**
   * Exposed only through getFailureLiveData. postFailure is the only writer here, and subclasses
   * may override it.
   */
  private var failureLiveData = d0_2<Status>()

  val scopeJob: z1_2 = d2_2.b(null, 1, null)

  /**
   * Every coroutine in this context is a child of scopeJob, so onCleared cancels them all
   * together.
   */
  override fun H(): CoroutineContext = d1_2.c().plus(scopeJob)

  fun getFailureLiveData(): d0_2<Status> {
    return failureLiveData
  }

  open fun postFailure(failure: Status) {
    failureLiveData.o(failure)
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels the job backing this view model's coroutine context.
    z1_2.a_2.a(scopeJob, null, 1, null)
  }

}

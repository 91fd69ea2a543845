/*
 * Runs as a WorkManager job that sends the pending encoded form request through the FormApi
 * registered in Koin under "FormzRepo", and reports the outcome to WorkManager.
 */
package co.cyrobex.formCommon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.form.FormApi
import kotlinx.coroutines.coroutineScope
import co.cyrobex.common.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class SubmitWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams), KoinComponent {
  override suspend fun doWork(): Result = coroutineScope {
    try {
      Logger.info("doWork")
      get<FormApi>(named("FormzRepo")).sendEncodedRequest()
      Result.success()
    } catch (e: Exception) {
      Logger.error(e, "Error ")
      // Any exception ends the job as a failure, so WorkManager does not retry it.
      Result.failure()
    }
  }

  companion object
}

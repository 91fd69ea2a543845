/*
 * Runs in the background under WorkManager. It fetches the form repository from Koin under the
 * "FormzRepo" qualifier and uploads the pending form submits. Any exception is logged and ends the
 * run with a failure result, which WorkManager does not retry; otherwise the run reports success.
 */
package co.cyrobex.form.view.form.formUI

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.form.FormApi as FormRepository
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import timber.log.Timber

class SubmitWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), KoinComponent {

    override suspend fun doWork(): Result = coroutineScope {
        try {
            Timber.d("doWork")

            // Resolved on each run. A missing Koin definition throws here and lands in the catch
            // below.
            val repository: FormRepository = get(named("FormzRepo"))
            repository.submitPendingForms()
            // Signal success
            Result.success()
        } catch (ex: Exception) {
            Timber.e(ex, "Error ")
            Result.failure()
        }
    }
}

/** The upload of the pending submits, under this worker's name for it. */
private suspend fun FormRepository.submitPendingForms() = sendEncodedRequest()

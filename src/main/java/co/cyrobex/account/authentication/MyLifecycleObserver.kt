/*
 * Connects an ActivityResultRegistry to Google Sign-In and to a content picker. The caller must
 * call initialize with a registry and listener before the observer receives onCreate, because
 * onCreate registers both launchers against that registry. launchSignIn starts the sign-in intent.
 * Its result goes to the companion's handleSignInResult, which continues only on RESULT_OK and
 * turns the returned intent into an account task. handleSignInTask then passes the account to the
 * listener or logs the ApiException.
 */
package co.cyrobex.account.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.cyrobex.common.Logger
import app.login.SignInListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class MyLifecycleObserver : DefaultLifecycleObserver {
    lateinit var registry: ActivityResultRegistry
    lateinit var launcherListener: SignInListener
    lateinit var googleLauncher: ActivityResultLauncher<Intent>
    lateinit var uriLauncher: ActivityResultLauncher<String>

    override fun onCreate(owner: LifecycleOwner) {
        // GetContent hands back the chosen content Uri, or null if the user cancels.
        uriLauncher = registry.register("key", owner, ActivityResultContracts.GetContent()) { uri ->
            handleUri(uri) }

        // The registry's lifecycle-aware register has to run before the owner reaches STARTED, so
        // it belongs in onCreate. The callback captures this observer and passes it to the static
        // handler.
        googleLauncher = registry.register("key", owner,
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleSignInResult(this, result) }
    }

    private fun handleSignInTask(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with an exception class rethrows the task's ApiException if the task
            // failed, so only that failure type reaches the catch.
            val account = completedTask.getResult(ApiException::class.java)
            launcherListener.onSignIn(account)
        } catch (e: ApiException) {
            Logger.log("signInResult:failed code= ${e.statusCode}")
            Logger.log("signInResult:failed code= ${e.message}")
        }
    }

    /**
     * This must run after onCreate has assigned googleLauncher, or the lateinit access throws.
     */
    fun launchSignIn(intent: Intent) {
        googleLauncher.launch(intent)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun initialize(
        registry: ActivityResultRegistry,
        launcherListener: SignInListener
    ) {
        this.registry = registry
        this.launcherListener = launcherListener
    }

    companion object {
        fun handleUri(uri: Uri?) {

        }

        private fun handleSignInResult(observer: MyLifecycleObserver, result: ActivityResult) {
            // A cancelled or otherwise unsuccessful result is dropped, so the listener is not
            // called and nothing is logged.
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                observer.handleSignInTask(task)
            }
        }
    }
}

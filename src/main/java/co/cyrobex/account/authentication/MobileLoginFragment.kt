/*
 * Runs a two-step phone sign-in. The user enters a phone number, the sign-in button asks
 * accountViewModel to send a code, and entering a six-digit pin starts verification. The fragment
 * observes several accountViewModel flows. One swaps the phone field for the pin controls, one
 * turns error JSON into form errors and a snackbar, and one starts a one-minute resend countdown.
 * Another marks the workspace view model logged in and opens the home screen. resendTimer holds
 * the running countdown so it can be cancelled when a new one starts or the view is destroyed.
 */
package co.cyrobex.account.authentication

import app.util.secondsOf
import app.util.minutesOf
import app.util.hoursOf
import app.util.getJsonObject
import app.util.getJsonArray
import app.util.showSnackbar
import app.util.openActivity
import app.util.joinErrors
import app.util.JsonUtils
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.FragmentMobileLoginBinding
import co.cyrobex.common.Logger
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ids.ColorResources
import app.result.Status2 as Status
import app.util.resetButton
import app.util.showKeyboard
import app.ui.visibility.hide
import app.ui.visibility.show
import app.resources4.ViewBinders
import app.resources4.WorkspaceViewModel

class MobileLoginFragment : AuthBaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: FragmentMobileLoginBinding

    private val viewModel: WorkspaceViewModel by viewModel()

    /**
     * Kept so a running countdown, whose callbacks write to binding views, can be cancelled before
     * it is replaced or the view is torn down.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * A null message does nothing; parse errors and any exception from renderErrors are caught and
     * only logged.
     */
    private fun renderFailure2(message: String?) {

        Logger.log("renderFailure $message")
        try {
            message?.let {
                renderErrors(JSONObject(message))
            }
        } catch (e: Exception) {
            Logger.log("${e.localizedMessage}")

        }


    }

    /**
     * Expects a body like {"errors": {"form_errors": {...}, "general_errors": [...]}}. Form errors
     * go to accountViewModel, and general errors are joined into one snackbar shown only when the
     * joined text is non-empty.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errorsObject = jObjError.getJsonObject("errors")
        val formErrors = errorsObject.getJsonObject("form_errors")
        val generalErrors = errorsObject.getJsonArray("general_errors")


        accountViewModel.showFormErrors(formErrors)
        val allMessages = generalErrors.joinErrors()
        if (allMessages.isNotEmpty()) {
            binding.signInLay.showSnackbar(allMessages, "ERROR_MSG")
        }
        Logger.log(allMessages)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMobileLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so onTick and onFinish stop touching its views.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }



        // Only an emitted true acts; null and false are ignored.
        accountViewModel.openProfileFlow().observe(viewLifecycleOwner) {
            Logger.log("observeOpenprofile $it")
            if (it != null) {
                if (it == true) {
                    JsonUtils.hideKeyboard(requireActivity())
                    viewModel.setLoginState(true)
                    navigateToHome()
                }
            }
        }

        // resetButton runs on every emission, null included, while only Status.Text values are
        // parsed as error JSON.
        accountViewModel.signInStateFlow().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it is Status.Text) {
                    renderFailure2(it.text)
                }

            }
            binding.SignInBtn.resetButton()
        }


        accountViewModel.resendStateFlow().observe(viewLifecycleOwner) {

            Logger.log("resend $it")
            if (it != null) {
                if (it) {
                    Logger.log("resend $it")

                    startTimer()
                }

            }
        }
        // Any non-null request moves focus and the keyboard to the pin entry and shows its
        // message, or an empty string when the message is null.
        accountViewModel.loginRequestFlow().observe(viewLifecycleOwner) {
            Logger.log("request $it")
            if (it != null) {
                showKeyboard(requireActivity())
                binding.pinview.requestFocus()
                binding.messageTxv.text = it.message?:""

            }
        }


        // The fromUser flag is not checked, so verifyPin runs whenever the listener reports a
        // six-character value.
        binding.pinview.setPinViewEventListener { pinview, fromUser ->

            // verify once the full six-digit code has been entered
            if (pinview.value.length == 6) {
                accountViewModel.verifyPin(pinview.value)
            }


        }
        binding.phoneInput.requestFocus()


        binding.SignInBtn.setOnClickListener {

            // Sign-in and resend both send the phone input's current text under the same key.
            val params = ArrayMap<String, Any>()
            params["phone_number"] = "${binding.phoneInput.text}"
            accountViewModel.sendLoginCode(params)


        }

        binding.resend.setOnClickListener {


            val params = ArrayMap<String, Any>()
            params["phone_number"] = "${binding.phoneInput.text}"
            accountViewModel.resendLoginCode(params)


        }
        accountViewModel.signInEnabledFlow().observe(viewLifecycleOwner) {
            if (it != null) binding.SignInBtn.isEnabled = it


        }

        ViewBinders.bindInputLayout(binding.SignInNameLayout, accountViewModel.phoneNumberFlow(), viewLifecycleOwner)

        // true shows the code step (resend, pin, message) and hides the phone layout; false does
        // the reverse.
        accountViewModel.sendVisibilityFlow().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.resend.visibility = if (it) View.VISIBLE else View.GONE
                binding.pinview.visibility = if (it) View.VISIBLE else View.GONE
                binding.messageTxv.visibility = if (it) View.VISIBLE else View.GONE
                binding.SignInNameLayout.visibility = if (it) View.GONE else View.VISIBLE
            }

        }




    }

    private fun startTimer() {
        val context = binding.resend.context
        Logger.log("setTimer ")
        // Runs 60000 ms with 1000 ms ticks. updateTimerText ignores hour and pads minutes and
        // seconds, so min 0 and sec 45 show as "00:45".
        val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {
            private fun updateTimerText(hour: Long, min: Long, sec: Long) {

                binding.timerTxv.text = String.format("%02d:%02d", min, sec)
            }

            override fun onFinish() {
                hide(binding.timerTxv)
                binding.resend.isEnabled = true
                binding.resend.setTextColor(ContextCompat.getColor(context, ColorResources.colorButton))

            }

            override fun onTick(millisUntilFinished: Long) {
                Logger.log("tick $millisUntilFinished")
                updateTimerText(
                    millisUntilFinished.hoursOf,
                    millisUntilFinished.minutesOf,
                    millisUntilFinished.secondsOf
                )
            }
        }
        // Resend stays disabled and grey until onFinish re-enables it and restores the button
        // colour.
        show(binding.timerTxv)
        binding.resend.setTextColor(ContextCompat.getColor(context, ColorResources.colorGray))
        binding.resend.isEnabled = false
        // Stops an earlier countdown so two timers never write timerTxv at once.
        resendTimer?.cancel()
        resendTimer = timer
        timer.start()
    }

    /**
     * finishAffinity runs first, and then the home activity is started from the same activity
     * reference. If the class can't be loaded, only the stack trace is printed and no screen
     * opens.
     */
    fun navigateToHome() {
        (activity)?.let {
            it.finishAffinity()
        }

        try {
            // the home screen is looked up by name
            val packageName = "co.cyrobex.caltenor.home.NewHomeActivity"
            val clazz: Class<*> = Class.forName(packageName)

            activity?.let {
                // Marks the launch as coming from login through the from_login extra.
                val intent = (Intent(it, clazz).putExtra("from_login", true))
                it.openActivity(intent)

            }


        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }


    }



}

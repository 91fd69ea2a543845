/*
 * Runs a scripted chat that builds an invoice. The message script is read from a JSON asset, and
 * each step appends one scripted message to the chat adapter. The user's answer goes to
 * ChatViewModel, whose LiveData replies move the conversation forward. mainMessageId is the shared
 * cursor: button handlers and observers set it, and renderChatStep then appends the message at
 * that position and sets up the input controls from its flags. The chatMessages property reads and
 * writes the adapter's list, so the adapter holds the whole conversation. Once an invoice arrives,
 * the open, share and copy buttons build a payment address from its slug.
 */
package co.cyrobex.invoicehome.invoice.create

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.res2.CancelConfirmationCallback
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.common.state.ResultState
import co.cyrobex.invoicehome.InvoiceBaseActivity
import co.cyrobex.invoicehome.R
import co.cyrobex.invoicehome.actions.ActionsViewModel
import co.cyrobex.invoicehome.databinding.ActivityCreateInvoiceBinding
import co.cyrobex.invoicehome.input.InputViewModel
import co.cyrobex.invoicehome.invoice.chat.ChatViewModel
import co.cyrobex.invoicehome.invoice.chat.adapter.ChatAdapter
import co.cyrobex.invoicehome.invoice.spinner.adapter.BuyablesSpinnerAdapter
import co.cyrobex.invoicehome.invoice.spinner.adapter.BuyersSpinnerAdapter
import co.cyrobex.invoicemodel.Invoice
import co.cyrobex.invoicemodel.InvoiceChat
import co.cyrobex.invoicemodel.InvoiceChatClass
import co.cyrobex.invoicemodel.buyer.addBuyer.AddBuyerData
import co.cyrobex.invoicemodel.invoice.invoiceDetail.InvoiceDetailData
import co.cyrobex.common.config.AdConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_create_invoice.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.Listener

class CreateInvoiceActivity : InvoiceBaseActivity() {

    private lateinit var binding: ActivityCreateInvoiceBinding
    private val chatViewModel: ChatViewModel by viewModel()
    private val inputViewModel: InputViewModel by viewModel()
    private val actionsViewModel: ActionsViewModel by viewModel()
    private var buyersAdapter = BuyersSpinnerAdapter()
    private var buyablesAdapter = BuyablesSpinnerAdapter()
    private val payBaseUrl = "https://pay.billing.example/"
    /**
     * Text to send for the current step; the text watcher, the spinner listeners and the date
     * picker write it, and sendAnswer reads it.
     */
    private var answer: String = ""
    lateinit var chatAdapter: ChatAdapter
    /**
     * Position in the asset's message list of the step to render next; 0 is the start, where two
     * messages are added at once.
     */
    private var mainMessageId: Int = 0
    /**
     * Stays null until invoiceDetailObserver receives an invoice, so the open, share and copy
     * buttons do nothing before that.
     */
    var invoice: Invoice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = chatViewModel
        binding.inputViewModel = inputViewModel
        binding.actionsViewModel = actionsViewModel
        binding.chatActionsLay.viewModel = chatViewModel
        binding.chatActionsLay.inputViewModel = inputViewModel
        binding.chatActionsLay.actionsViewModel = actionsViewModel
        binding.lifecycleOwner = this
        // Order matters: setupChatView creates chatAdapter, and setupObservers reads chatMessages,
        // whose getter needs that lateinit adapter.
        setupClickListeners()
        setupChatView()
        setupObservers()
    }

    private fun setupClickListeners() {
        open_invoice_btn.setOnClickListener {
            openInvoiceUrl(invoice)
        }
        send_invoice_btn.setOnClickListener {
            sendInvoiceByLink(invoice)
        }
        copy_invoice_url_btn.setOnClickListener {
            copyInvoiceUrl(invoice)
        }
        send_btn.setOnClickListener {
            sendAnswer(false, null)
        }
        yes_btn.setOnClickListener {
            // message 10 leads back to message 7 on "yes"
            mainMessageId = if (mainMessageId == 10) {
                7
            } else {
                getNextIdFromChat()
            }
            Timber.d("yes_btn lastItemId" + mainMessageId + " ")
            renderChatStep()
        }
        no_btn.setOnClickListener {
            // "No" follows the last message's skip target, the same path as the skip button.
            mainMessageId = getSkipIdFromChat()
            renderChatStep()
        }
        date_btn.setOnClickListener {
            showDatePicker()
        }
        skip_btn.setOnClickListener {
            mainMessageId = getSkipIdFromChat()
            renderChatStep()
        }
        chat_edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Because sendAnswer clears chat_edt afterwards, this callback also resets answer
                // to an empty string after every send.
                answer = editable.toString()
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The send button is visible only while the field has text.
                if (text.isNullOrEmpty()) {
                    hideSendButton()
                } else {
                    showSendButton()
                }
            }

        })
        company_close_btn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupChatView() {
        val calendar = PersianCalendar()
        // The submit date is built without zero padding, so month 7 and day 3 give "year-7-3",
        // unlike the padded answers from showDatePicker.
        chatViewModel.setSubmitDate("${calendar.persianYear}-${calendar.persianMonth}-${calendar.persianDay}")
        val layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = true
        }
        chatAdapter = ChatAdapter()

        // Layout changes, such as the keyboard shrinking the list, would otherwise leave the
        // newest message off screen.
        chat_recyclerview.addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (chatMessages.size > 0)
                chat_recyclerview.scrollToPosition(chatMessages.size - 1)
        })
        chat_recyclerview.apply {
            this.layoutManager = layoutManager
            this.adapter = chatAdapter
        }
        setInputType(InputType.TYPE_CLASS_TEXT)

        create_invoice_buyers_spinner.apply {
            adapter = buyersAdapter
            onItemSelectedListener = buyerSelectListener
        }
        create_invoice_buyables_spinner.apply {
            adapter = buyablesAdapter
            onItemSelectedListener = buyableSelectListener
        }
        // Runs on both gaining and losing focus.
        chat_edt.setOnFocusChangeListener { _, _ ->
            scrollChatToBottom()
        }
    }

    private fun setupObservers() {
        inputViewModel.getNavigateToSuccessScreen()
        actionsViewModel.getNavigateToMyInvoiceScreen()
        // Seeds the chat with the first two scripted messages; later steps call last() on this
        // list, so they rely on this seeding having added messages.
        parseInvoiceChatClass()?.let { assetChats ->
            assetChats.messages?.let { chats ->
                chatMessages = fillAdapterMessages(chats, 0)
            }
        }
        // nextIdObserver and booleanObserver work as a pair: the first stores the next id on the
        // last message, and the second advances to it.
        chatViewModel.getMainMessageId().observe(this, nextIdObserver)
        chatViewModel.getIsChatFinished().observe(this, booleanObserver)
        chatViewModel.getErrorText().observe(this, errorTextObserver)
        chatViewModel.getFailure().observe(this, failureObserver)
        chatViewModel.getInvoiceData().observe(this, invoiceDetailObserver)
        chatViewModel.getAddBuyerData().observe(this, addBuyerObserver)
    }

    private val buyerSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Position 0 is never sent as an answer, and this also covers the callback a spinner
            // fires for its initial selection.
            if (position != 0) {
                // The name is shown in the chat, while the slug is passed separately to the view
                // model.
                answer = buyersAdapter.getItem(position)?.first_name ?: answer
                sendAnswer(true, buyersAdapter.getItem(position)?.slug)
            }
        }
    }

    private val buyableSelectListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (position != 0) {
                answer = buyablesAdapter.getItem(position)?.title ?: answer
                sendAnswer(true, buyablesAdapter.getItem(position)?.slug)
            }
        }
    }

    /**
     * Records the raw answer on the last chat message, then sends the possibly normalized answer;
     * the chat shows what was typed, while the view model receives the value returned by
     * normalizeInput when it is non-null.
     */
    private fun sendAnswer(fromSpinner: Boolean, slug: String?) {
        chat_edt.clearFocus()
        showLoading()
        val adapterMsgs = chatMessages
        adapterMsgs.last().answer = answer
        // Assigning through the setter pushes the list to the adapter and scrolls to the bottom.
        chatMessages = adapterMsgs
        Timber.d("sendDataAnswer $answer")
        val sendAns = activityHelper.normalizeInput(answer)
        if (sendAns != null) {
            answer = sendAns
        }
        chatViewModel.setAnswer(adapterMsgs, answer, fromSpinner, slug)
        // Clearing the field fires the text watcher, which empties answer and hides the send
        // button.
        chat_edt.setText("")
    }

    /**
     * Only stores the next step; rendering waits for booleanObserver, which reads this next value
     * through getNextIdFromChat.
     */
    private val nextIdObserver = Observer<Int> {
        if (it != null) {
            chatMessages.last().next = it
            mainMessageId = it
        }
        hideLoading()
    }

    private fun hideLoading() {
        msg_loading.hide()
    }

    private fun showLoading() {
        msg_loading.show()
    }

    /**
     * Appends a copy of the last message with error_txt set, so the same question appears again
     * with the error. The copy keeps next and skip, so the buttons still work from it.
     */
    private val errorTextObserver = Observer<String> { text ->
        if (text != null) {
            Timber.d("observeErrorTxt error$text")
            val adapterMessages = chatMessages
            val lastChat = adapterMessages.last()
            Timber.d("observeErrorTxt last$lastChat")
            val chatWithError = InvoiceChat(
                lastChat.id,
                lastChat.type,
                lastChat.text,
                lastChat.next,
                lastChat.skip,
                lastChat.repeat,
                "",
                error_txt = text,
                select_list = lastChat.select_list,
                hint = lastChat.hint,
                yes_no_btn = lastChat.yes_no_btn,
                date_btn = lastChat.date_btn,
                skip_btn = lastChat.skip_btn
            )
            Timber.d("observeErrorTxt lastWithError$chatWithError")
            adapterMessages.add(chatWithError)
            Timber.d("observeErrorTxt adapterMsgs$adapterMessages")
            chatMessages = adapterMessages
        }
        hideLoading()
    }

    /**
     * Advances to the next id that nextIdObserver wrote onto the last message, or renders the
     * current id again if none was written.
     */
    private val booleanObserver = Observer<Boolean> { isFinished ->
        if (isFinished == true) {
            mainMessageId = getNextIdFromChat()
            renderChatStep()
        }
        hideLoading()
    }

    private val invoiceDetailObserver = Observer<InvoiceDetailData> { invoiceData ->
        if (invoiceData != null) {
            Timber.d("editInvoiceData$invoiceData")
            invoiceData.invoice?.let {
                invoice = it
                // Marks AdConfig as needing a refresh once an invoice exists.
                AdConfig.setRefreshNeeded(true)
            }
        }
        hideLoading()
    }

    /**
     * A buyer without a phone number leads straight to the success screen; otherwise the invoice
     * is sent first.
     */
    private val addBuyerObserver = Observer<AddBuyerData> { addBuyerData ->
        if (addBuyerData != null) {
            addBuyerData.buyer?.let { buyer ->
                if (buyer.phone_number == null) {
                    chatViewModel.navigateToSuccessScreen.value = true
                } else {
                    chatViewModel.sendInvoice()
                }
            }
        }
    }

    private val failureObserver = Observer<ResultState> { resultState ->
        if (resultState is ResultState.FailureState) {
            val errMsg = resultState.message
            showFailure(errMsg)
        }
    }

    /**
     * The slug is used as the clip label, and the full payment address as the clip text.
     */
    private fun copyInvoiceUrl(invoice: Invoice?) {
        invoice?.slug?.let {
            val address: String = payBaseUrl + it
            if (address.isNotEmpty()) {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(it, address)
                clipboard.setPrimaryClip(clip)
                val addressCopied = getString(R.string.invoice_address_copied)
                displayMessage(addressCopied)
            }
        }
    }

    /**
     * Shares the same address that copyInvoiceUrl puts on the clipboard.
     */
    private fun sendInvoiceByLink(invoice: Invoice?) {
        invoice?.slug?.let {
            val address: String = payBaseUrl + it
            activityHelper.shareLink(address, it, this)
        }
    }

    private fun openInvoiceUrl(invoice: Invoice?) {
        invoice?.slug?.let {
            val address: String = payBaseUrl + it
            Timber.d("url$address")
            activityHelper.openUrl(this, address)
        }
    }

    /**
     * The picker allows years from 1300 up to the current Persian year and opens on today's date.
     */
    private fun showDatePicker() {
        val calendar = PersianCalendar()
        // start the picker at today's date
        calendar.setPersianDate(
            calendar.persianYear,
            calendar.persianMonth,
            calendar.persianDay
        )
        val datePickerDialog = PersianDatePickerDialog(this).apply {
            setPositiveString("باشه")
            setNegativeString("بیخیال")
            setTodayButton("امروز")
            setTodayButtonVisible(true)
            setMinYear(1300)
            setMaxYear(PersianDatePickerDialog.THIS_YEAR)
            setInitDate(calendar)
            setActionTextColor(Color.GRAY)
            setTitleType(PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR)
            setShowInBottomSheet(true)
            setListener(object : Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Values below 10 get a leading zero. For example, 7 and 3 give an answer of
                    // the form "year-07-03".
                    val monthString = persianCalendar.persianMonth.toString()
                    val month: String = if (monthString.length < 2) {
                        "0$monthString"
                    } else {
                        monthString
                    }
                    val dayString = persianCalendar.persianDay.toString()
                    val day: String = if (dayString.length < 2) {
                        "0$dayString"
                    } else {
                        dayString
                    }
                    answer = "${persianCalendar.persianYear}-$month-$day"
                    // Sends the date as a normal text answer, not as a spinner selection with a
                    // slug.
                    sendAnswer(false, null)
                }

                override fun onDismissed() = Unit
            })
        }
        datePickerDialog.show()
    }

    /**
     * The close button also routes here, so every exit needs confirmation before the activity
     * finishes.
     */
    override fun onBackPressed() {
        val message = getString(R.string.check_exit_edit_data)
        val yesText = getString(R.string.yes)
        val cancelText = getString(R.string.cancel)
        showConfirmDialog(
            message,
            yesText,
            cancelText,
            object : CancelConfirmationCallback {
                override fun onConfirm() {
                    finish()
                }
            })
    }

    private fun setPriceKeyboard() {
        activityHelper.setPriceKeyboard(chat_edt)
    }

    private fun showDateButton() {
        date_btn.show()
        hideInputLayout()
    }

    /**
     * Used for messages with yes_no_btn: the text input row gives way to the two answer buttons.
     */
    private fun showYesNoButtonsVisible() {
        hideInputLayout()
        yes_btn.show()
        no_btn.show()
    }

    private fun hideSendButton() =
        send_btn.hide()

    private fun hideDateButton() =
        date_btn.hide()

    private fun hideSkipButton() = skip_btn.hide()

    private fun showSkipButton() = skip_btn.show()

    private fun hideInputLayout() = edt_lay.hide()

    /**
     * Used for messages without yes_no_btn: the text input row comes back and the yes and no
     * buttons are hidden.
     */
    private fun showYesNoButtons() {
        edt_lay.show()
        yes_btn.hide()
        no_btn.hide()
    }

    private fun hideChatButtons() = chat_btns_lay.hide()

    private fun showChatButtons() {
        chat_btns_lay.show()
    }

    private fun showSendButton() =
        send_btn.show()

    private fun hideBuyableLayout() = buyable_lay.hide()

    private fun showBuyableLayout() {
        buyable_lay.show()
    }

    private fun showBuyerLayout() {
        buyer_lay.show()
    }

    private fun hideBuyerLayout() {
        buyer_lay.hide()
    }

    private fun showChatKeyboard() {
        activityHelper.showKeyboard(chat_edt)
    }

    private fun setInputType(type: Int) {
        Timber.d(" setInputType $type")
        activityHelper.prepareEditText(chat_edt)
        chat_edt.inputType = type
        chat_edt.requestFocus()
        activityHelper.prepareEditText(chat_edt)
        chat_edt.requestFocus()
    }

    /**
     * Also scrolls, because hiding the keyboard changes the list's visible height.
     */
    private fun hideKeyboard() {
        activityHelper.hideKeyboard(this)
        chat_edt.clearFocus()
        scrollChatToBottom()
    }

    /**
     * Server errors are first read as JSON; if parsing or handling throws, the raw message text is
     * shown instead.
     */
    fun showFailure(errMsg: String?) {
        Timber.d("renderFailure $errMsg")
        errMsg?.let {
            try {
                val jObjError = JSONObject(it)
                handleErrors(jObjError)
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
                displayMessage(it)
            }
        }
    }

    /**
     * Form errors go to the view model through fillErrorText, while general errors are joined into
     * one message that is shown only when non-empty.
     */
    private fun handleErrors(jObjError: JSONObject) {
        val errorsObj = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errorsObj, "form_errors")
        val generalErrorsArray = activityHelper.getJsonArray(errorsObj, "general_errors")
        chatViewModel.fillErrorText(formErrors, this.activityHelper)
        val errorMsg = activityHelper.joinErrors(generalErrorsArray)
        if (errorMsg.isNotEmpty())
            displayMessage(errorMsg)
        Timber.d(errorMsg)
    }

    /**
     * Called on every step, so the asset is read and parsed again each time. An empty string from
     * loadJSONFromAsset makes Gson return null.
     */
    private fun parseInvoiceChatClass(): InvoiceChatClass? {
        try {
            val gson = Gson()
            val type =
                object : TypeToken<InvoiceChatClass>() {}.type
            return gson.fromJson(loadJSONFromAsset(), type)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available(), and returns an empty string if
     * opening or reading throws IOException.
     */
    private fun loadJSONFromAsset(): String {
        val json: String = try {
            val inputStream = assets.open("CreateInvoiceJSON.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }
        return json
    }

    /**
     * The smooth scroll starts at once, and the posted jump runs after the pending layout, so a
     * message just added is still reached.
     */
    private fun scrollChatToBottom() {
        if (chatMessages.size > 0) {
            chat_recyclerview.smoothScrollToPosition(chatMessages.size - 1)
        }
        chat_recyclerview.post {
            if (chatMessages.size > 0)
                this.chat_recyclerview.scrollToPosition(chatMessages.size - 1)
        }
    }

    private fun getNextIdFromChat(): Int {
        // Falls back to the current id when next is null, so renderChatStep appends the same
        // message again.
        return chatMessages.last().next?.toInt() ?: mainMessageId
    }

    private fun getSkipIdFromChat(): Int {
        Timber.d("getSkipId ${chatMessages.last()}")
        // Uses the same fallback as getNextIdFromChat, but reads skip.
        return chatMessages.last().skip?.toInt() ?: mainMessageId
    }

    // the first step adds the first two messages, later steps add the message at msgId
    private fun fillAdapterMessages(
        msgs: ArrayList<InvoiceChat>?,
        msgId: Int
    ): ArrayList<InvoiceChat> {
        // msgId is used as a position in msgs, not matched against a message id. A null list
        // returns the current messages unchanged.
        val adapterMsgs = chatMessages
        if (msgs != null) {
            var msg: InvoiceChat? = null
            if (msgId == 0) {
                msg = msgs[0]
                adapterMsgs.add(msg)
                msg = msgs[1]
            } else {
                msg = msgs[msgId]
            }
            adapterMsgs.add(msg)
        }
        Timber.d("fillAdapterMessages mainMsgId $msgId")
        Timber.d("fillAdapterMessages msgs $adapterMsgs")
        return adapterMsgs
    }

    /**
     * Has no backing field: the adapter holds the list, so reading before setupChatView fails, and
     * every write also scrolls.
     */
    var chatMessages: ArrayList<InvoiceChat> set(msgs) {
        chatAdapter.setMessages(msgs)
        scrollChatToBottom()
    }
        get() = chatAdapter.getMessages()

    /**
     * Appends the message at mainMessageId and sets every control from the flags of the newest
     * message. For example, type "number_price" gets the price keyboard and numeric input,
     * "string" gets text input, and other types hide the keyboard.
     */
    fun renderChatStep() {
        chatMessages = fillAdapterMessages(parseInvoiceChatClass()?.messages, mainMessageId)
        val lastItem = chatMessages.last()
        if (lastItem.skip_btn) {
            showSkipButton()
        } else {
            hideSkipButton()
        }
        if (lastItem.yes_no_btn) {
            showYesNoButtonsVisible()
        } else {
            showYesNoButtons()
        }
        if (lastItem.date_btn) {
            showDateButton()
        } else {
            hideDateButton()
        }

        // The button row is shown only when at least one of its buttons applies.
        if (lastItem.yes_no_btn || lastItem.skip_btn) {
            showChatButtons()
        } else {
            hideChatButtons()
        }
        // For types other than "number_price", showChatKeyboard runs here. The next when then
        // hides the keyboard again for any type other than "number" or "string".
        when (lastItem.type) {
            "number_price" -> setPriceKeyboard()
            else -> showChatKeyboard()
        }
        Timber.d("lastItem.type ${lastItem.type}")
        when (lastItem.type) {
            "number",
            "number_price" -> setInputType(InputType.TYPE_CLASS_NUMBER)

            "string" ->
                setInputType(InputType.TYPE_CLASS_TEXT)

            else -> hideKeyboard()
        }
        // Message id 6 uses the no_payment_deadline label on the skip button; every other message
        // uses invoice_skip.
        if (lastItem.id == 6) {
            skip_btn.text = getString(R.string.no_payment_deadline)
        } else {
            skip_btn.text = getString(R.string.invoice_skip)
        }
        // Only one spinner row is shown at a time, chosen by select_list; any other value hides
        // both.
        when (lastItem.select_list) {
            "buyer" -> {
                showBuyerLayout()
                hideBuyableLayout()
            }
            "buyable" -> {
                showBuyableLayout()
                hideBuyerLayout()
            }
            else -> {
                hideBuyerLayout()
                hideBuyableLayout()
            }
        }
        // A message without a hint keeps the previous hint.
        lastItem.hint?.let {
            chat_edt.hint = it
        }
        // When the cursor equals the id of the last scripted message, the chat ends: input and
        // buttons are hidden and cong_btns_lay is shown.
        parseInvoiceChatClass()?.let { invoiceChat ->
            invoiceChat.messages?.let { msgs ->
                if (mainMessageId == msgs.last().id) {
                    hideChatButtons()
                    hideInputLayout()
                    hideKeyboard()
                    cong_btns_lay.show()
                }
            }
        }

        scrollChatToBottom()
    }
}

/*
 * Shows the invoice chat in a RecyclerView: one InvoiceChat list backs every row, and each row
 * shows the message text plus an answer line and an error line, each hidden when empty. Callers
 * change the list they get from getMessages, then pass it back to setMessages to redraw the rows.
 */
package co.cyrobex.invoicehome.invoice.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.visibility.hide
import app.ui.visibility.show
import co.cyrobex.caltenor.R
import co.cyrobex.invoicemodel.InvoiceChat

/**
 * The chat: each message with the answer given to it and its error, if any. getMessages hands
 * out the shown list itself; setMessages shows a list again after it changed.
 */
class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {
    private var messages = arrayListOf<InvoiceChat>()

    /**
     * Changes made through this reference stay off screen until setMessages or another notify
     * call.
     */
    fun getMessages(): ArrayList<InvoiceChat> = messages

    fun setMessages(messages: ArrayList<InvoiceChat>) {
        this.messages = messages
        // Every row is rebound, since no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invoice_chat, parent, false))

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.requireViewById(R.id.chat_msg_txt)
        private val answer: TextView = itemView.requireViewById(R.id.chat_answer_txt)
        private val error: TextView = itemView.requireViewById(R.id.chat_error_txt)

        fun bind(chat: InvoiceChat) {
            text.text = chat.text
            fill(answer, chat.answer)
            fill(error, chat.error_txt)
        }

        private fun fill(view: TextView, value: String?) {
            // The text is set even when it is empty, so a recycled row never keeps the previous
            // message's answer or error.
            view.text = value
            if (value.isNullOrEmpty()) view.hide() else view.show()
        }
    }
}

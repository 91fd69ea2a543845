/*
 * Shows forms in a RecyclerView, one row per entry in forms, and passes a tapped form to the
 * search view model. The adapter inflates each row. Each holder finds its title and logo views
 * once. On each bind it sets the title, the logo background and a click listener.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.viewmodel.SearchFormViewModel
import app.resources6.DrawableResources
import app.resources6.LayoutIds
import app.resources6.ViewIds
import co.cyrobex.formModel.form.Form

class FormListAdapter(val viewModel: SearchFormViewModel) :
    RecyclerView.Adapter<FormListAdapter.FormViewHolder>() {

    /**
     * Read directly by getItemCount and onBindViewHolder; nothing here notifies the adapter when
     * this list changes.
     */
    var forms = arrayListOf<Form>()

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        holder.bind(forms[position], position, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layout_search, parent, false)
        return FormViewHolder(v)
    }

    override fun getItemCount(): Int = forms.size

    class FormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.main_form_title)
        private val logoView: ImageView = itemView.findViewById(ViewIds.main_form_logo)

        // Every position falls into one of the five slots; all use the same placeholder background.
        fun setLogoBackground(position: Int, logoImv: ImageView){
            // Position 0 reaches the last branch through 0 % 5 == 0, and position 7 reaches the
            // second branch through 7 % 5 == 2.
            when {
                position == 1 || position % 5 == 1 -> {
                    logoImv.setBackgroundResource(DrawableResources.form_holder)
                }
                position == 2 || position % 5 == 2 -> {
                    logoImv.setBackgroundResource(DrawableResources.form_holder)
                }
                position == 3 || position % 5 == 3 -> {
                    logoImv.setBackgroundResource(DrawableResources.form_holder)
                }

                position == 4 || position % 5 == 4 -> {
                    logoImv.setBackgroundResource(DrawableResources.form_holder)
                }
                position == 5 || position % 5 == 0 -> {
                    logoImv.setBackgroundResource(DrawableResources.form_holder)
                }
            }
        }
        fun bind(items: Form, position: Int, viewModel: SearchFormViewModel) = with(itemView){
            // A null title leaves the text that a recycled row showed before.
            items.title?.let { titleView.text = it }

            val logoImv: ImageView = logoView
            setLogoBackground(position,logoImv)

            // Inside with(itemView) this listener goes on the whole row, replacing any listener
            // from an earlier bind.
            setOnClickListener{
                viewModel.setForm(items)
            }
        }
    }

}

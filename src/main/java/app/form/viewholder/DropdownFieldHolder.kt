/*
 * Binds a dropdown field built on a spinner, and sets its list to a placeholder, a related-form
 * entry, then the field's choice items. Picking position 0 clears the stored value. Position 1
 * opens the related form and puts the spinner back on 0. Any later position stores the picked
 * choice's slug through viewmodel. Releasing a touch asks viewmodel to fetch options. Results come
 * back on fieldResultLive, which replaces field and rebuilds the list when it has choices. Errors
 * are shown when highlightLive turns true.
 */
package app.form.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.LookupFieldBinding
import app.choice.LookupItemsAdapter
import androidx.core.content.ContextCompat
import app.res2.ColorResourceIds
import app.resources2.ResourceIds
import app.util.JsonUtils
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import com.google.gson.Gson
import org.json.JSONObject

    /*
    * This viewHolder creates a dropdown field for options inside our app
    * */
    class DropdownFieldHolder(itemView: View) : BaseFieldViewHolder(itemView) {
        /**
         * fieldBinding binds the whole row, and the footer and header bindings use its root, so
         * all three share one view tree.
         */
        val fieldBinding = LookupFieldBinding.bind(itemView)
        val footerBinding = ErrorMessageBinding.bind(fieldBinding.root)
        private val headerBinding= FieldHeaderBinding.bind(fieldBinding.root)


      override  fun bindViews() {
            bindHeader(headerBinding.keyTxv,headerBinding.descTxv)
            bindLayouts(fieldBinding.newFieldAfterLay,fieldBinding.newFieldBeforeLay,fieldBinding.lookupLay)

            // GradientDrawable takes the stroke width (4) and corner radius (14f) in raw pixels,
            // not dp, so they look smaller on denser screens.
            val background = GradientDrawable()
            // Define the border width and color
            background.setStroke(4, ContextCompat.getColor(itemView.context, ColorResourceIds.colorLightGray))

            // Apply the background to the spinner container
            background.cornerRadius = 14f
            background.setColor(Color.WHITE)
            fieldBinding.spinnerValueLay.background = background

            // Only a true value acts here; false does not hide an error already shown.
            val errorVisibilityObserver = highlightLive
            errorVisibilityObserver.observe(lifecycleOwner)  { isVisible ->
                if (isVisible == true) {
                    showError(fieldBinding.errLay, footerBinding.errorTxv)
                }
            }
            //related form
            var formSlug = ""
            var formTitle = ""
            // related_form is either a plain slug string or an object, which is turned into JSON
            // to read "slug" and "title". Missing keys leave empty strings; for example
            // {"slug":"a","title":"B"} gives formSlug "a" and the entry "B +".
            val relatedForm: Any? = field.related_form
            if (relatedForm != null) {
                if (relatedForm is String) {
                    formSlug = relatedForm
                } else {
                    val jsonObject = JSONObject(Gson().toJson(relatedForm))
                    if (jsonObject.has("slug")) formSlug = jsonObject["slug"].toString()
                    if (jsonObject.has("title")) formTitle = jsonObject["title"].toString()
                }
            }

            val dropAdapter = LookupItemsAdapter()
            fieldBinding.valueSpinner.adapter = dropAdapter
            // The spinner reports position 0 once on its first layout; that call keeps the saved value.
            var skipInitialSelection = true
            //select
            fieldBinding.valueSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    when (position) {
                        // field.slug!! throws if the field has no slug.
                        0-> if (skipInitialSelection) skipInitialSelection = false else viewmodel.removeFormValue(field.slug!!)
                        1 -> {
                            // Puts the spinner back on the placeholder so the "+" entry is never
                            // left selected.
                            fieldBinding.valueSpinner.setSelection(0)
                            openFormActivity(formSlug,fieldBinding.valueSpinner.context)
                        }
                        else -> {
                            // Positions from 2 up hold choice items shifted by the two fixed
                            // entries; position 2 is the first choice. A choice with a null slug
                            // stores nothing.
                            val chChoice  = dropAdapter.getItem(position)
                            chChoice?.slug?.let { labels ->

                                    viewmodel.putFormValue(field.slug!!,labels)

                            }

                        }
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }


            }
            // Returning false lets the spinner still handle the touch and open its popup. A null
            // slug fetches with "".
            fieldBinding.valueSpinner.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewmodel.fetchFieldOptions(field.slug?:"")
                }
                return@setOnTouchListener false
            }
            // Fills the list from the field as bound now; fieldResultLive may later replace it.
            setDropdownItems(field,dropAdapter,formTitle)

            // suppressLayout exists on ViewGroup only from API 29 (Q), so older devices skip it
            // even in edit mode.
            if (fromEdit && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                fieldBinding.valueSpinner.suppressLayout(true)
            }
            //update values
            viewmodel.fieldResultLive.observe(lifecycleOwner)  { fields ->
                if (fields != null && fields.slug == field.slug) {
                    field = fields
                    if(!fields.choice_items.isNullOrEmpty()){
                        setDropdownItems(fields,dropAdapter,formTitle)
                    }

                }
            }

        }


        private fun openFormActivity(formSlug: String, ctx: Context) {
            // The activity class is looked up by name at runtime, and a missing class throws
            // ClassNotFoundException. The related form's slug goes in the "slug" extra.
            val intent = Intent(ctx, Class.forName("co.cyrobex.displayform.FormUiActivity"))
            intent.putExtra("slug", formSlug)
            JsonUtils.openActivity(ctx, intent)
        }

        // fills the dropdown: a placeholder, the related form entry, then the field's choices
        private fun setDropdownItems(field: Fields,adapter: LookupItemsAdapter,formTitle:String){
            // The onItemSelected branches for positions 0 and 1 depend on this order. An empty
            // formTitle gives the entry " +".
            val listFi = arrayListOf(
                ChoiceItem(itemView.context.getString(ResourceIds.click_to_select)),
                ChoiceItem("$formTitle +")
            )
            listFi.addAll(field.choice_items?.toList() ?: listOf())
            adapter.listItemsTxt = listFi.toList()
        }
    }

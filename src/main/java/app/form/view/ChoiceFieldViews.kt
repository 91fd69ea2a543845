/*
 * Builds the view for a choice form field and keeps its text in step with selections published by
 * the form view model. The text view sits inside a choice layout, followed by a title in the field
 * layout. Taps go to the FieldActionHandler, and two LiveData observers show the chosen title and
 * store its slug as the field's form value.
 */
package app.form.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.form.viewmodel.FormViewModel2
import app.formui.FieldActionHandler
import app.res2.ColorResourceIds
import app.resources2.Dimens
import app.resources2.parseRgba
import app.util.getSmallPaddingPx
import app.util.getXSmallPaddingPx
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import fieldviews.createChoiceLayout
import fieldviews.createChoiceView
import fieldviews.createFieldLayout
import fieldviews.createTitleView
import androidx.core.content.ContextCompat

object ChoiceFieldViews {
    /**
     * Starts as null and is exposed read-only through errorFlagView.
     */
    val errorFlag = MutableLiveData<Boolean?>().apply { value = null }
    val errorFlagView: LiveData<Boolean?> = errorFlag

    /**
     * Replaces the view background with a white drawable that has a 2 px light gray stroke and a
     * 14 px corner radius.
     */
    fun applyErrorBorder(view: View, hasErr: Boolean?) {
        val stroke = 2
        val radius = 14f

        val gd = GradientDrawable().apply {
            parseRgba("245","247","250","255")

            setStroke(stroke,ContextCompat.getColor(view.context,ColorResourceIds.colorLightGray))

            setColor(Color.WHITE)

            cornerRadius = radius

        }

        view.background=gd

    }


     fun  createChoiceField(context: Context, field: Fields,
                                      form: Form, viewmodel: FormViewModel2,
                                      fromEdit:Boolean=false,
                                      listener: FieldActionHandler,
                                      position: Int, renderedData:RenderedData?): View {

         // Throws ClassCastException when the context is not a LifecycleOwner, and the observers
         // below live only as long as that owner.
         val lifecycleOwner= context as LifecycleOwner
         val fieldLayout= createFieldLayout(context, field,form)
         val titleView= createTitleView(context, field, viewmodel)
         val choiceLayout= createChoiceLayout(context, field, form, viewmodel)
         val choiceView= createChoiceView(context, form)
         choiceView.setTypeface(choiceView.typeface, Typeface.BOLD)
         applyErrorBorder(
             choiceView,
             false
         )
         // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
         // second time.
         choiceView.setTextSize(
             TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(Dimens.font_large )
         )
             choiceView.setPadding(
                 getXSmallPaddingPx(context),
                 getSmallPaddingPx(context),
                 getXSmallPaddingPx(context),
                 getSmallPaddingPx(context)
             )
         // Without braces only the listener line is conditional, so in edit mode the view gets no
         // click handling.
         if (!fromEdit)
         choiceView.setOnClickListener{

             listener.bindField(viewmodel, field)
         }
         val initText = renderedData?.value?.toString()   // may be null/absent
             ?: ""                         // default value
                 choiceView.text=initText

         // Each call adds its own observers, so one emission updates every choice field built from
         // this view model. Each field writes under its own slug, or under "" when that slug is
         // null, and a null title shows as empty text.
         viewmodel.selectedCityLive.observe(lifecycleOwner) {
             it?.apply {
                 choiceView.text=it.title?:""
                 slug?.let { city -> viewmodel.putFormValue(field.slug ?: "", city) }
             }
         }
         // Same as above, then notifies the listener through onMapReady after the value is stored.
         viewmodel.cityChoiceLive.observe(lifecycleOwner) {
             it?.apply {
                 choiceView.text=it.title?:""
                 slug?.let { city -> viewmodel.putFormValue(field.slug ?: "", city) }
                 listener.onMapReady()
             }
         }

         choiceLayout.addView(choiceView)
         fieldLayout.addView(choiceLayout)
         fieldLayout.addView(titleView)
         return fieldLayout
     }

}

/*
 * Binds a product form field: a unit price, an image pager with page indicator, and an add button
 * that turns into a minus/plus counter. Each click only changes the MutableStateFlow count. One
 * coroutine collects that flow and stores the count as the form value, or removes it at zero, then
 * updates the buttons, the icons and the shown total. Previously rendered row data is written into
 * the same flow after the collector starts, so restored counts take the same path.
 */
package app.form.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.resources2.R
import app.resources2.ViewStyler
import app.choice.ImagePagerAdapter
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.ProductBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ProductViewHolder(itemView: View) : BaseFieldViewHolder(itemView) {
    val binding = ProductBinding.bind(itemView)
    val footerBinding = ErrorMessageBinding.bind(binding.root)
    val headerBinding = FieldHeaderBinding.bind(binding.root)

    override fun bindViews() {
        val context = itemView.context
        val keyView = headerBinding.keyTxv
        val descriptionView = headerBinding.descTxv
        bindHeader(keyView, descriptionView)
        val newFieldAfter = binding.fieldUiNewFieldAfter
        val newFieldBefore = binding.fieldUiNewFieldBefore
        val productLayout = binding.productLay
        bindLayouts(newFieldAfter, newFieldBefore, productLayout)
        val productViewModel = field
        var price = 1

        productViewModel.unit_price?.let {
            if (!it.isNullOrEmpty()) {
                price = it.toDouble().toInt()
            }
        }

        ViewStyler.setTextValue(binding.priceTxv, price.toString())
        ViewStyler.applyTextColor(binding.priceTxv, form.text_color)
        ViewStyler.applyButtonColor(binding.addProductBtn, form.button_color)
        ViewStyler.applyBackgroundColor(binding.productBtnLay, form.button_color)
        ViewStyler.applyImageTint(binding.plueProductBtn, form.button_color)
        ViewStyler.applyImageTint(binding.minusProductBtn, form.button_color)

        val images = field.images ?: arrayListOf()

        val pagesAdapter = ImagePagerAdapter(images)
        binding.productImagesPager.adapter = pagesAdapter
        binding.indicator.setViewPager(binding.productImagesPager)

        // A missing or empty max_value or min_value falls back to 100 and 0; a non-numeric string
        // makes toInt() throw.
        val maxCount: Int = productViewModel.max_value?.let { if (!it.isNullOrEmpty()) it.toString().toInt() else 100 } ?: 100
        val minCount: Int = productViewModel.min_value?.let { if (!it.isNullOrEmpty()) it.toString().toInt() else 0 } ?: 0

        val count = MutableStateFlow(0)

        fun onAddClick(view: View?) {
            // The first tap jumps straight to the minimum, but never below 1: with min_value 3 it
            // sets 3, and with min_value 0 it sets 1.
            count.value = if (minCount < 1) 1 else minCount
            binding.addProductBtn.setEnabled(false)
        }

        binding.addProductBtn.setOnClickListener(::onAddClick)

        fun onPlusClick(view: View?) {

            // Plus stops at maxCount, so with the default of 100 the count never goes past 100.
            if (count.value < (maxCount)) {
                count.value = (count.value + 1)
            }
        }

        binding.plueProductBtn.setOnClickListener(::onPlusClick)

        fun onMinusClick(view: View?) {
            // At or below the minimum, minus clears to 0 instead of stepping: with min 3 and count
            // 3 it gives 0, which removes the stored value.
            count.value = if (count.value > minCount) count.value - 1 else 0
        }

        binding.minusProductBtn.setOnClickListener(::onMinusClick)

        // Keep the stored value, the buttons and the total price in sync with the count
        (context as LifecycleOwner).lifecycleScope.launch {
            count.collectLatest {
                if (it > 0) {
                    // The count is stored under the field slug, which must be non-null here.
                    viewmodel.putFormValue(field.slug!!, it)
                } else {
                    viewmodel.removeFormValue(field.slug!!)
                }
                binding.addProductBtn.setText(it.toString())
                binding.minusProductBtn.visibility = if (it > 0) View.VISIBLE else View.GONE
                binding.plueProductBtn.visibility = if (it > 0) View.VISIBLE else View.GONE
                binding.addProductBtn.setEnabled(it == 0)
                // The total is price times count but never below one unit price: with price 12, a
                // count of 0 shows 12 and a count of 3 shows 36.
                val newValue = price * it
                val payment = if (newValue > price) newValue else price
                ViewStyler.setTextValue(binding.priceTxv, payment.toString())

                // At the minimum the minus button shows a delete icon, since the next tap clears
                // the count.
                val drawableMinId = if (it > minCount) R.drawable.ic_minus else R.drawable.ic_delete
                binding.minusProductBtn.setImageDrawable(ContextCompat.getDrawable(context, drawableMinId))

                if (it == 0) {
                    // At zero the "add" text replaces the numeric label set above.
                    binding.addProductBtn.setText(context.getString(R.string.add))
                }
            }
        }

        highlightLive.observe(lifecycleOwner) {
            // Only a true value shows the error; false does not hide an error already shown.
            if (it == true) {
                showError(binding.errLay, footerBinding.errorTxv)
            }
        }
        bindHeader(keyView, descriptionView)
        val slug = field.slug

        // Restore values from previously rendered data
        val renderedData = rowRenderedData
        if (renderedData != null) {
            for ((key, value) in renderedData) {
                if (key == slug) {

                    if (value.raw_value != null) {
                        // The raw value is parsed through Double, so "2.0" restores a count of 2
                        // and the collector stores it again.
                        count.value = value.raw_value.toString().toDouble().toInt()
                    }
                }
                // A "payment_amount" entry writes its raw value straight into the price text.
                if (key == "payment_amount") {
                    val rawValue: Any? = value.raw_value
                    ViewStyler.setTextValue(binding.priceTxv, "$rawValue")
                }
            }
        }

        renderedData

    }
}

/*
 * Wraps the list read from the JSON key "cities"; the list defaults to null, not empty.
 */
package co.cyrobex.invoicemodel.address.city

import co.cyrobex.invoicemodel.address.City

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CitiesData(

        @SerializedName("cities") var cities: ArrayList<City>? = null
) : Serializable

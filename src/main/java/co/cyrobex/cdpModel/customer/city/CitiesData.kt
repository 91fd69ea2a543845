/*
 * Wraps a nullable City list that Gson maps to the JSON key "cities".
 */
package co.cyrobex.cdpModel.customer.city

import co.cyrobex.cdpModel.city.City
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CitiesData(

    @SerializedName("cities")
    var cities: ArrayList<City>? = null,

) : Serializable

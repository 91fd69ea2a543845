/*
 * Immutable, Java-serializable city record with nullable properties that nests its State; Gson
 * annotations on the backing fields bind each property to a same-named JSON key.
 */
package co.cyrobex.invoicemodel.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class City(

        @field:Expose
        @field:SerializedName("name")
        val name: String?,

        @field:Expose
        @field:SerializedName("slug")
        val slug: String?,

        @field:Expose
        @field:SerializedName("state")
        val state: State?



) : Serializable

/*
 * Immutable, Java-serializable state record whose nullable slug, name and id are bound to
 * same-named JSON keys by Gson annotations on the backing fields.
 */
package co.cyrobex.invoicemodel.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class State(

    @field:Expose
    @field:SerializedName("slug")
    val slug: String?,

    @field:Expose
    @field:SerializedName("name")
    val name: String?,

    @field:Expose
    @field:SerializedName("id")
    val id: Int?


) : Serializable

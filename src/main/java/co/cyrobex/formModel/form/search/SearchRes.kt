/*
 * Pairs a nullable status code with search results.
 */
package co.cyrobex.formModel.form.search

import java.io.Serializable

data class SearchRes
    (var status : Int? = null , var data : SearchData? = null)
    : Serializable {
    fun toSearchRes():SearchRes{
        return SearchRes(status, data)
    }
    companion object{
        fun empty():SearchRes{
            // Status 0 with null data, unlike the default constructor's null status.
            return SearchRes(0,null)
        }
    }
}

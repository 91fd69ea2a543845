/*
 * Pairs a status code with one page of submission list data.
 */
package co.cyrobex.formModel.submit.submitList

import java.io.Serializable

data class SubmitListRes(
    var status: Int? = null,
    var data: SubmitListData? = null
): Serializable {
    /**
     * This is a shallow copy: the new object shares the same data instance.
     */
    fun toSubmitListRes(): SubmitListRes{
        return SubmitListRes(status ,data)
    }

    companion object{
        fun empty(): SubmitListRes{
            return SubmitListRes(0,null)
        }
    }
}

/*
 * Retrofit callback that refreshForm enqueues for the form detail call; neither handler passes
 * anything back to the repository or its caller.
 */
package app.form.data

import co.cyrobex.formModel.form.createForm.CreateFormRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateFormCallback : Callback<CreateFormRes> {
    override fun onFailure(call: Call<CreateFormRes>, t: Throwable) {

    }

    override fun onResponse(call: Call<CreateFormRes>, response: Response<CreateFormRes>) {
        response.body()
    }

}

/*
 * Declares Retrofit endpoints that return Call objects for a customer's activity list, filtered by
 * active business and activity group, and for business statistics; callers execute or enqueue each
 * Call themselves.
 */
package co.cyrobex.remote.actions

import co.cyrobex.model.actions.stat.StatRes
import co.cyrobex.model.activities.ActivityListRes
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ActionsService {

    @GET("v2/customers/{code}/activities/")
    fun getActivities(
        @Path("code") customerSlug: String,
        @Query("active_business") active_business: String,
        @Query("activity_group") activity_group: String
    ): Call<ActivityListRes>

    /**
     * Same path and query parameters as getActivities; only the method name differs.
     */
    @GET("v2/customers/{code}/activities/")
    fun getSpecialActivities(
        @Path("code") customerSlug: String,
        @Query("active_business") active_business: String,
        @Query("activity_group") activity_group: String
    ): Call<ActivityListRes>

    @GET("v1/stats/business/")
    fun getStats(
        @Query("active_business") active_business: String
    ): Call<StatRes>
}

/*
 * Room entity for a business keyed by slug, also Serializable.
 */
package co.cyrobex.model.business

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Business(
    @PrimaryKey
    var slug: String,
    var title: String?=null,
    var access_level: String?=null,
    var logo: String?=null
)
    : Serializable {
    // Read by the business and company screens; not cached.
    @Ignore
    var business_identifier: String? = null
    @Ignore
    var business_services: ArrayList<BusinessServices>? = null
}

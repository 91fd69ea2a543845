/*
 * Carries three optional text fields through an Android Parcel, and an instance can only be built
 * by reading a parcel. writeToParcel and the init block must use the same field order.
 */
package co.cyrobex.features.plan.biling

import android.os.Parcel
import android.os.Parcelable

class SubscriptionContent(input: Parcel) : Parcelable {
    val title: String?
    val subtitle: String?
    val description: String?
    override fun toString(): String {
        return "SubscriptionContent{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", description='" + description + '\'' +
                '}'
    }

    /**
     * Zero means the content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionContent?> = object : Parcelable.Creator<SubscriptionContent?> {
            override fun createFromParcel(`in`: Parcel): SubscriptionContent? {
                return SubscriptionContent(`in`)
            }

            override fun newArray(size: Int): Array<SubscriptionContent?>? {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes. Swapping two lines would silently put, say, the
     * subtitle into title.
     */
    init {
        title = input.readString()
        subtitle = input.readString()
        description = input.readString()
    }
}

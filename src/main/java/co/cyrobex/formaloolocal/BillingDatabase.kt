package co.cyrobex.formaloolocal

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import billing2.SubscriptionDao

abstract class BillingDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao

    companion object {
        fun create(context: Context) : BillingDatabase {
            // Room stores data in this file name; renaming it opens a new, empty database.
            return Room.databaseBuilder(context, BillingDatabase::class.java,
                    "subscriptions-db").fallbackToDestructiveMigration()
                .build()
        }
    }
}

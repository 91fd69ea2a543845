/*
 * Room database with a single SubscriptionStatus table, reached through SubscriptionDao. Any
 * schema version change wipes the stored rows instead of migrating them.
 */
package co.cyrobex.formaloolocal

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import billing2.SubscriptionDao
import co.cyrobex.mainModel.billing.SubscriptionStatus

@Database(entities = [SubscriptionStatus::class], version = 1, exportSchema = false)
abstract class BillingDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao

    companion object {
        /**
         * Each call builds a new database object on the same file, because no instance is cached
         * here.
         */
        fun getInstance(context: Context) : BillingDatabase {
            return Room.databaseBuilder(context, BillingDatabase::class.java,
                    "subscriptions-db").fallbackToDestructiveMigration()
                .build()
        }
    }
}

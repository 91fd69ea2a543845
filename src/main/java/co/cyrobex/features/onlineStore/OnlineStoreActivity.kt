/*
 * Shows the online store screen: an action bar titled from a string resource, one button that
 * opens the URL stored in R.string.oms_url, and a vertical list of nine store item strings shown
 * by an ItemAdapter.
 */
package co.cyrobex.features.onlineStore

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.features.R
import co.cyrobex.features.adapter.ItemAdapter

class OnlineStoreActivity : BaseAppCompatActivity() {
    /**
     * Collects store_item_1 through store_item_9 in order, and the rows appear in that order.
     */
    fun getStoreItems(): ArrayList<String> {
        val storeItems = ArrayList<String>()
        storeItems.add(getString(R.string.store_item_1))
        storeItems.add(getString(R.string.store_item_2))
        storeItems.add(getString(R.string.store_item_3))
        storeItems.add(getString(R.string.store_item_4))
        storeItems.add(getString(R.string.store_item_5))
        storeItems.add(getString(R.string.store_item_6))
        storeItems.add(getString(R.string.store_item_7))
        storeItems.add(getString(R.string.store_item_8))
        storeItems.add(getString(R.string.store_item_9))
        return storeItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_store)
        activityHelper.setupActionBar(supportActionBar, getString(R.string.online_store))

        findViewById<AppCompatButton>(R.id.online_store_btn).setOnClickListener {
            // The target URL comes from a string resource, so it can vary by resource
            // configuration without code changes.
            activityHelper.openUrl(this, getString(R.string.oms_url))
        }

        //rv
        val rv = findViewById<RecyclerView>(R.id.store_rv)
        val adapter = ItemAdapter()
        val manager = LinearLayoutManager(rv.context)
        // Without a layout manager no rows are drawn, and LinearLayoutManager lays them out
        // vertically.
        rv.layoutManager = manager
        rv.adapter = adapter
        adapter.setItems(getStoreItems())
    }
}

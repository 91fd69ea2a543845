/*
 * Shows the calculator info screen: an action bar with a title, two buttons that open fixed web
 * pages through activityHelper, and a vertical list of nine string resources shown by an
 * ItemAdapter. onCreate must set the content view before any of the findViewById lookups.
 */
package co.cyrobex.features.onlineStore

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.BaseAppCompatActivity
import co.cyrobex.features.R
import co.cyrobex.features.adapter.ItemAdapter

class CalcInfoActivity : BaseAppCompatActivity() {
    /**
     * Builds a new list on each call, in resource order from item 1 to item 9, and the rows appear
     * in that order.
     */
    fun getCalcItems(): ArrayList<String> {
        val calcItems = ArrayList<String>()
        calcItems.add(getString(R.string.calc_item_1))
        calcItems.add(getString(R.string.calc_item_2))
        calcItems.add(getString(R.string.calc_item_3))
        calcItems.add(getString(R.string.calc_item_4))
        calcItems.add(getString(R.string.calc_item_5))
        calcItems.add(getString(R.string.calc_item_6))
        calcItems.add(getString(R.string.calc_item_7))
        calcItems.add(getString(R.string.calc_item_8))
        calcItems.add(getString(R.string.calc_item_9))
        return calcItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calc_info)
        activityHelper.setupActionBar(supportActionBar, getString(R.string.calculator))

        // Each button passes a fixed page URL to activityHelper.openUrl, with this activity as the
        // context.
        findViewById<AppCompatButton>(R.id.go_to_the_caltenor_calc).setOnClickListener {
            activityHelper.openUrl(this, "https://web.formbuilder.example/?p=1357")
        }
        findViewById<AppCompatButton>(R.id.go_to_the_forms).setOnClickListener {
            activityHelper.openUrl(this, "https://web.formbuilder.example/?p=1388")
        }

        //rv
        val rv = findViewById<RecyclerView>(R.id.calc_rv)
        val adapter = ItemAdapter()
        val manager = LinearLayoutManager(rv.context)
        // A RecyclerView shows no rows without a layout manager, and LinearLayoutManager stacks
        // them vertically by default.
        rv.layoutManager = manager
        rv.adapter = adapter
        adapter.setItems(getCalcItems())
    }
}

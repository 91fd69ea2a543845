/*
 * Dialog that lists city choices for a form field and narrows them as the user types. setup() must
 * run before the view is created, because it supplies the view model, the starting choices and the
 * field. onViewCreated then shows the starting choices, observes the view model's city results
 * and, on each qualifying search change, asks the view model to fetch choices again. Each new
 * result replaces the whole list.
 */
package co.cyrobex.formfields.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.CityListBinding
import app.form.viewmodel.FormViewModel2
import co.cyrobex.formModel.form.ChoiceItem
import co.cyrobex.formModel.form.Fields
import adapter.DropAdapter

class CityListFragment : DialogFragment() {

    lateinit var binding: CityListBinding
    /**
     * Stays null until setup() runs, and onViewCreated dereferences it with !!, so a view created
     * without setup() throws.
     */
    var viewModel: FormViewModel2? = null
    lateinit var initList: List<ChoiceItem>
    lateinit var field: Fields
    lateinit var dropAdapter: DropAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = CityListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (rotation, process restore), the list has no setup() call: it
        // closes, and the field opens it again.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        dropAdapter = DropAdapter(viewModel!!)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dropAdapter
        }
        // Shows the starting choices at once, before any search result arrives.
        dropAdapter.setItems(initList)
        dropAdapter.notifyDataSetChanged()
        // Observed with the fragment as lifecycle owner. A null result or a null objects list
        // leaves the current items in place.
        viewModel?.cityChoicesLive?.observe(this) {
            if (it != null) {
                it.objects?.let {
                    dropAdapter.setItems(it)
                    dropAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // One-character queries are skipped, while an empty query still refetches:
                    // typing "a" does nothing, "ab" fetches, and clearing back to "" fetches
                    // again.
                    if(newText.length > 1 || newText.length == 0){
                        // The slug and the query are stored before the fetch call, and a null slug
                        // is passed as an empty string.
                        viewModel?.setFieldSlug(field.slug ?: "")
                        viewModel?.setQuery(newText)
                        viewModel?.fetchFieldDetails()
                    }

                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting adds nothing, because results come from text changes alone.
                return true
            }

        })

    }

    /**
     * Keeps its inputs in plain fields, not in fragment arguments.
     */
    fun setup(viewmodel: FormViewModel2, initList: List<ChoiceItem>, field: Fields) {
        viewModel = viewmodel
        this.initList= initList
        this.field = field
    }
}

package com.cyrozo.ixrodex.temp.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.v6.utils.extFun.getString
import com.cyrozo.ixrodex.R
import com.ixrodex.travel.TravelData
import com.ixrodex.travel.EntityAdapter
import com.ixrodex.travel.MapsAdapter
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_DATA = "data"

/**
 * A simple [Fragment] subclass showing a travel list.
 * Use the [TravelList.byMaps], [TravelList.byEntity] or [TravelList.byActivity]
 * factory methods to create an instance of this fragment.
 */
class TravelList : Fragment() {

    /**
     * Runs from onViewCreated, so the adapter is attached only once the view exists.
     */
    var buildAdapter : ()->Unit = {}

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // A fragment the system makes again has only its arguments: it builds the same adapter
        // from them as the factory named in ARG_PARAM2 did.
        val data = arguments?.getSerializable(ARG_DATA) as? List<*>
        if (savedInstanceState != null && data != null) {
            @Suppress("UNCHECKED_CAST")
            val adapter = when (param2) {
                "maps" -> MapsAdapter(data as List<TravelData.MapsEntity>)
                "entity" -> EntityAdapter(data as List<TravelData.Entity>).apply { title = getString(R.string.title_travel_2) }
                else -> EntityAdapter(data as List<TravelData.Entity>).apply { title = getString(R.string.title_travel_3) }
            }
            buildAdapter = {
                requireView().findViewById<RecyclerView>(R.id.listView).adapter = adapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_list, container, false)
    }

    /**
     * The layout manager and divider are set before buildAdapter runs, so the list is ready when
     * the adapter is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val itemDecoration = V6DividerItemDecoration(context)
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st)
        itemDecoration.setThickness(2)
        requireView().findViewById<RecyclerView>(R.id.listView).addItemDecoration(itemDecoration)
        buildAdapter()
    }

    /**
     * The adapter lives in a lambda; each factory also keeps its data and its kind in the arguments,
     * from which onCreate builds the same adapter for a fragment recreated by the system.
     */
    companion object {
        /**
         * Creates a list fragment showing the given map entries.
         */
        fun byMaps(data : List<TravelData.MapsEntity>) = TravelList().apply {
            val adapter = MapsAdapter(data)
            arguments = Bundle().apply { putSerializable(ARG_DATA, ArrayList(data)); putString(ARG_PARAM2, "maps") }
            buildAdapter = {
                requireView().findViewById<RecyclerView>(R.id.listView).adapter = adapter
            }
        }

        /**
         * The title is read while the factory runs, before any fragment is attached.
         */
        fun byEntity(data : List<TravelData.Entity>): TravelList {
            val adapter = EntityAdapter(data)
            adapter.title = getString(R.string.title_travel_2)
            return TravelList().apply {
                arguments = Bundle().apply { putSerializable(ARG_DATA, ArrayList(data)); putString(ARG_PARAM2, "entity") }
                buildAdapter = {
                    requireView().findViewById<RecyclerView>(R.id.listView).adapter = adapter
                }
            }
        }

        /**
         * Same as byEntity but titled with title_travel_3.
         */
        fun byActivity(data : List<TravelData.Entity>): TravelList {
            val adapter = EntityAdapter(data)
            adapter.title = getString(R.string.title_travel_3)
            return TravelList().apply {
                arguments = Bundle().apply { putSerializable(ARG_DATA, ArrayList(data)); putString(ARG_PARAM2, "activity") }
                buildAdapter = {
                    requireView().findViewById<RecyclerView>(R.id.listView).adapter = adapter
                }
            }
        }
    }
}

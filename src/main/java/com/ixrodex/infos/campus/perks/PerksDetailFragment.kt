/*
 * Shows the detail of one perk: a header with background, icon, title and description, followed by
 * a vertical list of the entity's items. The ItemDetailEntity travels as a Parcelable argument set
 * by instance. onViewCreated reads it back only after onCreateView has inflated the binding, so
 * the binding must exist before the view is set up.
 */
package com.ixrodex.infos.campus.perks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.databinding.InfoPerksDetailFragmentBinding
import com.ixrodex.infos.source.entities.info.ItemDetailEntity
import com.ixrodex.templates.TemplatesHeaderAdapter
import com.melvetix.common.base.BasicFragment
import kotlinx.android.synthetic.main.info_perks_detail_fragment.view.*

class PerksDetailFragment : BasicFragment() {

    companion object {
        private const val PARAMS_ENTITY = "PARAMS_ENTITY"
        /**
         * Use this factory rather than the constructor so that the entity is kept in the arguments
         * bundle.
         */
        fun instance(mEntity: ItemDetailEntity): PerksDetailFragment {
            val fragment = PerksDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_ENTITY, mEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Assigned in onCreateView. Reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mBind: InfoPerksDetailFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBind = InfoPerksDetailFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no stored entity, a default ItemDetailEntity is used, so
        // the screen renders from its defaults instead of failing.
        val entity = arguments?.getParcelable<ItemDetailEntity>(PARAMS_ENTITY) ?: ItemDetailEntity()
        mBind.setData(entity)
        TemplatesHeaderAdapter(mBind.templatesPerksHeader.root).bind(entity.bg, entity.icon, entity.title, entity.desc)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        view.info_perks_detail_list.layoutManager = layoutManager
        // The adapter receives the entity's list directly, so the rows follow that list's order
        // and size.
        val adapter = PerksDetailAdapter(entity.list)
        view.info_perks_detail_list.adapter = adapter
    }
}

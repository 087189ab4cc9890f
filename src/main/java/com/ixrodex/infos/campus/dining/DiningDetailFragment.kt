/*
 * Shows one restaurant passed in through its arguments. The binding takes the whole entity, and
 * the logo view hides when the entity has no logo. The menu container gets, for each menu part in
 * order, a header row followed by one row per dish. Create the fragment with instance so that its
 * arguments hold the entity.
 */
package com.ixrodex.infos.campus.dining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.databinding.InfoDiningDetailFragmentBinding
import com.ixrodex.databinding.InfoDiningDetailMenuHeaderBinding
import com.ixrodex.databinding.InfoDiningDetailMenuItemBinding
import com.ixrodex.infos.source.entities.dining.RestaurantsEntity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.ext.load

/** A restaurant of the dining page: its logo, hours and description, then its menu part by part. */
class DiningDetailFragment : BasicFragment() {

    companion object {
        private const val PARAMS_ENTITY = "PARAMS_ENTITY"

        fun instance(entity: RestaurantsEntity) = DiningDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMS_ENTITY, entity) }
        }
    }

    private lateinit var mBind: InfoDiningDetailFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = InfoDiningDetailFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no entity in the arguments the page falls back to an empty restaurant: no logo and
        // no menu rows.
        val entity = arguments?.getParcelable<RestaurantsEntity>(PARAMS_ENTITY) ?: RestaurantsEntity()
        mBind.entity = entity
        mBind.infoRestaurantLogo.gone(entity.restaurantLogo.isEmpty())
        // Rows are inflated with attachToRoot true, so they are appended in list order: part one's
        // header, its dishes, then part two's header, and so on.
        entity.restaurantMenus.forEach { menu ->
            InfoDiningDetailMenuHeaderBinding.inflate(layoutInflater, mBind.infoRestaurantMenu, true).apply {
                infoDiningMenuHeaderName.text = menu.menuName
                infoDiningMenuHeaderPhoto.load(menu.menuPhoto)
                infoDiningMenuHeaderPhoto.gone(menu.menuPhoto.isEmpty())
            }
            menu.foods.forEach { InfoDiningDetailMenuItemBinding.inflate(layoutInflater, mBind.infoRestaurantMenu, true).food = it }
        }
    }
}

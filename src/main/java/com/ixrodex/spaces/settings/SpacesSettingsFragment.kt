/*
 * Shows the signed-in user's profile header and a list of settings items, with taps routed to
 * other screens. onViewCreated binds the avatar, LinkedIn icon, name, title and a location line
 * from GlobalHelper.user. It then fills a vertical RecyclerView with the items from
 * SpacesSettingsSource. Each clicked item's action is looked up in SimpleRouter and started only
 * when the fragment's context is a BasicActivity.
 */
package com.ixrodex.spaces.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.basic.fullname
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.source.entities.isLinkedinAvailable
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.setTextOrGone
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.visible
import com.melvetix.ext.addIfNotNullOrEmpty

class SpacesSettingsFragment : BasicFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; no values are passed in.
         */
        fun instance(): SpacesSettingsFragment {
            return SpacesSettingsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.spaces_settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AvatarView>(R.id.spaces_settings_user_avatar)
            .bindAvatar(GlobalHelper.user)

        view.findViewById<ImageView>(R.id.spaces_settings_user_linkedin)
            .visible(GlobalHelper.user.isLinkedinAvailable)

        view.findViewById<TextView>(R.id.spaces_settings_name).setTextOrGone(
            GlobalHelper.user.fullname()
        )

        view.findViewById<TextView>(R.id.spaces_settings_title)
            .setTextOrGone(GlobalHelper.user?.title)

        // Only a non-empty location and building are kept: with both the text reads "location |
        // building", with one it is that value alone, and with neither it is an empty string.
        val items = mutableListOf<String>()
        items.addIfNotNullOrEmpty(GlobalHelper.user?.location)
        items.addIfNotNullOrEmpty(GlobalHelper.user?.building)
        view.findViewById<TextView>(R.id.spaces_settings_location)
            .setTextOrGone(items.joinToString(" | "))

        val list = SpacesSettingsSource(requireContext()).localSettingsSource()
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        view.findViewById<RecyclerView>(R.id.spaces_settings_items).apply {
            layoutManager = manager
            adapter = SpacesSettingsAdapter().apply {
                setData(list)
            }
        }.adapter?.apply {
            // `SpacesSettingsAdapter` is null safe in here.
            if (this !is SpacesSettingsAdapter) return
            // Reached only when the adapter is a SpacesSettingsAdapter; otherwise the return above
            // ends onViewCreated, which does no harm because wiring the listener is its last step.
            setOnItemClickListener {
                if (context is BasicActivity) {
                    // SimpleRouter is indexed by the clicked item's action; the cast repeats the
                    // check above because context is a property getter and is not smart-cast.
                    val router = SimpleRouter[it.action]
                    router.start((context as BasicActivity))
                }
            }
        }
    }

}

/*
 * Shows a person search result as an avatar and a name. Inside a BasicActivity it sets up two
 * clicks: the row opens the attendee-detail route with the attendeeId from the action, and a find
 * button shows the person's placemark on a map. AppConfig.includeJBMap chooses between the
 * p_jibestream_map URL and map().toRoom, and both fall back to mAppId when the item has no mapId.
 */
package com.ixrodex.universal.binder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.map.ValroNor.mAppId
import com.ixrodex.map.ValroNor.map
import com.ixrodex.redirect.SimpleRouter.Companion.analysisUri
import com.ixrodex.redirect.SimpleRouter.Companion.analysisUrl
import com.ixrodex.redirect.SimpleRouter.P_ATTENDEES_DETAIL
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate

class USPeopleVH(val view: View) : USBasicVH(view) {

    companion object {
        fun create(parent: ViewGroup): USPeopleVH {
            val view = parent.inflate(R.layout.universal_search_people_item, false)
            return USPeopleVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val people = item.entity as? UniversalSearchItem ?: return
        // The avatar gets the first and last words of the title. "Ana Maria Lopez" gives Ana and
        // Lopez, a single word is used for both names, and an empty title gives two empty strings.
        val names = people.title.split(" ")
        val firstName = names.firstOrNull() ?: ""
        val lastName = names.lastOrNull() ?: ""
        view.findViewById<AvatarView>(R.id.universal_search_people_avatar).bindAvatar(firstName, lastName,
                people.image)
        view.findViewById<TextView>(R.id.universal_search_people_name).text = people.title
        (view.context as? BasicActivity)?.let { activity ->
            view.setOnClickListener {
                P_ATTENDEES_DETAIL.start(activity, bundle = Bundle().apply {
                    val attendeeId = analysisUri(people.action)["attendeeId"]
                    if (!attendeeId.isNullOrEmpty()) {
                        // With no attendeeId, the detail route starts with an empty bundle.
                        putString(P_ATTENDEES_DETAIL.path, attendeeId)
                    }
                })
            }
            val placemarkId = people.placemarkId
            // The find button's visibility depends on whether placemarkId is empty.
            view.findViewById<LinearLayout>(R.id.universal_search_people_find).gone(placemarkId.isEmpty())
            view.findViewById<LinearLayout>(R.id.universal_search_people_find).setOnClickListener {
                if (AppConfig.includeJBMap) {
                    // With placemarkId 42 and no mapId, this opens
                    // p_jibestream_map?placemark=42&venueId= followed by mAppId.
                    analysisUrl(view.context as BasicActivity,
                            "p_jibestream_map?placemark=${placemarkId}&venueId=${people.mapId ?: mAppId}")
                } else {
                    map().toRoom(activity, placemarkId, false, people.mapId ?: mAppId)
                }
            }
        }
    }
}

package com.ixrodex.overview.campus.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrodex.AppConfig
import com.ixrodex.databinding.OverviewCampusFragmentNotificationItemBinding
import com.ixrodex.overview.campus.entities.OverviewNotification
import com.ixrodex.redirect.SimpleRouter

/**
 * The pages of the home's bulletin strip (a ViewPager2): one notification each, under the
 * strip's header. A notification with a link opens it when tapped.
 */
class NotificationsAdapter(private val header: String) : RecyclerView.Adapter<NotificationsAdapter.Holder>() {

    private val entities = ArrayList<OverviewNotification>()

    fun setEntities(list: List<OverviewNotification>?) {
        entities.clear()
        list?.let { entities.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = OverviewCampusFragmentNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = entities[position]
        val b = holder.binding
        b.overviewCampusNotificationHeader.text = header
        b.overviewCampusNotificationTitle.text = entity.name
        b.overviewCampusNotificationDesc.text = entity.message
        val image = entity.image
        if (image.isNullOrEmpty()) {
            b.overviewCampusNotificationImage.visibility = View.GONE
        } else {
            b.overviewCampusNotificationImage.visibility = View.VISIBLE
            Glide.with(b.root).load(AppConfig.getImageUrl(image)).into(b.overviewCampusNotificationImage)
        }
        val type = entity.linkType
        val link = entity.linkTo
        b.root.setOnClickListener {
            if (link.isNullOrEmpty()) return@setOnClickListener
            // A page's link type opens that page with linkTo as its value, as the notifications inbox does; a whole link opens as it is.
            if (!type.isNullOrEmpty() && Uri.parse(link).scheme == null) SimpleRouter.analysisUrl(it.context, type, entity.name, mapOf(type to link))
            else SimpleRouter.analysisUrl(it.context, link, entity.name)
        }
    }

    override fun getItemCount(): Int = entities.size

    class Holder(val binding: OverviewCampusFragmentNotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
}

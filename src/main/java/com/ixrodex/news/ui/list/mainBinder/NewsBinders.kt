package com.ixrodex.news.ui.list.mainBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.AppConfig
import com.ixrodex.databinding.NewsListDefaultItemBinding
import com.ixrodex.databinding.NewsListMemberPostItemBinding
import com.ixrodex.databinding.NewsListTimeDividerBinding
import com.ixrodex.widget.bindAvatar
import me.drakeet.multitype.ItemViewBinder
import pellara.widget.utils.CAppTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A content row: type, title, description, picture and how long ago it was published. */
class DefaultPostBinder : ItemViewBinder<DefaultPostBean, DefaultPostBinder.Holder>() {
    class Holder(val binding: NewsListDefaultItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(NewsListDefaultItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: DefaultPostBean) {
        val news = item.data
        val b = holder.binding
        b.tvType.text = news.contentTypeName
        b.tvTitle.text = news.title
        b.tvDescription.text = news.description
        b.tvDescription.visibility = if (news.description.isEmpty()) View.GONE else View.VISIBLE
        b.tvTime.text = CAppTime.calculatePassTimeIgnoreTimeZone(news.dateCreated)
        val image = if (news.thumbnailImage.isNotEmpty()) news.thumbnailImage else news.contentImage ?: ""
        b.middleLayout.visibility = if (image.isEmpty()) View.GONE else View.VISIBLE
        if (image.isNotEmpty()) b.newsListDefaultImage.load(AppConfig.getImageUrl(image))
        b.ivInternalIcon.visibility = if (news.isInternal()) View.VISIBLE else View.GONE
        b.footer.visibility = View.GONE
    }
}

/** A member post row: author, message, photo and how long ago it was posted. */
class MemberPostBinder : ItemViewBinder<MemberBean, MemberPostBinder.Holder>() {
    class Holder(val binding: NewsListMemberPostItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(NewsListMemberPostItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: MemberBean) {
        val news = item.data
        val b = holder.binding
        b.header.text = news.contentTypeName
        b.authorName.text = news.authorName
        b.authorCompany.text = news.authorCompany
        b.authorJobs.text = news.authorTitle
        b.authorIcon.bindAvatar(news.authorName, "", AppConfig.getImageUrl(news.authorProfile))
        b.content.text = news.title
        b.postTime.text = CAppTime.calculatePassTimeIgnoreTimeZone(news.dateCreated)
        val image = news.contentImage ?: ""
        b.newsListMemberImage.visibility = if (image.isEmpty()) View.GONE else View.VISIBLE
        if (image.isNotEmpty()) b.newsListMemberImage.load(AppConfig.getImageUrl(image))
        b.newsListMemberComments.visibility = View.GONE
        b.footer.visibility = View.GONE
    }
}

/** The header of a week: its first day up to the present or to the next week. */
class WeekBinder : ItemViewBinder<WeekBean, WeekBinder.Holder>() {
    class Holder(val binding: NewsListTimeDividerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(NewsListTimeDividerBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, item: WeekBean) {
        val format = SimpleDateFormat("MMM dd", Locale.US)
        val start = format.format(Date(item.time - CAppTime.TimePass.week))
        val isThisWeek = System.currentTimeMillis() - item.time < CAppTime.TimePass.week
        holder.binding.newsListDividerTime.text =
            if (isThisWeek) "$start - Present" else "$start - ${format.format(Date(item.time))}"
    }
}

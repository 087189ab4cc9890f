/*
 * Loads a person's global-directory attributes and shows each non-empty one as a button in the
 * profile block. bind hides the block first. When the feature is off or there is no attendee id,
 * it reports done at once; otherwise it requests the attributes. show then rebuilds the buttons,
 * shows the block when there are any, wires the fold button and calls onLoaded. Both listeners are
 * read only when the answer arrives or a button is clicked, so setting them before bind is enough.
 */
package com.ixrodex.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.io2main
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import io.reactivex.disposables.Disposable

/**
 * The attributes block of a profile: the global-directory attributes of the person, one button
 * each. Clicking an attribute reports it; the block stays hidden while there are none.
 */
class UserAttributesPatch(private val fragment: BasicFragment) : IUserPatch {

    private var onLoaded: (() -> Unit)? = null
    private var onAttributesClick: ((View, String) -> Unit)? = null
    private var disposable: Disposable? = null

    fun setOnLoaded(listener: () -> Unit) {
        onLoaded = listener
    }

    fun setOnAttributesClick(listener: (View, String) -> Unit) {
        onAttributesClick = listener
    }

    override fun bind(view: View, entity: BasicUserEntity) {
        view.gone()
        // UserEntity supplies its attendeeId and AttendeeEntity its id; any other subclass gets
        // none and loads nothing.
        val attendeeId = when (entity) {
            is UserEntity -> entity.attendeeId
            is AttendeeEntity -> entity.id
            else -> ""
        }
        if (!AppConfig.hasGdUserAttributes || attendeeId.isEmpty()) {
            // onLoaded still runs, so the caller hears back even when no request is made.
            onLoaded?.invoke()
            return
        }
        // Cancels the request of an earlier bind, so its answer cannot fill the block after this
        // one.
        disposable?.dispose()
        disposable = GlobalDirectoryApi().directoryGlobalAttributes(attendeeId)
            .compose(io2main())
            .subscribe({ response ->
                if (fragment.view == null) return@subscribe
                show(view, response.data ?: emptyList())
            }, {
                it.printStackTrace()
                // An error shows no attributes, which leaves the block hidden but still calls
                // onLoaded.
                if (fragment.view != null) show(view, emptyList())
            })
    }

    private fun show(view: View, attributes: List<String>) {
        val container = view.findViewById<ViewGroup>(R.id.user_patch_attributes_info_container)
        // Clears earlier buttons so that a rebind does not duplicate them.
        container.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        attributes.filter { it.isNotEmpty() }.forEach { attribute ->
            val item = inflater.inflate(R.layout.user_patch_attributes_item, container, false) as CButton
            item.text = attribute
            item.onClick { onAttributesClick?.invoke(this, attribute) }
            container.addView(item)
        }
        // Visible only when at least one non-empty attribute made a button.
        view.visible(container.childCount > 0)
        val arrow = view.findViewById<ImageView>(R.id.user_patch_attributes_arrow)
        view.findViewById<TextView>(R.id.user_patch_attributes_btn).onClick {
            val open = container.visibility != View.VISIBLE
            container.visible(open)
            arrow.rotation = if (open) 180f else 0f
        }
        onLoaded?.invoke()
    }
}

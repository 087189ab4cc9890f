/*
 * Describes one action button on the session page and builds it from a tag. getByTag maps each
 * AgendaTags value to a title, a drawable and that same tag. Titles come from string resources
 * through the application instance, with two exceptions: the content title can come from
 * getRemoteTitle, and the chat button's name and remote icon come from the session's chat data.
 * The fragment's onMenuClick dispatches on these same tag values.
 */
package com.ixrodex.agenda.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixrodex.R
import com.ixrodex.agenda.AgendaDetailVo
import com.ixrodex.basic.BusinessApp
import com.ixrodex.legacy.getRemoteTitle

/**
 * A resId of -1 means there is no local drawable, and the adapter then loads iconUrl instead.
 * isShowing and isEnable default to true.
 */
class AgendaMenu(
    val name: String,
    val tag: AgendaTags,
    @DrawableRes val resId: Int,
    var isShowing: Boolean = true,
    var isEnable: Boolean = true,
    var iconUrl: String? = null
) {
    companion object {
        /**
         * The when is an expression with no else, so it must cover every AgendaTags value; a new
         * tag fails to compile until a case is added here. isAgenda only changes the add and
         * remove titles, and detailVo is only read for chat.
         */
        fun getByTag(
            tag: AgendaTags,
            isAgenda: Boolean = true,
            detailVo: AgendaDetailVo? = null
        ): AgendaMenu = when (tag) {
            AgendaTags.AG_LIVE_MAP -> AgendaMenu(
                getTitle(R.string.ag_menu_map),
                AgendaTags.AG_LIVE_MAP,
                R.drawable.ag_menu_map,
            )
            AgendaTags.AG_ADD_CALENDAR -> AgendaMenu(
                getTitle(R.string.ag_menu_calendar),
                AgendaTags.AG_ADD_CALENDAR,
                R.drawable.ag_menu_calendar,
            )
            AgendaTags.AG_NOTIFY_ME -> AgendaMenu(
                getTitle(R.string.ag_menu_notify_me),
                AgendaTags.AG_NOTIFY_ME,
                R.drawable.ag_menu_notify,
            )
            // The active reminder reuses AG_NOTIFY_ME's title and differs only by its tag and
            // drawable.
            AgendaTags.AG_NOTIFY_ME_ACTIVE -> {
                AgendaMenu(
                    getTitle(R.string.ag_menu_notify_me),
                    AgendaTags.AG_NOTIFY_ME_ACTIVE,
                    R.drawable.ag_menu_notify_enable,
                )
            }
            AgendaTags.AG_SURVEY -> AgendaMenu(
                getTitle(R.string.ag_menu_survey),
                AgendaTags.AG_SURVEY,
                R.drawable.ag_menu_survey,
            )
            // A remote title for p_econtent wins, and a null result falls back to the bundled
            // string.
            AgendaTags.AG_CONTENT -> AgendaMenu(
                getRemoteTitle("p_econtent") ?: getTitle(
                    R.string.ag_menu_content
                ),
                AgendaTags.AG_CONTENT,
                R.drawable.ag_menu_content,
            )
            AgendaTags.AG_INTERNAL_NOTES -> AgendaMenu(
                getTitle(R.string.ag_menu_internal_note),
                AgendaTags.AG_INTERNAL_NOTES,
                R.drawable.ag_menu_note,
            )
            AgendaTags.AG_JOIN_VIRTUALLY -> AgendaMenu(
                getTitle(R.string.ag_menu_join_virtually),
                AgendaTags.AG_JOIN_VIRTUALLY,
                R.drawable.ag_menu_virtully,
            )
            // With isAgenda false, the add and remove titles switch to the favorites strings,
            // while the tag and its action stay the same.
            AgendaTags.AG_REMOVE_AGENDA -> AgendaMenu(
                getTitle(if (isAgenda) R.string.ag_menu_remove_agenda else R.string.ag_remove_from_favorites),
                AgendaTags.AG_REMOVE_AGENDA,
                R.drawable.ag_menu_remove,
            )
            AgendaTags.AG_ADD_AGENDA -> AgendaMenu(
                getTitle(if (isAgenda) R.string.ag_add_to_agenda else R.string.ag_add_to_favorites),
                AgendaTags.AG_ADD_AGENDA,
                R.drawable.ag_menu_add,
            )
            AgendaTags.AG_AGENDA_FULL -> AgendaMenu(
                getTitle(R.string.ag_menu_agenda_full),
                AgendaTags.AG_AGENDA_FULL,
                R.drawable.agenda_is_full,
            )
            AgendaTags.AG_ADD_GUEST -> AgendaMenu(
                getTitle(R.string.ag_menu_add_guest),
                AgendaTags.AG_ADD_GUEST,
                R.drawable.ag_menu_add_guest,
            )
            AgendaTags.AG_UPDATE_REMOVE_GUEST -> AgendaMenu(
                getTitle(R.string.ag_menu_remove_guest),
                AgendaTags.AG_UPDATE_REMOVE_GUEST,
                R.drawable.ag_menu_remove_guest,
            )
            AgendaTags.AG_ADDITIONAL_DEMOS -> AgendaMenu(
                getTitle(R.string.ag_menu_additional_demos),
                AgendaTags.AG_ADDITIONAL_DEMOS,
                R.drawable.ag_menu_additional_demos,
            )
            AgendaTags.AG_CONVERSATION -> AgendaMenu(
                getTitle(R.string.ag_menu_conversation),
                AgendaTags.AG_CONVERSATION,
                R.drawable.ag_menu_conversation,
            )
            // Chat has no drawable, so -1 sends the adapter to iconUrl. Without detailVo or its
            // chat, the name falls back to the default title and the icon stays null.
            AgendaTags.AG_CHAT -> AgendaMenu(
                detailVo?.chat?.name ?: getTitle(R.string.ag_menu_chat),
                AgendaTags.AG_CHAT,
                -1,
                iconUrl = detailVo?.chat?.icon
            )
        }

        /**
         * Reads the string from the application instance rather than a view, so getByTag needs no
         * context argument.
         */
        fun getTitle(@StringRes resId: Int): String {
            return BusinessApp.instance().getString(resId)
        }
    }
}

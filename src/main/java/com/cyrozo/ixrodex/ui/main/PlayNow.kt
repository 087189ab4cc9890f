package com.cyrozo.ixrodex.ui.main

import com.ixrodex.redirect.SimpleRouter

/**
 * The "play now" add-on of the side menu: opens the podcast player on what is playing now.
 */
fun toPlayNow(activity: MainActivity) {
    SimpleRouter.P_NEWS_POD_PLAYING.start(activity as android.content.Context)
}

/*
 * Declares debug hooks for app setup, slide-menu icon lists and a lifecycle owner; every default
 * body does nothing and debugAccounts defaults to an empty list, so implementers override only
 * what they need.
 */
package com.ixrodex.mock

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.melvetix.common.base.BasicActivity

interface IcxMock : IcxViewLog {
    val debugAccounts: List<Pair<String, String>>
        get() = listOf()

    fun init(application: Application) {}
    fun slideMenuDevHelp(basicActivity: BasicActivity, arrayList: ArrayList<HomeIcons>) {}
    fun debugViewDf(lo: LifecycleOwner) {}
}

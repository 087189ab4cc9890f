package com.ixrodex.infos.source.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a perk's register button opens: the page's address and the button's label. */
@Parcelize
data class Action(val name: String = "", val page: String = "") : Parcelable

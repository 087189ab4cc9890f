package com.ixrodex.spaces.find.home

/** A page of the find screen whose filters can be reset. */
interface IFindPage {
    fun clear()
}

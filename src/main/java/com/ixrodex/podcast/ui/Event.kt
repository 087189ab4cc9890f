/*
 * Names the two kinds of subscription-change broadcast. A watcher chooses which bundle key to read
 * by the kind it receives.
 */
package com.ixrodex.podcast.ui

/**
 * What a [PodDataNotifyHelper] broadcast reports: a series' subscription changed on the list of all
 * series (the bundle carries the whole list as "dataList") or on a series' detail page (the series
 * as "podItem").
 */
enum class Event {
    SubscribeOnMainList,
    SubscribeOnDetail
}

/*
 * Splits news entities into week-sized buckets counted back from the current time. The result
 * keeps the raw list and an ordered list of (bucket key, entities) pairs. Buckets appear in the
 * order their first entity occurs in rawData.
 */
package com.ixrodex.news.ui.list

import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.utils.AppTime
import kotlin.Pair

data class NewsFeedDivision(val rawData: ArrayList<NewsEntity>, val weekPostArray: ArrayList<Pair<Long, ArrayList<NewsEntity>>>) {
    companion object {
        fun classifierAll(rawData: ArrayList<NewsEntity>): NewsFeedDivision {
            val classifyMap = HashMap<Long, ArrayList<NewsEntity>>()
            val postWeekArray = ArrayList<Pair<Long, ArrayList<NewsEntity>>>()
            val ct = System.currentTimeMillis()
            for (postEntity in rawData) {
                val time = AppTime.timestamp(postEntity.dateCreated)
                val targetWeekTimeTamp = getTargetWeekTimeTamp(ct, time)
                if (classifyMap[targetWeekTimeTamp] == null) {
                    val arr = arrayListOf(postEntity)
                    classifyMap[targetWeekTimeTamp] = arr
                    postWeekArray.add(targetWeekTimeTamp to classifyMap[targetWeekTimeTamp]!!)
                } else {
                    classifyMap[targetWeekTimeTamp]!!.add(postEntity)
                }
            }
            return NewsFeedDivision(rawData, postWeekArray)
        }

        private fun getTargetWeekTimeTamp(ct: Long, targetTime: Long): Long {
            // Integer division truncates. With a difference of 2.5 weeks, times is 2 and the key
            // is ct minus 2 weeks, so anything under a week old shares the key ct.
            val times = ((ct - targetTime) / week).toInt()
            return ct - week * times
        }
    }
}

/*
 * Keeps notifications and surveys in two Paper keys, and each key holds one list for every meeting
 * and user. Reads go through queryNotifications and querySurveys, which return only the entries of
 * the current meeting and user. Writes merge into that visible slice, then store it after
 * otherNotifications or otherSurveys, which re-read the key and return its complement, so other
 * entries survive. Notifications are kept sorted by sent time, while new surveys are put in front.
 * clearDB is the only call that drops entries of every meeting and user.
 */
package com.v6.ui.notification.notification.source

import pellara.widget.utils.CAppTime
import pellara.widget.utils.ObjectUtils

import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex

import io.paperdb.Paper

object NotificationLocal {

    /**
     * An incoming entry whose id matches a visible one is handed with it to
     * ObjectUtils.converSameObject and dropped from adds, so it is not appended again; the rest
     * are appended. Matching scans notifications rather than adds, so two stored entries with the
     * same id both meet the same incoming entry.
     */
    fun updateOrInsetNotifications(notifications: List<NotificationEntity>):Boolean{

        // Only the current meeting and user's entries are read; entries of other meetings and
        // users are kept alongside them when the list is written back.
        var entities = queryNotifications()
        var adds = mutableListOf<NotificationEntity>()
        adds.addAll(notifications)
        entities.forEach {entity ->
            var contains = notifications.filter { it.id.equals(entity.id) }
            if (contains.isNotEmpty()){
                ObjectUtils.converSameObject(entity,contains.get(0))
                adds.remove(contains.get(0))
            }
        }
        entities.addAll(adds)
        // Orders oldest first by the value CAppTime.getTime gives for sentDateTime: if o1 gives 5
        // and o2 gives 3, the comparator returns 1 and o2 comes first.
        entities.sortWith( Comparator {o1, o2 ->
            val date1 = CAppTime.getTime(o1.sentDateTime,null)
            val date2 = CAppTime.getTime(o2.sentDateTime,null)
            return@Comparator (if(date1>date2) 1 else if(date1==date2) 0 else -1)
        })
        // Entries of other meetings and users are written ahead of the sorted visible ones.
        Paper.book().write("NOTIFICATION_NOTIFICATIONS",ArrayList(otherNotifications() + entities))
        return true
    }

    /**
     * When no meeting is current, nothing matches, so the result is empty and every stored entry
     * counts as other.
     */
    fun queryNotifications():ArrayList<NotificationEntity>{
        // A missing key yields an empty list here.
        var entities = Paper.book().read<ArrayList<NotificationEntity>>("NOTIFICATION_NOTIFICATIONS", ArrayList()) as ArrayList<NotificationEntity>
        var entities1 = ArrayList<NotificationEntity>()
        entities.forEach { entity ->
            var compare = (!CXGlobalTools.isEmptyMeeting()&&entity.meetingId.equals(CXGlobalTools.getCurrentMeeting().getId())
                    && OldIxroDex.getApplication().getCurrentUser().getUserId() == entity.userId)
            if (compare){
                entities1.add(entity)
            }
        }
        return entities1;
    }
    /**
     * Keeps the visible entries whose id is among the given ones; with no ids the result is empty.
     */
    fun queryNotifications(vararg id:String):List<NotificationEntity>{
        var entities = queryNotifications()
        var entities1 = mutableListOf<NotificationEntity>()
        entities.forEach { entity ->
            var compare = id.contains(entity.id)
            if (compare){
                entities1.add(entity)
            }
        }
        return entities1;
    }

    fun deleteNotifications(vararg id:String):Boolean{
        var entities = queryNotifications()
        var delete = mutableListOf<NotificationEntity>()
        entities.forEach { entity ->
            var compare = id.contains(entity.id)
            if (compare){
                delete.add(entity)
            }
        }
        // Only visible entries are loaded; the write keeps the remaining visible ones and all others.
        entities.removeAll(delete)
        Paper.book().write("NOTIFICATION_NOTIFICATIONS",ArrayList(otherNotifications() + entities))
        return true
    }

    /**
     * A survey matches only if its id, surveylink and name all equal. Matching scans adds, so each
     * incoming survey is merged into at most one stored entry. Unmatched ones are inserted at the
     * front, in input order, with no sort.
     */
    fun updateOrInsetSurveys(surveys: List<SurveyEntity>):Boolean{
        var entities = querySurveys()
        var adds = mutableListOf<SurveyEntity>()
        adds.addAll(surveys)
        entities.forEach {entity ->
            var contains = adds.filter { entity.id.equals(it.id)&&entity.surveylink.equals(it.surveylink)&&entity.name.equals(it.name)}
            if (contains.isNotEmpty()){
                ObjectUtils.converSameObject(entity,contains.get(0))
                adds.remove(contains.get(0))
            }
        }
        entities.addAll(0,adds);
        Paper.book().write("NOTIFICATION_SURVEYS",ArrayList(otherSurveys() + entities))
        return true
    }

    fun querySurveys():ArrayList<SurveyEntity>{
        var entities = Paper.book().read<ArrayList<SurveyEntity>>("NOTIFICATION_SURVEYS", ArrayList()) as ArrayList<SurveyEntity>
        var entities1 = ArrayList<SurveyEntity>()
        entities.forEach { entity ->
            var compare = (!CXGlobalTools.isEmptyMeeting()&&entity.meetingId.equals(CXGlobalTools.getCurrentMeeting().getId())
                    && OldIxroDex.getApplication().getCurrentUser().getUserId() == entity.userId)
            if (compare){
                entities1.add(entity)
            }
        }
        return entities1;
    }
    fun querySurveys(vararg id:String):List<SurveyEntity>{
        var entities = querySurveys()
        var entities1 = mutableListOf<SurveyEntity>()
        entities.forEach { entity ->
            var compare = id.contains(entity.id)
            if (compare){
                entities1.add(entity)
            }
        }
        return entities1;
    }

    fun deleteSurveys(vararg id:String):Boolean{
        var entities = querySurveys()
        var delete = mutableListOf<SurveyEntity>()
        entities.forEach { entity ->
            var compare = id.contains(entity.id)
            if (compare){
                delete.add(entity)
            }
        }
        entities.removeAll(delete)
        Paper.book().write("NOTIFICATION_SURVEYS",ArrayList(otherSurveys() + entities))
        return true
    }

    /**
     * Removes both keys outright, for every meeting and user, unlike the delete methods, which
     * keep other entries.
     */
    fun clearDB():Boolean{
        Paper.book().delete("NOTIFICATION_NOTIFICATIONS")
        Paper.book().delete("NOTIFICATION_SURVEYS")
        return true
    }

    /**
     * Complement of the queryNotifications filter, read fresh from storage at each call.
     */
    private fun otherNotifications(): List<NotificationEntity> {
        val stored = Paper.book().read<ArrayList<NotificationEntity>>("NOTIFICATION_NOTIFICATIONS", ArrayList())
        return stored!!.filterNot { entity ->
            (!CXGlobalTools.isEmptyMeeting()&&entity.meetingId.equals(CXGlobalTools.getCurrentMeeting().getId())
                    && OldIxroDex.getApplication().getCurrentUser().getUserId() == entity.userId)
        }
    }

    private fun otherSurveys(): List<SurveyEntity> {
        val stored = Paper.book().read<ArrayList<SurveyEntity>>("NOTIFICATION_SURVEYS", ArrayList())
        return stored!!.filterNot { entity ->
            (!CXGlobalTools.isEmptyMeeting()&&entity.meetingId.equals(CXGlobalTools.getCurrentMeeting().getId())
                    && OldIxroDex.getApplication().getCurrentUser().getUserId() == entity.userId)
        }
    }

}

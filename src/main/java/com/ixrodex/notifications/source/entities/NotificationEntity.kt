package com.ixrodex.notifications.source.entities

/**
 * 通知实体类
 *
 * One row of the notifications inbox as the server sends it (GET /m/notifications/): linkType is
 * the page a tap opens ("p_news_details", "p_notifications_polls", ...), linkTo its argument,
 * action a full app link that wins over both. A survey shown in the inbox is one too (linkType
 * "p_surveys", linkTo its link, completed "1" once answered).
 */
data class NotificationEntity(
        var id: String = "",
        var name: String = "",
        var message: String = "",
        var linkType: String = "",
        var linkTo: String = "",
        var source: String = "",
        var sentDateTime: String = "",
        var isRead: Boolean = false,
        var meetingId: String = "",
        var completed: String = "",
        var action: String? = null) {

    companion object {
        const val TYPE_SURVEY = "p_surveys"
        const val TYPE_POLL = "p_notifications_polls"

        /** A survey as an inbox row. */
        fun fromSurvey(survey: SurveyEntity) = NotificationEntity(
                id = survey.id,
                name = survey.name,
                linkType = TYPE_SURVEY,
                linkTo = survey.surveylink,
                isRead = survey.isRead,
                meetingId = survey.meetingId,
                completed = survey.completed)
    }
}

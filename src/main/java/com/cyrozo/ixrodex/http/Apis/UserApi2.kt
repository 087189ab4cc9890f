/*
 * Keeps one process-wide map, from meeting id to survey count as a string, shared through the
 * companion object.
 */
package com.cyrozo.ixrodex.http.Apis

/**
 * The user's state kept between screens of the older code.
 */
class UserApi2 {
    companion object {
        /**
         * Number of open surveys per meeting id, as last counted.
         */
        val cacheSurveyNum = HashMap<String, String>()
    }
}

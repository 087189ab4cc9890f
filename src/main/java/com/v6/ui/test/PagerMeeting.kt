/*
 * Pairs one page of meeting data with an integer result.
 */
package com.v6.ui.test

data class PagerMeeting(val data: MeetingData, val result: Int)

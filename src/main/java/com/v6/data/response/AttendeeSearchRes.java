package com.v6.data.response;

public class AttendeeSearchRes {
    public static class AttendeesBean {
    }
}

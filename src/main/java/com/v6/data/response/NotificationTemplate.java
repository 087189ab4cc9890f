package com.v6.data.response;

public class NotificationTemplate {
    public static class DataBean {
    }
}

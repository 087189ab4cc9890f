package com.v6.data.response;

public class SendNotificationRes {
}

package com.v6.data.response;

import org.json.JSONArray;

/**
 * The notification an admin sends (/m/notificationApp/send/): AdminApi.sendNotification copies
 * every field into the request, leaving out empty texts and lists, so texts start empty.
 */
public class SendNotificationRes {
    public String participantType = "";
    public JSONArray participants;
    public JSONArray entitlementGroup;
    public String subject = "";
    public String message = "";
    public String linkType = "";
    public String linkTo = "";
    public Boolean isBulletin;
}

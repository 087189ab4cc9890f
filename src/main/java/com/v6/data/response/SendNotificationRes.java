/*
 * Collects one notification's settings in public fields for the send call. The texts start as
 * empty strings, while the two JSON arrays and isBulletin start null.
 */
package com.v6.data.response;

import org.json.JSONArray;

/**
 * A notification an admin sends, as filled in on the send screen; AdminApi sends every non-empty
 * field by name, reading each text field as a non-null String, so texts start empty.
 */
public class SendNotificationRes {
    /** "all", "selected", "entitlement", ... */
    public String participantType = "";
    /** Attendee ids, for "selected". */
    public JSONArray participants;
    /** Entitlement group ids, for "entitlement". */
    public JSONArray entitlementGroup;
    public String subject = "";
    public String message = "";
    public String linkType = "";
    public String linkTo = "";
    /**
     * A boxed Boolean, so it can stay null, unlike the texts.
     */
    public Boolean isBulletin;
}

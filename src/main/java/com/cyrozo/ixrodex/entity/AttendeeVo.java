/*
 * Only a public list field, which stays null until it is filled.
 */
package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * One page of attendees.
 */
public class AttendeeVo {
    public List<AttendeeItemVo> attendees;
}

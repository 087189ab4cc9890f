/*
 * rate is text, so any arithmetic on it must first parse the number out of it.
 */
package com.cyrozo.ixrodex.entity;

/**
 * One answer of a poll, with the share of the votes it got (e.g. "25%").
 */
public class PollAnswerVo {
    public String _id;
    public String answer;
    public String rate;
    /** Chosen by the user on this device; not sent by the server. */
    public boolean isChooice;
}

/*
 * Plain public fields with no logic. answers stays null until it is filled, and the result field
 * decides which of the two messages applies.
 */
package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * A poll as the server sends it: the question and its answers, and whether the user may still
 * answer ("submit") or only sees the results.
 */
public class PollVo {
    public String question;
    public List<PollAnswerVo> answers;
    /** Shown while the poll can be answered. */
    public String pollInfo;
    /** Shown with the results. */
    public String submitMessage;
    /** "submit" while the user can still answer. */
    public String result;
}

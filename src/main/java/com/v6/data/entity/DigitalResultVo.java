/*
 * Carries one read-only result line; with no setters and no constructor arguments, its fields are
 * only filled reflectively.
 */
package com.v6.data.entity;

/**
 * One line of a user's digital transformation result: an area, its score and the kind of score,
 * with a link to learn more.
 */
public class DigitalResultVo {
    private String name;
    /**
     * Kept as text, not a number, exactly as given.
     */
    private String score;
    private String scoreType;
    private String learnMoreUrl;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }
}

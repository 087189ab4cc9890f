package com.v6.data.entity;

/**
 * One line of the digital transformation result: whose score (the user, the region, everyone),
 * the score, and the kind of score.
 */
public class DigitalResultVo {
    private String name;
    private String score;
    private String scoreType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }
}

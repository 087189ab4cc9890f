/*
 * Holds one questionnaire question and its answer options. Apart from an answer's selected flag
 * there are no setters, so every other field is only filled reflectively, and a screen records the
 * user's picks on these same objects.
 */
package com.v6.data.entity;

import java.util.List;

/**
 * A question of the digital transformation questionnaire and its possible answers.
 */
public class DigitalQuestionEntity {
    private String id;
    private String title;
    /**
     * Null until filled; the getter returns the field as it is and creates no default list.
     */
    private List<AnswersBean> answers;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public static class AnswersBean {
        private String id;
        private String title;
        /** Picked by the user on this device; the picked answer is what gets sent. */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

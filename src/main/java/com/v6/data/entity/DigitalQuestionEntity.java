package com.v6.data.entity;

public class DigitalQuestionEntity {
    public static class AnswersBean {
    }
}

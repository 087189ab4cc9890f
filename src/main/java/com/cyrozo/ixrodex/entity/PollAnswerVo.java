package com.cyrozo.ixrodex.entity;

public class PollAnswerVo {
}

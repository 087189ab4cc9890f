package com.cyrozo.ixrodex.entity;

public class PollVo {
}

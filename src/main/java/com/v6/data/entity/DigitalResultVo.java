package com.v6.data.entity;

public class DigitalResultVo {
}

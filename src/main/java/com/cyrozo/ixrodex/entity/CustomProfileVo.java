package com.cyrozo.ixrodex.entity;

public class CustomProfileVo {
    public static class Fields {
    }
}

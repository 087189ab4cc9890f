package com.v6.data.response;

public class PreferRes {
    public static class Data {
        public static class Filters {
        }
        public static class ContentFilters {
        }
        public static class Regions {
        }
    }
}

/*
 * Wraps the filter choices as mutable public Data entries.
 */
package com.v6.data.response;

import java.util.List;

/**
 * News types (or regions, or topics) to filter news by.
 */
public class NewTypeRes {

    /**
     * Null until filled; callers read and change the entries directly.
     */
    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String logo;
        /** Picked in the filter menu; kept on the device only. */
        public boolean localSelect;
    }
}

/*
 * Holds the news list under data; there is no setter, and getData returns the stored list itself.
 */
package com.cyrozo.ixrodex.ui.main.news;

import com.v6.data.response.NewsItem;

import java.util.List;

/**
 * The body of the older news list reply (/m/news/): one page of news items under "data".
 */
public class NewsEntity {

    private List<NewsItem> data;

    public List<NewsItem> getData() {
        return data;
    }
}

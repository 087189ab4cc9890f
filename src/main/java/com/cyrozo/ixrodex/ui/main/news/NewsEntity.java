package com.cyrozo.ixrodex.ui.main.news;

import com.v6.data.response.NewsItem;

import java.util.List;

/**
 * One page of the news list (/m/news/) as the older event home reads it: the page's items.
 */
public class NewsEntity {
    private List<NewsItem> data;

    public List<NewsItem> getData() {
        return data;
    }
}

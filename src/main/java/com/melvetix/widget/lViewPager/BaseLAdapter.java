/*
 * Abstract base that paged fragment adapters extend, keeping the given mode name for subclasses to
 * read.
 */
package com.melvetix.widget.lViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the paged item adapters: a fragment pager whose pages are made on demand and dropped when far away;
 * [modeName] names the kind of list it pages (may be null).
 */
public abstract class BaseLAdapter extends FragmentStatePagerAdapter {
    protected final String mModeName;

    /**
     * Only silences the deprecation warning of the one-argument FragmentStatePagerAdapter
     * constructor.
     */
    @SuppressWarnings("deprecation")
    public BaseLAdapter(FragmentManager fm, String modeName) {
        super(fm);
        this.mModeName = modeName;
    }
}

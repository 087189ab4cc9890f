/*
 * A vertical container of DrTagView rows that tracks their tag strings in allTags, in order. It
 * keeps an empty input row last. init adds one with the styled hint, setTags rebuilds all rows
 * from an array and appends a fresh input row, and doOnCompleted appends a new input row when a
 * DrTagView confirms its text. doOnRemoved drops a row together with the first equal string.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrozo.ixrodex.R;

import java.util.LinkedList;

public class DrTagGroup extends LinearLayout {


    //保存所有的tag
    private final LinkedList<String> allTags = new LinkedList<>();

    /**
     * Read from the first attribute of the drTagView styleable in init, and may be null.
     */
    private String hint = "";
    public DrTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public DrTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    //adding
    public boolean addTag(String tag){
        // Duplicates are kept.
        return allTags.add(tag);
    }

    //removed
    public boolean removeTag(String tag){
        // Removes only the first equal string.
        return allTags.remove(tag);
    }

    /**
     * Returns the live list itself, so changes made by the caller affect this group.
     */
    public LinkedList<String> getAllTags(){
        return allTags;
    }

    //flush
    public void setTags(String[] tags){
        // A null array changes nothing. An empty array clears everything except the new input row.
        if(tags == null) return;

        allTags.clear();
        this.removeAllViews();
        for(String s : tags){
            DrTagView tagView = new DrTagView(this.getContext(), this);
            tagView.generateNewTag(s);
            this.addView(tagView);
            allTags.add(s);
        }

        DrTagView tagView = new DrTagView(this.getContext(), this);
        tagView.setHint(hint);
        this.addView(tagView);
    }

    public boolean doOnCompleted(String tag){
        DrTagView tagView = new DrTagView(this.getContext(), this);
        addView(tagView);

        // LinkedList.add always returns true, so the calling row always switches to its added
        // state.
        return addTag(tag);
    }

    public boolean doOnRemoved(String tag, DrTagView v){
        removeView(v);

        return removeTag(tag);
    }

    public void init(Context context, AttributeSet attrs)
    {
        this.setOrientation(VERTICAL);

        // The first attribute of this styleable supplies the hint.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.drTagView);
        hint = ta.getString(0);

        DrTagView tagView = new DrTagView(context, this);
        if(hint != null) tagView.setHint(hint);
        ta.recycle();

        tagView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.addView(tagView);
    }
}

/*
 * Shows authors as a vertical stack of rows, each inflated from item_author and filled through its
 * generated data binding. setAuthors rebuilds the stack for a list and setAuthor does so for one
 * author; both clear existing rows first.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ItemAuthorBinding;

import java.util.List;

public class AuthorLayout extends LinearLayout {
    public AuthorLayout(Context context) {
        super(context);
        init(context);
    }

    public AuthorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AuthorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * A null or empty list leaves the layout empty. Visibility is not changed here, so a GONE
     * state left by an earlier setAuthor(null) persists.
     */
    public void setAuthors(List<ContentAuthor> authors) {
        removeAllViews();
        if (authors != null) {
            for (ContentAuthor author : authors) {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.item_author, null);
                ItemAuthorBinding binding = ItemAuthorBinding.bind(view);
                binding.setAuthor(author);
                addView(view);
            }
        }
    }

    /**
     * Unlike setAuthors, this toggles visibility: a non-null author makes the layout VISIBLE with
     * one row, and null hides it with GONE.
     */
    public void setAuthor(ContentAuthor author) {
        removeAllViews();
        if (author != null) {
            setVisibility(VISIBLE);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.item_author, null);
            ItemAuthorBinding binding = ItemAuthorBinding.bind(view);
            binding.setAuthor(author);
            addView(view);
        } else {
            setVisibility(GONE);
        }
    }
}

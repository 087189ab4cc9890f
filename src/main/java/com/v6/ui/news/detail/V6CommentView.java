/*
 * A vertical list of comment rows that each addCommemts call rebuilds from scratch, so a second
 * call replaces the rows instead of adding to them. Each row's avatar gets the commenter's first
 * and last name joined by a space, and its text comes from commentText.
 */
package com.v6.ui.news.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.AppConfig;
import com.ixrodex.widget.AvatarView;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;

import java.util.List;

/**
 * The comments of a news item, one row each (avatar, then the name and the comment), in the
 * order of the list.
 */
public class V6CommentView extends LinearLayout {

    public V6CommentView(Context context) {
        this(context, null);
    }

    public V6CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V6CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with the comments given; none (or null) hides the view.
     */
    public void addCommemts(List<NewsItem.Comments> comments) {
        // The old rows go first, so a repeated call never doubles the list.
        removeAllViews();
        if (comments == null || comments.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (NewsItem.Comments comment : comments) {
            // Inflated with no parent, so the layout parameters of the row's XML root are dropped
            // and addView gives it default ones.
            @SuppressLint("InflateParams") View row = LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);
            AvatarView avatar = row.findViewById(R.id.avatar);
            DataBinder.userImage(avatar, AppConfig.INSTANCE.getImageUrl(comment.image), comment.firstName + " " + comment.lastName);
            TextView text = row.findViewById(R.id.comments);
            text.setText(commentText(comment.firstName + " " + comment.lastName, comment.comment));
            addView(row);
        }
    }

    /**
     * "name : comment" with the name coloured.
     */
    private CharSequence commentText(String name, String content) {
        // With no comment, only the name is shown, and it is not coloured.
        if (content == null) return name;
        SpannableString text = new SpannableString(name + " : " + content);
        // Only the name's characters are coloured. For example, a name of 8 characters colours
        // positions 0 to 8 and leaves " : " and the comment plain; with EXCLUSIVE_INCLUSIVE, text
        // inserted right after the name would take the colour too.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.v6_text_2nd)), 0, name.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return text;
    }
}

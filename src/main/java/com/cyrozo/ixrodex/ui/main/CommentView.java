/*
 * Renders a vertical stack of comment rows, each inflated from view_comments with an avatar and a
 * coloured "name : content" line. Both addCommemts overloads clear every child first, so a call
 * replaces the list instead of appending to it. Each walks the list from its last entry backward
 * and inserts rows at index 0, which leaves them on screen in list order. The entity overload
 * shows at most five rows and may add a "View All" link that calls back through ShowMoreListenner.
 */
package com.cyrozo.ixrodex.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pellara.widget.CTextView;
import pellara.widget.log.L;

import com.ixrodex.AppConfig;
import com.ixrodex.widget.AvatarView;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.List;

public class CommentView extends LinearLayout {


    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    /**
     * coms must be non-null. Example with seven entries: i runs 0 to 4, picking indexes 6 down to
     * 2; each insert at index 0 pushes the earlier rows down, so entries 2 to 6 end up in order,
     * which are the last five.
     */
    public void addCommemts(List<CommentsEntity> coms, ShowMoreListenner listenner) {
        removeAllViews();
        int size = coms.size();

        for (int i = 0; i < size; i++) {
            int j = size - 1 - i;
            L.d("thecxapp:" + coms.get(j).getContent());
            final CommentsEntity comments = coms.get(j);
            @SuppressLint("InflateParams") View commentView = LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);

            AvatarView avatar = commentView.findViewById(R.id.avatar);
            DataBinder.userImage(avatar, AppConfig.INSTANCE.getImageUrl(comments.getThumbnail()), comments.getUsername());

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AttendeeProfileActivity.toAttendee(getContext(), comments.getAttendeeId());
                }
            });
            CTextView commentTv = commentView.findViewById(R.id.comments);
            commentTv.setText(setCommentString(comments.getUsername(), comments.getContent()));

            addView(commentView, 0);
            if (i >= 4) {//已显示5条评论
                break;
            }
        }
        //是否显示viewAll
        if (coms.size() > 5) {
            TextView tvAll = new TextView(getContext());
            tvAll.setText("View All");
            tvAll.setPadding(5, 5, 5, 5);
            tvAll.setTextColor(getResources().getColor(R.color.black));
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenner.show();
                }
            });
            addView(tvAll, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            requestLayout();
        }

    }

    /**
     * No five-row cap and no avatar tap here. The avatar gets firstName and lastName joined with
     * no separator, while the text line joins them with a space.
     */
    public void addCommemts(List<NewsItem.Comments> coms) {
        removeAllViews();
        int size = coms.size();

        for (int i = 0; i < size; i++) {
            int j = size - 1 - i;
            L.d("thecxapp:" + coms.get(j).comment);
            final NewsItem.Comments comments = coms.get(j);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comments, null);

            AvatarView avatar = view.findViewById(R.id.avatar);
            DataBinder.userImage(avatar, AppConfig.INSTANCE.getImageUrl(comments.image), comments.firstName + comments.lastName);


            CTextView commentTv = view.findViewById(R.id.comments);
            commentTv.setText(setCommentString(comments.firstName + " " + comments.lastName, comments.comment));

            addView(view, 0);

        }
        requestLayout();
    }

    /**
     * Example: "Ann" and "hi" give "Ann : hi" with the colour over indexes 0 to 3, just "Ann". A
     * null name or null content returns null instead of a partial string.
     */
    private SpannableString setCommentString(String name, String content) {
        if (name == null || content == null)
            return null;
        SpannableString spannableString = new SpannableString(name + " : " + content);  //用户名变色
        int index = name.length();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.v6_text_2nd));//前景色彩
        spannableString.setSpan(
                foregroundColorSpan,
                0,
                index,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * Callback run when the "View All" link appended by the entity overload is tapped.
     */
    public interface ShowMoreListenner {
        void show();
    }

}

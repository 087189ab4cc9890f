/*
 * A tab icon with a small count badge. It inflates item_tabbubble into itself, and setBubble turns
 * a count into badge text or hides the badge.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;

public class TabBubbleView extends LinearLayout {

    private TextView tv_bubble;
    private ImageView img_icon;

    public TabBubbleView(Context context) {
        super(context);
        init(context, null);
    }

    public TabBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TabBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // All four constructors route here, so the icon and badge views exist before any setter
        // runs.
        LayoutInflater.from(context).inflate(R.layout.item_tabbubble, this, true);
        img_icon = findViewById(R.id.img_icon);
        tv_bubble = findViewById(R.id.tv_bubble);

    }

    // 设置图标
    public void setImage(int recIcon) {
        img_icon.setImageResource(recIcon);
    }

    // 获取icon控件
    public ImageView getImage(){
        return img_icon;
    }

    // 设置气泡
    public void setBubble(int num) {
        // A count of zero or less hides the badge. Counts from 1 to 98 show as they are, and 99 or
        // more are capped at "99". Example: 150 shows "99", and 0 hides the badge.
        String textNum = "";
        if (num > 0) {
            if (num >= 99){
                textNum = "99";
            } else {
                textNum+=num;
            }

        }
        if (TextUtils.isEmpty(textNum)){
            tv_bubble.setVisibility(GONE);
        } else {
            tv_bubble.setVisibility(VISIBLE);
            tv_bubble.setText("" + textNum);
        }
    }
}

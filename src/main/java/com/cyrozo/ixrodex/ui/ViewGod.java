/*
 * getTab builds a fresh CXTab from the context given at construction. The caller fills the tab
 * with setTab for a bundled icon or getTabFromSever for a remote one, then places mView.
 */
package com.cyrozo.ixrodex.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Builds small views in code for the older screens; so far the activity stream's tabs (an icon over a label).
 */
public class ViewGod {

    private final Context mContext;

    public ViewGod(Context context) {
        mContext = context;
    }

    public CXTab getTab() {
        return new CXTab(mContext);
    }

    /** One tab of the stream: its view, with the icon and the label the caller reads. */
    public static class CXTab {
        public final View mView;
        public final ImageView imageView;
        public final TextView textView;

        /**
         * Package-private, so code outside this package obtains tabs through ViewGod.getTab.
         */
        CXTab(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Converts 24 dp to pixels: at density 3.0 the icon is 72 × 72 px.
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            layout.addView(imageView, new LinearLayout.LayoutParams(size, size));
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // setTextSize with a float uses sp, so the label follows the user's font scale.
            textView.setTextSize(10);
            layout.addView(textView);
            mView = layout;
        }

        /** A tab with a label and an icon of the app's own. */
        public CXTab setTab(String label, int icon) {
            textView.setText(label);
            imageView.setImageResource(icon);
            return this;
        }

        /** A tab whose label and icon address come from the server. */
        public CXTab getTabFromSever(String label, String icon) {
            textView.setText(label);
            // Glide loads the icon asynchronously, so the label shows before the icon does.
            Glide.with(imageView).load(icon).into(imageView);
            return this;
        }
    }
}

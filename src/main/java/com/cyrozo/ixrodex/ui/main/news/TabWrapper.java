/*
 * Builds one tab's custom view from view_tab. It holds an icon with a badge and a text label, both
 * set through bindView.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.view.LayoutInflater;
import android.view.View;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class TabWrapper {

    public final View view;    // the inflated tab layout

    private final CTextView textView;
    public final TabBubbleView bubbleView;

    public TabWrapper(String textStr, int cct) {
        // Inflated with MainActivity's stored activity as context and no parent.
        view = LayoutInflater.from(MainActivity.getmActivityRef()).inflate(R.layout.view_tab, null);
        bubbleView = view.findViewById(R.id.icon);
        textView = view.findViewById(R.id.name);

        bindView(textStr, cct);
    }

    /**
     * Sets the icon and label and clears the badge with setBubble(0). It returns this for chaining
     * and can be called again to rebind.
     */
    public TabWrapper bindView(String textStr, int cct) {
        bubbleView.setImage(cct);
        bubbleView.setBubble(0);
        textView.setText(textStr);
        return this;
    }
}

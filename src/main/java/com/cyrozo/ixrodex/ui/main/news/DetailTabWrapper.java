/*
 * Wraps one inflated tab view holding an icon bubble and a label, and offers chained setters for
 * plain, like and save states; the like and save states also switch the label colour.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class DetailTabWrapper {
    public final View view;
    public final TabBubbleView bubbleView;
    public final CTextView textView;

    /**
     * MainActivity.getmActivityRef() supplies the inflation context, so it must be non-null when
     * this is constructed.
     */
    public DetailTabWrapper(String text, @DrawableRes int icon) {
        view = LayoutInflater.from(MainActivity.getmActivityRef()).inflate(R.layout.view_tabh, null);
        bubbleView = view.findViewById(qiu.niorgai.R.id.icon);
        textView = view.findViewById(com.ixrodex.hpecampus.R.id.name);
        bindView(text, icon);
    }

    public DetailTabWrapper bindView(String text, @DrawableRes int icon) {
        bubbleView.setImage(icon);
        bubbleView.setBubble(0);
        textView.setText(text);
        return this;
    }

    /**
     * Example: likeState(true, 12) selects the icon, gives the label the selected colour and shows
     * " 12".
     */
    public DetailTabWrapper likeState(boolean isLike, int number) {
        bubbleView.setSelected(isLike);
        textColorState(isLike);
        textView.setText(" " + number);
        return this;
    }

    public DetailTabWrapper saveState(boolean isSave) {
        bubbleView.setSelected(isSave);
        textColorState(isSave);
        if (isSave) {
            textView.setText("Saved");
        } else {
            textView.setText("Save");
        }
    return this;
    }

    /**
     * True picks the selected colour resource and false picks md_grey_500; both likeState and
     * saveState rely on this.
     */
    private void textColorState(boolean state) {
        if (state) {
            textView.setTextColor(view.getResources().getColor(R.color.app_linkedin_blue));
        } else {
            textView.setTextColor(view.getResources().getColor(R.color.md_grey_500));
        }
    }
}

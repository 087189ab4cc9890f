/*
 * One tag row: a round button, then an edit text for new input and a text view for a confirmed
 * tag, of which only one is shown. In state_nor the button passes the typed text to the owning
 * DrTagGroup, which appends a new input row. On success this row switches to state_added, shows
 * the text and turns the button into a remove icon. In state_added the button asks the group to
 * remove this row and its tag. generateNewTag moves a row straight to the added state without
 * notifying the group.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class DrTagView extends LinearLayout{

    public static final int state_nor = 2;
    public static final int state_added = 1;

    private ImageView btn;
    private CTextView textview;
    private CEditText editText;

    private String hint = "";
    private int state;
    private DrTagGroup parentView;

    public DrTagView(Context context, DrTagGroup parent) {
        super(context);

        this.parentView = parent;
        // The state is set before init builds the child views, so the click handler sees state_nor
        // from the start.
        this.state = state_nor;

        init(context);
    }

    /**
     * Must be called after construction, since editText only exists after init.
     */
    public void setHint(String newHint){
        editText.setHint(newHint);
    }

    public void setText(String val){
        editText.setText(val);
    }
    public void init(Context context) {

        this.setOrientation(HORIZONTAL);

        // Uses this class's dpToPx, which scales by xdpi.
        int smallMargin = dpToPx(2);

        btn = new ImageView(context);
        {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(40));
            layoutParams.setMargins(smallMargin, smallMargin, smallMargin, smallMargin);

            // These overwrite the 40dp height above, so the button ends up as a centered 20dp
            // square.
            layoutParams.width = dpToPx(20);
            layoutParams.height = dpToPx(20);
            layoutParams.gravity= Gravity.CENTER;
            btn.setLayoutParams(layoutParams);

            btn.setImageResource(R.drawable.ic_add_circle_outline_white_18dp);
            this.addView(btn);
        }

        editText = new CEditText(context);
        {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(40));

            // A width of 13 ems. The text view below uses the same, so switching states keeps the
            // row's width.
            editText.setEms(13);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            editText.setBackgroundColor(getResources().getColor(R.color.transparent));
            layoutParams.height = dpToPx(40);
            editText.setTextColor(getResources().getColor(R.color.black));
            layoutParams.setMargins(smallMargin, smallMargin, smallMargin, smallMargin);
            editText.setLayoutParams(layoutParams);

            // The hint field is still empty here, so the hint shows only after setHint.
            editText.setHint(hint);
            this.addView(editText);
        }

        textview = new CTextView(context);
        {
            // shares the edit text's layout params
            LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
            // The same params object is shared, so a later change to it affects both views.
            textview.setLayoutParams(layoutParams);
            textview.setEms(13);
            textview.setTextColor(getResources().getColor(R.color.black));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textview.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            textview.setLayoutParams(layoutParams);

            // Stays hidden until the row enters state_added.
            textview.setVisibility(GONE);
            this.addView(textview);
        }

        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read from the editor, or from the displayed text in the added state.
                String tag = (state == state_added ? textview.getText() : editText.getText()).toString();
                // Empty text is ignored, but whitespace-only text is not.
                if(TextUtils.isEmpty(tag)){
                    return;
                }

                addNewTagAction(tag);
            }
        });
    }

    /**
     * Used by setTags, where the group records the tag itself, so no callback is made.
     */
    public void generateNewTag(String tag){
        this.state = state_added;
        btn.setImageResource(R.drawable.ic_remove_circle_outline_white_18dp);
        textview.setText(tag);
        textview.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
    }

    public void addNewTagAction(String tag){
        if(this.state == state_nor) {
            // The row switches only if the group reports success. By then the group has already
            // appended the next input row.
            if(parentView.doOnCompleted(tag)){
                this.state = state_added;
                btn.setImageResource(R.drawable.ic_remove_circle_outline_white_18dp);
                textview.setText(tag);
                textview.setVisibility(VISIBLE);
                editText.setVisibility(GONE);
            }
        }
        else
        {
            // Removes this row and the first string equal to tag from the group's list.
            parentView.doOnRemoved(tag, this);
        }

    }
    //====================================================================================
    //Util.
    //====================================================================================
    public int dpToPx(int p)
    {
        // Example: with an xdpi of 240 the factor is 1.5, so 40 becomes 60.
        float r = getContext().getResources().getDisplayMetrics().xdpi/DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(p * r);
    }
}

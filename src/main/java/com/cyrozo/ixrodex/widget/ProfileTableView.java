/*
 * Builds an editable profile table: a header with the profile name, then one data-bound row per
 * field. Each row's edit box is collected in editTexts and tagged with its field id. autoBullet
 * fills a bullet column beside each edit box. The bullet column is recalculated after the first
 * layout and on every text change.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import pellara.widget.CEditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ViewCustomPTableRowBinding;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

import java.util.ArrayList;
import java.util.List;

public class ProfileTableView extends LinearLayout {

    /**
     * The profile the rows were built from, set by initWithData.
     */
    public CustomProfileVo mCustomProVo;

    /**
     * Passed to each row binding as its enabled flag.
     */
    boolean mEditable = false;

    /**
     * Holds one edit box per field, in field order, so callers can read the values back.
     */
    public List<CEditText> editTexts = new ArrayList<>();

    public ProfileTableView(Context context) {
        super(context);

        init();
    }

    public ProfileTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Children are appended without removing existing ones, while editTexts is cleared and
     * refilled with only this call's rows.
     */
    public void initWithData(CustomProfileVo data, boolean editable) {
        mEditable = editable;
        mCustomProVo = data;

        setOrientation(VERTICAL);

        // inflate table header
        TextView header = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.view_custom_p_table_header, this, false);
        header.setText(mCustomProVo.getName());
        addView(header);

        List<CustomProfileVo.Fields> list = mCustomProVo.getFields();
        int size = list.size();
        editTexts.clear();

        // add rows
        for(int i = 0; i < size; i++) {
            CustomProfileVo.Fields fields = list.get(i);

            ViewCustomPTableRowBinding mBinding = ViewCustomPTableRowBinding.inflate(LayoutInflater.from(getContext()), this, false);

            mBinding.setFields(fields);

            mBinding.setIsEnable(mEditable);

            // The field id is stored under the R.id.rowkey tag key, so a reader of editTexts can
            // match each box to its field.
            mBinding.rowValue.setTag(R.id.rowkey, fields.getId());

            editTexts.add(mBinding.rowValue);

            addView(mBinding.getRoot());

            // Line count and layout exist only after layout, so bullets are first computed here.
            // The listener then removes itself so it runs once.
            mBinding.rowValue.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    autoBullet(mBinding);

                    mBinding.rowValue.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });

            // Recomputes bullets as the user types, since edits can change wrapping and hard line
            // breaks.
            mBinding.rowValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    autoBullet(mBinding);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public void autoBullet(ViewCustomPTableRowBinding binding) {
        String inputStr = binding.rowValue.getText().toString();
        int lineCount = binding.rowValue.getLineCount();
        Layout layout = binding.rowValue.getLayout();

        StringBuilder sb = new StringBuilder();
        sb.append("•" + "\n");

        for (int i = 1; i < lineCount; i ++) {
            int start = layout.getLineStart(i);//第几行开始
            int end = layout.getLineEnd(i);//第几行结束

            // Lines whose end lies past the text length add nothing.
            if (inputStr.length() >= end) {
                if (start > 0 && inputStr.charAt(start - 1) == '\n') {
                    sb.append("•" + "\n");
                } else {
                    sb.append("\n");
                }
            }

        }

        // Drops the trailing newline so the bullet view has no extra empty line; with one line or
        // none the result is just "•".
        String str = sb.substring(sb.length() - 1, sb.length());
        if (str.equals("\n")) {
            sb.delete(sb.length() - 1, sb.length());
        }
        binding.bullet.setText(sb.toString());
    }

    public int dpToPx(int valueInDp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return (Math.round(valueInDp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)));
    }
}

package com.v6.widget.select;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyrozo.ixrodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-choice picker sliding up from the bottom: a wheel of the entries' names and a Done
 * button that reports the id of the entry on the wheel.
 */
public class BottomPickerBuilder<T extends PickerEntity> {

    public interface OnSelectedListener {
        /** The picked entry's id; "" when there was nothing to pick. */
        void onSelected(String id);
    }

    private final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private String mSelectedId;
    private OnSelectedListener mListener;

    public BottomPickerBuilder(Context context) {
        mContext = context;
    }

    /** The entries; null for none. */
    public BottomPickerBuilder<T> setData(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        return this;
    }

    /** The entry the wheel starts on; the first when none matches. */
    public BottomPickerBuilder<T> setSelectedId(String id) {
        mSelectedId = id;
        return this;
    }

    public BottomPickerBuilder<T> setListener(OnSelectedListener listener) {
        mListener = listener;
        return this;
    }

    public BottomSheetDialog build() {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView done = new TextView(mContext);
        done.setText(mContext.getString(R.string.done));
        done.setGravity(Gravity.END);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        done.setPadding(pad, pad, pad, pad);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (!mData.isEmpty()) {
            String[] names = new String[mData.size()];
            int start = 0;
            for (int i = 0; i < mData.size(); i++) {
                T item = mData.get(i);
                names[i] = item.getName() == null ? "" : item.getName();
                if (mSelectedId != null && mSelectedId.equals(item.getId())) start = i;
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(start);
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        done.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelected(mData.isEmpty() ? "" : mData.get(wheel.getValue()).getId());
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        return dialog;
    }
}

package com.v6.widget.select;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.cyrozo.ixrodex.databinding.DialogBottomPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen to pick one entry with a wheel; "done" reports the id of
 * the entry picked (an empty id when there is nothing to pick).
 */
public class BottomPickerBuilder<T extends PickerEntity> {

    public interface Listener {
        void onResult(String id);
    }

    private final Activity activity;
    private List<T> data = new ArrayList<>();
    private String selectedId;
    private Listener listener;

    public BottomPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public BottomPickerBuilder<T> setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        return this;
    }

    public BottomPickerBuilder<T> setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        return this;
    }

    public BottomPickerBuilder<T> setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        DialogBottomPickerBinding binding = DialogBottomPickerBinding.inflate(activity.getLayoutInflater());
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName());
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(data.get(i).getId())) {
                selected = i;
            }
        }
        binding.content.setItems(names, selected);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        binding.done.setOnClickListener(v -> {
            int index = binding.content.getSelectedIndex();
            if (listener != null) {
                listener.onResult(index >= 0 && index < data.size() ? data.get(index).getId() : "");
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}

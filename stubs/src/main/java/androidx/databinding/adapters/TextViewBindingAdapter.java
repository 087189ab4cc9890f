// Stands in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served): the
// android:text binding (set only when the text really changed, so the cursor is kept) and the text-change listeners
// that two-way android:text bindings use.
package androidx.databinding.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** The view-tag key (id "textWatcher" of stubs/src/main/res) under which a TextView keeps its bound watcher. */
    private static int sTextWatcherKey;

    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // same text, same spans
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged",
            "android:textAttrChanged"}, requireAll = false)
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // the watcher set last time is replaced, so that only one of them updates the binding
        final TextWatcher oldValue = (TextWatcher) view.getTag(textWatcherKey(view));
        view.setTag(textWatcherKey(view), newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    /**
     * The tag key is found at run time by looking up an id resource named "textWatcher" in the
     * app's own package, and binding fails with IllegalStateException when the app defines none;
     * the library's class uses its own built-in id, so it needs nothing from the app. The id is
     * cached after the first lookup.
     */
    private static int textWatcherKey(TextView view) {
        if (sTextWatcherKey == 0) {
            Context context = view.getContext();
            int id = context.getResources().getIdentifier("textWatcher", "id", context.getPackageName());
            if (id == 0) {
                throw new IllegalStateException("resource id/textWatcher is missing");
            }
            sTextWatcherKey = id;
        }
        return sTextWatcherKey;
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}

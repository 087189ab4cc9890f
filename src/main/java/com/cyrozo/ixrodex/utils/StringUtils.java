package com.cyrozo.ixrodex.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.cyrozo.ixrodex.OldIxroDex;

import java.util.regex.Matcher;

/**
 * Text helpers of the older screens.
 */
public class StringUtils {

    /**
     * The text with each web address in it made a link that opens in the app's browser (the text
     * view needs a LinkMovementMethod for the clicks).
     */
    public static CharSequence match(Context context, String text) {
        if (TextUtils.isEmpty(text)) return "";
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String found = matcher.group();
            final String url = found.startsWith("http://") || found.startsWith("https://") ? found : "http://" + found;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OldIxroDex.openBrower(context, url);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}

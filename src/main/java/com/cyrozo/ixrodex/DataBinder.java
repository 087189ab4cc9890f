package com.cyrozo.ixrodex;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.AppConfig;
import com.cyrozo.ixrodex.utils.AppUtil;

/**
 * The binding adapters of the older screens that their binding classes call (item_content,
 * page_content_feed, v6_item_select_region). Relative image paths become full URLs
 * through AppConfig, as in com.v6.ui.DataBinder.
 */
public class DataBinder {

    /**
     * The item's cover: 25dp high without an image, 200dp with one (written into the view's layout params), loaded
     * centre-cropped at screen width.
     */
    public static void setItemImageUrl(ImageView imageView, String url) {
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int height = dpToPx(metrics, TextUtils.isEmpty(url) ? 25 : 200);
        if (params != null) {
            params.height = height;
        }
        RequestOptions options = new RequestOptions()
                .override(metrics.widthPixels, dpToPx(metrics, 200))
                .centerCrop();
        Glide.with(imageView.getContext())
                .load(AppConfig.INSTANCE.getImageUrl(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * A picture (a region's promo image) loaded centre-cropped; no URL clears the view. Digits are a drawable
     * resource id (the "All" region's picture).
     */
    public static void loadImageUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView.getContext())
                .load(AppUtil.isInteger(url) ? (Object) Integer.valueOf(url) : AppConfig.INSTANCE.getImageUrl(url))
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    private static int dpToPx(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}

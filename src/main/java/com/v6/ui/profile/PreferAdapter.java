/*
 * Adapter for one row of selectable preference cards, where position 0 is a synthetic "All" entry
 * that PreferBindings puts ahead of the real items. Clicks keep the All entry and the items
 * consistent. Binding loads each card's image from a URL, a resource id or a path relative to the
 * configured endpoint. getSelectedPrefer reports the ids of the selected real items. For
 * endpoint-relative images, the label colour is chosen from the brightness of the loaded picture.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrodex.AppConfig;
import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.LAdapter;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferAdapter extends LAdapter<PreferRes.Data.ContentFilters> {

  /**
   * Set by PreferBindings for the content-types row. It is only stored and exposed here.
   */
  private boolean isContentTypes = false;

  public void setContentTypes(boolean isContentTypes) {
    this.isContentTypes = isContentTypes;
  }

  public boolean isContentTypes() {
    return isContentTypes;
  }

  /**
   * Used for the "All <typeName>" label at position 0, and to show labels only when it equals
   * "Types".
   */
  private String typeName;

  public PreferAdapter(FragmentManager fragmentManager, List<PreferRes.Data.ContentFilters> list, Context context, String name, String typeName) {
    super(fragmentManager, list, context, name);
    this.typeName = typeName;
  }

  /**
   * Toggling a real item recomputes All, which is selected only when every item from index 1 on is
   * selected. Toggling All applies its new state to every entry. Example: with A and B unselected,
   * tapping A and then B leaves All selected; tapping All then clears all three.
   */
  @Override
  public void onItemClick(int position) {
    PreferRes.Data.ContentFilters content = getList().get(position);
    if (position != 0) {
      content.setSelected(!content.isSelected());

      boolean isAll = true;
      for (int i = 1; i < getList().size(); i++) {
        if (!getList().get(i).isSelected()) {
          isAll = false;
          break;
        }
      }

      getList().get(0).setSelected(isAll);

    } else {
      boolean isSelected = !content.isSelected();
      for (int i = 0; i < getList().size(); i++) {
        getList().get(i).setSelected(isSelected);
      }

    }
  }

  @Override
  public int getResId() {
    return com.cyrozo.ixrodex.R.layout.v6_item_select_prefer;
  }

  @Override
  public void onBindItemViews(View view, int position) {
    // Reuses the binding cached on a recycled view and creates it only on the first bind.
    V6ItemSelectPreferBinding binding = DataBindingUtil.getBinding(view);
    if (binding == null) {
      binding = DataBindingUtil.bind(view);
    }

    PreferRes.Data.ContentFilters item = getList().get(position);
    binding.setContent(item);

    binding.setIsShowLabel(typeName.equals("Types"));

    if (position == 0) {
      binding.selLabel.setText("All " + typeName);
    }

    String picUrl = item.getPromoImage();
    // A null or empty image leaves the background untouched.
    if (TextUtils.isEmpty(picUrl)) {
      return;
    }
    if (AppUtil.isUrl(picUrl)) {
      Glide.with(binding.background.getContext()).load(picUrl).into(binding.background);
    } else if (AppUtil.isInteger(picUrl)) {
      Glide.with(binding.background.getContext()).load(Integer.valueOf(picUrl)).into(binding.background);
    } else {
      picUrl = AppConfig.INSTANCE.getEND_POINT() + "/" + picUrl;
      Glide.with(binding.background.getContext()).load(picUrl).into(glideTarget(binding));
    }


  }

  /**
   * After the image is set, the target waits for the next pre-draw pass, so the view is laid out
   * and holds the drawable before it is sampled.
   */
  private DrawableImageViewTarget glideTarget(@NonNull V6ItemSelectPreferBinding binding) {
    return new DrawableImageViewTarget(binding.background) {
      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(onPreDraw());
      }

      @NonNull
      private ViewTreeObserver.OnPreDrawListener onPreDraw() {
        return new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // The listener removes itself on both paths, so the check runs once per load.
            // Returning false cancels that frame's drawing.
            if (binding.background.getDrawable() == null) {
              binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
              return false;
            }

            binding.background.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(binding.background.getDrawingCache());
            binding.background.setDrawingCacheEnabled(false);
            // Samples the background under the label at half its right edge and half its height,
            // then weights the pixel as 0.299R + 0.587G + 0.114B. White (255,255,255) gives 255,
            // which is not below 192, so the label gets the darker text colour. Pure red gives
            // about 76, so the label turns white.
            int color = bitmap.getPixel(binding.name.getRight() / 2, binding.name.getHeight() / 2);
            double colorLuminance = (Color.red(color) * 0.299) + (Color.green(color) * 0.587) + (Color.blue(color) * 0.114);
            if (colorLuminance < 192) {
              binding.name.setTextColor(mContext.getResources().getColor(android.R.color.white));
            } else {
              binding.name.setTextColor(mContext.getResources().getColor(com.cyrozo.ixrodex.R.color.v6_text_3rd));
            }

            binding.background.destroyDrawingCache();
            // Don't forget to recycle the bitmap to prevent a memory leak.
            if (!bitmap.isRecycled())
              bitmap.recycle();
            binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
            return false;
          }
        };
      }
    };
  }

  /**
   * 获取所有选中
   */
  public List<String> getSelectedPrefer() {
    // The loop starts at 1, so the All entry's id is never returned. When nothing is selected the
    // list is empty.
    List<String> list = new ArrayList<>();
    for (int i = 1; i < getList().size(); i++) {
      PreferRes.Data.ContentFilters item = getList().get(i);
      if (item.isSelected()) {
        list.add(item.getId());
      }
    }
    return list;
  }
}

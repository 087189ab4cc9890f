/*
 * Data-binding adapters that turn a PreferRes response into pager rows. regionList refills the
 * RegionAdapter already on a pager. preferList rebuilds a layout with a bold title and a
 * PreferAdapter pager for each filter category, with content types first when that feature is on.
 * Both prepend an "All" entry with id "-1", which starts selected only if every real item is
 * selected.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import pellara.widget.CTextView;
import pellara.widget.app.App;

import com.ixrodex.R;
import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferBindings {
  @BindingAdapter("android:regionList")
  public static void profileRegionViewPager(@NonNull IndicatorViewPager viewPager, PreferRes preferRes) {
    if (preferRes == null) {
      return;
    }

    // Expects the pager to already hold a RegionAdapter. Its list is cleared and refilled, so the
    // same adapter instance survives rebinding.
    RegionAdapter adapter = (RegionAdapter) viewPager.getAdapter();
    adapter.getList().clear();

    PreferRes.Data.Regions allRegn = new PreferRes.Data.Regions();
    allRegn.setId("-1");
    allRegn.setName("All");
    // drawable resource id
    allRegn.setPromoImage(String.valueOf(R.drawable.promo_all_regions));

    List<PreferRes.Data.Regions> tempList = preferRes.getData().getRegions();
    boolean isAllRegions=true;
    // An empty region list leaves isAllRegions true, so All starts selected.
    for (PreferRes.Data.Regions regions : tempList) {
      if (!regions.isSelected()) {
        isAllRegions=false;
      }
    }
    allRegn.setSelected(isAllRegions);
    adapter.getList().addAll(tempList);
    // Added at index 0 after the real regions are in, so All sits first.
    adapter.getList().add(0,allRegn);
    adapter.notifyDataSetChanged();
  }

  @BindingAdapter({"android:preferList", "android:fragmentManager"})
  public static void profilePreferViewPager(LinearLayout layout, PreferRes preferRes, FragmentManager fragmentManager) {
    if (preferRes == null) {
      return;
    }
    // Every rebind removes all child views and rebuilds each title and pager from scratch.
    layout.removeAllViews();
    Context context = layout.getContext();

    LinearLayout.LayoutParams vpLayoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int padding8 = App.dpToPx(8);

    if(FeartureManager.isHasContentTypes()){
      layout.addView(genPreferTitle(context, "CONTENT TYPES", padding8));

      layout.addView(genPreferVP(context, fragmentManager, vpLayoutParams, preferRes.getData().getContentTypes(), "Content Types",true));

    }
    for (PreferRes.Data.Filters axisEnums : preferRes.getData().getFilters()) {
      layout.addView(genPreferTitle(context, axisEnums.getCategoryName(), padding8));

      layout.addView(genPreferVP(context, fragmentManager, vpLayoutParams, axisEnums.getItems(), axisEnums.getCategoryName(),false));
    }

  }

  @NonNull
  private static IndicatorViewPager genPreferVP(Context context, FragmentManager fragmentManager, LinearLayout.LayoutParams vpLayoutParams, List<PreferRes.Data.ContentFilters> items, String typeName,boolean isContentTypes) {
    IndicatorViewPager vp = new IndicatorViewPager(context);
    // Each pager gets a freshly generated view id, which also appears in its adapter name
    // "fragment:<id>". This keeps several pagers in one layout distinct.
    int id = AppUtil.generateViewId();

    vp.findViewById(R.id.auto_size_view_pager).setId(id);
    vp.setLayoutParams(vpLayoutParams);

    PreferAdapter adapter = new PreferAdapter(fragmentManager, new ArrayList<>(), context, "fragment:" + id, typeName);
    adapter.setContentTypes(isContentTypes);
    adapter.getList().clear();

    PreferRes.Data.ContentFilters allContent = new PreferRes.Data.ContentFilters();
    allContent.setId("-1");
    allContent.setName("All " + typeName);

    // As with regions, an empty item list leaves All selected. Otherwise one unselected item is
    // enough to clear it.
    boolean isAllSelected=true;
    for(PreferRes.Data.ContentFilters filters:items){
      if(!filters.isSelected()){
        isAllSelected=false;
      }
    }

    allContent.setSelected(isAllSelected);

    adapter.getList().add(allContent);

    adapter.getList().addAll(items);
    vp.setAdapter(adapter);
    return vp;
  }

  @NonNull
  private static CTextView genPreferTitle(Context context, String content, int padding8) {
    CTextView ctv = new CTextView(context);
    ctv.setText(content);
    // The text size is given in pixels converted from 14dp. The bottom padding is doubled to space
    // the title from its pager.
    ctv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dpToPx(14));
    ctv.setPadding(padding8, padding8, padding8, padding8 * 2);
    ctv.setTextColor(context.getResources().getColor(com.cyrozo.ixrodex.R.color.font_normal));
    ctv.setTypeface(ctv.getTypeface(), Typeface.BOLD);
    ctv.setAllCaps(true);
    return ctv;
  }
}

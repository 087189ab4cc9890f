package com.ixrodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.databinding.AgendaDetailFragmentBindingImpl;
import com.ixrodex.databinding.AgendaItemBindingImpl;
import com.ixrodex.databinding.AgendaItemGroupBindingImpl;
import com.ixrodex.databinding.AgendaListFragmentBindingImpl;
import com.ixrodex.databinding.AgendaMenuItemBindingImpl;
import com.ixrodex.databinding.CampusAboutFragmentBindingImpl;
import com.ixrodex.databinding.CampusInfosFragmentBindingImpl;
import com.ixrodex.databinding.CampusInfosItemBindingImpl;
import com.ixrodex.databinding.CampusParkingFragmentBindingImpl;
import com.ixrodex.databinding.InfoDiningDetailFragmentBindingImpl;
import com.ixrodex.databinding.InfoDiningDetailMenuItemBindingImpl;
import com.ixrodex.databinding.InfoDiningFragmentBindingImpl;
import com.ixrodex.databinding.InfoDiningRestaurantsItemBindingImpl;
import com.ixrodex.databinding.InfoPerksDetailFragmentBindingImpl;
import com.ixrodex.databinding.ItemMeetingMenuBindingImpl;
import com.ixrodex.databinding.NewsCommentsItemBindingImpl;
import com.ixrodex.databinding.OverviewNavigationBindingImpl;
import com.ixrodex.databinding.OverviewNavigationItemBindingImpl;
import com.ixrodex.databinding.SlideMenuCampusFooterBindingImpl;
import com.ixrodex.databinding.SlideMenuCampusHeaderBindingImpl;
import com.ixrodex.databinding.SlideMenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and root tags of the com.ixrodex data-binding layouts to their binding classes. Requests it
 * cannot answer return null or 0; collectDependencies names the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AGENDADETAILFRAGMENT = 1;

  private static final int LAYOUT_AGENDAITEM = 2;

  private static final int LAYOUT_AGENDAITEMGROUP = 3;

  private static final int LAYOUT_AGENDALISTFRAGMENT = 4;

  private static final int LAYOUT_AGENDAMENUITEM = 5;

  private static final int LAYOUT_CAMPUSABOUTFRAGMENT = 6;

  private static final int LAYOUT_CAMPUSINFOSFRAGMENT = 7;

  private static final int LAYOUT_CAMPUSINFOSITEM = 8;

  private static final int LAYOUT_CAMPUSPARKINGFRAGMENT = 9;

  private static final int LAYOUT_INFODININGDETAILFRAGMENT = 10;

  private static final int LAYOUT_INFODININGDETAILMENUITEM = 11;

  private static final int LAYOUT_INFODININGFRAGMENT = 12;

  private static final int LAYOUT_INFODININGRESTAURANTSITEM = 13;

  private static final int LAYOUT_INFOPERKSDETAILFRAGMENT = 14;

  private static final int LAYOUT_ITEMMEETINGMENU = 15;

  private static final int LAYOUT_NEWSCOMMENTSITEM = 16;

  private static final int LAYOUT_OVERVIEWNAVIGATION = 17;

  private static final int LAYOUT_OVERVIEWNAVIGATIONITEM = 18;

  private static final int LAYOUT_SLIDEMENUCAMPUSFOOTER = 19;

  private static final int LAYOUT_SLIDEMENUCAMPUSHEADER = 20;

  private static final int LAYOUT_SLIDEMENUITEM = 21;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_detail_fragment, LAYOUT_AGENDADETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item, LAYOUT_AGENDAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_item_group, LAYOUT_AGENDAITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_list_fragment, LAYOUT_AGENDALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_menu_item, LAYOUT_AGENDAMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_about_fragment, LAYOUT_CAMPUSABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_infos_fragment, LAYOUT_CAMPUSINFOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_infos_item, LAYOUT_CAMPUSINFOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_parking_fragment, LAYOUT_CAMPUSPARKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_detail_fragment, LAYOUT_INFODININGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_detail_menu_item, LAYOUT_INFODININGDETAILMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_fragment, LAYOUT_INFODININGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dining_restaurants_item, LAYOUT_INFODININGRESTAURANTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_perks_detail_fragment, LAYOUT_INFOPERKSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_menu, LAYOUT_ITEMMEETINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_comments_item, LAYOUT_NEWSCOMMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_navigation, LAYOUT_OVERVIEWNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overview_navigation_item, LAYOUT_OVERVIEWNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_campus_footer, LAYOUT_SLIDEMENUCAMPUSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_campus_header, LAYOUT_SLIDEMENUCAMPUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_menu_item, LAYOUT_SLIDEMENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_AGENDADETAILFRAGMENT: {
          if ("layout/agenda_detail_fragment_0".equals(tag)) {
            return new AgendaDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAITEM: {
          if ("layout/agenda_item_0".equals(tag)) {
            return new AgendaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAITEMGROUP: {
          if ("layout/agenda_item_group_0".equals(tag)) {
            return new AgendaItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDALISTFRAGMENT: {
          if ("layout/agenda_list_fragment_0".equals(tag)) {
            return new AgendaListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAMENUITEM: {
          if ("layout/agenda_menu_item_0".equals(tag)) {
            return new AgendaMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSABOUTFRAGMENT: {
          if ("layout/campus_about_fragment_0".equals(tag)) {
            return new CampusAboutFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSINFOSFRAGMENT: {
          if ("layout/campus_infos_fragment_0".equals(tag)) {
            return new CampusInfosFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_infos_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSINFOSITEM: {
          if ("layout/campus_infos_item_0".equals(tag)) {
            return new CampusInfosItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_infos_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPUSPARKINGFRAGMENT: {
          if ("layout/campus_parking_fragment_0".equals(tag)) {
            return new CampusParkingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_parking_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGDETAILFRAGMENT: {
          if ("layout/info_dining_detail_fragment_0".equals(tag)) {
            return new InfoDiningDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGDETAILMENUITEM: {
          if ("layout/info_dining_detail_menu_item_0".equals(tag)) {
            return new InfoDiningDetailMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_detail_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGFRAGMENT: {
          if ("layout/info_dining_fragment_0".equals(tag)) {
            return new InfoDiningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODININGRESTAURANTSITEM: {
          if ("layout/info_dining_restaurants_item_0".equals(tag)) {
            return new InfoDiningRestaurantsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dining_restaurants_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOPERKSDETAILFRAGMENT: {
          if ("layout/info_perks_detail_fragment_0".equals(tag)) {
            return new InfoPerksDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_perks_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGMENU: {
          if ("layout/item_meeting_menu_0".equals(tag)) {
            return new ItemMeetingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCOMMENTSITEM: {
          if ("layout/news_comments_item_0".equals(tag)) {
            return new NewsCommentsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_comments_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWNAVIGATION: {
          if ("layout/overview_navigation_0".equals(tag)) {
            return new OverviewNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWNAVIGATIONITEM: {
          if ("layout/overview_navigation_item_0".equals(tag)) {
            return new OverviewNavigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUCAMPUSFOOTER: {
          if ("layout/slide_menu_campus_footer_0".equals(tag)) {
            return new SlideMenuCampusFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_campus_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUCAMPUSHEADER: {
          if ("layout/slide_menu_campus_header_0".equals(tag)) {
            return new SlideMenuCampusHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_campus_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEMENUITEM: {
          if ("layout/slide_menu_item_0".equals(tag)) {
            return new SlideMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_menu_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** None of these layouts has several roots, so there is nothing to build from a View[]. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.ag, "ag");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.entities, "entities");
      sKeys.put(BR.entity, "entity");
      sKeys.put(BR.food, "food");
      sKeys.put(BR.headerHeight, "headerHeight");
      sKeys.put(BR.user, "user");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/agenda_detail_fragment_0", R.layout.agenda_detail_fragment);
      sKeys.put("layout/agenda_item_0", R.layout.agenda_item);
      sKeys.put("layout/agenda_item_group_0", R.layout.agenda_item_group);
      sKeys.put("layout/agenda_list_fragment_0", R.layout.agenda_list_fragment);
      sKeys.put("layout/agenda_menu_item_0", R.layout.agenda_menu_item);
      sKeys.put("layout/campus_about_fragment_0", R.layout.campus_about_fragment);
      sKeys.put("layout/campus_infos_fragment_0", R.layout.campus_infos_fragment);
      sKeys.put("layout/campus_infos_item_0", R.layout.campus_infos_item);
      sKeys.put("layout/campus_parking_fragment_0", R.layout.campus_parking_fragment);
      sKeys.put("layout/info_dining_detail_fragment_0", R.layout.info_dining_detail_fragment);
      sKeys.put("layout/info_dining_detail_menu_item_0", R.layout.info_dining_detail_menu_item);
      sKeys.put("layout/info_dining_fragment_0", R.layout.info_dining_fragment);
      sKeys.put("layout/info_dining_restaurants_item_0", R.layout.info_dining_restaurants_item);
      sKeys.put("layout/info_perks_detail_fragment_0", R.layout.info_perks_detail_fragment);
      sKeys.put("layout/item_meeting_menu_0", R.layout.item_meeting_menu);
      sKeys.put("layout/news_comments_item_0", R.layout.news_comments_item);
      sKeys.put("layout/overview_navigation_0", R.layout.overview_navigation);
      sKeys.put("layout/overview_navigation_item_0", R.layout.overview_navigation_item);
      sKeys.put("layout/slide_menu_campus_footer_0", R.layout.slide_menu_campus_footer);
      sKeys.put("layout/slide_menu_campus_header_0", R.layout.slide_menu_campus_header);
      sKeys.put("layout/slide_menu_item_0", R.layout.slide_menu_item);
    }
  }
}

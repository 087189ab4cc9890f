/*
 * Wraps the views of the agenda_search_popup layout in one object with a field per required child.
 * Both inflate overloads create the layout and pass its root to bind. bind looks each child up by
 * ID in a fixed order, wraps the six included tab groups in AgendaSearchTabgroupBinding, and
 * builds an instance only when every lookup succeeds. The first missing view stops binding with a
 * NullPointerException naming its resource. All fields are final and set once, so a binding keeps
 * the views found at bind time.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class AgendaSearchPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText agendaSearchField;

  @NonNull
  public final LinearLayoutCompat agendaSearchTabgroupLayout;

  @NonNull
  public final LinearLayout areaDiv;

  @NonNull
  public final CButton btnGo;

  @NonNull
  public final LinearLayout fff;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupContentType;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupIndustry;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupJourney;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupLevel;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupParter;

  @NonNull
  public final AgendaSearchTabgroupBinding tagGroupTrack;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments
   * follow the order of the lookups there.
   */
  private AgendaSearchPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText agendaSearchField, @NonNull LinearLayoutCompat agendaSearchTabgroupLayout,
      @NonNull LinearLayout areaDiv, @NonNull CButton btnGo, @NonNull LinearLayout fff,
      @NonNull RecyclerView recyclerView, @NonNull AgendaSearchTabgroupBinding tagGroupContentType,
      @NonNull AgendaSearchTabgroupBinding tagGroupIndustry,
      @NonNull AgendaSearchTabgroupBinding tagGroupJourney,
      @NonNull AgendaSearchTabgroupBinding tagGroupLevel,
      @NonNull AgendaSearchTabgroupBinding tagGroupParter,
      @NonNull AgendaSearchTabgroupBinding tagGroupTrack) {
    this.rootView = rootView;
    this.agendaSearchField = agendaSearchField;
    this.agendaSearchTabgroupLayout = agendaSearchTabgroupLayout;
    this.areaDiv = areaDiv;
    this.btnGo = btnGo;
    this.fff = fff;
    this.recyclerView = recyclerView;
    this.tagGroupContentType = tagGroupContentType;
    this.tagGroupIndustry = tagGroupIndustry;
    this.tagGroupJourney = tagGroupJourney;
    this.tagGroupLevel = tagGroupLevel;
    this.tagGroupParter = tagGroupParter;
    this.tagGroupTrack = tagGroupTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because inflate would otherwise return the parent, not the
    // layout root that bind needs; the root is added by hand below instead.
    View root = inflater.inflate(R.layout.agenda_search_popup, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaSearchPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing ID; for
    // example, if btn_go is absent after the first three views are found, the message names
    // btn_go.
    missingId: {
      id = R.id.agenda_search_field;
      EditText agendaSearchField = rootView.findViewById(id);
      if (agendaSearchField == null) {
        break missingId;
      }

      id = R.id.agenda_search_tabgroup_layout;
      LinearLayoutCompat agendaSearchTabgroupLayout = rootView.findViewById(id);
      if (agendaSearchTabgroupLayout == null) {
        break missingId;
      }

      id = R.id.area_div;
      LinearLayout areaDiv = rootView.findViewById(id);
      if (areaDiv == null) {
        break missingId;
      }

      id = R.id.btn_go;
      CButton btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.fff;
      LinearLayout fff = rootView.findViewById(id);
      if (fff == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_group_content_type;
      // Included tab groups are found as plain Views and handed to the nested bind, which can
      // throw on its own children (name, tab_Layout) and then names those IDs instead of this one.
      View tagGroupContentType = rootView.findViewById(id);
      if (tagGroupContentType == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupContentType = AgendaSearchTabgroupBinding.bind(tagGroupContentType);

      id = R.id.tag_group_industry;
      View tagGroupIndustry = rootView.findViewById(id);
      if (tagGroupIndustry == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupIndustry = AgendaSearchTabgroupBinding.bind(tagGroupIndustry);

      id = R.id.tag_group_journey;
      View tagGroupJourney = rootView.findViewById(id);
      if (tagGroupJourney == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupJourney = AgendaSearchTabgroupBinding.bind(tagGroupJourney);

      id = R.id.tag_group_level;
      View tagGroupLevel = rootView.findViewById(id);
      if (tagGroupLevel == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupLevel = AgendaSearchTabgroupBinding.bind(tagGroupLevel);

      id = R.id.tag_group_parter;
      View tagGroupParter = rootView.findViewById(id);
      if (tagGroupParter == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupParter = AgendaSearchTabgroupBinding.bind(tagGroupParter);

      id = R.id.tag_group_track;
      View tagGroupTrack = rootView.findViewById(id);
      if (tagGroupTrack == null) {
        break missingId;
      }
      AgendaSearchTabgroupBinding binding_tagGroupTrack = AgendaSearchTabgroupBinding.bind(tagGroupTrack);

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, else a ClassCastException is thrown.
      return new AgendaSearchPopupBinding((LinearLayout) rootView, agendaSearchField,
          agendaSearchTabgroupLayout, areaDiv, btnGo, fff, recyclerView, binding_tagGroupContentType,
          binding_tagGroupIndustry, binding_tagGroupJourney, binding_tagGroupLevel,
          binding_tagGroupParter, binding_tagGroupTrack);
    }
    // Turns the integer ID into its full resource name for the message, so the error shows which
    // entry of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

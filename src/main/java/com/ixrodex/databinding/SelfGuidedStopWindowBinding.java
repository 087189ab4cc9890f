/*
 * Wraps one inflated self_guided_stop_window layout and exposes its child views as final fields,
 * so callers can use them without looking up ids again. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each required id in a fixed order, wraps the player
 * subtree in a SelfGuidedPalyerViewBinding, and builds an instance only when every lookup
 * succeeds. A missing view ends binding with a NullPointerException that names the first absent
 * id. The root is cast to SmartRefreshLayout, so bind must be given the layout's own root view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Describe: "View Binding" class for layout "self_guided_stop_window"
 */
public final class SelfGuidedStopWindowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as SmartRefreshLayout
   * instead of a plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView guidedStopDesc;

  @NonNull
  public final ImageLoader guidedStopImage;

  @NonNull
  public final CButton guidedStopNext;

  /**
   * Unlike the other fields, this holds a nested binding, not a view; bind builds it from the view
   * found under guided_stop_player.
   */
  @NonNull
  public final SelfGuidedPalyerViewBinding guidedStopPlayer;

  @NonNull
  public final CButton guidedStopSave;

  @NonNull
  public final LinearLayout guidedStopSteps;

  @NonNull
  public final RecyclerView guidedStopStepsContainer;

  @NonNull
  public final LinearLayout guidedStopStepsLayout;

  @NonNull
  public final TextView guidedStopStepsText;

  @NonNull
  public final CButton guidedStopTakeMeHere;

  @NonNull
  public final TextView guidedStopTitle;

  @NonNull
  public final TextView guidedStopTourIcon;

  @NonNull
  public final LinearLayout guidedStopTranscript;

  @NonNull
  public final TextView guidedStopTranscriptDesc;

  @NonNull
  public final TextView guidedStopTranscriptIcon;

  @NonNull
  public final LinearLayout guidedStopTranscriptLayout;

  @NonNull
  public final TextView guidedStopTranscriptText;

  /**
   * Private, so the only path to an instance is bind, and that path passes a non-null value for
   * every argument. The fields are assigned once and never change.
   */
  private SelfGuidedStopWindowBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView guidedStopDesc, @NonNull ImageLoader guidedStopImage,
      @NonNull CButton guidedStopNext, @NonNull SelfGuidedPalyerViewBinding guidedStopPlayer,
      @NonNull CButton guidedStopSave, @NonNull LinearLayout guidedStopSteps,
      @NonNull RecyclerView guidedStopStepsContainer,
      @NonNull LinearLayout guidedStopStepsLayout, @NonNull TextView guidedStopStepsText,
      @NonNull CButton guidedStopTakeMeHere, @NonNull TextView guidedStopTitle,
      @NonNull TextView guidedStopTourIcon, @NonNull LinearLayout guidedStopTranscript,
      @NonNull TextView guidedStopTranscriptDesc, @NonNull TextView guidedStopTranscriptIcon,
      @NonNull LinearLayout guidedStopTranscriptLayout, @NonNull TextView guidedStopTranscriptText) {
    this.rootView = rootView;
    this.guidedStopDesc = guidedStopDesc;
    this.guidedStopImage = guidedStopImage;
    this.guidedStopNext = guidedStopNext;
    this.guidedStopPlayer = guidedStopPlayer;
    this.guidedStopSave = guidedStopSave;
    this.guidedStopSteps = guidedStopSteps;
    this.guidedStopStepsContainer = guidedStopStepsContainer;
    this.guidedStopStepsLayout = guidedStopStepsLayout;
    this.guidedStopStepsText = guidedStopStepsText;
    this.guidedStopTakeMeHere = guidedStopTakeMeHere;
    this.guidedStopTitle = guidedStopTitle;
    this.guidedStopTourIcon = guidedStopTourIcon;
    this.guidedStopTranscript = guidedStopTranscript;
    this.guidedStopTranscriptDesc = guidedStopTranscriptDesc;
    this.guidedStopTranscriptIcon = guidedStopTranscriptIcon;
    this.guidedStopTranscriptLayout = guidedStopTranscriptLayout;
    this.guidedStopTranscriptText = guidedStopTranscriptText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedStopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedStopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // from that parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.self_guided_stop_window, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required child is missing, the
    // NullPointerException is thrown while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static SelfGuidedStopWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the failed lookup.
    // For example, if guided_stop_image is absent, id equals R.id.guided_stop_image and no later
    // view is searched.
    missingId: {
      id = R.id.guided_stop_desc;
      TextView guidedStopDesc = rootView.findViewById(id);
      if (guidedStopDesc == null) {
        break missingId;
      }

      id = R.id.guided_stop_image;
      ImageLoader guidedStopImage = rootView.findViewById(id);
      if (guidedStopImage == null) {
        break missingId;
      }

      id = R.id.guided_stop_next;
      CButton guidedStopNext = rootView.findViewById(id);
      if (guidedStopNext == null) {
        break missingId;
      }

      id = R.id.guided_stop_player;
      // Fetched as a plain View and handed to SelfGuidedPalyerViewBinding.bind. Anything that call
      // throws leaves this method directly instead of going through the missingId path.
      View guidedStopPlayer = rootView.findViewById(id);
      if (guidedStopPlayer == null) {
        break missingId;
      }
      SelfGuidedPalyerViewBinding guidedStopPlayerBinding = SelfGuidedPalyerViewBinding.bind(guidedStopPlayer);

      id = R.id.guided_stop_save;
      CButton guidedStopSave = rootView.findViewById(id);
      if (guidedStopSave == null) {
        break missingId;
      }

      id = R.id.guided_stop_steps;
      LinearLayout guidedStopSteps = rootView.findViewById(id);
      if (guidedStopSteps == null) {
        break missingId;
      }

      id = R.id.guided_stop_steps_container;
      RecyclerView guidedStopStepsContainer = rootView.findViewById(id);
      if (guidedStopStepsContainer == null) {
        break missingId;
      }

      id = R.id.guided_stop_steps_layout;
      LinearLayout guidedStopStepsLayout = rootView.findViewById(id);
      if (guidedStopStepsLayout == null) {
        break missingId;
      }

      id = R.id.guided_stop_steps_text;
      TextView guidedStopStepsText = rootView.findViewById(id);
      if (guidedStopStepsText == null) {
        break missingId;
      }

      id = R.id.guided_stop_take_me_here;
      CButton guidedStopTakeMeHere = rootView.findViewById(id);
      if (guidedStopTakeMeHere == null) {
        break missingId;
      }

      id = R.id.guided_stop_title;
      TextView guidedStopTitle = rootView.findViewById(id);
      if (guidedStopTitle == null) {
        break missingId;
      }

      id = R.id.guided_stop_tour_icon;
      TextView guidedStopTourIcon = rootView.findViewById(id);
      if (guidedStopTourIcon == null) {
        break missingId;
      }

      id = R.id.guided_stop_transcript;
      LinearLayout guidedStopTranscript = rootView.findViewById(id);
      if (guidedStopTranscript == null) {
        break missingId;
      }

      id = R.id.guided_stop_transcript_desc;
      TextView guidedStopTranscriptDesc = rootView.findViewById(id);
      if (guidedStopTranscriptDesc == null) {
        break missingId;
      }

      id = R.id.guided_stop_transcript_icon;
      TextView guidedStopTranscriptIcon = rootView.findViewById(id);
      if (guidedStopTranscriptIcon == null) {
        break missingId;
      }

      id = R.id.guided_stop_transcript_layout;
      LinearLayout guidedStopTranscriptLayout = rootView.findViewById(id);
      if (guidedStopTranscriptLayout == null) {
        break missingId;
      }

      id = R.id.guided_stop_transcript_text;
      TextView guidedStopTranscriptText = rootView.findViewById(id);
      if (guidedStopTranscriptText == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups succeed. The cast assumes rootView is the
      // layout's SmartRefreshLayout root; any other root type throws ClassCastException here.
      return new SelfGuidedStopWindowBinding((SmartRefreshLayout) rootView, guidedStopDesc,
          guidedStopImage, guidedStopNext, guidedStopPlayerBinding, guidedStopSave,
          guidedStopSteps, guidedStopStepsContainer, guidedStopStepsLayout, guidedStopStepsText,
          guidedStopTakeMeHere, guidedStopTitle, guidedStopTourIcon, guidedStopTranscript,
          guidedStopTranscriptDesc, guidedStopTranscriptIcon, guidedStopTranscriptLayout,
          guidedStopTranscriptText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as com.ixrodex:id/guided_stop_title instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the feedback layout R.layout.space_feedback_fragment into typed references. inflate builds
 * the view tree and hands its root to bind, which looks up fifteen child views by ID and passes
 * them with the root to the private constructor. bind is the only caller of that constructor and
 * either returns an object with every field filled or throws. The fields are final and set once,
 * so the binding keeps the views that existed when bind ran.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpaceFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout btnFrame;

  @NonNull
  public final TextView feedBackBuilding;

  @NonNull
  public final EditText feedBackDescribe;

  @NonNull
  public final TextView feedBackFloor;

  @NonNull
  public final EditText feedBackRoom;

  @NonNull
  public final TextView feedBackType;

  @NonNull
  public final CButton feedbackBtnCancel;

  @NonNull
  public final CButton feedbackBtnSubmit;

  @NonNull
  public final LinearLayout input1;

  @NonNull
  public final LinearLayout input2;

  @NonNull
  public final LinearLayout input3;

  @NonNull
  public final LinearLayout input4;

  @NonNull
  public final LinearLayout input5;

  @NonNull
  public final TextView textInputCounter;

  /**
   * Private so instances only come from bind. Several parameters share a type, such as input1 to
   * input5, so reordering those arguments in bind would still compile and silently mix up the
   * fields.
   */
  private SpaceFeedbackFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull LinearLayout btnFrame, @NonNull TextView feedBackBuilding,
      @NonNull EditText feedBackDescribe, @NonNull TextView feedBackFloor,
      @NonNull EditText feedBackRoom, @NonNull TextView feedBackType,
      @NonNull CButton feedbackBtnCancel, @NonNull CButton feedbackBtnSubmit,
      @NonNull LinearLayout input1, @NonNull LinearLayout input2, @NonNull LinearLayout input3,
      @NonNull LinearLayout input4, @NonNull LinearLayout input5,
      @NonNull TextView textInputCounter) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnFrame = btnFrame;
    this.feedBackBuilding = feedBackBuilding;
    this.feedBackDescribe = feedBackDescribe;
    this.feedBackFloor = feedBackFloor;
    this.feedBackRoom = feedBackRoom;
    this.feedBackType = feedBackType;
    this.feedbackBtnCancel = feedbackBtnCancel;
    this.feedbackBtnSubmit = feedbackBtnSubmit;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.textInputCounter = textInputCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the view is attached nowhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static SpaceFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // stays false because with true the inflater would return the parent instead of the layout's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.space_feedback_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the IDs may sit at any depth. The
   * view found for an ID must be of the declared type, or the assignment throws
   * ClassCastException. Lookups run in field order, so the first absent ID is the one reported.
   */
  @NonNull
  public static SpaceFeedbackFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_frame;
      LinearLayout btnFrame = rootView.findViewById(id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.feed_back_building;
      TextView feedBackBuilding = rootView.findViewById(id);
      if (feedBackBuilding == null) {
        break missingId;
      }

      id = R.id.feed_back_describe;
      EditText feedBackDescribe = rootView.findViewById(id);
      if (feedBackDescribe == null) {
        break missingId;
      }

      id = R.id.feed_back_floor;
      TextView feedBackFloor = rootView.findViewById(id);
      if (feedBackFloor == null) {
        break missingId;
      }

      id = R.id.feed_back_room;
      EditText feedBackRoom = rootView.findViewById(id);
      if (feedBackRoom == null) {
        break missingId;
      }

      id = R.id.feed_back_type;
      TextView feedBackType = rootView.findViewById(id);
      if (feedBackType == null) {
        break missingId;
      }

      id = R.id.feedback_btn_cancel;
      CButton feedbackBtnCancel = rootView.findViewById(id);
      if (feedbackBtnCancel == null) {
        break missingId;
      }

      id = R.id.feedback_btn_submit;
      CButton feedbackBtnSubmit = rootView.findViewById(id);
      if (feedbackBtnSubmit == null) {
        break missingId;
      }

      id = R.id.input_1;
      LinearLayout input1 = rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      LinearLayout input2 = rootView.findViewById(id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input_3;
      LinearLayout input3 = rootView.findViewById(id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input_4;
      LinearLayout input4 = rootView.findViewById(id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input_5;
      LinearLayout input5 = rootView.findViewById(id);
      if (input5 == null) {
        break missingId;
      }

      id = R.id.text_input_counter;
      TextView textInputCounter = rootView.findViewById(id);
      if (textInputCounter == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast also requires rootView itself to
      // be a LinearLayout, or it throws ClassCastException even though every child was found.
      return new SpaceFeedbackFragmentBinding((LinearLayout) rootView, btnAdd, btnFrame,
          feedBackBuilding, feedBackDescribe, feedBackFloor, feedBackRoom, feedBackType,
          feedbackBtnCancel, feedbackBtnSubmit, input1, input2, input3, input4, input5,
          textInputCounter);
    }
    // Example: if the layout has no feed_back_room, the block is left right after that lookup with
    // id equal to R.id.feed_back_room, and getResourceName yields a name of the form
    // package:id/feed_back_room for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

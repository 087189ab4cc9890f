/*
 * Opens a one-to-one conversation screen: toChat packs the inbox id, attendee id and name into an
 * Intent, and onCreate reads them back, wires a ChatVm into the data-bound layout, starts its
 * subscriptions and restores any saved draft. The static fields ATTEND_ID, mMeetingId and
 * isInChatRoom record which conversation is open and whether it is in the foreground, so
 * isSpeckingTo can be asked from elsewhere without a reference to the activity. onResume and
 * onPause toggle that foreground flag, and onDestroy writes non-empty unsent input back as the
 * inbox draft.
 */
package com.v6.ui.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvirex.Push;
import com.v6.BaseActivity;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ActivityChatBinding;
import com.cyrozo.ixrodex.ui.main.TitleBackwardKt;

public class ChatActivity extends BaseActivity {
    /**
     * Set in onCreate only once every extra is present, and never reset, so it keeps the last
     * opened attendee after the screen is gone; isSpeckingTo therefore also checks isInChatRoom.
     */
    public static String ATTEND_ID = "";
    private static String mMeetingId = "";

    private static final String KEY_IN_BOX_ID = "in_box_id";
    private static final String KEY_AID = "attendId";
    private static final String KEY_ANAME = "attendName";
    ChatVm chatVm;
    private V6ActivityChatBinding v6ActivityChatBinding;
    private String mInBoxId;

    public static boolean isInChatRoom = false;

    /**
     * True only when both ids match the open conversation and the screen is between onResume and
     * onPause; a null attendId throws NullPointerException on equals, which is caught and gives
     * false.
     */
    public static boolean isSpeckingTo(String attendId,String mmeetingId){
        try{
            return attendId.equals(ATTEND_ID) && mMeetingId.equals(mmeetingId) && isInChatRoom;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static void toChat(Context context, String in_box_id, String attendId, String attendName) {
        Intent intent = new Intent(context, ChatActivity.class);

        intent.putExtra(KEY_IN_BOX_ID, in_box_id);

        intent.putExtra(KEY_AID, attendId);
        intent.putExtra(KEY_ANAME, attendName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Metric.init().viewPage(Metric.P_CONVERSATION).commit();

        // The factory passes this activity to ChatVm's constructor, which uses it for hiding the
        // keyboard and for looking up the current user.
        chatVm = ViewModelProviders.of(this, ChatVm.factory(this)).get(ChatVm.class);
        v6ActivityChatBinding = DataBindingUtil.setContentView(this, getContentLayout());
        // Read before the intent is checked, so the static meeting id changes even when the screen
        // then finishes for missing extras.
        mMeetingId = CXGlobalTools.INSTANCE.getCurrentMeeting().getId();

        Intent i = getIntent();
        if (i == null) {
            finish();
            return;
        }
        String attendId = i.getStringExtra(KEY_AID);
        String attendName = i.getStringExtra(KEY_ANAME);
        String inBoxId = i.getStringExtra(KEY_IN_BOX_ID);
        mInBoxId = inBoxId;
        // Any missing extra ends the screen before ATTEND_ID or isInChatRoom are touched.
        if (attendId == null || attendName == null || inBoxId == null) {
            finish();
            return;
        }
        ATTEND_ID = attendId;
        Push.INSTANCE.initPush(this);

        isInChatRoom = true;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout with stack-from-end draws position 0 at the bottom, which matches ChatVm
        // inserting the newest message at index 0.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        v6ActivityChatBinding.iRecyclerView.setLayoutManager(linearLayoutManager);
        v6ActivityChatBinding.iRecyclerView.setIAdapter(new ChatAdapter());

        // attendId must be set before subscribe, because the chat list query and the push filter
        // both read it.
        chatVm.attendName = attendName;
        chatVm.attendId = attendId;
        chatVm.title.set("Message:" + attendName);
        v6ActivityChatBinding.setVm(chatVm);
        chatVm.subscribe();
        // applyDraft also stores the inbox id that is used later to clear the draft after a
        // successful send.
        chatVm.applyDraft(mInBoxId);
        chatVm.title.set("Message: " + chatVm.attendName);
        TitleBackwardKt.fixTitleBar(ChatActivity.this, chatVm);
        CxFloatWindowKt.measureFinish(ChatActivity.this);
    }

    @Override
    public int getBodyId() {
        return R.id.content_body;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInChatRoom = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isInChatRoom = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Saved before super.onDestroy; empty input leaves any stored draft as it is instead of
        // erasing it.
        String draft = v6ActivityChatBinding.postContent.getText().toString();
        if (!TextUtils.isEmpty(draft)) {
            chatVm.updateDraft(mInBoxId, draft);
        }
        super.onDestroy();
    }



    @Override
    public int getContentLayout() {
        return R.layout.v6_activity_chat;
    }

    @Override
    public Integer getBottomBarHeight() {
        // Gives null while the post block is absent or not yet laid out, that is, while its height
        // is still 0.
        if(findViewById(R.id.post_block)!= null && findViewById(R.id.post_block).getHeight() !=0){
            return findViewById(R.id.post_block).getHeight();
        }
        return null;
    }
}

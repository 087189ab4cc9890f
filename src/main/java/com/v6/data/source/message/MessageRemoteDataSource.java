/*
 * Wraps the remote inbox, chat and send-message endpoints as RxJava Observables, using the token
 * and meeting id fixed at construction. Every request is subscribed on the io scheduler and
 * delivers its result on the Android main thread. Each response is unwrapped step by step from the
 * call result to its body, and then to the list, item or flag that callers need. MessageRepository
 * reads the public userId to mark which chat items are the user's own.
 */
package com.v6.data.source.message;

import com.v6.data.CxApiServices;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRemoteDataSource implements MessageDataSource {

    private final CxApiServices apiServices;
    private final String token;
    private final String meetingId;

    /**
     * Holds the constructor's targetId. sendMsg sends it as the sender, and MessageRepository
     * compares chat senders against it.
     */
    public final String userId;

    public MessageRemoteDataSource(CxApiServices apiServices, String token, String meetingId, String targetId) {
        this.apiServices = apiServices;
        this.token = token;
        this.meetingId = meetingId;
        this.userId = targetId;
    }

    @Override
    public Observable<InboxItem> getInboxItem(int toId) {
        // Passes toId where getInboxList passes its page number, asks for 50 attendees and emits
        // only the first. An empty attendees list makes get(0) throw, which the Observable reports
        // as an error.
        return apiServices.getInBoxList(token, meetingId, toId, 50)
                .map(response -> response.response().body())
                .map(inboxRes -> inboxRes.attendees.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<InboxItem> queryInboxItemOrInsert(String toId) {
        return null;
    }

    public Observable<List<InboxItem>> getInboxList(int page) {
        // Same request as getInboxItem but with a page size of 2000, and it emits the whole
        // attendee list.
        return apiServices.getInBoxList(token, meetingId, page, 2000)
                .map(response -> response.response().body())
                .map(inboxRes -> inboxRes.attendees)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatItem>> getChatList(int page, String toId) {
        // Fetches 50 chat items per page for the conversation with toId and emits the response's
        // data list unchanged.
        return apiServices.getChatList(token, meetingId, toId, page, 50)
                .map(res -> res.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送消息
     */
    public Observable<Boolean> sendMsg(String toId, String content) {
        // These five form fields make up the whole request body: userId is the sender and toId the
        // recipient attendee.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("attendeeId", toId);
        params.put("meetingId", meetingId);
        params.put("token", token);
        params.put("message", content);
        // Emits true only when the JSON "result" string equals "succeeded". If the key is missing,
        // Gson's get returns null, getAsString then throws, and the Observable ends in an error.
        return apiServices.sendMsg(params)
                .map(response -> response.response().body())
                .map(jsonObject -> jsonObject.get("result").getAsString())
                .map(result -> result.equals("succeeded"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateChatItem(ChatItem chatItem) {

    }

    @Override
    public void updateInboxItem(InboxItem inboxItem) {
    }

    @Override
    public void clearChatList() {

    }
}

/*
 * Keeps the state of one conversation as observable fields for the layout and drives loading,
 * sending, drafts and incoming pushes through the message repository. subscribe needs attendId set
 * first: it loads page 0, listens for pushes of this meeting and attendee, and marks that
 * attendee's messages read. sendMsg puts an unsent item at index 0 and later sets its sent flag
 * from the remote result; OnLoadMoreList appends older pages at the tail. Drafts go through the
 * inbox item that queryInboxItemOrInsert finds or creates for the inbox id passed to applyDraft.
 */
package com.v6.ui.chatroom;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView;
import com.melvirex.NotificationHelper;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.ui.TitleVM;
import com.cyrozo.ixrodex.greendao.ChatItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class ChatVm extends TitleVM {
    public final String TAG = ChatVm.class.getName();
    /**
     * Index 0 holds the newest message and older pages are appended at the end, so the list runs
     * newest to oldest.
     */
    public final ObservableField<List<ChatItem>> chatItems = new ObservableField<>(new ArrayList<ChatItem>());
    public final ObservableField<String> msg = new ObservableField<>("");
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableBoolean dataLoading = new ObservableBoolean();
    private final BaseActivity activity;
    private final MessageRepository repository;
    public String attendName = "", attendId = "";
    private String mMeetingId;
    private String mDraftId = "";
    /**
     * Last loaded chat-list page; applyChatList loads page 0 and each non-empty load-more raises
     * this by one.
     */
    private int pageIndex = 0;

    /**
     * One subject shared by every instance; toSerialized makes concurrent onNext calls arrive one
     * at a time, and each successful send emits the attendee id.
     */
    private static final Subject<String> mSendEmitter = PublishSubject.<String>create().toSerialized();

    /**
     * hide keeps subscribers from casting back to the Subject to emit, and observeOn delivers
     * every value on the main thread.
     */
    public static Observable<String> getSendEmitter() {
        return mSendEmitter
                .hide()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a ChatVm whatever class is asked for, so this factory fits only ChatVm lookups.
     */
    public static ViewModelProvider.NewInstanceFactory factory(BaseActivity activity) {
        return new ViewModelProvider.NewInstanceFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return (T) new ChatVm(activity);
            }
        };
    }

    public ChatVm(@NonNull BaseActivity activity) {
        this.activity = activity;
        repository = MeetingInjection.Companion.get().getMessageRepository();
        // Captured once at construction; incoming pushes and new outgoing items both use this
        // meeting id.
        mMeetingId = repository.getMeetingId();
        titleMode.set(1);
        backBtnVisible.set(true);
    }

    @SuppressLint("CheckResult")
    void applyDraft(String inBoxId) {
        // Stored so clearInboxDraft resets the same inbox item after a send.
        mDraftId = inBoxId;
        addDisposable(repository.queryInboxItemOrInsert(inBoxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                            // An empty stored draft leaves the current input as it is rather than
                            // overwriting it.
                            if (TextUtils.isEmpty(item.getLocal_draft())) return;
                            msg.set(item.getLocal_draft());
                        }
                        , Throwable::printStackTrace));
    }

    @SuppressLint("CheckResult")
    void updateDraft(String inBoxId, final String msgDraft) {
        // Unlike applyDraft there is no observeOn, so the update runs on whatever thread the
        // repository emits on.
        addDisposable(repository.queryInboxItemOrInsert(inBoxId).subscribe(inboxItem -> {
            inboxItem.setLocal_draft(msgDraft);
            repository.updateInboxItem(inboxItem);
        }, Throwable::printStackTrace));
    }


    @SuppressLint("CheckResult")
    private Disposable subscribeGcmPush() {
        // Only pushes whose local meeting id and user id match this conversation reach the list;
        // each one is also stored through the repository and triggers a read-state sync.
        return NotificationHelper.getChatEmitter()
                .filter(chatItem -> mMeetingId.equals(chatItem.getLocal_meeting_id()))
                .filter(chatItem -> attendId.equals(chatItem.getUserId()))
                .subscribe(chatItem -> {
                    // Adding to the held list does not notify observers by itself, hence the
                    // explicit notifyChange below.
                    chatItems.get().add(0, chatItem);
                    repository.updateChatItem(chatItem);
                    chatItems.notifyChange();
                    // Refetches the inbox page at pageIndex; the result is only logged.
                    syncReadStateWithRemote();
                }, Throwable::printStackTrace);
    }

    @CheckResult
    @SuppressLint("CheckResult")
    private Disposable syncReadStateWithRemote() {
        return repository.getInboxList(pageIndex)
                .subscribe(inboxItems -> Log.d(TAG, "sync read state competed")
                , Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    @CheckResult
    private Disposable applyChatList() {
        repository.setDataDirty(true);
        // The four hooks keep dataLoading true only while the page-0 query runs, clearing it on
        // error, completion or disposal.
        Observable observable = repository.getChatList(0, attendId)
                .doOnSubscribe(disposable -> dataLoading.set(true))
                .doOnError(t -> dataLoading.set(false))
                .doOnDispose(() -> dataLoading.set(false))
                .doOnTerminate(() -> dataLoading.set(false));

        // The page-0 result replaces chatItems wholesale, and set notifies the bound views.
        return observable
                .subscribe((Consumer<List<ChatItem>>) chatItems::set,
                        (Consumer<Throwable>) Throwable::printStackTrace);
    }

    @SuppressLint("CheckResult")
    public void sendMsg() {
        // Empty or null input sends nothing and leaves the keyboard open.
        if (TextUtils.isEmpty(msg.get())) return;
        KeyboardUtil.hideSoftKeyboard(activity);
        ChatItem chatItem = new ChatItem();
        chatItem.setSentTime(CAppTime.getCurrentTime());
        chatItem.setIsMe(true);
        chatItem.setIsSent(false);
        chatItem.setMessage(msg.get());
        chatItem.setUserId(IxroDex.get(activity).getCurrentUser().getUserId());
        // Both the numeric and the string id come from the current millisecond clock, giving the
        // local item an identity before the server replies.
        chatItem.setId(System.currentTimeMillis());
        chatItem.setStrId(System.currentTimeMillis() + "");
        chatItem.setLocal_meeting_id(mMeetingId);
        // msg.get() is read while the chain is built, before doOnSubscribe clears the input, so
        // the request carries the typed text.
        addDisposable(repository.getmRemoteDataSource().sendMsg(attendId, msg.get())
                .doOnSubscribe(disposable -> msg.set("")) //clear current input
                .doOnSubscribe(disposable -> chatItems.get().add(0, chatItem))
                .doOnSubscribe(disposable -> chatItems.notifyChange())
                .doOnError(e -> {
                    // On failure the item stays in the list, marked as not sent.
                    chatItem.setIsSent(false); //send failed
                    chatItems.notifyChange();
                })
                .subscribe(isSend -> {
                    // The remote result decides the flag, and only this path clears the stored
                    // draft and emits the attendee id to getSendEmitter subscribers.
                    chatItem.setIsSent(isSend); //send success
                    chatItems.notifyChange();
                    clearInboxDraft();
                    mSendEmitter.onNext(attendId);
                }, Throwable::printStackTrace));
    }

    @SuppressLint("CheckResult")
    private void clearInboxDraft() {
        // Empties the draft for the inbox id that applyDraft stored.
        addDisposable(repository.queryInboxItemOrInsert(mDraftId).subscribe(inboxItem -> {
            inboxItem.setLocal_draft("");
            repository.updateInboxItem(inboxItem);
        }));
    }

    @SuppressLint("CheckResult")
    public void OnLoadMoreList() {
        repository.setDataDirty(true);
        // Asks for the page after pageIndex, which only advances on a non-empty result, so an
        // empty or failed page is requested again next time; example: after pages 0 and 1
        // pageIndex is 1 and this call asks for page 2.
        addDisposable(repository.getChatList(pageIndex + 1, attendId)
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError(t -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
                .subscribe(data -> {
                    if (data != null && data.size() > 0) {
                        pageIndex++;
                        chatItems.get().addAll(data);
                        chatItems.notifyChange();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void subscribe() {
        // Both subscriptions are held through addDisposable alongside the view model's other
        // subscriptions.
        addDisposable(applyChatList(), subscribeGcmPush());
        //read message.
        repository.readAllChatItem(attendId);
    }
}

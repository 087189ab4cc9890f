/*
 * Wraps one NewsItem in data. Each action reads the current item, calls NewsApi, and only on
 * success changes fields of that same item object and calls notifyChange, so every view bound to
 * it refreshes. Nothing changes on failure, so there is nothing to undo. The static subjects
 * broadcast comments and saves across screens; they outlive any one screen, so subscribers must
 * dispose. onActivityResult must be forwarded by the hosting screen so the last share window's
 * editor gets its sign-in result.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.melvetix.common.base.BasicActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.source.NewsApi;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.widget.share.ShareWindow;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * One news item of the older screens (feed row, detail page, comments page) and what the user
 * does with it: like and unlike, comment, rate, save and unsave, share, open. Changes are made on
 * the item itself once the server accepts them, so every view bound to the item shows them.
 */
public class NewsVm extends BaseViewModel {

    /**
     * A comment was added to the item emitted.
     */
    private static final PublishSubject<NewsItem> commentEvent = PublishSubject.create();
    /**
     * The item emitted was saved or unsaved (its isSaved tells which).
     */
    private static final PublishSubject<NewsItem> savedEvent = PublishSubject.create();

    /**
     * hide() lets screens listen without being able to emit comment events.
     */
    public static Observable<NewsItem> getCommentEvent() {
        return commentEvent.hide();
    }

    public static Observable<NewsItem> getSavedEvent() {
        return savedEvent.hide();
    }

    /**
     * An item was saved or unsaved somewhere else than through a NewsVm (the saved list).
     */
    public static void postSavedEvent(NewsItem item) {
        savedEvent.onNext(item);
    }

    public final ObservableField<NewsItem> data = new ObservableField<>();
    /**
     * The comment being typed on the detail page.
     */
    public final ObservableField<String> msg = new ObservableField<>("");

    private final Context context;
    private final NewsApi newsApi;
    /**
     * Kept so that onActivityResult reaches the editor of the most recently shown window.
     */
    private ShareWindow shareWindow;

    public NewsVm(Context context) {
        this.context = context;
        this.newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    public void setItem(NewsItem item) {
        data.set(item);
    }

    public NewsItem getItem() {
        return data.get();
    }

    /**
     * Likes the item, or takes the like back when it is liked already.
     */
    public void onLikeClick() {
        NewsItem item = data.get();
        if (item == null) return;
        // The direction is fixed from the state at tap time. The captured item gets the result
        // even if data changes before the reply arrives.
        boolean add = !item.isLike;
        addDisposable(newsApi.like(item.id, add).subscribe(ok -> {
            if (ok) {
                applyLike(item, add);
            }
        }, Throwable::printStackTrace));
    }

    /**
     * The item after the server accepted a like (add) or its removal.
     */
    static void applyLike(NewsItem item, boolean add) {
        // A repeated result is skipped. For example, two quick taps both send add=true; the first
        // success moves likes from 5 to 6, and the second returns here.
        if (item.isLike == add) return;
        item.isLike = add;
        // The count never drops below 0, even if it was already 0 when unliked.
        item.likes = Math.max(0, item.likes + (add ? 1 : -1));
        item.notifyChange();
    }

    /**
     * Sends the text of input as a comment on the item. An empty comment is not sent. On success
     * the comment is added to the item's list, the input is cleared when clearInput, and the
     * comment event is emitted.
     */
    public void applyComment(EditText input, boolean clearInput) {
        NewsItem item = data.get();
        // The text is trimmed, so input of only spaces counts as empty and is refused with a
        // toast.
        String text = input.getText().toString().trim();
        if (item == null) return;
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(context, R.string.v6_comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        addDisposable(newsApi.comment(item.id, text).subscribe(ok -> {
            if (ok) {
                // If there is no current user, the comment is added without author name, image or
                // email.
                addComment(item, text, IxroDex.getApplication().getCurrentUser());
                if (clearInput) {
                    input.setText("");
                }
                // msg is cleared on every success, even when the input itself is kept.
                msg.set("");
                commentEvent.onNext(item);
            } else {
                Toast.makeText(context, R.string.v6_comment_failed, Toast.LENGTH_SHORT).show();
            }
        }, e -> Toast.makeText(context, R.string.v6_comment_failed, Toast.LENGTH_SHORT).show()));
    }

    /**
     * Sends msg as a comment (the detail page's input).
     */
    public void onSendComment(EditText input) {
        // Always clears the input after a successful comment.
        applyComment(input, true);
    }

    static void addComment(NewsItem item, String text, User user) {
        if (item.comments == null) {
            item.comments = new ArrayList<>();
        }
        NewsItem.Comments comment = new NewsItem.Comments();
        comment.comment = text;
        if (user != null) {
            comment.firstName = user.getFirstName();
            comment.lastName = user.getLastName();
            comment.image = user.getImage();
            comment.email = user.getUseremail();
        }
        // The comment is appended only to the local list; it is not reloaded from the server.
        item.comments.add(comment);
        item.notifyChange();
    }

    /**
     * Saves the item, or unsaves it when it is saved already.
     */
    public void onSaveClick() {
        NewsItem item = data.get();
        if (item == null) return;
        boolean save = !item.isSaved;
        addDisposable(newsApi.saveNews(item.id, save).subscribe(ok -> {
            if (ok) {
                item.isSaved = save;
                item.notifyChange();
                // Emitted after the item changed, so listeners read the new isSaved.
                savedEvent.onNext(item);
            }
        }, Throwable::printStackTrace));
    }

    /**
     * Rates the item (1 to 5 stars); the item then shows the new average the server computed.
     */
    public void rate(float rating) {
        NewsItem item = data.get();
        // A rating of 0 or less is ignored.
        if (item == null || rating <= 0) return;
        addDisposable(newsApi.rateNews(item.id, rating).subscribe(res -> {
            // Success requires result "succeeded". Without a rate in the reply, the old average
            // stays, but isRated and userLastRate are still set.
            if (res.has("result") && "succeeded".equals(res.get("result").getAsString())) {
                item.isRated = true;
                item.userLastRate = rating;
                if (res.has("rate")) {
                    item.rate = res.get("rate").getAsFloat();
                }
                item.notifyChange();
            }
        }, Throwable::printStackTrace));
    }

    public void onShareClick() {
        NewsItem item = data.get();
        if (item == null) return;
        // The context must be a BasicActivity here; any other context fails the cast.
        shareWindow = new ShareWindow((BasicActivity) context);
        shareWindow.setData(item);
        shareWindow.show();
    }

    /**
     * Passes the result of a sign-in started by the share editor on to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Nothing happens before a share window was shown or while its editor is absent.
        if (shareWindow != null && shareWindow.getEditor() != null) {
            shareWindow.getEditor().onActivityResult(requestCode, resultCode, result);
        }
    }

    public void onCommentClick() {
        NewsItem item = data.get();
        if (item == null) return;
        CommentsActivity.toCommentsActivity(context, item);
    }

    public void onItemClick() {
        NewsItem item = data.get();
        if (item == null) return;
        NewsDetailActivity.Companion.start(context, item);
    }
}

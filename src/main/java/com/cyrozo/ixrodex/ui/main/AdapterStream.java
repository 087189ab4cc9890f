/*
 * Adapts activity-stream feed items to RecyclerView rows on top of a load-more base adapter, with
 * an optional header row and a footer. getItemViewType picks a row type from the item's type
 * string and asset URL, and onBindItemViewHolder fills the matching holder with text, avatar,
 * image, like state and comments. Taps lead to the item's target page, the comments page or an
 * attendee profile, while likes are posted through RxHttp and the local count is toggled at once.
 * Rows of type mVideo load their target into web views that stopPlay can reload.
 * onCreateItemViewHolder must run before any binding, because it stores the context that holders,
 * navigation and fullscreen handling use.
 */
package com.cyrozo.ixrodex.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.CTextView;
import pellara.widget.VideoEnabledWebChromeClient;
import pellara.widget.VideoEnabledWebView;
import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.ixrodex.AppConfig;
import com.ixrodex.CxMetrics;
import com.ixrodex.CxTrackingFirebase;
import com.ixrodex.utils.GlobalHelper;
import com.ixrodex.widget.AvatarView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.BaseActivity;
import com.v6.ui.DataBinder;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPage;
import com.cyrozo.ixrodex.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class AdapterStream extends BaseLoadMoreRecyclerAdapter<Feed.FeedsEntity,AdapterStream.MainViewHolder> {
    /**
     * View type codes returned by getItemViewType. Codes 2 (image) and 4 (header) have no case in
     * onCreateItemViewHolder, so both fall to a DefaultViewHolder. Binding fills code 2 in its own
     * branch but has no branch for code 4, so a header row is inflated and left unbound.
     */
    private static final int ITEM_TYPE_DEFAULT = 1;
    private static final int ITEM_TYPE_DEFAULT_IMAGE = 2;
    private static final int ITEM_TYPE_TWITTER = 3;
    private static final int ITEM_TYPE_HEAD = 4;
    private static final int ITEM_TYPE_INSTAGRAM = 5;
    /**
     * When true, adapter position 0 is the header and every item position shifts by one. getItem,
     * getItemCount, getItemViewType and isPositionHeader all read this flag.
     */
    private boolean hasHeadView = false;
    /**
     * Set from the parent's context in onCreateItemViewHolder, so it stays null until the first
     * holder is created. JumpToPage passes it to the OldIxroDex browser helpers.
     */
    BaseActivity baseActivity;
    /**
     * Replaced on every onCreateItemViewHolder call. Holder construction, StartComment, profile
     * clicks and the fullscreen toggle all read it, and the casts there require it to be a
     * BaseActivity.
     */
    private Context mContext;
    /**
     * Keyed by adapter position. bindVideoView stores an mVideo row's web view here, and a later
     * bind at the same position overwrites the entry. stopPlay walks the map, and this class never
     * removes entries.
     */
    Map<Integer, VideoEnabledWebView> webViewMap = new HashMap<>();

    /**
     * Read by getTypeName to label items whose type starts with "m".
     */
    private V62Meeting currentMeeting;

    public AdapterStream(List<Feed.FeedsEntity> feedsEntities) {
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        this.appendToList(feedsEntities);
    }

    public AdapterStream() {
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
    }

    /**
     * Only the header flag is set here; items are added later through base-class methods such as
     * appendToList.
     */
    public AdapterStream(boolean hasHeadView) {
        this.hasHeadView = hasHeadView;
    }

    private boolean isPositionHeader(int position) {
        return hasHeadView && position == 0;
    }

    @Override
    public Feed.FeedsEntity getItem(int position){
        // The bound check runs after the header shift. With a header and 3 items, position 3
        // passes the check and reads mList.get(2).
        // Header offset: with a header, adapter position 1 maps to mList index 0.
        position = hasHeadView ? position - 1 : position;
        if (position > (mList.size() - 1)) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with both a header and a footer give 3 + 1 + 1 = 5 rows.
        return getBasicItemCount() + (hasFooter ? 1 : 0) + (hasHeadView ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The slot after the last item, one later when there is a header, belongs to the footer.
        // The base class decides its type.
        if (position == getBasicItemCount() + (hasHeadView ? 1 : 0)) {
            return super.getItemViewType(getBasicItemCount());
        }
        if (isPositionHeader(position)) {
            return ITEM_TYPE_HEAD;
        }

        // Only the exact strings "twitter" and "instagram" get their own types. Every other type,
        // including those starting with "u" or "m", goes to the default branch and is split there
        // by asset URL. A null type throws, because a switch on a String calls hashCode.
        switch (getItem(position).getType()) {
            case "twitter":
                return ITEM_TYPE_TWITTER;
            case "instagram":
                return ITEM_TYPE_INSTAGRAM;
            default:
                // An asset URL of two or more characters selects the image row: "a" stays a plain
                // row and "ab" becomes an image row. A null value also gives the plain row.
                if (getItem(position).getAssetUrl() != null && getItem(position).getAssetUrl().length() >= 2)
                    return ITEM_TYPE_DEFAULT_IMAGE;

                return ITEM_TYPE_DEFAULT;
        }
    }

    @Override
    public MainViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The context is stored before any holder is built, because DefaultViewHolder's
        // constructor creates its web chrome client from mContext.
        mContext = parent.getContext();
        baseActivity = (BaseActivity) mContext;
        // All types inflate the same stream_item layout; the holder class decides which of its
        // views get used. Twitter and Instagram holders skip the video web view setup.
        switch (viewType) {
            case ITEM_TYPE_DEFAULT:
                View view = inflater.inflate(R.layout.stream_item, parent, false);
                return new DefaultViewHolder(view);
            case ITEM_TYPE_TWITTER:
                View twitterView = inflater.inflate(R.layout.stream_item, parent, false);
                return new TwitterViewHolder(twitterView);
            case ITEM_TYPE_INSTAGRAM:
                View insView = inflater.inflate(R.layout.stream_item, parent, false);
                return new InsViewHolder(insView);
        }
        View view2 = inflater.inflate(R.layout.stream_item, parent, false);
        return new DefaultViewHolder(view2);
    }

    @Override
    public void onBindItemViewHolder(MainViewHolder holder, int position) {
        try {
            // The current user's email is read once per bind. The like listeners and the liked
            // check below capture it.
            String useremail = CXGlobalTools.INSTANCE.getCurrentUser().getUseremail();
            switch (holder.getItemViewType()) {
                case ITEM_TYPE_DEFAULT:
                    final DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
                    defaultViewHolder.username.setText(getItem(position).getUsername());
                    defaultViewHolder.typename.setText(getTypeName(position));
                    defaultViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));

                    defaultViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    defaultViewHolder.content.setText(StringUtils.match(defaultViewHolder.content.getContext(),getItem(position).getContent()));
                    // The listeners set in this bind keep this bind's position and call getItem
                    // with it when tapped.
                    defaultViewHolder.itemView.setOnClickListener(view -> {
                        JumpToPage(view, position);
                    });

                    DataBinder.userImage(defaultViewHolder.thumbnail, getItem(position).getThumbnail(), getItem(position).getUsername());
                    // Rows whose username is exactly "Event Host" get no avatar click to the
                    // attendee profile.
                    if (!getItem(position).getUsername().equals("Event Host")) {
                        defaultViewHolder.thumbnail.setOnClickListener(view -> AttendeeProfileActivity.toAttendee(mContext,getItem(position).getAttendeeId()));
                    }
                    defaultViewHolder.likeTxt.setText(getItem(position).getNumLike() + " ");
                    defaultViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
                    // The plain row hides the asset frame; the image branch shows and fills it.
                    defaultViewHolder.assetUrl.setVisibility(View.GONE);

                    // The request and the local toggle run side by side. like() sends the request,
                    // and resetLikeNums flips the count and likers list at once and redraws,
                    // before any reply arrives.
                    defaultViewHolder.likeImg.setOnClickListener(view -> {
                        like(getItem(position).get_id(), getItem(position).getType(), useremail, view);
                        resetLikeNums(useremail, position);
                    });
                    defaultViewHolder.msgImg.setOnClickListener(view -> StartComment(getItem(position).getType(), position));
                    defaultViewHolder.commentNum.setOnClickListener(view -> StartComment(getItem(position).getType(), position));

                    if (hasLiked(position, useremail)) {
                        defaultViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
                    } else {
                        defaultViewHolder.likeImg.setImageResource(R.mipmap.icon_like);
                    }
                    // Shows the item's comments. The callback opens the same comments page as the
                    // message icon.
                    defaultViewHolder.commentView.addCommemts(getItem(position).getComments(), () -> StartComment(getItem(position).getType(), position));
                    // Only this branch calls bindVideoView, which shows the web view for mVideo
                    // items that have a target URL and hides it otherwise.
                    bindVideoView(position, defaultViewHolder);

                    break;
                case ITEM_TYPE_DEFAULT_IMAGE:
                    final DefaultViewHolder dImageviewHolder = (DefaultViewHolder) holder;
                    dImageviewHolder.username.setText(getItem(position).getUsername());
                    dImageviewHolder.typename.setText(getTypeName(position));
                    dImageviewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
                    dImageviewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    dImageviewHolder.content.setText(StringUtils.match(mContext,getItem(position).getContent()));
                    dImageviewHolder.itemView.setOnClickListener(view -> {
                        JumpToPage(view, position);
                    });

                    DataBinder.userImage(dImageviewHolder.thumbnail, getItem(position).getThumbnail(), getItem(position).getUsername());
                    if (!getItem(position).getUsername().equals("Event Host")) {
                        dImageviewHolder.thumbnail.setOnClickListener(view -> {
                            AttendeeProfileActivity.toAttendee(mContext,getItem(position).getAttendeeId());
                        });
                    }

                    dImageviewHolder.likeTxt.setText(getItem(position).getNumLike() + "");

                    dImageviewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
                    dImageviewHolder.assetUrl.setVisibility(View.VISIBLE);

                    dImageviewHolder.likeImg.setOnClickListener(view -> {
                        like(getItem(position).get_id(), getItem(position).getType(), useremail, view);
                        resetLikeNums(useremail, position);
                    });
                    dImageviewHolder.msgImg.setOnClickListener(view -> StartComment(getItem(position).getType(), position));
                    dImageviewHolder.commentNum.setOnClickListener(view -> StartComment(getItem(position).getType(), position));
                    // Tapping the image opens the same target as tapping the row.
                    dImageviewHolder.assetUrl.setOnClickListener(view -> JumpToPage(view, position));
                    String picUrl2 = getItem(position).getAssetUrl();
                    // Twitter and Instagram URLs are loaded as stored. Every other type runs the
                    // stored value through AppConfig.getImageUrl before loading.
                    if (getItem(position).getType().equals("twitter") || getItem(position).getType().equals("instagram")) {
                        DataBinder.setContentImg(dImageviewHolder.assetUrl, picUrl2);
                    } else {
                        DataBinder.setContentImg(dImageviewHolder.assetUrl, AppConfig.INSTANCE.getImageUrl(picUrl2));
                    }

                    if(hasLiked(position,useremail)){
                        dImageviewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
                    }else{
                        dImageviewHolder.likeImg.setImageResource(R.mipmap.icon_like);
                    }

                    ArrayList comments = getItem(position).getComments();
                    dImageviewHolder.commentView.addCommemts(comments, () -> StartComment(getItem(position).getType(), position));

                    break;
                case ITEM_TYPE_TWITTER:
                    final TwitterViewHolder viewholder = (TwitterViewHolder) holder;
                    // The avatar URI is set here and then set again through DataBinder.userImage
                    // below, together with the username.
                    viewholder.thumbnail.setImageURI(Uri.parse(getItem(position).getThumbnail()));
                    viewholder.username.setText(getItem(position).getUsername());
                    viewholder.typename.setText(getTypeName(position));
                    viewholder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
                    viewholder.likeTxt.setText(getItem(position).getNumLike() + "");
                    viewholder.commentNum.setText(getItem(position).getNumComment() + " ");

                    viewholder.content.setMovementMethod(LinkMovementMethod.getInstance());

                    viewholder.content.setText(StringUtils.match(mContext,getItem(position).getContent()));
                    DataBinder.userImage(viewholder.thumbnail, getItem(position).getThumbnail(), getItem(position).getUsername());
                    // Visibility is set on every bind: shown when the item has an asset URL and
                    // hidden when it is null. A recycled row therefore does not carry over the
                    // previous row's frame state.
                    viewholder.assetUrl.setVisibility(View.VISIBLE);
                    if (getItem(position).getAssetUrl() != null) {
                        DataBinder.setContentImg(viewholder.assetUrl, getItem(position).getAssetUrl());
                    } else {
                        viewholder.assetUrl.setVisibility(View.GONE);
                    }

                    if(hasLiked(position,useremail)){
                        viewholder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
                    }else{
                        viewholder.likeImg.setImageResource(R.mipmap.icon_like);
                    }

                    viewholder.likeImg.setOnClickListener(view -> {
                        like(getItem(position).get_id(), getItem(position).getType(), useremail, view);
                        resetLikeNums(useremail, position);
                    });
                    // Twitter rows hide the comment icon and count, so they offer likes only.
                    viewholder.msgImg.setVisibility(View.GONE);
                    viewholder.commentNum.setVisibility(View.GONE);

                    break;
                case ITEM_TYPE_INSTAGRAM:
                    InsViewHolder insViewHolder = (InsViewHolder) holder;
                    insViewHolder.username.setText(getItem(position).getUsername());
                    insViewHolder.typename.setText(getTypeName(position));
                    insViewHolder.time.setText(CAppTime.calculatePassTimeIgnoreTimeZone(getItem(position).getTimestamp()));
                    insViewHolder.likeTxt.setText(getItem(position).getNumLike() + "");
                    insViewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

                    insViewHolder.content.setText(StringUtils.match(mContext,getItem(position).getContent()));
                    insViewHolder.commentNum.setText(getItem(position).getNumComment() + " ");
                    DataBinder.userImage(insViewHolder.thumbnail, getItem(position).getThumbnail(), getItem(position).getUsername());
                    insViewHolder.assetUrl.setVisibility(View.VISIBLE);
                    if (getItem(position).getAssetUrl() != null) {
                        DataBinder.setContentImg(insViewHolder.assetUrl, getItem(position).getAssetUrl());
                    } else {
                        insViewHolder.assetUrl.setVisibility(View.GONE);
                    }

                    if(hasLiked(position,useremail)){
                        insViewHolder.likeImg.setImageResource(R.mipmap.heart_hl_2x);
                    }else{
                        insViewHolder.likeImg.setImageResource(R.mipmap.icon_like);
                    }

                    insViewHolder.likeImg.setOnClickListener(view -> {
                        like(getItem(position).get_id(), getItem(position).getType(), useremail, view);
                        resetLikeNums(useremail,position);
                    });
                    insViewHolder.msgImg.setVisibility(View.GONE);
                    insViewHolder.commentNum.setVisibility(View.GONE);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the label shown next to the username. The prefix checks run first: "uPost" gives the
     * item's user title. "mVideo" gives "Videos" when the current meeting's managed2video flag is
     * set, and "Managed" otherwise. Any failure is printed and the empty string is returned.
     */
    public String getTypeName(int position) {
        String typeName = "";
        try {
            String type = getItem(position).getType();
            if (type.startsWith("u")) {
                typeName = getItem(position).getUserTitle();
            } else if (type.startsWith("m")) {
                typeName = currentMeeting.getManaged2video() ? "Videos" : "Managed";
            } else if (type.equals("instagram")) {
                typeName = "Instagram";
            } else if (type.equals("twitter")) {
                typeName = "Twitter";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeName;
    }

    /**
     * Opens whatever the feed item targets. "APP Page" reopens MainActivity with a push-style
     * intent that carries the page path and meeting id. "iFrame URL" opens only URLs starting with
     * "http". "External URL" goes to OldIxroDex.openExternalUrl. Any other target is only logged.
     */
    private void JumpToPage(View view, int position) {
        switch (getItem(position).getTarget()) {
            case "APP Page":
                Intent intent = new Intent(view.getContext(), MainActivity.class);
                // The "from_push" marker, the page path and the meeting id from GlobalHelper let
                // MainActivity treat this tap like an incoming push.
                intent.putExtra("intent_type", "from_push");
                intent.putExtra("pagePath", getItem(position).getTargetUrl());
                intent.putExtra("link", "");
                intent.putExtra("mid", GlobalHelper.INSTANCE.getMeeting().getId());
                view.getContext().startActivity(intent);
                break;
            case "iFrame URL":
                // A target URL that does not start with "http" is ignored without any message.
                if (getItem(position).getTargetUrl().startsWith("http"))
                    OldIxroDex.openBrower(baseActivity, "ACTIVITY STREAM", getItem(position).getTargetUrl(), null);
                break;
            case "External URL":
                OldIxroDex.openExternalUrl(baseActivity, getItem(position).getTargetUrl());
                break;
            default:
                L.d("ixrodex", "you have click the position:" + position);
                break;
        }
    }

    /**
     * Holder for plain, image and header rows. Its constructor wires a video-capable chrome client
     * into the web view, which needs mContext to be set first.
     */
    public class DefaultViewHolder extends MainViewHolder {
        private AvatarView thumbnail;
        private CTextView username;
        private CTextView typename;
        private CTextView time;
        private CTextView content;
        private FrameLayout assetUrl;
        private ImageView likeImg;
        private ImageView msgImg;
        private CTextView likeTxt;
        private CTextView commentNum;
        private CommentView commentView;
        private VideoEnabledWebView mVedioView;
        private VideoEnabledWebChromeClient webChromeClient;

        public DefaultViewHolder(View view) {
            super(view);
            thumbnail = (AvatarView) view.findViewById(R.id.thumbnail);
            // The username and time views come from another package's R class; time uses the id
            // song_long.
            username = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.username);
            typename = (CTextView) view.findViewById(R.id.typename);
            time = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.song_long);
            content = (CTextView) view.findViewById(R.id.content);
            assetUrl = (FrameLayout) view.findViewById(R.id.assetUrl);
            likeImg = (ImageView) view.findViewById(R.id.likeImg);
            msgImg = (ImageView) view.findViewById(R.id.msgImg);
            likeTxt = (CTextView) view.findViewById(R.id.likeTxt);
            commentNum = (CTextView) view.findViewById(R.id.comments_num);
            commentView = (CommentView) view.findViewById(R.id.comments);
            mVedioView = (VideoEnabledWebView) view.findViewById(R.id.videoView);
            webChromeClient = getViedeoViewWebClient(mVedioView);
            mVedioView.setWebChromeClient(webChromeClient);

        }
    }

    private void bindVideoView(int position, DefaultViewHolder mvHolder) {
        // Only the exact type "mVideo" can show the web view. An empty or null target URL hides it
        // too.
        if (getItem(position).getType().equals("mVideo")) {
            if (TextUtils.isEmpty(getItem(position).getTargetUrl())) {
                mvHolder.mVedioView.setVisibility(View.GONE);
            } else {
                mvHolder.mVedioView.setVisibility(View.VISIBLE);
                // Registered before loading so that stopPlay can reach it. A row bound later at
                // this position replaces the entry.
                webViewMap.put(position, mvHolder.mVedioView);
                String loadUrl = getItem(position).getTargetUrl();
                L.v("url:" + loadUrl);
                mvHolder.mVedioView.loadUrl(loadUrl);
            }
        } else {
            mvHolder.mVedioView.setVisibility(View.GONE);
        }

    }

    /**
     * Reloading each registered web view resets its page, which stops any video playing there. The
     * first exception ends the loop and is printed.
     */
    public void stopPlay() {
        try {
            for (Integer key : webViewMap.keySet()) {
                webViewMap.get(key).reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holder for twitter rows: the same view lookups as the default holder, without the video web
     * view.
     */
    public class TwitterViewHolder extends MainViewHolder {
        private AvatarView thumbnail;
        private CTextView username;
        private CTextView _username;
        private CTextView typename;
        private CTextView time;
        private CTextView content;
        private FrameLayout assetUrl;
        private ImageView likeImg;
        private ImageView msgImg;
        private CTextView likeTxt;
        private CTextView commentNum;
        private CommentView commentView;

        public TwitterViewHolder(View view) {
            super(view);
            thumbnail = (AvatarView) view.findViewById(R.id.thumbnail);
            username = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.username);
            typename = (CTextView) view.findViewById(R.id.typename);
            time = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.song_long);
            content = (CTextView) view.findViewById(R.id.content);
            assetUrl = (FrameLayout) view.findViewById(R.id.assetUrl);
            likeImg = (ImageView) view.findViewById(R.id.likeImg);
            msgImg = (ImageView) view.findViewById(R.id.msgImg);
            likeTxt = (CTextView) view.findViewById(R.id.likeTxt);
            commentNum = (CTextView) view.findViewById(R.id.comments_num);
            commentView = (CommentView) view.findViewById(R.id.comments);
        }
    }

    /**
     * Holder for instagram rows, with the same lookups as the twitter holder.
     */
    public class InsViewHolder extends MainViewHolder {
        private AvatarView thumbnail;
        private CTextView username;
        private CTextView typename;
        private CTextView time;
        private CTextView content;
        private FrameLayout assetUrl;
        private ImageView likeImg;
        private ImageView msgImg;
        private CTextView likeTxt;
        private CTextView commentNum;
        private CommentView commentView;

        public InsViewHolder(View view) {
            super(view);
            thumbnail = (AvatarView) view.findViewById(R.id.thumbnail);
            username = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.username);
            typename = (CTextView) view.findViewById(R.id.typename);
            time = (CTextView) view.findViewById(com.ixrodex.hpecampus.R.id.song_long);
            content = (CTextView) view.findViewById(R.id.content);
            assetUrl = (FrameLayout) view.findViewById(R.id.assetUrl);
            likeImg = (ImageView) view.findViewById(R.id.likeImg);
            msgImg = (ImageView) view.findViewById(R.id.msgImg);
            likeTxt = (CTextView) view.findViewById(R.id.likeTxt);
            commentNum = (CTextView) view.findViewById(R.id.comments_num);
            commentView = (CommentView) view.findViewById(R.id.comments);
        }
    }

    /**
     * Records the comment tap with CxMetrics, Firebase and Metric, then pushes a CommentsPage for
     * the item's id and adapter position onto the BaseActivity.
     */
    private void StartComment(String feedType, int position) {
        CxMetrics.Companion.tracking(353,"comment");
        CxTrackingFirebase.INSTANCE.cxTracking("stream_click_action").name(feedType).addition1("comment").submit();
        Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_COMMNET_VIEW, getItem(position).get_id()).commit();
        ((BaseActivity)mContext).start(CommentsPage.Companion.newInstance(getItem(position).get_id(),position));
    }

    /*
    用来判断是不是当前用户已经点过赞了
     */
    private boolean hasLiked(int position,String useremail){
        // The likers list must be non-null. The loop calls equals on each stored entry with the
        // email as the argument, so a null current email matches nothing.
        for (String s:getItem(position).getLikers()){
            if(s.equals(useremail)){
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the like locally. Example: numLike 5 with the email absent gives 6 and appends the
     * email. A second tap finds it, gives 5 and removes one copy.
     */
    private void resetLikeNums(String useremail,int position){
        List<String> Likers = getItem(position).getLikers();
        boolean isLike = false;

        for(String s:Likers){
            if (s.equals(useremail)) {
                isLike = true;
                break;
            }
        }
        // Like and unlike are logged as separate Metric actions, each keyed by the item id.
        if(isLike){
            Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_UNLIKE,getItem(position).get_id()).commit();
            getItem(position).setNumLike(getItem(position).getNumLike()-1);
            Likers.remove(useremail);
            getItem(position).setLikers(Likers);
        }else{
            Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_LIKE,getItem(position).get_id()).commit();
            getItem(position).setNumLike(getItem(position).getNumLike()+1);
            Likers.add(useremail);
            getItem(position).setLikers(Likers);
        }
        // Redraws every row so that the heart icon and count show the change. This also rebinds
        // any mVideo rows, which loads their URLs again.
        notifyDataSetChanged();
    }

    /**
     * Sends the like toggle to the server. The tapped view is made unclickable first, so repeat
     * taps do nothing until the request ends.
     */
    private void like(String feedId, String feedType, String email, View view) {
        view.setClickable(false);
        CxMetrics.Companion.tracking(353,"like");
        CxTrackingFirebase.INSTANCE.cxTracking("stream_click_action").name(feedType).addition1("like").submit();
        // The same URL and parameters are sent for a like and an unlike; nothing in the request
        // marks the direction.
        HttpUrl url = AppConfig.INSTANCE.getUrlBuilder("/m/like/")
                .addQueryParameter("feedId", feedId)
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .addQueryParameter("type", feedType)
                .addQueryParameter("useremail", email)
                .build();
        // A POST with an empty JSON body; all the data travels in the query string.
        Request.Builder request = new Request.Builder().url(url).post(RxHttpHelper.newJsonBody(""));
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // lets onComplete touch the view.
        RxHttp.getInstance().access(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> new RespHandler<>(response).IsSuccess())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean isSuccessful) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors re-enable the view by calling onComplete directly, because RxJava
                        // does not call onComplete after onError.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.setClickable(true);
                    }
                });
    }

    /**
     * Base holder type that the adapter is parameterised on; every row holder extends it.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public MainViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        }

    }

    private VideoEnabledWebChromeClient getViedeoViewWebClient(final VideoEnabledWebView webView) {
        //VideoEnabledWebChromeClient用来处理H5的Video视频的播放
        VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(mContext, null, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };

        // The listener reads mContext when fullscreen toggles, so it acts on whichever context the
        // last onCreateItemViewHolder stored.
        webChromeClient.setOnToggledFullscreen(fullscreen -> {
            if (fullscreen) {
                WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
                // Entering fullscreen sets the fullscreen and keep-screen-on flags and dims the
                // system bars. Leaving clears both flags and restores the normal bars.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                ((Activity) mContext).getWindow().setAttributes(attrs);
                // SYSTEM_UI_FLAG_LOW_PROFILE was added in API 14, hence this check.
                if (Build.VERSION.SDK_INT >= 14) {
                    ((Activity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
            } else {
                WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                ((Activity) mContext).getWindow().setAttributes(attrs);
                if (Build.VERSION.SDK_INT >= 14) {
                    ((Activity) mContext).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });

        return webChromeClient;
    }

}

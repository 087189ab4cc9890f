package com.v6.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.app.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.AvatarViewKt;
import com.melvetix.common.ext.ViewKt;
import com.v6.data.RemoteHelper;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.response.SpeacilEventRes;
import com.v6.ui.attendee.list.AttendeesAdapter;
import com.v6.ui.chatroom.ChatAdapter;
import com.v6.ui.home.FilterMenuAdapter;
import com.v6.ui.home.MultiFilterAdapter;
import com.v6.ui.home.SearchFiltersAdapter;
import com.v6.ui.home.tab0.V6NewsAdapter;
import com.v6.ui.home.tab1.CalendarAdapter;
import com.v6.ui.home.tab2.AttendeeAdapter;
import com.v6.ui.home.tab3.MessageAdapter;
import com.v6.ui.home.tab4.NotificationAdapter;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.multiList.MultiRecyclerView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.ChatItem;
import com.cyrozo.ixrodex.greendao.InboxItem;
import com.cyrozo.ixrodex.greendao.User;

import java.util.List;

public class DataBinder {
    /**
     * Shows the shared photo placeholder for a null or empty URL and returns, so no Glide request
     * is made. Resource URIs are loaded without the rounded transform. Every other URL shows the
     * placeholder while loading and gets corners rounded with a 32-pixel radius.
     */
    public static void setRoundedCornerImage(ImageView imageView, String url){
        if(TextUtils.isEmpty(url)){
            imageView.setImageResource(com.cyrozo.ixrodex.R.drawable.placeholder_photo);
            return;
        }
        Context context = imageView.getContext();
        if(!TextUtils.isEmpty(url) && url.startsWith("android.resource://")){
            Glide.with(context).load(Uri.parse(url)).into(imageView);
            return;
        }
        // Any value starting with "http", including "https", is loaded unchanged, and anything
        // else is expanded by AppConfig.
        if (!url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        RequestOptions options = new RequestOptions().placeholder(com.cyrozo.ixrodex.R.drawable.placeholder_photo)
                .transforms(new RoundedCorners(32));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    /**
     * Fetches the image into Glide's caches without a target view, keeping both source and
     * transformed data on disk. A later cache-only load of the same URL, such as the offline path
     * in setImageUrl, can then be served without the network. Empty URLs are ignored.
     */
    public static void preload(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).preload();
    }

    /**
     * Hides the view for an empty URL and makes it visible otherwise, so a view hidden by an
     * earlier call with an empty URL reappears once it gets one.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Context context = imageView.getContext();
        if(!TextUtils.isEmpty(url) && url.startsWith("android.resource://")){
            Glide.with(context).load(Uri.parse(url)).into(imageView);
            return;
        }
        if (!url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        // With a network connection the request has no placeholder. Without one, it reads only
        // from Glide's caches, so an image that was never cached ends in a failed load instead of
        // a network attempt.
        RequestOptions options = RemoteHelper.INSTANCE.isNetworkAvailable() ? new RequestOptions().placeholder(null) :
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .onlyRetrieveFromCache(true);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Expects the group to contain an ImageView with id middle and a ProgressBar with id
     * progress_bar. An empty URL hides both the bar and the whole group. Otherwise both are shown,
     * and the bar stays until Glide reports success or failure.
     */
    public static void loadPhotoWithProgress(final ViewGroup viewGroup, String photoUrl){
        final ImageView mImg = viewGroup.findViewById(com.ixrodex.R.id.middle);
        final ProgressBar progressBar = viewGroup.findViewById(com.cyrozo.ixrodex.R.id.progress_bar);
        if (TextUtils.isEmpty(photoUrl)) {
            progressBar.setVisibility(View.GONE);
            viewGroup.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        viewGroup.setVisibility(View.VISIBLE);
        if (!photoUrl.startsWith("http")) {
            photoUrl = AppConfig.INSTANCE.getImageUrl(photoUrl);
        }
        int screenWidth = App.getScreenWidth();
        ViewGroup.LayoutParams params = mImg.getLayoutParams();
        // Forces a 16:9 box from the screen width using integer division, e.g. a 1080-pixel-wide
        // screen gives 1080 * 9 / 16 = 607 pixels.
        params.height = screenWidth * 9 / 16;
        mImg.setLayoutParams(params);
        // Clears the previous bitmap first, so an old photo is not shown while the new one loads.
        mImg.setImageBitmap(null);
        // Binding the request to the application context means it is not paused or cancelled with
        // the lifecycle of the view's activity.
        Glide.with(mImg.getContext().getApplicationContext())
                .load(photoUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still apply the error or loaded drawable to
                        // the ImageView; the listener only hides the bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .apply(new RequestOptions().centerInside().placeholder(com.cyrozo.ixrodex.R.drawable.placeholder_photo))
                .into(mImg);
    }


    /**
     * Follows the same loading path as loadPhotoWithProgress, but never changes the frame's
     * visibility. An empty URL only hides the progress bar and leaves the image as it was. A
     * non-empty URL does not show the bar, so the bar keeps its current visibility until the load
     * ends.
     */
    public static void setContentImg(final FrameLayout mLayout, String photoUrl){
        final ImageView mImg = mLayout.findViewById(com.ixrodex.R.id.middle);
        final ProgressBar progressBar = mLayout.findViewById(com.cyrozo.ixrodex.R.id.progress_bar);
        if (TextUtils.isEmpty(photoUrl)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (!photoUrl.startsWith("http")) {
            photoUrl = AppConfig.INSTANCE.getImageUrl(photoUrl);
        }

        int screenWidth = App.getScreenWidth();
        ViewGroup.LayoutParams params = mImg.getLayoutParams();
        params.height = screenWidth * 9 / 16;
        mImg.setLayoutParams(params);
        mImg.setImageBitmap(null);
        Glide.with(mImg.getContext().getApplicationContext())
                .load(photoUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .apply(new RequestOptions().centerInside().placeholder(com.cyrozo.ixrodex.R.drawable.placeholder_photo))
                .into(mImg);
    }

    /**
     * Sizes the item image by whether a URL exists: 25 dp tall when empty, 200 dp otherwise.
     */
    public static void setItemImageUrl(ImageView imageView, String url) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (TextUtils.isEmpty(url)) {
            params.height = App.dpToPx(25);
        } else {
            params.height = App.dpToPx(200);
        }
        Context context = imageView.getContext();
        // Unlike the other helpers, every URL goes through AppConfig here, including empty ones
        // and ones already starting with "http".
        url = AppConfig.INSTANCE.getImageUrl(url);
        // Decodes at the screen width by 200 dp and centre-crops to that box, whatever the view's
        // actual height.
        RequestOptions options = new RequestOptions()
                .override(App.getScreenWidth(), App.dpToPx(200))
                .centerCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The tag is cleared before the empty check, so it is cleared even for an empty URL, which
     * otherwise leaves the current image in place. Non-empty URLs load circle-cropped over the
     * circular placeholder.
     */
    public static void setCycleImageUrl(ImageView imageView, String url) {
        imageView.setTag(null);
        if (TextUtils.isEmpty(url)) {
           return;
        }
        if (!url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.placeholderOf(com.cyrozo.ixrodex.R.drawable.placeholder_circle)
                        .circleCrop())
                .into(imageView);
    }

    /**
     * Splits the display name on single spaces and binds the first two words as first and last
     * name, along with the resolved URL; a null URL is passed through as null. A one-word name
     * throws after firstName is set, so it binds that word with an empty last name. A null name
     * leaves both names empty, and a three-word name keeps only its first two words.
     */
    public static void userImage(AvatarView imageView, String url, String name) {
        if (url != null && !url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        String[] nameArray;
        String firstName = "";
        String lastName = "";
        try {
            nameArray = name.split(" ");
            firstName = nameArray[0];
            lastName = nameArray[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        AvatarViewKt.bindAvatar(imageView, firstName, lastName, url);
    }

    /**
     * A null user binds nothing and leaves the avatar as it was; otherwise the stored first and
     * last names are used directly.
     */
    public static void userImage(AvatarView imageView, User item) {
        if (item == null) return;
        String url = item.getImage();
        if (url != null && !url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        AvatarViewKt.bindAvatar(imageView, item.getFirstName(), item.getLastName(), url);
    }

    public static void attendeeImage(AvatarView imageView, AttendeeItemVo item) {
        if (item == null) return;
        String url = item.image;
        if (url != null && !url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        String[] nameArray;
        try {
            // Binding happens inside the try block, so a null name binds nothing at all, unlike the
            // other overloads. A single-word name binds its one initial.
            nameArray = item.name.split(" ");
            AvatarViewKt.bindAvatar(imageView, nameArray[0], nameArray.length > 1 ? nameArray[1] : "", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The split runs before the try block, so a null name throws out of this method instead of
     * being caught. Only a one-word name is handled, binding an empty last name.
     */
    public static void attendeeImage(AvatarView imageView, AttendeeSearchRes.AttendeesBean item) {
        if (item == null) return;
        String url = item.getImage();
        if (url != null && !url.startsWith("http")) {
            url = AppConfig.INSTANCE.getImageUrl(url);
        }
        String[] nameArray;
        String firstName = "";
        String lastName = "";
        nameArray = item.getName().split(" ");
        try {
            firstName = nameArray[0];
            lastName = nameArray[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        AvatarViewKt.bindAvatar(imageView, firstName, lastName, url);
    }

    /**
     * Passes the list and the view's context to the attached FilterMenuAdapter. Null data, or any
     * other adapter type, leaves the view unchanged.
     */
    public static void bindMenu(RecyclerView view, List<NewTypeRes.Data> data){
        if(data == null){
        }else if(view.getAdapter() instanceof FilterMenuAdapter){
            FilterMenuAdapter adapter = (FilterMenuAdapter)view.getAdapter();
            adapter.setData(view.getContext(), data);
        }
    }

    /**
     * Hands the pair's first and second lists to the attached MultiFilterAdapter; null pairs and
     * other adapter types are ignored.
     */
    public static void bindMultItemMenu(RecyclerView view, Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>> data){
        if(data == null){
        }else if(view.getAdapter() instanceof MultiFilterAdapter){
            MultiFilterAdapter adapter = (MultiFilterAdapter)view.getAdapter();
            adapter.setData(data.first, data.second);
        }
    }

    /**
     * Rebuilds the multi-list from scratch. The view is visible only for a non-empty list and is
     * cleared of old sections. One SearchFiltersAdapter per filter group is then added in list
     * order, keyed by the group's id and name and filled with its filters. reset is called even
     * when nothing was added, including for null data.
     */
    public static void bindNewsFilters(MultiRecyclerView view, List<NewsFiltersVo> data) {
        boolean hasData = data != null && data.size() > 0;
        ViewKt.visible(view, hasData);
        view.clear();
        if(data != null) {
            for(NewsFiltersVo item : data){
                SearchFiltersAdapter adapter = new SearchFiltersAdapter(item.getId(), item.getName());
                adapter.setData(item.getFilters());
                view.add(adapter);
            }
        }
        view.reset();
    }


    /**
     * Each IRecyclerView list binder casts the view's current adapter to one fixed type, so the
     * view must already hold that adapter; a different type throws ClassCastException out of the
     * call. Null data leaves the adapter's contents unchanged.
     */
    public static void bindCalendar(IRecyclerView view, List<SpeacilEventRes> data){
        if(data == null){
        }else {
            CalendarAdapter adapter = (CalendarAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void bindNews(IRecyclerView view, List<NewsItem> data){
        if(data == null){
        }else {
            V6NewsAdapter adapter = (V6NewsAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void binAttendee(IRecyclerView view, List<AttendeeItemVo> data){
        if(data == null){
        }else {
            AttendeeAdapter adapter = (AttendeeAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void bindAttendees(IRecyclerView view, List<AttendeeItemVo> data){
        if(data == null){
        }else {
            AttendeesAdapter adapter = (AttendeesAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void bindInbox(IRecyclerView view, List<InboxItem> data){
        if(data == null){
        }else {
            // Logs the whole list at error level on every non-null bind.
            Log.e("bindInbox->",data.toString());
            MessageAdapter adapter = (MessageAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void bindChat(IRecyclerView view, List<ChatItem> data){
        if(data == null){
        }else {
            ChatAdapter adapter = (ChatAdapter)view.getIAdapter();
            adapter.setData(data);
        }
    }

    public static void bindSurveyRecyclerView(IRecyclerView view, NotificationAdapter adapter) {
        view.setIAdapter(adapter);
    }

    public static void setSelected(ImageView view, boolean selected){
        view.setSelected(selected);
    }

    public static void setTextOrGone(TextView textView, String text){
        if(TextUtils.isEmpty(text)){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Zero and negative counts hide the view; a positive count is shown as its decimal text, e.g.
     * 3 becomes "3".
     */
    public static void setNumOrGone(TextView textView, int num){
        if(num <= 0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num + "");
        }
    }

    /**
     * Does nothing unless followApi is true. The colour goes through Color.parseColor, so forms
     * such as "#RRGGBB" or "#AARRGGBB" work. Anything else throws IllegalArgumentException, which
     * is caught and leaves the background unchanged.
     */
    public static void followApiHeaderColor(View view, boolean followApi) {
        if (!followApi) {
            return;
        }
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        if (!TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
            try {
                view.setBackgroundColor(Color.parseColor(meeting.getNewsHeaderColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses black or white text from the header colour. Characters 1 to 6 are read as pairs of
     * hex digits for red, green and blue, so the value needs exactly one leading character such as
     * '#'. A shorter or non-hex string throws, and the text colour stays as it was.
     */
    public static void autoTextColor(TextView view, boolean followApi) {
        if (!followApi) return;
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        if (meeting != null && !TextUtils.isEmpty(meeting.getNewsHeaderColor())) {
            try {
                String type = meeting.getNewsHeaderColor();
                int R = Integer.parseInt(type.substring(1, 3), 16);
                int G = Integer.parseInt(type.substring(3, 5), 16);
                int B = Integer.parseInt(type.substring(5, 7), 16);
                // inverted luminance of the header color
                double gray = 1.0 - (0.299 * R + 0.587 * G + 0.114 * B) / 255;
                // Black is used only for very light headers: gray below 0.05 means a weighted
                // brightness above about 242. White "#FFFFFF" gives gray 0 and black text.
                // "#336699" gives 51, 102 and 153, a weighted sum of about 92.6, gray of about
                // 0.64, and white text.
                int color = gray < 0.05 ? Color.BLACK : Color.WHITE;
                view.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a drawable resource id through Glide and crops it to a circle, with no placeholder or
     * URL handling.
     */
    public static void cycleImage(ImageView imageView, int resId) {
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);

    }
}

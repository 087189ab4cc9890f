package com.v6.widget.share;

import torrito.lib.share.facebook.FacebookShareUtils;

import com.ixrodex.CxMetrics;
import com.ixrodex.CxTrackingFirebase;
import com.melvetix.common.base.BasicActivity;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ShareWindowBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

public class ShareWindow extends BasicShareWindow {

    private NewsItem data;
    private V6ShareWindowBinding binding;

    /**
     * Kept so the activity can pass onActivityResult to the editor that started a login.
     */
    private ShareEditorWindow editor;

    public ShareWindow(BasicActivity activity) {
        super(activity);
        binding = V6ShareWindowBinding.inflate(activity.getLayoutInflater());
        this.setContentView(binding.getRoot());
        this.onClick();
    }

    /**
     * Must be called before any button is tapped; every handler reads data and would throw on
     * null.
     */
    public void setData(NewsItem data) {
        this.data = data;
    }

    public ShareEditorWindow getEditor() {
        return editor;
    }

    private void onClick() {
        //分享到邮箱
        binding.shareMail.getRoot().setOnClickListener(v -> {
            // 71 is passed to every CxMetrics call in this window, with only the channel name
            // changing.
            CxMetrics.Companion.tracking(71, data.title, "Email");
            CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_sharing")
                    .name(data.title)
                    .addition1("email")
                    .addition2(data.contentTypeName)
                    .submit();
            Metric.init().clickAction(Metric.C_NEWS_SHARE_EMAIL, data.canonicalUrl).commit();
            AppUtil.sendEmail(this.getActivity(), "", data.title, data.canonicalUrl);
        });

        //分享到短信
        binding.shareMessage.getRoot().setOnClickListener(v -> {
            CxMetrics.Companion.tracking(71, data.title, "Message");
            Metric.init().clickAction(Metric.C_NEWS_SHARE_MESSAGE, data.canonicalUrl).commit();
            AppUtil.sendSMS(this.getActivity(), "", data.canonicalUrl);
            CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_sharing")
                    .name(data.title)
                    .addition1("message")
                    .addition2(data.contentTypeName)
                    .submit();
        });

        //分享到领英
        binding.shareLinkedIn.getRoot().setOnClickListener(v -> {
            CxMetrics.Companion.tracking(71, data.title, "LinkedIn");
            CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_sharing")
                    .name(data.title)
                    .addition1("linkedin")
                    .addition2(data.contentTypeName)
                    .submit();
            Metric.init().clickAction(Metric.C_NEWS_SHARE_LINKEDIN, data.canonicalUrl).commit();
            this.toEditor(ShareEditorWindow.SHARE_TO_LINKEDIN);
        });

        //分享到推特
        binding.shareTwitter.getRoot().setOnClickListener(v -> {
            CxMetrics.Companion.tracking(71, data.title, "Twitter");
            CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_sharing")
                    .name(data.title)
                    .addition1("twitter")
                    .addition2(data.contentTypeName)
                    .submit();
            Metric.init().clickAction(Metric.C_NEWS_SHARE_TWITTER, data.canonicalUrl).commit();
            this.toEditor(ShareEditorWindow.SHARE_TO_TWITTER);
        });

        //分享到Facebook
        binding.shareFacebook.getRoot().setOnClickListener(v -> {
            CxMetrics.Companion.tracking(71, data.title, "Facebook");
            CxTrackingFirebase.INSTANCE.cxTracking("newsFeed_sharing")
                    .name(data.title)
                    .addition1("facebook")
                    .addition2(data.contentTypeName)
                    .submit();
            Metric.init().clickAction(Metric.C_NEWS_SHARE_FACEBOOK, data.canonicalUrl).commit();
            // Facebook skips the editor, so the alpha is restored when this window closes.
            FacebookShareUtils.INSTANCE.shareLinkWithFacebookPopup(this.getActivity(), data.canonicalUrl, data.title, "");
            this.setKeepAlpha(false);//不透明
            this.dismiss();
        });

        binding.btnCancel.setOnClickListener(v -> this.dismiss());
    }

    /**
     * 跳转到指定分享页面
     *
     * @param shareType 分享类型
     */
    public void toEditor(int shareType) {
        // Must be set before dismiss so the activity stays dimmed while the editor is shown.
        this.setKeepAlpha(true);
        editor = new ShareEditorWindow(this.getActivity(), this.data, shareType);
        // The editor is shown before this window is dismissed, so the screen is never briefly
        // undimmed.
        editor.show();
        this.dismiss();
    }
}

/*
 * Shows the page for adding a new post, binding the current meeting and a PostVM to the layout.
 * Observers on the view model's observables start Facebook or Twitter login, show or close the
 * loading dialog, show toasts and pick a post photo. When the post attempt finishes, the observers
 * leave the page. Activity results are forwarded to both login helpers so they can finish their
 * login flows.
 */
package com.cyrozo.ixrodex.ui.main.stream

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import torrito.lib.share.facebook.FacebookLogin
import torrito.lib.share.twitter.TwitterLogin
import pellara.widget.ui.CBaseFragment
import com.bumptech.glide.Glide
import com.ixrodex.CxMetrics
import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector
import com.v6.BaseActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.FileUtils
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.StreamPostPageBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage

class PostPage : CBaseFragment() {

    /**
     * Built from the host activity on first use. The host must be a MainActivity, because
     * mActivity casts to that type.
     */
    private val mPostVM by lazy { PostVM(mActivity as BaseActivity)  }

    private lateinit var mPageBinding: StreamPostPageBinding

    /**
     * Created lazily with callbacks owned by mPostVM, so the view model receives the login
     * results.
     */
    private val mFacebookLogin by lazy { FacebookLogin(activity).setCallback(mPostVM.facebookCallback) }
    private val mTwitterLogin by lazy { TwitterLogin(activity).setListener(mPostVM.twitterCallback) }

    private val mActivity by lazy { activity as MainActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a page view tagged with the current meeting id each time the fragment is
        // created.
        Metric.init()
            .viewPage(Metric.P_ACITIVITYSTREAM_POST_VIEW, MainActivity.getMeetingId())
            .commit()
        CxMetrics.tracking(352)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mActivity.setPageTitle( "Add A New Post")

        mPageBinding = StreamPostPageBinding.inflate(inflater, container, false)

        return mPageBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 默认使用当前会议
        val meeting = CXGlobalTools.getCurrentMeeting()
        // The layout shows the current meeting, hides the share controls and takes its inputs and
        // actions from mPostVM.
        mPageBinding.meeting = meeting
        mPageBinding.isHideShare = true

        mPageBinding.vm = mPostVM

        // Selecting Facebook or Twitter in the view model starts that network's login. Deselecting
        // does nothing.
        mPostVM.selFacebook.addOnPropertyChangedCallback { _, _, selFacebook: Boolean ->
            if (selFacebook) mFacebookLogin.login()
        }

        mPostVM.selTwitter.addOnPropertyChangedCallback { _, _, selTwitter: Boolean ->
            if (selTwitter)  mTwitterLogin.login()
        }



        mPostVM.isLoadingObs.addOnPropertyChangedCallback { _, _, isLoading: Boolean ->
            if (isLoading) {
                showLoading(false)
            } else {
                closeLoading()
            }
        }

        mPostVM.mToastObs.addOnPropertyChangedCallback { _, _, value: String ->
            toast(value)
        }

        // On success, the main feed is refetched and the temp files directory is cleared. Either
        // way, the page is popped when the result is reported.
        mPostVM.isPostSucceedObs.addOnPropertyChangedCallback { _, _, isPostSucceed: Boolean ->
            if (isPostSucceed) {
                MainPage.getInstance().resetFetchFeeds()
                FileUtils.clearTempFilesDir(context)
            }

            mActivity.pop()
        }

        mPageBinding.photo.setOnClickListener {
            // The second value of the picker result is stored as the post photo and loaded into
            // the photo view.
            PhotosVideosSelector.selectPostPhotos(basicActivity, GalleryTypes.PICTURES){
                mPostVM.mPhotoFileObs.set(it.second)
                Glide.with(mPageBinding.photo).load(it.second).into(mPageBinding.photo)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        forward2ThirdParty(requestCode, resultCode, data)
    }

    // 把结果转发给第三方登录
    private fun forward2ThirdParty(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reading the lazy property here creates the login helper if it does not exist yet, so
        // each helper receives every activity result.
        if (mFacebookLogin != null) {
            mFacebookLogin.onActivityResult(requestCode, resultCode, data)
        }

        if (mTwitterLogin != null) {
            mTwitterLogin.onActivityResult(requestCode, resultCode, data)
        }
    }




    companion object {
        fun newInstance() = PostPage().apply {
            // Starts with an empty arguments bundle.
            arguments = Bundle()
        }
    }
}

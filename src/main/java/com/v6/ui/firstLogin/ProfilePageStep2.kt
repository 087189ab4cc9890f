/*
 * Shows a first-login profile step that fills the name, job, company and phone fields from the
 * current user or from LinkedIn data passed as the "data" argument. It lets the user pick a new
 * avatar and posts the edits to /m/update-profile/. onViewCreated reads the arguments, binds the
 * views and routes the update, submit and link buttons to onClick. The photo chosen by the picker
 * or downloaded by updateView waits in toFile until post encodes it. A successful reply is merged
 * into loginUser and stored globally, and the flow moves on to MecActivity.
 */
package com.v6.ui.firstLogin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import pellara.widget.log.L
import pellara.widget.net.RxHttp
import pellara.widget.net.RxHttpHelper
import pellara.widget.utils.ObjectUtils
import com.ixrodex.AppConfig
import com.ixrodex.user.source.entities.isSSOAccount
import com.ixrodex.user.ui.login.ForgotPassWordActivity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.CButton
import com.ixrodex.widget.bindAvatar
import com.google.gson.Gson
import com.kyleduo.switchbutton.SwitchButton
import com.v6.BaseFragment
import com.v6.BaseTitleActivity
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.FileUtils
import com.cyrozo.ixrodex.FeartureManager
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.http.RespHandler
import com.cyrozo.ixrodex.ui.main.PicturePickCallback
import com.cyrozo.ixrodex.ui.main.startTalkPicture
import com.cyrozo.ixrodex.utils.ImageUtils
import com.cyrozo.ixrodex.utils.NetUtil
import com.cyrozo.ixrodex.utils.UiThread
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Request
import org.json.JSONObject

class ProfilePageStep2: BaseFragment<BaseTitleActivity>(), View.OnClickListener {

    /**
     * Set from the "data" argument in onViewCreated. When it is null, updateView is skipped and no
     * bio is sent.
     */
    private var linkedInInfo: LinkedInInfoVO2? = null
    /**
     * Only updateView writes this. While it is null, org.json's put removes the linkedInURL key
     * instead of storing a value.
     */
    private var linkedinUrl: String? = null

    override fun onHidden() {

    }

    override fun onShow() {

    }

    override fun getLayout(): Int {
        return R.layout.page_profile_step2
    }

    override fun getTitle(): String {
        return "Please complete your profile"
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * Assigned in onViewCreated from the application's current user. It is read by the
     * forgot-password click handler and by post, and it is updated in place with server data after
     * a successful update.
     */
    lateinit var loginUser: User
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private lateinit var avatar: AvatarView
    /**
     * The photo to upload on submit. Whichever source writes last wins: the picker in onClick or
     * the LinkedIn download in updateView.
     */
    private var toFile: File? = null

    lateinit var edt_firstName: EditText
    lateinit var edt_lastName: EditText
    lateinit var edt_job: EditText
    lateinit var edt_company: EditText
    lateinit var edt_phone: EditText
    lateinit var switchShareLc: SwitchButton
    lateinit var shareLcBlock: View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取传递过来的参数
        linkedInInfo = requireArguments().getParcelable("data")
        // 获取forgotPwd控件
        val forgotPwd = view.findViewById<View>(R.id.forgotPwd)
        // 设置点击事件
        forgotPwd.setOnClickListener {
            // 获取登录用户的用户邮箱
            val useremail = loginUser.useremail
            // 启动ForgotPassWordActivity，并传入用户邮箱和当前activity
            ForgotPassWordActivity.start(useremail, baseActivity, false)
        }

        // This is assigned after the forgot-password listener is installed, which works because
        // the listener reads loginUser only when clicked, and this line has run by then.
        loginUser = OldIxroDex.getApplication().currentUser
        avatar = view.findViewById<View>(R.id.avatar) as AvatarView
        edt_firstName = view.findViewById<EditText>(R.id.edt_firstName)
        edt_lastName = view.findViewById<EditText>(R.id.edt_lastName)
        edt_job = view.findViewById<EditText>(R.id.edt_job)
        edt_company = view.findViewById<EditText>(R.id.edt_company)
        edt_phone = view.findViewById<EditText>(R.id.edt_phone)
        // Passes lockeProfile blocks keyed by "base", "phone" and "photo". Each block disables its
        // matching inputs, so locked fields still get the user's values below but cannot be
        // edited.
        AppConfig.lockeProfile("base") {
           edt_lastName.isEnabled = false
           edt_firstName.isEnabled = false

            edt_job.isEnabled = false
            edt_company.isEnabled = false
        }
        AppConfig.lockeProfile("phone") { edt_phone.isEnabled = false }
        avatar.bindAvatar(GlobalHelper.user)
        switchShareLc = view.findViewById(R.id.switch_shareLc)
        shareLcBlock = view.findViewById(R.id.block_shareLc)
        edt_firstName.setText(loginUser.firstName)
        edt_lastName.setText(loginUser.lastName)
        edt_job.setText(loginUser.title)
        edt_company.setText(loginUser.company)
        edt_phone.setText(loginUser.phoneNumber)
        edt_phone.visibility = View.VISIBLE
        // Location sharing always starts switched off; the user turns it on manually.
        switchShareLc.isChecked = false
        if (FeartureManager.isUseFindFriend()){
            shareLcBlock.visibility = View.VISIBLE
        }else{
            shareLcBlock.visibility = View.GONE
        }
        if (AppConfig.hasLinkedIn){
            view.findViewById<View>(R.id.btn_link).visibility = View.VISIBLE
        }else{
            view.findViewById<View>(R.id.btn_link).visibility = View.GONE
        }

        if (isSSOAccount(GlobalHelper.user))
        {
            view.findViewById<View>(R.id.forgotPwd).visibility = View.GONE
        }else
        {
            view.findViewById<View>(R.id.forgotPwd).visibility = View.VISIBLE
        }

        // Hiding company and job for students in recruiter mode only changes the layout. post
        // still sends the text these fields hold, which is the user's stored company and title.
        if (AppConfig.useRecruiterMode && loginUser.isStudent){
            edt_company.visibility = View.GONE
            edt_job.visibility = View.GONE
        }else{
            edt_company.visibility = View.VISIBLE
            edt_job.visibility = View.VISIBLE
        }

        // The notice appears only when a click leaves the switch on; switching it off shows
        // nothing. OK only dismisses the dialog and leaves the checked state as it is.
        switchShareLc.setOnClickListener {
            if (switchShareLc.isChecked) {
                AlertDialog.Builder(context)
                        .setMessage("Others will now be able to request location sharing with you. Note that use of this feature may drain your device battery faster than normal, but only when you are within a beacon network.")
                        .setPositiveButton("OK"){ dialogInterface, _ -> dialogInterface.cancel() }
                        .show()

            }
        }

        view.findViewById<CButton>(R.id.btn_update).also {
            it.setOnClickListener(this)
        }
        // When the photo is locked, the update button is disabled and dimmed to 0.6 alpha, so its
        // click never reaches onClick.
        AppConfig.lockeProfile("photo") {
            view.findViewById<CButton>(R.id.btn_update).isEnabled = false
            view.findViewById<CButton>(R.id.btn_update).alpha = 0.6f
        }

        view.findViewById<View>(R.id.btn_submit).setOnClickListener(this)
        view.findViewById<View>(R.id.btn_link).setOnClickListener(this)
        // This runs last because updateView writes into the lateinit edit texts and avatar, which
        // must already be bound. LinkedIn values then replace the ones just loaded from loginUser.
        linkedInInfo?.let { updateView(it) }

    }

    override fun onClick(v: View) {
        when (v.id) {
            com.ixrodex.hpecampus.R.id.btn_update -> {
                // The picked file is previewed in the avatar and kept in toFile. Nothing is
                // uploaded until submit.
                startTalkPicture(baseActivity, object : PicturePickCallback {
                    override fun onResult(f: File) {
                        avatar.setImageURI(Uri.fromFile(f))
                        toFile = f
                    }
                })
            }
            R.id.btn_submit -> {
                post(toFile)
            }

            R.id.btn_link -> {
                getInfoFromLinkedIn()
            }
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Copies LinkedIn data into the form. The photo downloads on a worker thread into filesDir,
     * under a name built from the hash code of upicUri. The UI callback rebuilds that same name to
     * find the file, so both places must stay in step, and toFile is set only if the file exists.
     * Any exception is printed, and the field updates after it are skipped.
     */
    fun updateView(vo: LinkedInInfoVO2) {
        try {

            val fname = vo.firstname
            val lname = vo.lastname



            UiThread.init<Any>(baseActivity).setObject(vo.upicUri)
                .start(object : UiThread.UIThreadEvent {
                    override fun runInThread(flag: String, obj: Any, publisher: UiThread.Publisher): Any {
                        return NetUtil.downLoad(obj.toString(), File(baseActivity.filesDir, "${vo.upicUri.hashCode()}.tmp"))
                    }
                    override fun runInUi(flag: String, obj: Any, ispublish: Boolean, progress: Float) {
                        val photo = File(baseActivity.filesDir, "${vo.upicUri.hashCode()}.tmp")
                        if (photo.exists()) {
                            toFile = photo
                        }
                    }
                })


            linkedinUrl = vo.publicProfileUrl


            edt_firstName.setText(fname)
            edt_lastName.setText(lname)
            avatar.bindAvatar(fname, lname, vo.upicUri)

            // Only the first position is used. With values [A, B], company and job come from A;
            // with no values, both fields are set to an empty string.
            val positions = vo.positions
            val valIter = positions.values
            edt_company.setText(if (valIter.size> 0) valIter[0].company.name else "")
            edt_job.setText(if (valIter.size> 0) valIter[0].title else "")

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Validates the names, builds the JSON body, posts it and handles the reply. The first name is
     * checked before the last name, so when both are blank only the first-name toast shows and
     * nothing is sent.
     */
    private fun post(file: File?) {

        val fn = edt_firstName.text.toString()
        val ln = edt_lastName.text.toString()

        if (TextUtils.isEmpty(fn)) {
            Toast.makeText(requireContext(), "first name can not be empty", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(ln)) {
            Toast.makeText(requireContext(), "last name can not be empty", Toast.LENGTH_SHORT).show()
            return
        }

        // Errors while building the body are only printed. The request is still sent with whatever
        // keys were added before the failure.
        val obj = JSONObject()
        try {
            obj.put("userId", loginUser.userId)
            obj.put("firstName", edt_firstName.text.toString())
            obj.put("lastName", edt_lastName.text.toString())
            obj.put("company", edt_company.text.toString())
            obj.put("title", edt_job.text.toString())
            obj.put("phoneNumber", edt_phone.text.toString())
            obj.put("linkedInURL", linkedinUrl)
            obj.put("shareMeridianLocation", switchShareLc.isChecked)
            obj.put("meridianUserID", loginUser.meridianUserID)
            obj.put("meridianInviteCode", loginUser.meridianInviteCode)
            // bio is added only when LinkedIn data with a non-null summary is present.
            linkedInInfo?.let {
                if (it.summary != null) {
                    obj.put("bio", it.summary)
                }
            }

            // The image is sent as a JPEG data URI: "data:image/jpeg;base64," followed by the
            // encoded bytes. An empty encoding leaves imageData out.
            if (file != null && file.exists()) {
                val imgob = BitmapFactory.decodeFile(file.absolutePath)
                val base64 = ImageUtils.imgToBase64(imgob, Bitmap.CompressFormat.JPEG)
                L.showLog("image date $base64")
                if (!TextUtils.isEmpty(base64))
                    obj.put("imageData", "data:image/jpeg;base64,$base64");

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The current user's token travels as a query parameter, while the profile goes in the
        // JSON body.
        val builder = Request.Builder()
                .url(AppConfig.getUrlBuilder("/m/update-profile/")
                        .addQueryParameter("token", OldIxroDex.getApplication().currentUser.token)
                        .build())
                .post(RxHttpHelper.newJsonBody(obj.toString()))

        // doFinally below closes this loading indicator on success and on error alike.
        showLoading(true)
        // The request runs on an io thread, the parsing on a new thread, and the callbacks on the
        // main thread, where views and activities can be touched.
        RxHttp.getInstance().access(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map {
                    val resp = RespHandler<Any>(it)
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(resp.body)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // If the body fails to parse, jsonObject is still null and this assertion
                    // throws. The stream then goes to onError, which only logs the message.
                    jsonObject!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { closeLoading() }
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        L.showLog("e:" + e.message)
                    }

                    override fun onComplete() {
                        // Temp files are cleared only after a completed request, not after an
                        // error.
                        FileUtils.clearTempFilesDir(activity, AppConfig.TEMP_FILES_DIR())
                    }

                    override fun onNext(jsonObject: JSONObject) {
                        try {
                            // The reply is read as a User and passed with loginUser to
                            // ObjectUtils.converSameObject. loginUser is then stored with
                            // CXGlobalTools.setCurrentUser before the flow starts MecActivity and
                            // finishes the host activity. A failure here is printed and leaves the
                            // user on this page.
                            val newUser = Gson().fromJson(jsonObject.toString(), User::class.java)
                            ObjectUtils.converSameObject(loginUser, newUser)
                            CXGlobalTools.setCurrentUser(loginUser)
                            MecActivity.startActivity(activity)
                            activity!!.finish()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                })
    }

    fun getInfoFromLinkedIn(): Unit? = Unit


    companion object {
        /**
         * Puts linkedInInfo, which may be null, under "data". onViewCreated reads it with
         * requireArguments, which throws if the fragment has no arguments, so the page must be
         * built through this factory.
         */
        fun newInstance(linkedInInfo: LinkedInInfoVO2?): ProfilePageStep2 {
            val args = Bundle()
            args.putParcelable("data", linkedInInfo)
            val fragment = ProfilePageStep2()
            fragment.arguments = args
            return fragment
        }
    }

}

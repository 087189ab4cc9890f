/*
 * Shows, hides and wires two resume buttons on a fragment. Both stay hidden unless recruiter mode
 * is on and the user is a student. The upload button opens a document picker and parses the chosen
 * PDF into a file path. It then sends that path to RecruiterApi.updateResume while a loading
 * indicator shows, and hands the subscription to the fragment. The view button opens the stored
 * resume in an in-app web page through a document viewer URL.
 */
package com.cyrozo.ixrodex.ui.main

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import pellara.widget.ui.CBaseFragment
import com.ixrodex.AppConfig
import com.ixrodex.user.source.remote.RecruiterApi
import com.ixrodex.utils.ext.docPickerIntent
import com.ixrodex.utils.ext.docResultIntentParser
import com.ixrodex.utils.withLoading
import com.google.gson.JsonObject
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.onClick
import com.tool.WebActivity
import com.v6.widget.cxButton.RoundRectBtn
import com.cyrozo.ixrodex.greendao.User
import io.reactivex.functions.BiConsumer
import java.net.URLEncoder

fun CBaseFragment.recruiterBtnSetup(userInfo: User, btn_update_resume: RoundRectBtn, btn_view_resume: RoundRectBtn) {
  // With recruiter mode off, both buttons are hidden and no click handlers are attached.
  if (!AppConfig.useRecruiterMode) {
    btn_update_resume.gone()
    btn_view_resume.gone()
    return
  }
  if (userInfo.isStudent()) {
    btn_update_resume.visible()
    btn_view_resume.visible()
    // With no stored resume there is nothing to view, so only the upload button stays visible.
    if (!TextUtils.isEmpty(userInfo.resume)) {
      btn_update_resume.name("Update Resume")
    } else {
      btn_update_resume.name("Upload Resume")
      btn_view_resume.gone()
    }
    btn_update_resume.onClick {
      // Result code 10087 matches this picker launch to its callback, and any non-OK result, such
      // as a cancelled pick, is ignored.
      startActivityForResult(docPickerIntent("*"), 10087) { resultCode, data ->
        if (resultCode != Activity.RESULT_OK) return@startActivityForResult
        if (data != null) {
          // Parsing is limited to "pdf", and a parse failure is only printed.
          data.docResultIntentParser(basicActivity as FragmentActivity,
            "pdf", { filename, filepath ->
              val def = RecruiterApi().updateResume(filepath)
                .compose(basicActivity.withLoading())
                .subscribe(BiConsumer<JsonObject, Throwable> { json, ex ->
                  if (ex == null) toast("Uploaded Successfully")
                  // An upload error is printed but shows no toast.
                  ex?.printStackTrace()
                })
              addDisposable(def)
            }) { it.printStackTrace() }
        }
      }
    }
    btn_view_resume.onClick {
      // The resume is shown through the Google Docs embedded viewer
      try {
        // The resume URL is encoded so it fits as one query value, and an encoding exception is
        // caught below.
        WebActivity.goInApp(context, "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(AppConfig.getImageUrl(userInfo.resume), "UTF-8"), "View Resume")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  } else {
    // A non-student gets neither button.
    btn_view_resume.gone()
    btn_update_resume.gone()
  }
}

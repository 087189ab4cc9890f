/*
 * Helpers for RxJava chains, HTTP error bodies and keyboard action keys. The transformers run
 * upstream work on IO threads and deliver results on the main thread, or show the activity's
 * loading indicator on subscribe and close it at the end. subscribePlus ends an AutoDispose chain,
 * and errors are only printed. The onKey helpers set an IME action and hide the soft keyboard when
 * it fires.
 */
@file:JvmName("RXKt")

package com.ixrodex.utils

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toast
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.yokeyword.fragmentation.SupportHelper
import org.json.JSONObject
import retrofit2.HttpException

fun <T> io2mains(): ObservableTransformer<T, T> = ObservableTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Single version of io2mains, applied with compose.
 */
fun <T> io2main(): SingleTransformer<T,T> = SingleTransformer {
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * doFinally runs after success, error or disposal, so closeLoading follows showLoading on each
 * path.
 */
fun <T> withLoading(basic: BasicActivity): SingleTransformer<T, T> = SingleTransformer {
    it.doOnSubscribe {
        basic.showLoading()
    }.doFinally {
        basic.closeLoading()
    }
}

/**
 * Without this name the extension and the top-level withLoading would both compile to
 * withLoading(BasicActivity) in RXKt and clash.
 */
@JvmName("withLoadingOf")
fun <T> BasicActivity.withLoading(): SingleTransformer<T, T> = withLoading(this)

/**
 * The error consumer only prints, so failures reach neither the caller nor RxJava's global
 * handler.
 */
fun <T> SingleSubscribeProxy<T>.subscribePlus(onSuccess: (T) -> Unit): Disposable {
    return this.subscribe({
        onSuccess(it)
    }) {
        it.printStackTrace()
    }
}

fun <T> ObservableSubscribeProxy<T>.subscribePlus(onSuccess: (T) -> Unit): Disposable {
    return this.subscribe({
        onSuccess(it)
    }) {
        it.printStackTrace()
    }
}

/**
 * string() reads the body once, and non-JSON text makes JSONObject throw, which is not caught
 * here.
 */
fun HttpException.jsonObject(): JSONObject? {

    val errorString = this.response()?.errorBody()?.string()
    errorString?.let {
        return JSONObject(it)
    }

    return null
}

fun Throwable.toastErrorMgs(ctx: Context){
    if (this is HttpException) {
        // Parse failures are swallowed, and the stack trace is still printed below.
        try{
            val errorString = this.response()?.errorBody()?.string()
            errorString?.let {
                // optString gives an empty string for a missing field. For example, msg "Bad
                // token" and no error shows "Bad token ".
                var msg = JSONObject(it).optString("msg")
                var errorMsg = JSONObject(it).optString("error")
                if (msg.isNullOrEmpty() && errorMsg.isNullOrEmpty()){
                    //不显示
                } else {
                    ctx.toast("$msg $errorMsg")
                }
            }
        }catch (e: Exception){

        }
    }
    printStackTrace()
}

/**
 * The callback's result tells the editor whether the action was handled. The default false leaves
 * it unhandled.
 */
fun EditText.onKeyDone(cb: () -> Boolean = {false}){
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE){
            SupportHelper.hideSoftInput(this)
            cb()
        }else{
            false
        }
    }
}

fun EditText.onKeySearch(cb: () -> Boolean = {false}){
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            SupportHelper.hideSoftInput(this)
            cb()
        }else{
            false
        }
    }
}

fun EditText.onKeyNext(cb: () -> Boolean = {false}){
    imeOptions = EditorInfo.IME_ACTION_NEXT
    // Plain text is set only when no input type was given, so an earlier type is kept.
    if (inputType == 0){
        inputType = InputType.TYPE_CLASS_TEXT
    }
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT){
            SupportHelper.hideSoftInput(this)
            cb()
        }else{
            false
        }
    }
}

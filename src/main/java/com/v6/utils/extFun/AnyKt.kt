package com.v6.utils.extFun

import android.content.Context
import android.text.TextUtils

import androidx.annotation.StringRes

import pellara.widget.app.App

import com.orhanobut.logger.Logger

//Logger to i tag:T
fun Any.i(tag: String = this::class.java.simpleName) {if (!TextUtils.isEmpty(tag)) Logger.t(tag).i(this.toString()) else Logger.i(this.toString()) }
//Logger to e tag:T
fun Any.e(tag: String = this::class.java.simpleName) { if (!TextUtils.isEmpty(tag)) Logger.t(tag).e(this.toString()) else Logger.e(this.toString())}
//Logger to d tag:T
fun Any.d(tag: String = this::class.java.simpleName) { if (!TextUtils.isEmpty(tag)) Logger.t(tag).d(this.toString()) else Logger.d(this.toString())}

//每个对象都能获取字符串资源
fun Any.getString(context: Context, @StringRes id: Int): String {return context.resources.getString(id)}
//带格式参数获取字符串资源
fun Any.getString(context: Context, @StringRes id: Int,string: String): String {return context.resources.getString(id,string)}
//使用应用Context获取字符串资源
fun Any.getString(@StringRes id: Int): String {return getString(App.getContext(), id)}

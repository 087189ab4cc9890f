/*
 * Starts the meeting chooser activity from any context.
 */
@file:JvmName("MecStartKt")

package com.ixrodex.mec

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the meeting chooser (MecActivity.start's default). */
fun mecActivityTodoStartMec(ctx: Context) {
    val intent = Intent(ctx, MecActivity::class.java)
    // A non-activity context needs a new task to start an activity.
    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

package com.ixrodex.user.source.entities

/** Whether the user signs in through the company's SSO (their email has an SSO suffix of the config). */
fun UserEntity?.isSSOAccount(): Boolean = isSSOAccount

/** Same as [UserEntity.isSSOAccount], for callers that pass the user. */
@JvmName("isSSOUser")
fun isSSOAccount(user: UserEntity?): Boolean = user.isSSOAccount

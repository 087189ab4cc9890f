package com.ixrodex.user.ui.login

/**
 * Whether the sign-in pages use the first (V1) style, whose next buttons keep one look. This
 * build's pages (login_step1_check_email, login_step2_check_password) are the later style, whose
 * round next button greys out until what was typed can be sent.
 */
internal val usingStyleV1: Boolean = false

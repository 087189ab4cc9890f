/*
 * Declares an empty fragment whose behavior comes entirely from BasicFragment.
 */
package com.ixrodex.media.video

import com.melvetix.common.base.BasicFragment

class VideoPlayerFragment : BasicFragment()

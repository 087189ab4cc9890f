/*
 * Builds the game's start page from string resources: the title bar text, the intro rendered from
 * HTML, and a vertical list whose rows come from ApacHomeAdapter. The binding is used only inside
 * onCreateView and is not kept on the fragment.
 */
package com.ixrodex.qrcode.ApacQrcodeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.R
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.databinding.ApacGameFragmentBinding
import com.melvetix.common.base.BasicFragment

/**
 * The QR game's home ("Play Now"): how to play, then the QR code reader and the leaderboard (ApacHomeAdapter).
 */
class ApacGameFragment : BasicFragment() {

    /**
     * The URL is built on every read, so it follows apiUrl if the configured server changes.
     */
    companion object {
        /** The game's leaderboard page on the app's server; the user's e-mail is appended as the last path part. */
        val leaderBoardUrl: String
            get() = BasicConfiguration.apiUrl() + "/apac/leaderboard"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ApacGameFragmentBinding.inflate(inflater, container, false)
        binding.titleBar.setMMainTitle(getString(R.string.apac_game_title))
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines, as the older fromHtml
        // did.
        binding.htmlTv.text = HtmlCompat.fromHtml(getString(R.string.apac_game_intro), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = ApacHomeAdapter()
        return binding.root
    }
}

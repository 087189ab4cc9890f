/*
 * Shows a not-found page for a URI passed through the fragment arguments. newInstance stores the
 * URI in the bundle, and onCreateView reads it back to display it, popping the fragment when the
 * URI is missing.
 */
package com.ixrodex.redirect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixrodex.R
import com.melvetix.common.base.BasicFragment

class NotFoundFragment : BasicFragment() {

    /**
     * 通过一个 Fragment 来展示 404 页面
     */
    companion object {

        /**
         * Bundle key shared by newInstance and onCreateView.
         */
        private const val NOT_FOUND_FRAGMENT_URI = "NOT_FOUND_FRAGMENT_URI"

        /**
         * 404 Not Found Fragment
         */
        fun newInstance(uri: String): NotFoundFragment {
            val fragment = NotFoundFragment()
            val bundle = Bundle().apply {
                putString(NOT_FOUND_FRAGMENT_URI, uri)
            }
            // Arguments are kept when the system recreates the fragment, so the URI is still there
            // after recreation.
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.not_found_404_fragment, container, false)
        val uri = arguments?.getString(NOT_FOUND_FRAGMENT_URI)
        // For a null or empty URI the fragment pops itself, but it still returns the inflated
        // layout because this override must return a non-null view.
        if (uri.isNullOrEmpty()) {
            pop()
            return layout
        } else {
            layout.findViewById<TextView>(R.id.not_found_uri).apply {
                text = uri
            }
            return layout
        }
    }

}

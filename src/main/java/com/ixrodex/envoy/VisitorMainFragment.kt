/*
 * Shows a list of invites fetched through EnvoyCore and lets the user log in and send new invites.
 * The first view creation, pull-to-refresh, a successful login and a sent invite all end in
 * refreshInvitorList, which runs on the main dispatcher between a paired loading indicator. Login
 * opens an authorization page through SimpleRouter and trades the returned code for a token. The
 * invite button needs envoyCore.cacheToken and otherwise sends the user to that login page. A view
 * added to the title bar on each visible event also opens login when tapped.
 */
package com.ixrodex.envoy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.color
import com.melvetix.widget.dsl.dip
import com.melvetix.widget.title.TitleBar
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VisitorMainFragment : BasicFragment() {
    var textView: TextView? = null

    /**
     * Built on first use; the lambda given to EnvoyCore opens the login page, so EnvoyCore itself
     * can send the user there.
     */
    val envoyCore: EnvoyCore by lazy {
        EnvoyCore(basicActivity) {
            showLoginFragment()
        }
    }

    /**
     * Finds the RecyclerView through requireView, so it must not be read before the fragment has a
     * view; onViewCreated is its first use.
     */
    val render: VisitorMainListRender by lazy {
        VisitorMainListRender(requireView().findViewById(R.id.recyclerView))
    }

    fun showLoginDialog() {
        XPopup.Builder(basicActivity).moveUpToKeyboard(false)
            .asCustom(EnvoyLoginDialog(basicActivity, envoyCore) {
                refreshInvitorList()
            })
            .show()
    }

    fun showLoginFragment() {
        SimpleRouter.P_IFRAME.startForResult(
            basicActivity, 123, bundleOf(
                "url" to
                        "https://app.envoy.com/a/auth/v0/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=ixrodex://oauth&scope=invites.read+invites.write+locations.read",
            )
        ) { _, data ->
            val authCode = data?.getStringExtra("authCode") ?: ""
            loginByAuthCode(authCode)
        }
    }

    private fun loginByAuthCode(authCode:String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The same key goes to showLoading and closeLoading so the pair matches; closeLoading
            // runs after either branch.
            basicActivity.showLoading("loginByAuthCode")
            val json = envoyCore.getTokenByAuthCode(authCode)
            // A null json is treated as a failed login, and the list is refreshed only when a
            // token response came back.
            if (null == json) {
                toast("Login Failure")
            } else
                refreshInvitorList()
            basicActivity.closeLoading("loginByAuthCode")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.visitor_main_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only nodes whose raw value is a VisitorBean open a detail page; other nodes ignore the
        // click.
        render.render().setOnItemClick { node, _ ->
            if (node.raw is VisitorBean) {
                start(VisitorDetailFragment.newInstance(node.raw.json))
            }
        }



        requireView().findViewById<CButton>(R.id.btn_invite).onClick {
            // Without a cached token no popup is built; the user is told and sent to the login
            // page instead.
            if (envoyCore.cacheToken != null)
                XPopup.Builder(basicActivity)
                    .autoFocusEditText(false).autoOpenSoftInput(false)
                    .moveUpToKeyboard(true)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(EnvoyInvitePopup(basicActivity, envoyCore) {
                        onInviteSucceed()
                    }).show()
            else {
                toast("please login first.")
                showLoginFragment()
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshInvitorList()
                }
            })

        refreshInvitorList()
    }

    fun onInviteSucceed() {
        refreshInvitorList()
        dialog() {
            message("Invite Sent!")
            onOK {
                dismiss()
            }
            show()
        }
    }

    fun refreshInvitorList() {
        lifecycleScope.launch(Dispatchers.Main) {
            basicActivity.showLoading("retrieveInviteByDate")
            // A null result leaves the list as it was shown.
            envoyCore.retrieveInviteByDate()?.let {
                render.render(it)
            }
            // Runs even when nothing was fetched, so the pull-to-refresh spinner stops either way.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishRefresh(true)
            basicActivity.closeLoading("retrieveInviteByDate")
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the title bar view that onSupportVisible added, so it only shows while this
        // fragment is visible.
        textView?.gone()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        basicActivity.findViewById<TitleBar>(R.id.title_bar)?.let {
            val rightContainer = it.findViewById<LinearLayout>(com.melvetix.R.id.right_container)
            (textView?.parent as? ViewGroup)?.removeView(textView)
            textView = TextView(rightContainer.context).apply {
                text = ""
                text = "    "
                val padding = context.dip(60)
                setPadding(padding, padding, padding, padding)
                setTextColor(context.color(R.color.white))
                onClick {
                    showLoginFragment()
                }
            }
            rightContainer.addView(textView)

            it.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
        } ?: run {
            textView?.visible()
        }
    }
}

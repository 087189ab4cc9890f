/*
 * Builds the side-menu view from a data-bound layout: the subclass may put views into the header
 * and footer slots, and a RecyclerView lists the HomeIcons read from the arguments. Each row's tap
 * goes to onItemClicked. That method tries the item-click listener first, then the after-click
 * listener, and otherwise routes the entry and calls the close listener. Listeners should be set
 * before taps arrive. With the defaults, no tap is consumed and closing does nothing.
 */
package com.ixrodex.slidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.databinding.SlideMenuFragmentBinding
import com.ixrodex.databinding.SlideMenuItemBinding
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment

/**
 * The side menu of a campus or meeting home: a header and a footer that the subclass builds, and
 * between them the menu entries (HomeIcons) passed in the arguments under PARAMS_ENTITIES.
 *
 * A tap on an entry first asks the item-click listener, which returns true when it handled the
 * tap. Otherwise the after-click listener runs, or, without one, the entry's action is routed and
 * the menu closes.
 */
abstract class SlideMenuFragment : BasicFragment() {

    companion object {
        const val PARAMS_ENTITIES = "PARAMS_ENTITIES"
    }

    /** Closes the menu; the host sets it (the drawer toggle). */
    var onCloseClickListener: (View) -> Unit = {}

    /**
     * Returns true to consume the tap. The default returns false, so handling always moves on to
     * the next step.
     */
    private var onItemClickListener: (HomeIcons) -> Boolean = { false }

    /**
     * When set, this replaces the default routing and closing, and the host then decides whether
     * the menu closes.
     */
    private var onItemAfterClickListener: ((View, HomeIcons) -> Unit)? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view tree.
     */
    private var binding: SlideMenuFragmentBinding? = null

    fun setOnItemClickListener(listener: (HomeIcons) -> Boolean) {
        onItemClickListener = listener
    }

    fun setOnItemAfterClickListener(listener: (View, HomeIcons) -> Unit) {
        onItemAfterClickListener = listener
    }

    /**
     * Null, the default, leaves the slot empty. onCreateView adds the returned view to parent
     * itself, so the view must not already be attached.
     */
    open fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View? = null

    open fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View? = null

    fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The entries shown, as given in the arguments. */
    val entities: ArrayList<HomeIcons>
        get() = arguments?.getParcelableArrayList(PARAMS_ENTITIES) ?: arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SlideMenuFragmentBinding.inflate(inflater, container, false)
        binding = b
        // Header and footer are asked for on every view creation, so a subclass has to build new
        // views each time.
        onCreateHeader(inflater, b.slideMenuHeader)?.let { b.slideMenuHeader.addView(it) }
        onCreateFooter(inflater, b.slideMenuFooter)?.let { b.slideMenuFooter.addView(it) }
        b.slideMenuClose.setOnClickListener { onCloseClickListener.invoke(it) }
        b.slideMenuList.layoutManager = LinearLayoutManager(inflater.context)
        // The entries are read from the arguments once here; changing the arguments later does not
        // update this adapter.
        b.slideMenuList.adapter = MenuAdapter(entities)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onItemClicked(view: View, item: HomeIcons) {
        // A true result ends the handling: neither the after-click listener nor routing nor
        // closing runs.
        if (onItemClickListener.invoke(item)) return
        val after = onItemAfterClickListener
        if (after != null) {
            after.invoke(view, item)
        } else {
            // The router runs whenever the left side yields null, which includes an entry whose
            // customAction is null; it gets the entry's action and label.
            item.customAction?.invoke() ?: SimpleRouter.fromNaviUri(requireContext(), item.action, item.label)
            // Closing happens only on this default path, after the action or route has started.
            onCloseClickListener.invoke(view)
        }
    }

    private inner class MenuAdapter(val items: List<HomeIcons>) : RecyclerView.Adapter<MenuHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder =
            MenuHolder(SlideMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            val item = items[position]
            // executePendingBindings applies the entity right away instead of on the next frame,
            // so a recycled row does not briefly show its previous item.
            holder.binding.entity = item
            holder.binding.executePendingBindings()
            // The listener captures this item, so it is set again on every bind to match the row's
            // current position.
            holder.binding.root.setOnClickListener { onItemClicked(it, item) }
        }

        override fun getItemCount(): Int = items.size
    }

    private class MenuHolder(val binding: SlideMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
}

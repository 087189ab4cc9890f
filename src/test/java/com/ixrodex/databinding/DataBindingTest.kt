/*
 * Checks the data-binding runtime against generated binding classes and their layouts, using a
 * plain Application so no app startup runs. Each test inflates a layout through a binding's
 * inflate, a binding constructor or DataBindingUtil, then sets variables or changes an observable
 * field. It asserts that nothing reaches the views until executePendingBindings runs, which also
 * clears hasPendingBindings. Covered are root and id mapping, included layouts bound through their
 * parent, an observer dropped when its entity is replaced, and lookup through both mappers by
 * layout id and root tag.
 */
package com.ixrodex.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.HomeIcons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data-binding runtime in stubs/ under binding classes of the first commit and their layouts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    /**
     * A getter, so each use takes an inflater from the current test's application rather than one
     * captured when the test object was built.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflateMapsRootTagAndIdsToFields() {
        val binding = AgendaMenuItemBinding.inflate(inflater)
        assertTrue(binding is AgendaMenuItemBindingImpl)
        // The root view is also exposed as the field named after its id, so both references are
        // the same object.
        assertSame(binding.root, binding.layoutSurvey)
        assertEquals(R.id.icon, binding.icon.id)
        assertSame(binding.name, binding.root.findViewById<TextView>(R.id.name))
        // Running pending bindings with no variables set still clears the dirty state.
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun variablesReachTheViewAfterExecutePendingBindings() {
        val root = inflater.inflate(R.layout.sponsors_home_item, null, false)
        // Built directly over an already inflated root, with no DataBindingComponent passed.
        val binding = SponsorsHomeItemBindingImpl(null, root)
        var clicked: View? = null
        binding.setDescription("Gold sponsors")
        binding.setOnItemClickListener { clicked = it }
        // Setting variables only marks the binding dirty; the text and the listener reach the view
        // in executePendingBindings.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        // The layout's root is itself the TextView, which is why the cast holds.
        assertEquals("Gold sponsors", (root as TextView).text.toString())
        root.performClick()
        assertSame(root, clicked)
        // only the text changes: the listener stays
        binding.setDescription("Silver")
        binding.executePendingBindings()
        assertEquals("Silver", root.text.toString())
        assertTrue(root.hasOnClickListeners())
    }

    @Test
    fun includedLayoutsAreBoundThroughTheirParent() {
        // the overview's navigation block: nine included item layouts, each bound to one entry of the list
        val binding = OverviewNavigationBinding.inflate(inflater)
        // Each included layout gets its own binding object, and the root of that binding sits
        // directly inside the container exposed as layout1.
        assertTrue(binding.naviItem1 is OverviewNavigationItemBindingImpl)
        assertSame(binding.layout1, binding.naviItem1.root.parent)
        val agenda = HomeIcons(label = "Agenda", label_color = android.R.color.black)
        // Two entries for nine slots: slots one and two get an entry, and the remaining slots are
        // expected to be hidden.
        binding.setEntities(listOf(agenda, HomeIcons(label = "News", label_color = android.R.color.black)))
        binding.executePendingBindings()
        assertEquals("Agenda", binding.naviItem1.navigationItemName.text.toString())
        assertEquals("News", binding.naviItem2.navigationItemName.text.toString())
        assertEquals(View.VISIBLE, binding.naviItem2.root.visibility)
        assertEquals(View.GONE, binding.naviItem3.root.visibility)
        // an entry's observable count reaches its included item through the parent
        agenda.count = 2
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("2", binding.naviItem1.navigationItemCount.text.toString())
        assertEquals(View.VISIBLE, binding.naviItem1.navigationItemCount.visibility)
    }

    @Test
    fun anObservablePropertyChangeReachesTheView() {
        val binding = SlideMenuItemBinding.inflate(inflater)
        val agenda = HomeIcons(action = "agenda", label = "Agenda")
        binding.setEntity(agenda)
        binding.executePendingBindings()
        assertEquals("Agenda", binding.slideMenuDescription.text.toString())
        // With no count set, the count view starts GONE; setting 4 below makes it visible with the
        // text "4".
        assertEquals(View.GONE, binding.slideMenuCount.visibility)

        agenda.count = 4
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("4", binding.slideMenuCount.text.toString())
        assertEquals(View.VISIBLE, binding.slideMenuCount.visibility)

        // a replaced entity is no longer observed
        binding.setEntity(HomeIcons(label = "News"))
        binding.executePendingBindings()
        agenda.count = 7
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun theMergedMapperFindsBindingsByLayoutIdAndRootTag() {
        // DataBindingUtil chooses the implementation class from the layout id through the merged
        // mapper.
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.slide_menu_item, null, false)
        assertTrue(inflated is SlideMenuItemBindingImpl)
        // an already inflated root is bound by its layout tag, and keeps its binding
        val root = inflater.inflate(R.layout.agenda_menu_item, null, false)
        val bound = DataBindingUtil.bind<ViewDataBinding>(root)
        assertTrue(bound is AgendaMenuItemBindingImpl)
        // Binding the same root a second time returns the cached binding instead of creating a new
        // one.
        assertSame(bound, DataBindingUtil.bind<ViewDataBinding>(root))
        // findBinding called on a child walks up to the bound root and returns that same binding.
        assertSame(bound, DataBindingUtil.findBinding<ViewDataBinding>((root as android.view.ViewGroup).getChildAt(0)))
    }

    @Test
    fun theCyrozoMapperFindsItsLayoutsBindings() {
        // a layout of the com.cyrozo.ixrodex package, found through the cyrozo DataBinderMapperImpl
        val header = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            com.cyrozo.ixrodex.R.layout.v6_item_mec_search_header, null, false)
        assertTrue(header is com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBindingImpl)
        val text = (header.root as android.view.ViewGroup).getChildAt(0) as TextView
        (header as com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBinding).setVm(com.v6.ui.mec.binder.ResultHeadBean(false))
        header.executePendingBindings()
        assertEquals(text.context.getString(com.cyrozo.ixrodex.R.string.mec_search_no_result), text.text.toString())
        header.setVm(com.v6.ui.mec.binder.ResultHeadBean(true))
        header.executePendingBindings()
        assertEquals(text.context.getString(com.cyrozo.ixrodex.R.string.mec_search_has_result), text.text.toString())

        // the v6 title frame: root drawer, the body and the right drawer by id
        val frame = com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBinding.inflate(inflater)
        // The layout's root is the drawer layout, so the two fields are one view.
        assertSame(frame.root, frame.drawerLayout)
        assertEquals(com.cyrozo.ixrodex.R.id.right_drawer, frame.rightDrawer.id)
        assertEquals(com.cyrozo.ixrodex.R.id.content_body, frame.contentBody.id)
    }
}

package com.ixrodex.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBindingImpl
import com.ixrodex.R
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
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflateMapsRootTagAndIdsToFields() {
        val binding = AgendaMenuItemBinding.inflate(inflater)
        assertTrue(binding is AgendaMenuItemBindingImpl)
        assertSame(binding.root, binding.layoutSurvey)
        assertEquals(R.id.icon, binding.icon.id)
        assertSame(binding.name, binding.root.findViewById<TextView>(R.id.name))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun variablesReachTheViewAfterExecutePendingBindings() {
        val root = inflater.inflate(R.layout.sponsors_home_item, null, false)
        val binding = SponsorsHomeItemBindingImpl(null, root)
        var clicked: View? = null
        binding.setDescription("Gold sponsors")
        binding.setOnItemClickListener { clicked = it }
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("Gold sponsors", (root as TextView).text.toString())
        root.performClick()
        assertSame(root, clicked)
        // only the text changes: the listener stays
        binding.setDescription("Silver")
        binding.executePendingBindings()
        assertEquals("Silver", root.text.toString())
        assertTrue(root.hasOnClickListeners())
    }
}

/*
 * Checks the agenda's comparators on items parsed by Gson or built directly, sorting a shuffled
 * list and comparing the resulting names. Two tracks share order 1 and are given in a fixed input
 * order. Because Kotlin's sortedWith is stable, the tied items keep that order under both order
 * comparators.
 */
package com.ixrodex.agenda

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The orders the agenda filter lists are sorted in: by the server's order number, by label, and
 * areas of interest by name.
 */
class AgendaComparatorsTest {

    private val gson = Gson()

    /**
     * Builds an item from JSON the way the server sends it. The reified type gives Gson the class
     * to fill.
     */
    private inline fun <reified T> item(json: String): T = gson.fromJson(json, T::class.java)

    @Test
    fun levelsSortByOrderNumberOrByLabel() {
        val advanced = item<LevelItem>("""{"level":"Advanced","id":"l3","order":3}""")
        val beginner = item<LevelItem>("""{"level":"Beginner","id":"l1","order":1}""")
        val middle = item<LevelItem>("""{"level":"Intermediate","id":"l2","order":2}""")

        // By order number, 1, 2 and 3 put Beginner first. By label, alphabetical order puts
        // Advanced first.
        assertEquals(listOf("Beginner", "Intermediate", "Advanced"),
            listOf(advanced, beginner, middle).sortedWith(LevelItemOrderComparator()).map { it.text() })
        assertEquals(listOf("Advanced", "Beginner", "Intermediate"),
            listOf(middle, advanced, beginner).sortedWith(LevelItemTextComparator()).map { it.text() })
    }

    @Test
    fun tracksWithTheSameOrderKeepTheirPlace() {
        val cloud = TagItemListItem("#0000FF", "Cloud", "t1", 1)
        val data = TagItemListItem("#00FF00", "Data", "t2", 0)
        val ai = TagItemListItem("#FF0000", "AI", "t3", 1)

        // Data has order 0. Cloud and AI tie at 1 and keep their input order, Cloud before AI. By
        // text, AI sorts first.
        assertEquals(listOf("Data", "Cloud", "AI"),
            listOf(cloud, data, ai).sortedWith(TagItemListItemOrderComparator()).map { it.tag })
        assertEquals(listOf("Data", "Cloud", "AI"),
            listOf(cloud, data, ai).sortedWith(TagItemListItemOrderAltComparator()).map { it.tag })
        assertEquals(listOf("AI", "Cloud", "Data"),
            listOf(cloud, data, ai).sortedWith(TagItemListItemTextComparator()).map { it.tag })
    }

    @Test
    fun areasSortByNameOrByOrderNumber() {
        val security = AreaItem("Security", "a1", 2)
        val analytics = AreaItem("Analytics", "a2", 3)
        val edge = AreaItem("Edge", "a3", 1)

        assertEquals(listOf("Analytics", "Edge", "Security"),
            listOf(security, analytics, edge).sortedWith(AreaItemAreaOfInterestComparator()).map { it.areaOfInterest })
        // By order number: Edge is 1, Security 2 and Analytics 3.
        assertEquals(listOf("Edge", "Security", "Analytics"),
            listOf(security, analytics, edge).sortedWith(AreaItemOrderComparator()).map { it.areaOfInterest })
    }
}

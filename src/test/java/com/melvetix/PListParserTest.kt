/*
 * Parses a two-element property list with PListXMLParser and walks the parsed tree that the
 * attached PListXMLHandler builds: the root array, each dict, and the values under their keys. A
 * handler has to be set before parse is called, and the second test parses without one and expects
 * IllegalStateException. String values come back through getConfiguration. The integer entry has
 * to be read through getConfigurationObject and cast, because getConfiguration gives null for a
 * key whose value is not a string.
 */
package com.melvetix

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellara.widget.longevitysoft.android.xml.plist.PListXMLHandler
import pellara.widget.longevitysoft.android.xml.plist.PListXMLParser
import pellara.widget.longevitysoft.android.xml.plist.domain.Array
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict
import pellara.widget.longevitysoft.android.xml.plist.domain.Integer

/** The property list parser on a list like the social-mapping code lists. */
class PListParserTest {

    /**
     * The second dict writes its name with the &amp; entity and holds the only non-string value,
     * its rank, so one entry covers both entity decoding and a typed lookup.
     */
    private val plist = """<?xml version="1.0" encoding="UTF-8"?>
        <!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" "http://www.apple.com/DTDs/PropertyList-1.0.dtd">
        <plist version="1.0">
        <array>
            <dict><key>code</key><string>4</string><key>name</key><string>Computer Software</string></dict>
            <dict><key>code</key><string>96</string><key>name</key><string>Information Technology &amp; Services</string><key>rank</key><integer>2</integer></dict>
        </array>
        </plist>"""

    @Test
    fun readsAnArrayOfDicts() {
        val parser = PListXMLParser()
        parser.handler = PListXMLHandler()
        parser.parse(plist.byteInputStream())

        val root = (parser.handler as PListXMLHandler).plist.rootElement as Array
        assertEquals(2, root.size())
        val first = root.get(0) as Dict
        assertEquals("4", first.getConfiguration("code").value)
        assertEquals("Computer Software", first.getConfiguration("name").value)
        val second = root.get(1) as Dict
        assertEquals("Information Technology & Services", second.getConfiguration("name").value)
        assertEquals(2L, (second.getConfigurationObject("rank") as Integer).value)
        // a key that holds no string
        assertNull(second.getConfiguration("rank"))
    }

    @Test(expected = IllegalStateException::class)
    fun refusesWithoutHandler() {
        PListXMLParser().parse(plist.byteInputStream())
    }
}

/*
 * Lists the categories a directory search can use, each pairing a display label with the value
 * string it carries.
 */
package com.ixrodex.globaldirectory.attendees.patch.globaldirectory

enum class GlobalDirectorySearchType(val label: String, val value: String) {
    NameOrEmail("Name or email", "name,email"),
    Department("Department", "department"),
    Attributes("Specialties", "attributes");

    companion object {
        /**
         * Looks up by declaration position, e.g. 1 gives Department; any number outside 0 to 2
         * throws IndexOutOfBoundsException.
         */
        fun valueOf(ordinal: Int): GlobalDirectorySearchType {
            if (ordinal in 0 until GlobalDirectorySearchType.values().size) {
                return GlobalDirectorySearchType.values()[ordinal]
            }
            throw IndexOutOfBoundsException("Invalid ordinal")
        }

    }

}

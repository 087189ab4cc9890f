/*
 * Lists the search categories, each holding the path segment used in search URLs.
 */
package com.ixrodex.universal.source.remote

enum class UniversalSearchType(val path: String) {
    PEOPLE("attendees"),
    ROOMS("rooms"),
    DESKS("desks"),
    NEWS("news"),
    COVEO("coveo"),
    AMENITIES("amenities"),
    NOTIFICATION("notification"),
    HEADER("header"),
    LoadMore("LoadMore");

    companion object {
        fun valueOf(ordinal: Int): UniversalSearchType {
            if (ordinal < 0 || ordinal >= values().size) throw IndexOutOfBoundsException("Invalid ordinal")
            return values()[ordinal]
        }

        /**
         * Matches on path, not on enum name; "rooms" gives ROOMS's ordinal, while an unknown path
         * gives -1, so valueOfPath then throws IndexOutOfBoundsException.
         */
        fun ordinalOf(name: String) = values().firstOrNull { it.path == name }?.ordinal ?: -1
        fun valueOfPath(name: String) = valueOf(ordinalOf(name))
    }
}

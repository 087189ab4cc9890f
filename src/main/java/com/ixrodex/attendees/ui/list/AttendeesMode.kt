package com.ixrodex.attendees.ui.list

/** Which people AttendeesFragment lists. */
enum class AttendeesMode {
    /** Everybody of the meeting or campus. */
    All,

    /** The people I follow. */
    Following,

    /** My connections. */
    Connections,

    /** The people who asked to connect with me. */
    Invitations
}

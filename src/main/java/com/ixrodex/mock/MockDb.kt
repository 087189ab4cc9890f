/*
 * Holds mutable debug settings in one singleton object, so every caller reads and writes the same
 * instances.
 */
package com.ixrodex.mock

object MockDb {
    val mec = Mec()
    val login = Login()
    val push = Push()

    data class Push(var deviceToken: String = "devices Token")
    data class Mec(
        var forceUsingNewMeetingOverview: Boolean = false
    )

    /**
     * The debugAccounts default is evaluated once, when this Login instance is constructed.
     */
    data class Login(
        var forceSSo: Boolean = false,
        var debugAccounts: List<Pair<String, String>> = getCxMock().debugAccounts
    )
}

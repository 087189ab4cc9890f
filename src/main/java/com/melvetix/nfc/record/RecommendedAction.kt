/*
 * Maps the smart poster's action byte to a constant: of(1) gives SAVE_FOR_LATER, and any byte
 * other than 0 to 2 gives UNKNOWN.
 */
package com.melvetix.nfc.record

/** The action a smart poster recommends (NFC Forum smart poster "act" record). */
enum class RecommendedAction(val value: Byte) {
    UNKNOWN(-1), DO_ACTION(0), SAVE_FOR_LATER(1), OPEN_FOR_EDITING(2);

    companion object {
        fun of(value: Byte): RecommendedAction = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/*
 * Turns the platform's supplicant-state-changed broadcasts into this library's SupplicantsState
 * values and emits them on one shared stream held in the companion object. For each matching
 * broadcast, onReceive first maps the new-state extra to the same-named entry, then checks the
 * error extra and may emit ERROR_AUTHENTICATING after it. Subscribers read supplicantPublish, and
 * the enum's companion predicates let them sort states into handshake, connecting or driver-active
 * groups. Nothing is emitted unless the receiver is registered for
 * SUPPLICANT_STATE_CHANGED_ACTION, and only broadcasts arriving after a subscription reach that
 * subscriber.
 */
package torrito.lib.network.core.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import torrito.lib.e
import torrito.lib.i
import torrito.lib.network.core.wifi.WifiConstant

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class WifiSupplicantReceiver : BroadcastReceiver() {

    /**
     * Any action other than SUPPLICANT_STATE_CHANGED_ACTION falls through without logging or
     * emitting, so registering this receiver for other actions is harmless but useless.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION == action) {

            Log.d("WifiReceiver", ">>>>SUPPLICANT_STATE_CHANGED_ACTION<<<<<<")

            // The extra can be absent, giving null, which the when below routes to the else
            // branch.
            val state = intent.getParcelableExtra<SupplicantState>(WifiManager.EXTRA_NEW_STATE)

            // Each listed platform state is logged and emitted as the enum entry with the same
            // name, so adding a platform state means adding both an enum entry and a branch here.
            when (state) {
                SupplicantState.ASSOCIATED -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "ASSOCIATED"
                    )
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATED)
                }
                SupplicantState.ASSOCIATING -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "ASSOCIATING"
                    )
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATING)
                }
                SupplicantState.AUTHENTICATING -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "Authenticating..."
                    )
                    supplicantPublish.onNext(SupplicantsState.AUTHENTICATING)
                }
                SupplicantState.COMPLETED -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "Connected"
                    )
                    supplicantPublish.onNext(SupplicantsState.COMPLETED)
                }
                SupplicantState.DISCONNECTED -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "Disconnected"
                    )
                    supplicantPublish.onNext(SupplicantsState.DISCONNECTED)
                }
                SupplicantState.DORMANT -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "DORMANT"
                    )
                    supplicantPublish.onNext(SupplicantsState.DORMANT)
                }
                SupplicantState.FOUR_WAY_HANDSHAKE -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "FOUR_WAY_HANDSHAKE"
                    )
                    supplicantPublish.onNext(SupplicantsState.FOUR_WAY_HANDSHAKE)
                }
                SupplicantState.GROUP_HANDSHAKE -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "GROUP_HANDSHAKE"
                    )
                    supplicantPublish.onNext(SupplicantsState.GROUP_HANDSHAKE)
                }
                SupplicantState.INACTIVE -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "INACTIVE"
                    )
                    supplicantPublish.onNext(SupplicantsState.INACTIVE)
                }
                SupplicantState.INTERFACE_DISABLED -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "INTERFACE_DISABLED"
                    )
                    supplicantPublish.onNext(SupplicantsState.INTERFACE_DISABLED)
                }
                SupplicantState.INVALID -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "INVALID"
                    )
                    supplicantPublish.onNext(SupplicantsState.INVALID)
                }
                SupplicantState.SCANNING -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "SCANNING"
                    )
                    supplicantPublish.onNext(SupplicantsState.SCANNING)
                }
                SupplicantState.UNINITIALIZED -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "UNINITIALIZED"
                    )
                    supplicantPublish.onNext(SupplicantsState.UNINITIALIZED)
                }
                else -> {
                    i(
                        "${WifiConstant.TAG}-Supplicant",
                        "Unknown"
                    )
                }
            }


            // The default of -1 covers broadcasts without the error extra, so ERROR_AUTHENTICATING
            // is emitted only when the extra is present and matches. A broadcast carrying
            // DISCONNECTED plus this error yields two events in order: DISCONNECTED, then
            // ERROR_AUTHENTICATING.
            val supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)

            if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                e(
                    "${WifiConstant.TAG}-Supplicant",
                    "ERROR_AUTHENTICATING!!!!!!!!!!"
                )
                supplicantPublish.onNext(SupplicantsState.ERROR_AUTHENTICATING)
            }
        }
    }

    @Suppress("EnumEntryName")
    enum class SupplicantsState : Parcelable {

        /**
         * Thirteen entries mirror platform states by name; ERROR_AUTHENTICATING has no platform
         * state and is produced only from the error extra in onReceive.
         */
        DISCONNECTED, INTERFACE_DISABLED, INACTIVE, SCANNING, AUTHENTICATING, ASSOCIATING, ASSOCIATED, FOUR_WAY_HANDSHAKE, GROUP_HANDSHAKE, COMPLETED, DORMANT, UNINITIALIZED, INVALID, ERROR_AUTHENTICATING;

        companion object {

            val CREATOR: Parcelable.Creator<SupplicantState> =
                object : Parcelable.Creator<SupplicantState> {
                    override fun createFromParcel(`in`: Parcel): SupplicantState {
                        return SupplicantState.valueOf(`in`.readString() ?: "")
                    }

                    override fun newArray(size: Int): Array<SupplicantState?> {
                        return arrayOfNulls(size)
                    }
                }

            /**
             * Only UNINITIALIZED and INVALID are rejected, so ERROR_AUTHENTICATING and
             * DISCONNECTED both count as valid.
             */
            fun isValidState(state: SupplicantsState): Boolean {
                return state != SupplicantsState.UNINITIALIZED && state != SupplicantsState.INVALID
            }

            /**
             * True for the five steps from AUTHENTICATING through GROUP_HANDSHAKE. COMPLETED is
             * excluded, so a finished connection is not treated as still handshaking.
             */
            fun isHandshakeState(state: SupplicantsState): Boolean {
                return when (state) {
                    SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE -> true
                    SupplicantsState.SCANNING, SupplicantsState.DISCONNECTED, SupplicantsState.ERROR_AUTHENTICATING, SupplicantsState.DORMANT, SupplicantsState.INVALID, SupplicantsState.COMPLETED, SupplicantsState.INTERFACE_DISABLED, SupplicantsState.INACTIVE, SupplicantsState.UNINITIALIZED -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * Same set as isHandshakeState plus COMPLETED, so for COMPLETED isHandshakeState
             * returns false while this returns true.
             */
            fun isConnecting(state: SupplicantsState): Boolean {
                return when (state) {
                    SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE, SupplicantsState.COMPLETED -> true
                    SupplicantsState.SCANNING, SupplicantsState.DISCONNECTED, SupplicantsState.ERROR_AUTHENTICATING, SupplicantsState.DORMANT, SupplicantsState.INACTIVE, SupplicantsState.INVALID, SupplicantsState.INTERFACE_DISABLED, SupplicantsState.UNINITIALIZED -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * True for ten of the fourteen entries, including idle ones such as DISCONNECTED,
             * INACTIVE, DORMANT and SCANNING. It is false only for INTERFACE_DISABLED, INVALID,
             * ERROR_AUTHENTICATING and UNINITIALIZED.
             */
            fun isDriverActive(state: SupplicantsState): Boolean {
                return when (state) {
                    SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE, SupplicantsState.COMPLETED, SupplicantsState.DORMANT, SupplicantsState.DISCONNECTED, SupplicantsState.INACTIVE, SupplicantsState.SCANNING -> true
                    SupplicantsState.INTERFACE_DISABLED, SupplicantsState.INVALID, SupplicantsState.ERROR_AUTHENTICATING, SupplicantsState.UNINITIALIZED -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }
        }

        /**
         * Only the entry name is written, so a reader must rebuild the value by name lookup rather
         * than by ordinal.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Zero signals that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

    companion object {

        /**
         * Lives in the companion, so every receiver instance feeds the same stream. toSerialized
         * keeps onNext calls from different threads from overlapping. A PublishProcessor replays
         * nothing, so a late subscriber misses earlier states, and subscribers that have not
         * requested items get a backpressure error instead of buffered events.
         */
        val supplicantPublish: FlowableProcessor<SupplicantsState> =
            PublishProcessor.create<SupplicantsState>().toSerialized()

    }

}

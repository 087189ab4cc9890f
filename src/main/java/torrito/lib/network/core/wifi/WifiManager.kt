/*
 * Wraps the system Wi-Fi service in one shared instance and exposes switching, scanning and
 * connecting as RxJava Flowables. The on/off checks read the cached state in WifiConstant
 * (mUsable, mState), which receivers keep up to date. Enabling and disabling relay
 * WifiStateReceiver.wifiUsableProcessor, and connecting relays
 * WifiSupplicantReceiver.supplicantPublish. The isExists lookups search a cached list of saved
 * networks, mWifiConfiguration, which startScan, addNetWork and addNetWorkAndConnect reload, so a
 * lookup sees saved networks as of the last reload. Connecting first tries a connect method found
 * by reflection, then enableNetwork, and records the id in linkingID.
 */
package torrito.lib.network.core.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.os.Build
import android.text.TextUtils
import torrito.lib.e
import torrito.lib.i
import torrito.lib.network.NetworkUtils
import torrito.lib.network.core.exceptions.ConfiguringException
import torrito.lib.network.core.exceptions.MistakeConnectException
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.OnOffException
import torrito.lib.network.core.exceptions.UnsupportedException
import torrito.lib.network.core.wifi.receiver.WifiStateReceiver
import torrito.lib.network.core.wifi.receiver.WifiSupplicantReceiver
import torrito.lib.network.utils.isGpsUsable
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method

/**
 * The companion builds one instance eagerly, and its init block subscribes to the connect-status
 * stream at that moment.
 */
class WifiManager {

    /**
     * The service comes from NetworkUtils' application context, so NetworkUtils must hold its
     * application before this class is first used, because the companion constructs the instance
     * right away.
     */
    val manager: android.net.wifi.WifiManager =
            NetworkUtils.instance().application().applicationContext.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
    /**
     * Starts as an empty list, so every isExists call returns false or null until something
     * reloads it. It is nullable because refreshWifiConfiguration assigns the platform's list
     * directly, while the lookups dereference it with !!.
     */
    internal var mWifiConfiguration: MutableList<WifiConfiguration>? = mutableListOf<WifiConfiguration>()

    private var mWifiLock: android.net.wifi.WifiManager.WifiLock? = null

    /** The supplicant subscription of the latest connectionWithId; a later call disposes it. */
    private var mSupplicantDisposable: Disposable? = null

    /**
     * Read on each access, so the getters below reflect the current connection.
     */
    val wifiInfo: WifiInfo?
        get() = manager.connectionInfo



    /**
     * Id of the network being joined. connectionWithId sets it, and so does the init subscription
     * whenever a connecting status arrives.
     */
    var linkingID: Int? = null
        private set

    init {
        // On a connecting status, the current networkId is copied into linkingID. -1, the value
        // WifiInfo reports when no network is joined, is skipped so the previous id stays.
        WifiStateReceiver.connectStatusProcessor.subscribe({ it ->
            if (WifiConstant.ConnectStatus.isConnecting(it)) {
                manager.connectionInfo.networkId.run {
                    if (this != -1)
                        linkingID = this
                }
            }
        }, { it.printStackTrace() })

    }


    companion object {
        /**
         * Eager singleton; every caller of instance() shares the cached configuration list, the
         * lock and linkingID.
         */
        private val utils = WifiManager()

        fun instance() = utils

        /**
         * These checks read the cached state in WifiConstant, not the system service. ENABLING
         * counts as enabled, so a scan or connect can start while Wi-Fi is still turning on.
         */
        fun isSupport() = WifiConstant.mUsable != WifiConstant.Usable.NOT_SUPPORT

        fun isConnecting() = WifiConstant.mState == WifiConstant.ConnectStatus.CONNECTED
                || WifiConstant.mState == WifiConstant.ConnectStatus.CONNECTING

        fun isEnable() = (WifiConstant.mUsable != WifiConstant.Usable.NOT_SUPPORT
                && (WifiConstant.mUsable == WifiConstant.Usable.ENABLED
                || WifiConstant.mUsable == WifiConstant.Usable.ENABLING))

        /**
         * Returned by getIpAddress and getNetworkId when there is no connection info, so it can be
         * told apart from the -1 that WifiInfo uses for no network.
         */
        val ERROR = -2463

        val WIFI_LOCK_TAG = "WIFI_LOCK_TAG"
    }

    /**
     * The checks run in order on each subscription: support, already on, then the platform
     * request. After the request is accepted, every later usable state from the receiver is passed
     * on, including intermediate ones such as ENABLING.
     */
    fun enableWifi(): Flowable<WifiConstant.Usable> {

        return Flowable.create(FlowableOnSubscribe<WifiConstant.Usable> {
            if (!isSupport()) {
                // Fails before the radio is touched, so an unsupported device never reaches
                // setWifiEnabled.
                it.onError(UnsupportedException(WifiConstant.TARGET_DEVICE))
                return@FlowableOnSubscribe
            }
            // When Wi-Fi is already on or turning on, the current state is emitted and the stream
            // completes.
            if (isEnable()) {
                it.onNext(WifiConstant.mUsable)
                it.onComplete()
                return@FlowableOnSubscribe
            }
            // A false return means the platform refused the request, and it is reported as an
            // OnOffException with the ON direction.
            if (manager.setWifiEnabled(true).not()) {
                it.onError(OnOffException(OnOffException.ON, WifiConstant.TARGET_DEVICE))
                return@FlowableOnSubscribe
            }
            WifiStateReceiver.wifiUsableProcessor.subscribe({ usable ->
                it.onNext(usable)
            }, {
                it.printStackTrace()
            })


        }, BackpressureStrategy.ERROR)
    }

    /**
     * Mirrors enableWifi for switching off. Any state other than ENABLED or ENABLING counts as
     * already off, and here errors from the receiver stream are forwarded to the subscriber.
     */
    fun disableWifi(): Flowable<WifiConstant.Usable> {
        return Flowable.create(FlowableOnSubscribe<WifiConstant.Usable> {
            if (!isSupport()) {
                it.onError(UnsupportedException(WifiConstant.TARGET_DEVICE))
            }
            if (!isEnable()) {
                it.onNext(WifiConstant.mUsable)
                it.onComplete()
                return@FlowableOnSubscribe
            }
            if (manager.setWifiEnabled(false).not()) {
                it.onError(OnOffException(OnOffException.OFF, WifiConstant.TARGET_DEVICE))
                return@FlowableOnSubscribe
            }
            WifiStateReceiver.wifiUsableProcessor.subscribe({ usable ->
                it.onNext(usable)
            }, { error ->
                it.onError(error)
            })

        }, BackpressureStrategy.ERROR)
    }


    /**
     * Returns the literal text "NULL" rather than a null value when no connection info exists,
     * and getBssid also when no network is joined.
     */
    fun getMacAddress(): String = wifiInfo?.macAddress ?: "NULL"

    fun getBssid(): String = wifiInfo?.bssid ?: "NULL"

    /**
     * The raw int from WifiInfo is returned unconverted, or ERROR when there is no connection
     * info.
     */
    fun getIpAddress(): Int = wifiInfo?.ipAddress ?: ERROR

    /**
     * Yields ERROR when there is no connection info, or -1 when connection info exists but no
     * network is joined.
     */
    fun getNetworkId(): Int = wifiInfo?.networkId ?: ERROR


    /**
     * The preconditions are checked in order: support, Wi-Fi enabled, then location (GPS) usable.
     * The first one that fails ends the stream with an error, before any scan is requested.
     */
    fun startScan(context: Context): Flowable<MutableList<ScanResult>> {

        return Flowable.create(FlowableOnSubscribe<MutableList<ScanResult>> { emitter ->


            if (!isSupport()) {
                emitter.onError(UnsupportedException(WifiConstant.TARGET_DEVICE))
                return@FlowableOnSubscribe
            }
            if (!isEnable()) {
                emitter.onError(NotTurnedOnException(WifiConstant.TARGET_DEVICE))
                return@FlowableOnSubscribe
            }
            if (!context.isGpsUsable()) {
                emitter.onError(NotTurnedOnException("Gps"))
                return@FlowableOnSubscribe
            }

            // Only requests a scan. The scanResults read below are whatever results the system
            // holds at that moment, not necessarily the results of this request.
            manager.startScan()

            // Reloads the cache in place so later isExists calls see the currently saved networks.
            mWifiConfiguration!!.clear()
            mWifiConfiguration!!.addAll(manager.configuredNetworks)

            // Collects accepted results while filter checks each candidate against it, so
            // duplicates are dropped as the walk proceeds and the first occurrence is kept.
            var newlyScanResult = mutableListOf<ScanResult>()

            manager.scanResults

            emitter.onNext(manager.scanResults)

            // Emits the filtered list once this walk completes. The raw emission above happens
            // before the walk starts.
            Flowable.fromIterable(manager.scanResults)
                    .filter { filter(newlyScanResult, it) }
                    .subscribe({ newlyScanResult.add(it) }, {
                        it.printStackTrace()
                    }, {
                        emitter.onNext(newlyScanResult)
                    })

        }, BackpressureStrategy.ERROR)
    }

    /**
     * Keeps results that have an SSID, are not ad-hoc ([IBSS]) networks
     * and are not already in [savedResults].
     */
    internal fun filter(savedResults: MutableList<ScanResult>, result: ScanResult): Boolean {
        // Example: two access points named "Home", both with capabilities "[WPA2-PSK-CCMP][ESS]",
        // keep only the first; a third "Home" with "[WPA-PSK-TKIP][ESS]" is kept, because both
        // SSID and capabilities must match to count as a duplicate.
        return (TextUtils.isEmpty(result.SSID)
                || result.capabilities.contains("[IBSS]")
                || savedResults.any { it.SSID == result.SSID && it.capabilities == result.capabilities })
                .not()
    }


    /**
     * These methods manage a Wi-Fi lock that keeps the Wi-Fi radio awake.
     */
    fun acquireWifiLock() {
        // Creates the lock lazily on first use. WifiLock counts references by default, so each
        // acquire needs a matching release.
        if (mWifiLock == null) createWifiLock()
        mWifiLock!!.acquire()
    }

    fun createWifiLock() {
        // Replaces the stored reference with a new lock tagged WIFI_LOCK_TAG.
        mWifiLock = manager.createWifiLock(WIFI_LOCK_TAG)
    }

    fun releaseWifilock() {
        // Releases one hold per call, and only while the lock is held. A lock must already exist,
        // through acquireWifiLock or createWifiLock, because mWifiLock is dereferenced with !!.
        if (mWifiLock!!.isHeld) mWifiLock!!.release()
    }


    /************************* Wifi network configuration  */


    fun isExists(str: String): WifiConfiguration? {

        // Saved SSIDs are stored in quotes, as createWifiConfiguration writes them, so the plain
        // name is wrapped before comparing: "Home" matches the saved SSID "\"Home\"". Returns the
        // first match from the cache.
        mWifiConfiguration!!.forEach {
            if (it.SSID == "\"$str\"") {
                return it
            }

        }
        return null

    }

    fun isExists(netWorkId: Int): Boolean {

        // Matches by id against the cache only, so an id added since the last reload is not found.
        mWifiConfiguration!!.forEach {
            if (it.networkId == netWorkId) {
                return true
            }
        }
        return false
    }

    fun isExists(_wifiConfiguration: WifiConfiguration): Boolean {

        // Compares the SSID exactly as stored, so the given configuration must already carry the
        // quoted form.
        mWifiConfiguration!!.forEach {
            if (it.SSID == _wifiConfiguration.SSID) {
                return true

            }
        }
        return false

    }

    /**
     * Passes through the platform result; the cache is not reloaded here, so it may still list the
     * removed id.
     */
    fun removeNetWork(netWorkId: Int): Boolean = manager?.removeNetwork(netWorkId)
            ?: false


    /**
     * The steps run in order: drop any saved entry with the same SSID, add the new configuration,
     * reload the cache, then hand off to connectionWithId and relay its states.
     */
    fun addNetWorkAndConnect(_wifiConfiguration: WifiConfiguration): Flowable<WifiSupplicantReceiver.SupplicantsState> {

        return Flowable.create(FlowableOnSubscribe<WifiSupplicantReceiver.SupplicantsState> { emitter ->

            var netWorkId = -1
            // Any saved entry with the same SSID is removed before adding, by the id of the
            // matching saved entry.
            isExists(_wifiConfiguration).run {
                if (this)
                    // first cannot throw here, because isExists has just found an entry with the
                    // same SSID predicate.
                    removeNetWork(mWifiConfiguration!!.first { it.SSID == _wifiConfiguration.SSID }.networkId)
            }
            // addNetwork returns -1 when the platform rejects the configuration, which ends the
            // stream with MistakeConnectException.
            manager.addNetwork(_wifiConfiguration).run {
                if (this != -1) {
                    netWorkId = this
                } else {
                    emitter.onError(MistakeConnectException("Have a error when add a new network!"))
                    emitter.onComplete()
                    refreshWifiConfiguration()
                    return@FlowableOnSubscribe
                }
            }
            // Must run before connectionWithId, which checks the id against the cache. Without the
            // reload, the new id is missing and the stream fails with ConfiguringException.
            refreshWifiConfiguration()
            // Linking the inner subscription to this emitter means cancelling the outer stream
            // also cancels the connection stream.
            emitter.setDisposable(connectionWithId(netWorkId).subscribe({
                emitter.onNext(it)
            }, {
                emitter.onError(it)
            }, {
                emitter.onComplete()
            }))

        }, BackpressureStrategy.ERROR)
    }


    /**
     * Same replace-then-add steps as addNetWorkAndConnect, without connecting. Returns the new id,
     * or -1 when the platform rejects the configuration, after reloading the cache either way.
     */
    fun addNetWork(_wifiConfiguration: WifiConfiguration): Int {
        isExists(_wifiConfiguration).run {
            if (this)
                removeNetWork(mWifiConfiguration!!.first { it.SSID == _wifiConfiguration.SSID }.networkId)
        }
        manager.addNetwork(_wifiConfiguration).run {
            refreshWifiConfiguration()
            return this
        }
    }

    /**
     * Swaps in the platform's list by reference, whereas startScan refills the existing list in
     * place.
     */
    private fun refreshWifiConfiguration() {
        mWifiConfiguration = manager.configuredNetworks
    }

    /**
     * Requires Wi-Fi to be enabled by the cached state and the id to be in the cached list.
     * Otherwise the stream errors before any connection attempt.
     */
    fun connectionWithId(netWorkId: Int): Flowable<WifiSupplicantReceiver.SupplicantsState> {

        return Flowable.create(FlowableOnSubscribe<WifiSupplicantReceiver.SupplicantsState> { emitter ->

            if (!isEnable()) {
                emitter.onError(NotTurnedOnException(WifiConstant.TARGET_DEVICE))
                emitter.onComplete()
                return@FlowableOnSubscribe
            }

            if (isExists(netWorkId)) {

                // try the hidden connect method first, then fall back to enableNetwork
                var ret = connectWifiByReflectMethod(netWorkId)

                if (!ret) {
                    // The second argument asks the platform to disable the other saved networks
                    // while this one connects.
                    ret = manager.enableNetwork(netWorkId, true)
                }

                if (!ret) {
                    emitter.onError(MistakeConnectException(WifiConstant.TARGET_DEVICE))
                    emitter.onComplete()
                }

                // Set when the attempt starts, before the supplicant reports anything.
                linkingID = netWorkId

                // Relays every supplicant state. An authentication error removes the network just
                // added and completes the stream. The subscription ends with the stream (complete,
                // error or cancel) or when the next connectionWithId starts.
                mSupplicantDisposable?.dispose()
                mSupplicantDisposable = WifiSupplicantReceiver.supplicantPublish.subscribe({
                    emitter.onNext(it)
                    if (it == WifiSupplicantReceiver.SupplicantsState.ERROR_AUTHENTICATING) {
                        manager.removeNetwork(netWorkId)
                        emitter.onComplete()
                    }
                    WifiSupplicantReceiver.SupplicantsState.ASSOCIATED
                }, {
                    emitter.onError(it)
                }).also { emitter.setDisposable(it) }

            } else {
                e(this, WifiConstant.TAG, "You have not saved this wifi configuration!")
                emitter.onError(ConfiguringException(WifiConstant.TARGET_DEVICE))
                emitter.onComplete()
            }


        }, BackpressureStrategy.ERROR)

    }

    /**
     * Searches the runtime class of the system manager for a method whose name matches
     * case-insensitively and whose first parameter is int. If several match, the last one found is
     * used. Returns false when no method is found or the call throws.
     */
    internal fun connectWifiByReflectMethod(netWorkId: Int): Boolean {
        var ret = true
        // reflect method of wifimanager to connect networkId
        var connectMethod: Method? = null
        // From JELLY_BEAN_MR1 (API 17) up, the method looked for is connect, called with the id
        // and null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            i(this, WifiConstant.TAG, "connectWifiByReflectMethod road 1")
            manager.javaClass.declaredMethods.forEach {
                if ("connect".equals(it.name, true)) {
                    val parms = it.parameterTypes
                    if (parms != null && parms.size > 0) {
                        val p = parms[0]
                        if ("int".equals(p.name, true)) {
                            connectMethod = it
                        }
                    }
                }
            }

            connectMethod?.run {
                    try {
                        // If the found method takes a different number of parameters, invoke
                        // throws IllegalArgumentException, which is caught and turned into false.
                        this.invoke(manager, netWorkId, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        i(this@WifiManager, WifiConstant.TAG, "connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!")
                        return false
                    }

            }

        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 nothing is looked up, so connectMethod stays null and the result is false,
            // leaving connectionWithId to fall back on enableNetwork.
            i(this, WifiConstant.TAG, "connectWifiByReflectMethod road 2")


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Below API 16 the method looked for is connectNetwork, called with the id alone.
            i(this, WifiConstant.TAG, "connectWifiByReflectMethod road 3")
            manager.javaClass.declaredMethods.forEach {
                if ("connectNetwork".equals(it.name, true)) {
                    val parms = it.parameterTypes
                    if (parms != null && parms.size > 0) {

                        parms[0].run {
                            if ("int".equals(this.name, true)) {
                                connectMethod = it
                            }
                        }

                    }
                }
            }

            connectMethod?.run {
                    try {
                        this.invoke(manager, netWorkId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        i(this@WifiManager, WifiConstant.TAG, "connectWifiByReflectMethod Android " + Build.VERSION.SDK_INT + " error!")
                        return false
                    }

            }

        } else {
            ret = false
        }

        // True only when a method was found and invoking it did not throw.
        return if (connectMethod == null) false else ret
    }

    /**
     * Starts from empty bit sets and quotes the SSID, the form the platform uses for an ASCII
     * network name. Other cipher types fall into else and give null.
     */
    fun createWifiConfiguration(SSID: String, password: String, type: WifiUtils.WifiCipherType): WifiConfiguration? {
        val config = WifiConfiguration()
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()
        config.SSID = "\"$SSID\""

        when (type) {
            WifiUtils.WifiCipherType.NONE -> config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)


            WifiUtils.WifiCipherType.WEP -> {
                // Quoting treats the password as an ASCII key, stored in slot 0, which is also set
                // as the transmit key.
                config.wepKeys[0] = "\"$password\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            }
            WifiUtils.WifiCipherType.WPA -> {
                // WPA uses TKIP for both group and pairwise ciphers with the WPA protocol, and
                // marks the network as hidden.
                config.preSharedKey = "\"$password\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.status = WifiConfiguration.Status.ENABLED
            }

            // WPA2 allows both TKIP and CCMP with the RSN protocol, and does not set hiddenSSID.
            WifiUtils.WifiCipherType.WPA2 -> {
                config.preSharedKey = "\"$password\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                config.status = WifiConfiguration.Status.ENABLED
            }
            // EAP sets nothing beyond the SSID, so the returned configuration has all its bit sets
            // empty.
            WifiUtils.WifiCipherType.IEEE8021XEAP -> {
            }
            else -> return null

        }
        return config
    }


    /**
     * Passes through the platform result; saved networks and the cache are left unchanged.
     */
    fun disconnect(): Boolean = manager.disconnect()

    /**
     * Disables the saved network without removing it, so it stays in the cache and isExists still
     * finds it.
     */
    fun disableNetwork(netId: Int): Boolean = manager.disableNetwork(netId)


}

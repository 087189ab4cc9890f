/*
 * Every createSocket overload passes its arguments to a factory from a default TLS context and
 * runs the result through enableTls before returning it. Cipher-suite queries go straight to that
 * factory. Only the enabled protocol list is changed.
 */
package com.tool

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * The platform's TLS socket factory with TLS 1.1 and 1.2 switched on for every socket it makes
 * (older devices create sockets with only TLS 1.0 enabled). Certificates are checked by the trust
 * manager the client is given.
 */
class TLSSocketFactory : SSLSocketFactory() {

    /**
     * Initialising with three nulls uses the platform's default key managers, trust managers and
     * random source.
     */
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * The layered form wraps an existing connected socket. autoClose closes that socket when this
     * one is closed.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // Sockets that are not SSLSocket are returned untouched.
        if (socket is SSLSocket) {
            // Only versions the socket supports are added, because enabling an unsupported one
            // throws IllegalArgumentException.
            val wanted = listOf("TLSv1.1", "TLSv1.2").filter { it in socket.supportedProtocols }
            // Existing protocols are kept and the wanted ones appended, without repeats. [TLSv1]
            // becomes [TLSv1, TLSv1.1, TLSv1.2], and [TLSv1, TLSv1.2] becomes [TLSv1, TLSv1.2,
            // TLSv1.1].
            socket.enabledProtocols = (socket.enabledProtocols.toList() + wanted).distinct().toTypedArray()
        }
        return socket
    }
}

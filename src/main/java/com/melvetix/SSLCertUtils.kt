/*
 * Builds a TLS SSLSocketFactory that trusts the certificates in the first .cer or .crt file found
 * in the asset root, or the system's default trust when no such file exists.
 * createSSLSocketFactory drives the chain: getCerts reads certificates from that asset,
 * getKeyStore puts them into an in-memory KeyStore, and getTrustManagers turns that store into
 * trust managers for the SSLContext.
 */
package com.melvetix

import com.ixrodex.basic.BusinessApp
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLCertUtils {

    fun createSSLSocketFactory(): SSLSocketFactory {
        try {
            val certs = getCerts()
            val sslContext = SSLContext.getInstance("TLS")
            if (certs.isEmpty()) {
                // No bundled certificate: use the system trust store.
                sslContext.init(
                    null,
                    null,
                    SecureRandom()
                )
                return sslContext.socketFactory
            }

            // Null key managers mean no client certificate is offered, and only chains anchored in
            // the bundled certificates pass.
            sslContext.init(null, getTrustManagers(getKeyStore(certs)), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Checked exceptions from the certificate and key store steps reach the caller
            // unchecked, wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }

    @Throws(
        CertificateException::class,
        KeyStoreException::class,
        IOException::class,
        NoSuchAlgorithmException::class
    )
    fun getKeyStore(certs: Collection<Certificate>): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream creates an empty store, and a KeyStore must be loaded before
        // entries can be set.
        keyStore.load(null, null)
        // Aliases are the list positions, so two certificates are stored as "0" and "1".
        certs.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry(index.toString(), certificate)
        }
        return keyStore
    }

    @Throws(IOException::class, CertificateException::class)
    fun getCerts(): Collection<Certificate> {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // A .cer file wins over a .crt file: with assets a.crt and b.cer the result is b.cer. A
        // null asset listing or no match gives null.
        val certificateAssetName =
            BusinessApp.instance().assets.list("")?.let { files ->
                files.firstOrNull { it.endsWith(".cer") }
                    ?: files.firstOrNull { it.endsWith(".crt") }
            }

        return if (!certificateAssetName.isNullOrEmpty()) {
            val caInput =
                BusinessApp.instance().assets.open(certificateAssetName)
            // One file may hold several certificates, so generateCertificates returns all of them.
            certificateFactory.generateCertificates(caInput)
        } else {
            emptyList()
        }
    }


    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    fun getTrustManagers(keyStore: KeyStore): Array<TrustManager> {
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        return trustManagerFactory.trustManagers
    }


    class TrustAllManager : X509TrustManager {

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }

    }
}

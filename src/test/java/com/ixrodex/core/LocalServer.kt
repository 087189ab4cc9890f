package com.ixrodex.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A server on this machine that answers every request with one fixed reply and keeps the headers
 * of the requests it got; the app's server setting points at it while a test runs.
 */
class LocalServer(private val status: Int, private val body: String) : AutoCloseable {

    val requests = mutableListOf<Map<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            synchronized(requests) {
                requests.add(exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") })
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("ixrodex.api.url", "http://127.0.0.1:${server.address.port}")
    }

    override fun close() {
        System.clearProperty("ixrodex.api.url")
        server.stop(0)
    }
}

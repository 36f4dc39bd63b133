// Stand-in for the app's own servers (not to be had here): one small HTTP server on 127.0.0.1 in the same JVM that
// answers the app's GraphQL operations (Graphql.kt), its images (a plain placeholder) and the REST services the network
// SDK's Retrofit clients call (RestServices.kt), every answer computed from the request and from data.json beside this
// file. start() sets the setting app.server.url (read by com.bralenor.config.AppMarketSpecConfig) to its address.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object AppServerStandIn {
    private const val SERVER_URL_PROPERTY = "app.server.url"
    private const val IMAGE_SIZE = 64
    private val IMAGE_EXTENSIONS = listOf(".png", ".jpg", ".jpeg", ".webp", ".gif")

    private var url: String? = null

    /** The in-memory state, seeded from data.json when the server starts. */
    @Volatile
    internal lateinit var data: ServerData
        private set

    /** Payment services (the card acquirer, Paze) decline unless a test's own call sets this. */
    @Volatile
    @JvmStatic
    var paymentsApproved: Boolean = false

    /** Starts the server once per JVM at a free port, sets app.server.url to it and returns it. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        url?.let { return it }
        data = ServerData.load()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "app-server-stand-in").apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        val address = "http://127.0.0.1:${http.address.port}"
        System.setProperty(SERVER_URL_PROPERTY, address)
        url = address
        return address
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = queryParameters(exchange.requestURI.rawQuery)
        // one answer at a time: the operations read and change the shared carts, orders and accounts, as a server's
        // transactions would, so a request never sees another's change half made
        val response: Response = synchronized(this) { try {
            when {
                path == "/graphql" -> Graphql.answer(body) { exchange.requestHeaders.getFirst(it) }
                path.startsWith("/images/") || IMAGE_EXTENSIONS.any { path.lowercase().endsWith(it) } ->
                    Response(200, placeholderImage(), "image/png")
                OlderStoreRest.handles(path) -> OlderStoreRest.answer(exchange.requestMethod, path, query)
                OlderAccountRest.handles(path) -> OlderAccountRest.answer(exchange.requestMethod, path, body) { exchange.requestHeaders.getFirst(it) }
                OrderingRest.handles(path) -> OrderingRest.answer(exchange.requestMethod, path, body, query) { exchange.requestHeaders.getFirst(it) }
                OlderCdn.handles(path) -> OlderCdn.answer(exchange.requestMethod, path)
                TargetOffersRest.handles(path) -> TargetOffersRest.answer(exchange.requestMethod, path, body)
                PostOrderLoyaltyRest.handles(path) -> PostOrderLoyaltyRest.answer(exchange.requestMethod, path, body) { exchange.requestHeaders.getFirst(it) }
                OlderTrackerRest.handles(path) -> OlderTrackerRest.answer(exchange.requestMethod, path, body, { exchange.requestHeaders.getFirst(it) }, query)
                WalletOperations.handles(path) -> WalletOperations.answer(exchange.requestMethod, body) { exchange.requestHeaders.getFirst(it) }
                HotspotRest.handles(path) -> HotspotRest.answer(exchange.requestMethod, path, query)
                else -> RestServices.answer(exchange.requestMethod, path, query, body)
            }
        } catch (error: Exception) {
            Response(500, """{"error":"${error.javaClass.simpleName}"}""")
        } }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        // a request that asked to close (the older power headers' "Connection: Close") is closed after its answer, and the
        // answer says so, as an HTTP/1.1 server does: else the client keeps the connection for its next POST, which then fails
        if (exchange.requestHeaders.getFirst("Connection").equals("close", ignoreCase = true)) exchange.responseHeaders.set("Connection", "close")
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    private fun queryParameters(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }

    /** A PNG of one solid shape: a filled circle on a transparent square. */
    private fun placeholderImage(): ByteArray {
        val raw = ByteArrayOutputStream()
        val center = IMAGE_SIZE / 2.0
        for (y in 0 until IMAGE_SIZE) {
            raw.write(0)
            for (x in 0 until IMAGE_SIZE) {
                val inside = (x + 0.5 - center) * (x + 0.5 - center) + (y + 0.5 - center) * (y + 0.5 - center) <= center * center
                if (inside) raw.write(byteArrayOf(0xC8.toByte(), 0x10, 0x2E, 0xFF.toByte())) else raw.write(byteArrayOf(0, 0, 0, 0))
            }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
        val header = ByteArrayOutputStream().apply {
            write(intBytes(IMAGE_SIZE)); write(intBytes(IMAGE_SIZE)); write(byteArrayOf(8, 6, 0, 0, 0))
        }
        return ByteArrayOutputStream().apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            write(chunk("IHDR", header.toByteArray()))
            write(chunk("IDAT", pixels.toByteArray()))
            write(chunk("IEND", ByteArray(0)))
        }.toByteArray()
    }

    private fun chunk(type: String, content: ByteArray): ByteArray {
        val typeAndContent = type.toByteArray(Charsets.US_ASCII) + content
        val crc = CRC32().apply { update(typeAndContent) }.value
        return intBytes(content.size) + typeAndContent + intBytes(crc.toInt())
    }

    private fun intBytes(value: Int): ByteArray =
        byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())
}

/** One HTTP answer of the stand-in. */
internal class Response(val status: Int, val body: ByteArray, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap()) {
    constructor(status: Int, json: String) : this(status, json.toByteArray(Charsets.UTF_8))
}

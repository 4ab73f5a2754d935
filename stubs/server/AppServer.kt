package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Stand-in for the app's server, which can't be had: on 127.0.0.1 (the manifest's base URLs) it
 * answers /app/config with the "config" of a data file, and stores what /ms/feedback and
 * /app/pay/order are sent. A payment never completes here, so an order comes back unpaid.
 */
class AppServer(private val dataFile: File, port: Int = 18080) {
    /** Each request received, as its path and body. */
    val received = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        handle("/app/config") { wrap(JSONObject(dataFile.readText()).getJSONObject("config")) }
        handle("/ms/feedback") { JSONObject().put("data", true).put("code", 0).put("msg", "success") }
        handle("/app/pay/order") { body -> wrap(JSONObject().put("succes", false).put("payType", JSONObject(body).optString("payType"))) }
    }

    val port: Int get() = server.address.port

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun wrap(data: JSONObject) = JSONObject().put("success", true).put("code", 0).put("message", "success").put("data", data)

    private fun handle(path: String, answer: (String) -> JSONObject) {
        server.createContext(path) { exchange: HttpExchange ->
            val body = exchange.requestBody.bufferedReader().readText()
            received.add(exchange.requestURI.path to body)
            val bytes = answer(body).toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}

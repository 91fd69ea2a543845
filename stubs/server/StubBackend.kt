// Stands in for the app's three REST backend families (auth, form and CRM, with the invoice calls)
// under <url><lang>/<family>/. One in-memory server on a loopback port: the JDK HTTP server, Gson,
// a routing table (AuthApi.kt, FormApi.kt, CrmApi.kt) over generic collections (Store.kt).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors

/** An error answered in the shape the app parses: {"errors":{"form_errors":{},"general_errors":[]}}. */
class ApiError(val code: Int, val formErrors: Map<String, String> = emptyMap(), vararg val general: String) :
    RuntimeException(general.joinToString() + formErrors)

fun invalid(field: String, msg: String): Nothing = throw ApiError(400, mapOf(field to msg))
fun notFound(what: String = "Not found."): Nothing = throw ApiError(404, emptyMap(), what)
fun denied(msg: String = "You do not have permission to perform this action."): Nothing =
    throw ApiError(403, emptyMap(), msg)

/** A file part of a multipart body. */
class Upload(val name: String, val fileName: String, val type: String, val bytes: ByteArray)

/** A raw answer (exported sheets, uploaded files). */
class Raw(val type: String, val bytes: ByteArray)

class Req(
    val method: String, val family: String, val lang: String, val path: String,
    val query: Map<String, List<String>>, val headers: Map<String, String>,
    val body: JsonObject, val files: List<Upload>, val base: String, val rawUrl: String,
) {
    var vars: Map<String, String> = emptyMap()
    var user: JsonObject? = null
    val me: JsonObject get() = user ?: throw ApiError(401, emptyMap(), "Authentication credentials were not provided.")
    fun v(name: String) = vars[name] ?: ""
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qs(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }
    fun has(name: String) = body.has(name) && !body.get(name).isJsonNull
    fun str(name: String): String? = body.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun need(name: String): String = str(name)?.trim()?.takeIf { it.isNotEmpty() } ?: invalid(name, "This field is required.")
    fun list(name: String): List<JsonElement> = body.get(name)?.let {
        when {
            it.isJsonArray -> it.asJsonArray.toList()
            it.isJsonPrimitive -> it.asString.split(',').map { s -> JsonPrimitive(s.trim()) }.filter { p -> p.asString.isNotEmpty() }
            else -> emptyList()
        }
    } ?: emptyList()
    fun strings(name: String): List<String> = JsonArray().also { a -> list(name).forEach { a.add(it) } }.strings()
}

class StubBackend private constructor(port: Int) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String = "http://127.0.0.1:${server.address.port}/"
    val store = Store()
    private val routes = ArrayList<Route>()

    private class Route(val method: String, val parts: List<String>, val open: Boolean, val handler: (Req) -> Any?)

    /** Registers a handler; open = no JWT needed. A trailing slash in the pattern does not matter. */
    fun on(method: String, pattern: String, open: Boolean = false, handler: (Req) -> Any?) {
        routes += Route(method, split(pattern), open, handler)
    }

    init {
        authApi(this)
        formApi(this)
        crmApi(this)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        server.createContext("/") { ex -> answer(ex) }
        server.start()
    }

    /**
     * After a stop nothing is kept: a new start begins again with only the seeded data from Store,
     * unlike the real backends, whose databases keep what was stored.
     */
    fun stop() = server.stop(0)

    /** Every auth token given out so far stops working; session tokens still get new ones. */
    fun expireAuthTokens() = synchronized(store) { store.tokens.values.filter { it.kind == "auth" }.forEach { it.valid = false } }

    /** The last code sent by SMS or e-mail to this phone number or address (the outbox of the stand-in). */
    fun lastCode(to: String): String? = synchronized(store) { store.outbox[to] }

    private fun split(p: String) = p.split('/').filter { it.isNotEmpty() }

    private fun answer(ex: HttpExchange) {
        val res: Pair<Int, Any?> = try {
            handle(ex)
        } catch (e: ApiError) {
            e.code to errorBody(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            500 to errorBody(ApiError(500, emptyMap(), "Server error: ${e.javaClass.simpleName}"))
        }
        val (code, body) = res
        val (type, bytes) = when (body) {
            is Raw -> body.type to body.bytes
            null -> "application/json" to ByteArray(0)
            else -> "application/json; charset=utf-8" to clean(body as JsonElement).toString().toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        if (code == 401) ex.responseHeaders.add("WWW-Authenticate", "JWT realm=\"api\"")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun errorBody(e: ApiError): JsonObject = obj(
        "errors" to obj(
            "form_errors" to JsonObject().also { fe -> e.formErrors.forEach { (k, v) -> fe.add(k, arr(JsonPrimitive(v))) } },
            "general_errors" to arr(*e.general.map { JsonPrimitive(it) }.toTypedArray()),
        ),
        "detail" to (e.general.firstOrNull() ?: e.formErrors.values.firstOrNull()),
    )

    private fun handle(ex: HttpExchange): Pair<Int, Any?> {
        val uri = ex.requestURI
        val segs = split(uri.rawPath.substringBefore('?'))
        val method = ex.requestMethod.uppercase()
        if (method == "GET" && segs.firstOrNull() == "media") {
            return 200 to (synchronized(store) { store.media[segs.drop(1).joinToString("/") { URLDecoder.decode(it, "UTF-8") }] } ?: notFound())
        }
        if (segs.size < 2 || segs[0] !in setOf("fa", "en") || segs[1] !in setOf("auth", "form", "crm")) notFound("Unknown address.")
        val (lang, family) = segs[0] to segs[1]
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        // The family's key of the base URL's language only.
        if (headers["x-api-key"] != "stub-$family-$lang") throw ApiError(403, emptyMap(), "Invalid API key.")
        val query = LinkedHashMap<String, MutableList<String>>()
        uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            query.getOrPut(k) { ArrayList() } += URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val raw = ex.requestBody.readBytes()
        val files = ArrayList<Upload>()
        val body = parseBody(headers["content-type"] ?: "", raw, files)
        val path = segs.drop(2).map { URLDecoder.decode(it, "UTF-8") }
        val base = "$url$lang/$family/"
        val req = Req(method, family, lang, path.joinToString("/"), query, headers, body, files, url, url.dropLast(1) + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: ""))
        // A literal segment beats a {variable} one: v4/forms/list/ is not the form "list".
        val route = routes.filter { it.method == method && match(it.parts, path) != null }.maxByOrNull { r -> r.parts.count { !it.startsWith("{") } }
            ?: notFound("No such endpoint: $method ${req.path}")
        req.vars = match(route.parts, path)!!
        synchronized(store) {
            val token = headers["authorization"]?.removePrefix("JWT")?.trim()?.takeIf { it.isNotEmpty() }
            val tok = token?.let { store.tokens[it] }
            if (tok != null && tok.valid) req.user = store.user(tok.userId)
            if (!route.open && req.user == null) {
                throw ApiError(401, emptyMap(), if (tok != null && !tok.valid) "Token has expired." else "Authentication credentials were not provided.")
            }
            return 200 to when (val out = route.handler(req)) {
                is Raw, is JsonElement -> out
                null -> obj("status" to 200, "data" to JsonObject())
                else -> throw IllegalStateException("bad handler result")
            }
        }
    }

    private fun match(parts: List<String>, path: List<String>): Map<String, String>? {
        if (parts.size != path.size) return null
        val vars = HashMap<String, String>()
        for (i in parts.indices) {
            val p = parts[i]
            if (p.startsWith("{")) vars[p.trim('{', '}')] = path[i] else if (p != path[i]) return null
        }
        return vars
    }

    /** JSON, form-encoded or multipart bodies all become one object; file parts go to [files]. */
    private fun parseBody(type: String, raw: ByteArray, files: MutableList<Upload>): JsonObject {
        val out = JsonObject()
        if (raw.isEmpty()) return out
        if (type.startsWith("multipart/")) {
            val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
            var pos = indexOf(raw, boundary, 0)
            while (pos >= 0) {
                val start = pos + boundary.size + 2
                val next = indexOf(raw, boundary, start)
                if (next < 0) break
                val part = raw.copyOfRange(start, next - 2)
                val sep = indexOf(part, "\r\n\r\n".toByteArray(), 0)
                if (sep >= 0) {
                    val head = String(part, 0, sep)
                    val content = part.copyOfRange(sep + 4, part.size)
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)?.trim() ?: ""
                    val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                    val ctype = Regex("(?i)content-type: *([^\r\n]*)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
                    if (fileName != null) files += Upload(name, fileName, ctype, content)
                    else out.add(name, partValue(String(content)))
                }
                pos = next
            }
            return out
        }
        val text = String(raw).trim()
        if (text.startsWith("{")) return unwrap(JsonParser.parseString(text)).asJsonObject
        text.split('&').filter { it.contains('=') }.forEach {
            out.addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
        }
        return out
    }

    /** Gson writes an org.json JSONObject as {"nameValuePairs":{..}} and a JSONArray as {"values":[..]}. */
    private fun unwrap(e: JsonElement): JsonElement = when {
        e.isJsonObject && e.asJsonObject.size() == 1 && e.asJsonObject.has("nameValuePairs") -> unwrap(e.asJsonObject.get("nameValuePairs"))
        e.isJsonObject && e.asJsonObject.size() == 1 && e.asJsonObject.get("values")?.isJsonArray == true -> unwrap(e.asJsonObject.get("values"))
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, unwrap(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(unwrap(it)) } }
        else -> e
    }

    /** A part written by Retrofit's Gson converter is JSON ("text", true, [..]); a plain part is text. */
    private fun partValue(s: String): JsonElement {
        val t = s.trim()
        if (t.startsWith("\"") || t.startsWith("[") || t.startsWith("{") || t == "true" || t == "false" || t == "null") {
            runCatching { return unwrap(JsonParser.parseString(t)) }
        }
        return JsonPrimitive(s)
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubBackend = StubBackend(port)
    }
}

/** Drops the server's own bookkeeping (keys starting with '_') from what goes out. */
fun clean(e: JsonElement): JsonElement = when {
    e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> if (!k.startsWith("_")) o.add(k, clean(v)) } }
    e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(clean(it)) } }
    else -> e
}

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, json(v)) } }
fun arr(vararg e: JsonElement): JsonArray = JsonArray().also { a -> e.forEach { a.add(it) } }
fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.i(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt() ?: 0
fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asString == "true"
fun JsonObject.copy(): JsonObject = deepCopy()

/** {"status":200,"data":{key: value, alias: value...}} */
fun ok(key: String, value: Any?, vararg aliases: String): JsonObject {
    val data = JsonObject()
    (listOf(key) + aliases).forEach { data.add(it, json(value)) }
    return obj("status" to 200, "data" to data)
}

fun okData(data: JsonObject) = obj("status" to 200, "data" to data)

/**
 * One page of [items] under [key] (and its aliases) with count, page_size, page_count, current_page,
 * next and previous (full URLs, null at the ends). pagination=0 sends everything on one page.
 */
fun page(req: Req, items: List<JsonElement>, key: String, vararg aliases: String, defaultSize: Int = 20): JsonObject {
    val all = req.q("pagination") == "0"
    val size = if (all) maxOf(items.size, 1) else (req.q("page_size")?.toIntOrNull()?.takeIf { it > 0 } ?: defaultSize)
    val pages = maxOf(1, (items.size + size - 1) / size)
    val cur = if (all) 1 else (req.q("page")?.toIntOrNull() ?: 1)
    if (cur < 1 || (cur > pages && items.isNotEmpty())) notFound("Invalid page.")
    val slice = items.drop((cur - 1) * size).take(size)
    fun link(p: Int): String {
        val q = req.query.filterKeys { it != "page" }.flatMap { (k, vs) -> vs.map { "${enc(k)}=${enc(it)}" } } + "page=$p"
        return req.rawUrl.substringBefore('?') + "?" + q.joinToString("&")
    }
    val data = JsonObject()
    (listOf(key) + aliases).forEach { data.add(it, json(slice)) }
    data.addProperty("count", items.size)
    data.addProperty("page_size", size)
    data.addProperty("page_count", pages)
    data.addProperty("current_page", cur)
    data.add("next", json(if (cur < pages) link(cur + 1) else null))
    data.add("previous", json(if (cur > 1) link(cur - 1) else null))
    return okData(data)
}

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

/** Loose text search over an object's string values. */
fun matches(o: JsonObject, search: String?, vararg keys: String): Boolean {
    if (search.isNullOrBlank()) return true
    return keys.any { k -> o.s(k)?.contains(search.trim(), ignoreCase = true) == true }
}

/** The start command's separate process: port from the first argument, default 8089. */
fun main(args: Array<String>) {
    val backend = StubBackend.start(args.firstOrNull()?.toIntOrNull() ?: 8089)
    println("stub backend listening on ${backend.url}")
    Thread.currentThread().join()
}

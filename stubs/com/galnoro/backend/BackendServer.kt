/*
 * Stand-in for the product's backend servers (API, gateway GraphQL, auth and app-config hosts), which cannot be
 * reached from here. One small HTTP server on 127.0.0.1 serves the paths the app's jobs call, with the request and
 * response shapes of co.galnoro.core.data.model. It answers from backend-seed.json beside this file and from what
 * earlier requests stored (orders, uploaded files, used coupons, renewed tokens, popup actions, viewed notices,
 * last-online times), and answers 401 to a missing or unknown bearer token, as the real servers do.
 */
package com.galnoro.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.util.UUID
import kotlin.math.roundToLong

class BackendServer(
    seed: JsonObject = Json.parseToJsonElement(
        BackendServer::class.java.getResource("backend-seed.json")!!.readText()
    ).jsonObject
) {
    private class Reply(val status: Int, val body: ByteArray? = null, val type: String = "application/json; charset=utf-8")
    private class HttpError(val status: Int, message: String, val code: String) : Exception(message)
    private class Field(val key: String, val name: String, val args: Map<String, JsonElement>, val sel: List<Field>?)
    private class Route(val method: String, val pattern: String, val handle: (Call, List<String>) -> Reply)

    private inner class Call(val method: String, val path: String, val query: Map<String, String>, val body: ByteArray,
                             val type: String, val userId: String?, val base: String) {
        fun user(): JsonObject = userId?.let { users[it] } ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
        fun json(): JsonObject = Json.parseToJsonElement(String(body)).jsonObject
    }

    private val users = seed.list("users").associateBy { it.str("id") }.toMutableMap()
    private val tokens = seed.obj("tokens").mapValues { it.value.str() }.toMutableMap()
    private val refreshTokens = seed.obj("refresh_tokens").mapValues { it.value.str() }.toMutableMap()
    private val clients = seed.obj("clients").mapValues { it.value.str() }
    private val products = seed.list("products")
    private val coupons = seed.list("coupons").associateBy { it.str("coupon_code") }
    private val couponUsers = seed.list("coupon_users").toMutableList()
    private val orders = seed.list("orders").toMutableList()
    private val channels = seed.list("chat_channels")
    private val popupSettings = seed.list("popup_settings")
    private val popupActions = mutableListOf<JsonObject>()
    private val privacy = seed.list("privacy")
    private val privacyViews = mutableListOf<JsonObject>()
    private val programs = seed.obj("referral_programs")
    private val appConfig = seed.obj("app_config")
    private val omiseKey = seed.str("omise_public_key")
    private val files = mutableMapOf<String, ByteArray>()
    private var server: HttpServer? = null

    /** Binds 127.0.0.1:[port] (0 picks a free port) and returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // No executor: one thread handles the requests one after another, so the stored state needs no locks.
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private val routes = listOf(
        Route("GET", "/fw-app-config.json") { _, _ -> json(appConfig) },
        Route("POST", "/oauth/refresh-token") { c, _ -> refresh(c.json()) },
        Route("POST", "/graphql") { c, _ -> graphql(c) },
        Route("GET", "/api/user/me") { c, _ -> json(profile(c.user())) },
        Route("GET", "/api/user/me/referral") { c, _ -> referral(c, c.user()) },
        Route("PUT", "/api/v4/user/*/online-stats") { c, a ->
            val user = c.user()
            if (a[0] != user.str("id")) throw HttpError(403, "Forbidden", "FORBIDDEN")
            users[a[0]] = user.with("last_online_at" to now())
            Reply(204)
        },
        Route("GET", "/api/popup") { c, _ -> c.user(); json(obj("popup_settings" to popupSettings)) },
        Route("POST", "/api/popup/action") { c, _ -> popupAction(c.user(), c.json()) },
        Route("POST", "/api/privacy/*/view") { c, a ->
            val user = c.user()
            privacy.firstOrNull { it.str("id") == a[0] } ?: throw notFound("Privacy notice")
            privacyViews += obj("user_id" to user.str("id"), "privacy_id" to a[0], "viewed_at" to now())
            Reply(204)
        },
        Route("POST", "/file/upload") { c, _ -> upload(c) },
        Route("GET", "/file/*/*") { c, _ -> Reply(200, files[c.path] ?: throw notFound("File"), "application/octet-stream") },
        Route("POST", "/api/message/instant-hire") { c, _ -> instantHire(c.user(), c.json()) },
        Route("GET", "/api/order/validate-purchase") { c, _ -> validatePurchase(c, c.user()) },
        Route("GET", "/api/product/*/payment-details") { c, a ->
            val user = c.user()
            val pkg = product(a[0]).list("packages").firstOrNull { it.str("id") == c.query["package_id"] } ?: throw notFound("Package")
            val bill = invoice(pkg.double("price"), coupon(user, c.query["coupon_code"]), c.query["is_wht"] == "true")
            json(obj("payment_details" to bill["payment_details"], "summary" to bill["summary"]))
        },
    )
    private val publicPaths = listOf("/fw-app-config.json", "/oauth/refresh-token", "/file/*/*")

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val auth = ex.requestHeaders.getFirst("Authorization")
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
            val c = Call(ex.requestMethod, ex.requestURI.rawPath, query, ex.requestBody.readBytes(),
                ex.requestHeaders.getFirst("Content-Type").orEmpty(),
                auth?.takeIf { it.startsWith("Bearer ") }?.let { tokens[it.removePrefix("Bearer ")] },
                "http://" + ex.requestHeaders.getFirst("Host"))
            // A token that is sent must be valid, except on the public paths, which never read it.
            if (auth != null && c.userId == null && publicPaths.none { c.path.match(it) != null }) {
                throw HttpError(401, "Invalid access token", "UNAUTHORIZED")
            }
            routes.firstNotNullOfOrNull { r -> c.path.match(r.pattern)?.takeIf { r.method == c.method }?.let { r.handle(c, it) } }
                ?: throw notFound("${c.method} ${c.path}")
        } catch (e: HttpError) {
            errorReply(e.status, e.message.orEmpty(), e.code)
        } catch (e: Exception) {
            errorReply(400, e.message ?: e.toString(), "BAD_REQUEST")
        }
        reply.body?.let { ex.responseHeaders.set("Content-Type", reply.type) }
        ex.sendResponseHeaders(reply.status, reply.body?.size?.toLong()?.takeIf { it > 0 } ?: -1)
        reply.body?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun refresh(body: JsonObject): Reply {
        val userId = refreshTokens[body.str("refresh_token")]?.takeIf { it == body.str("user_id") }
            ?.takeIf { clients[body.str("client_id")] == body.str("client_secret") }
            ?: return Reply(401, obj("error_message" to "Invalid client or refresh token", "http_code" to 401, "internal_code" to "E4011").bytes())
        refreshTokens.remove(body.str("refresh_token"))
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        tokens[access] = userId
        refreshTokens[refresh] = userId
        return json(obj("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
            "third_party_token" to users.getValue(userId)["third_party_tokens"]))
    }

    private fun graphql(c: Call): Reply {
        val text = String(c.body)
        // GraphQL over HTTP also lets a JSON body carry variables and operationName beside query,
        // but only query is read here. A body whose Content-Type is not JSON is taken whole as the
        // query text.
        val query = if (c.type.startsWith("application/json")) Json.parseToJsonElement(text).jsonObject.str("query") else text
        return json(obj("data" to JsonObject(GraphQl(query).document().associate { f -> f.key to project(resolve(c, f), f.sel) })))
    }

    private fun resolve(c: Call, f: Field): JsonElement = when (f.name) {
        "product" -> products.firstOrNull { it.str(if (f.args["is_slug"].str() == "true") "slug" else "id") == f.args["id"].str() }
            ?.let { it.with("user" to users[it.str("user_id")]) } ?: JsonNull
        "user" -> c.user().let { u -> u.with("total_orders" to orders.count { it.str("buyer_id") == u.str("id") }) }
        "chatChannels" -> chatChannels(c.user(), f.args)
        "privacy" -> privacy.firstOrNull { it.str("type") == f.args["type"].str() } ?: JsonNull
        else -> throw HttpError(400, "Cannot query field \"${f.name}\" on type \"Query\"", "GRAPHQL_VALIDATION_FAILED")
    }

    /** Keeps the selected fields only (camelCase names also find snake_case keys); keys the data lacks stay out. */
    private fun project(v: JsonElement, sel: List<Field>?): JsonElement = when {
        sel == null -> v
        v is JsonArray -> JsonArray(v.map { project(it, sel) })
        v is JsonObject -> JsonObject(sel.mapNotNull { f ->
            (v[f.name] ?: v[f.name.replace(Regex("[A-Z]")) { "_" + it.value.lowercase() }])?.let { f.key to project(it, f.sel) }
        }.toMap())
        else -> v
    }

    private fun chatChannels(user: JsonObject, args: Map<String, JsonElement>): JsonObject {
        val order = args["order_params"] as? JsonObject ?: JsonObject(emptyMap())
        val meta = args["metadata_params"] as? JsonObject ?: JsonObject(emptyMap())
        val statuses = order.str("status").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val found = channels.filter { ch ->
            ch.list("members").any { it.str("user_id") == user.str("id") } &&
                ch.str("order_code").contains(order.str("order_code"), ignoreCase = true) &&
                (statuses.isEmpty() || ch.obj("metadata").str("badge_status") in statuses) &&
                (meta.str("key").let { it == "null" || it.isEmpty() || ch.obj("metadata").str(it) == meta.str("value") })
        }
        val page = args["page"].str().toIntOrNull() ?: 1
        val limit = args["limit"].str().toIntOrNull() ?: 10
        return obj("page" to page, "limit" to limit, "total_items" to found.size, "total_pages" to (found.size + limit - 1) / limit,
            "channels" to found.drop((page - 1) * limit).take(limit))
    }

    private fun profile(user: JsonObject) = JsonObject(user.filterKeys { it in PROFILE_KEYS }).with(
        "coupon_users" to couponUsers.filter { it.str("user_id") == user.str("id") }.map { cu ->
            val coupon = coupons.getValue(cu.str("coupon_code"))
            cu.with("coupon_id" to coupon["id"], "description" to coupon["description"], "discount" to coupon["discount"],
                "expire_date" to coupon["expire_date"])
        })

    private fun referral(c: Call, user: JsonObject): Reply {
        val program = c.query["program"].orEmpty()
        val details = programs[program] ?: throw HttpError(400, "Unknown referral program $program", "UNKNOWN_PROGRAM")
        val referrees = users.values.filter { it.str("referred_by") == user.str("id") }.map { r ->
            obj("id" to r.str("id"), "email" to r.str("email"), "phone_number" to r.str("phone_number"),
                "achieved" to orders.any { it.str("buyer_id") == r.str("id") })
        }
        return json(obj("referral_program" to details, "referrees" to referrees,
            "share_url" to "${c.base}/r/${user.str("referral_code")}?program=$program"))
    }

    private fun popupAction(user: JsonObject, body: JsonObject): Reply {
        val setting = popupSettings.firstOrNull { it.str("id") == body.str("popup_setting_id") } ?: throw notFound("Popup setting")
        val action = body.str("action_name").takeIf { it == "NONE" || it == "ACCEPT" }
            ?: throw HttpError(400, "Unknown action ${body.str("action_name")}", "BAD_REQUEST")
        val result = obj("popup_setting_id" to setting.str("id"), "action_name" to action)
        popupActions += result.with("user_id" to user.str("id"), "created_at" to now())
        return json(obj("popup_action" to result))
    }

    private fun upload(c: Call): Reply {
        c.user()
        val name = c.query["filename"]?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "filename is required", "BAD_REQUEST")
        if (c.body.isEmpty()) throw HttpError(400, "The file is empty", "EMPTY_FILE")
        val path = "/file/${UUID.randomUUID()}/" + URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20")
        files[path] = c.body
        return json(obj("url" to c.base + path))
    }

    private fun instantHire(user: JsonObject, body: JsonObject): Reply {
        val product = product(body.str("product_id"))
        if (!product.bool("is_instant_hire")) throw HttpError(400, "This product cannot be hired instantly", "NOT_INSTANT_HIRE")
        val pkg = product.list("packages").firstOrNull { it.str("id") == body.str("package_id") } ?: throw notFound("Package")
        val coupon = coupon(user, body.str("couponCode"))
        val id = "ord-" + UUID.randomUUID()
        orders += obj("id" to id, "order_code" to "FW%06d".format(240000 + orders.size), "buyer_id" to user.str("id"),
            "seller_id" to product.str("user_id"), "product_id" to product.str("id"), "package_id" to pkg.str("id"),
            "price" to pkg["price"], "delivery_time" to pkg["delivery_time"], "content" to body.str("content"),
            "has_WHT" to body.bool("hasWHT"), "coupon_code" to coupon?.str("coupon_code"), "status" to 1, "created_at" to now())
        coupon?.let { applyCoupon(user, it) }
        return json(obj("order_id" to id))
    }

    private fun validatePurchase(c: Call, user: JsonObject): Reply {
        val order = orders.firstOrNull { it.str("id") == c.query["order_id"] && it.str("buyer_id") == user.str("id") }
            ?: throw notFound("Order")
        val price = order.double("price")
        val bill = invoice(price, coupon(user, c.query["coupon_code"]), c.query["has_WHT"] == "true")
        val product = product(order.str("product_id"))
        return json(obj("discount" to bill["discount"], "omisePublicKey" to omiseKey,
            "order" to JsonObject(order.filterKeys { it in ORDER_KEYS }).with(
                "custom_quotation" to obj("order_id" to order.str("id"), "price" to price, "delivery_time" to order["delivery_time"]),
                "product" to JsonObject(product.filterKeys { it in PRODUCT_KEYS })),
            "payment" to obj("order_id" to order.str("id"), "user_id" to user.str("id"), "product_amount" to price, "quantity" to 1,
                "wht_amount" to bill["wht_amount"], "charged_amount" to bill["summary"], "type" to "invoice"),
            "payment_details" to bill["payment_details"], "summary" to bill["summary"]))
    }

    /** The coupon named by [code] if this user may use it now; null when no code is given. */
    private fun coupon(user: JsonObject, code: String?): JsonObject? {
        if (code.isNullOrEmpty()) return null
        val coupon = coupons[code] ?: throw HttpError(400, "Coupon $code does not exist", "COUPON_NOT_FOUND")
        if (Instant.parse(coupon.str("expire_date")) < Instant.now()) throw HttpError(400, "Coupon $code has expired", "COUPON_EXPIRED")
        if (couponUsers.any { it.str("user_id") == user.str("id") && it.str("coupon_code") == code && it.bool("is_applied") }) {
            throw HttpError(400, "Coupon $code has already been used", "COUPON_USED")
        }
        return coupon
    }

    private fun applyCoupon(user: JsonObject, coupon: JsonObject) {
        val i = couponUsers.indexOfFirst { it.str("user_id") == user.str("id") && it.str("coupon_code") == coupon.str("coupon_code") }
        val used = obj("id" to "cu-" + UUID.randomUUID(), "user_id" to user.str("id"), "coupon_code" to coupon.str("coupon_code"),
            "created_at" to now()).let { if (i >= 0) couponUsers[i] else it }.with("is_applied" to true, "applied_at" to now(), "updated_at" to now())
        if (i >= 0) couponUsers[i] = used else couponUsers += used
    }

    /** Price less the coupon's discount (percent up to its maximum, or a fixed amount), less withholding tax if asked. */
    private fun invoice(price: Double, coupon: JsonObject?, hasWht: Boolean): JsonObject {
        val value = coupon?.double("coupon_value") ?: 0.0
        val max = coupon?.double("coupon_maximum_value")?.takeIf { it > 0 } ?: Double.MAX_VALUE
        val discount = money(if (coupon?.bool("is_percent") == true) minOf(price * value / 100, max) else minOf(value, price))
        val rate = appConfig.obj("configuration_values").list("withholding_tax_value").firstOrNull()?.str("value")?.toDouble() ?: 0.0
        val wht = if (hasWht) money((price - discount) * rate / 100) else 0.0
        val total = money(price - discount - wht)
        val unit = "THB"
        return obj(
            "discount" to listOfNotNull(coupon?.let {
                obj("discountName" to it.str("coupon_code"), "discountAmount" to discount, "discountType" to "coupon",
                    "discountDetail" to obj("couponType" to it.str("coupon_type"), "couponValue" to value,
                        "couponMaximumValue" to it.double("coupon_maximum_value"), "isPercent" to it.bool("is_percent")))
            }),
            "payment_details" to listOfNotNull(
                listOf(obj("title" to "Package price", "key" to "price", "amount" to price, "unit" to unit)),
                coupon?.let { listOf(obj("title" to "Coupon ${it.str("coupon_code")}", "key" to "discount", "amount" to -discount, "unit" to unit)) },
                if (hasWht) listOf(obj("title" to "Withholding tax $rate%", "key" to "wht", "amount" to -wht, "unit" to unit)) else null,
                listOf(obj("title" to "Total", "key" to "total", "amount" to total, "unit" to unit))),
            "wht_amount" to wht, "summary" to total)
    }

    private fun product(id: String) = products.firstOrNull { it.str("id") == id } ?: throw notFound("Product")
    private fun notFound(what: String) = HttpError(404, "$what not found", "NOT_FOUND")
    private fun errorReply(status: Int, message: String, code: String) =
        Reply(status, obj("error" to obj("message" to message, "error_code" to code, "status" to status)).bytes())
    private fun json(body: JsonElement) = Reply(200, body.bytes())

    /** A tiny reader for the GraphQL the app sends: operation, selections, aliases and literal arguments. */
    private class GraphQl(private val s: String) {
        private var i = 0
        fun document(): List<Field> {
            // This reader handles no variables, fragments or directives, unlike a GraphQL server.
            // An operation header such as query Q($id: ID!) stops at the '(' with a require
            // failure, which handle turns into a 400 BAD_REQUEST reply.
            while (peek() != '{') word()
            return selection()
        }
        private fun peek(): Char? { while (i < s.length && (s[i].isWhitespace() || s[i] == ',')) i++; return s.getOrNull(i) }
        private fun eat(ch: Char) = (peek() == ch).also { if (it) i++ }
        private fun word(): String {
            peek()
            val start = i
            while (i < s.length && (s[i].isLetterOrDigit() || s[i] in "_-.")) i++
            require(i > start) { "Syntax error at offset $i of the query" }
            return s.substring(start, i)
        }
        private fun selection(): List<Field> {
            require(eat('{')) { "Syntax error at offset $i of the query" }
            val fields = mutableListOf<Field>()
            while (!eat('}')) {
                val key = word()
                val name = if (eat(':')) word() else key
                val args = if (eat('(')) pairs(')') else emptyMap()
                fields += Field(key, name, args, if (peek() == '{') selection() else null)
            }
            return fields
        }
        private fun pairs(end: Char): Map<String, JsonElement> {
            val map = LinkedHashMap<String, JsonElement>()
            while (!eat(end)) map[word().also { require(eat(':')) { "Syntax error at offset $i of the query" } }] = value()
            return map
        }
        private fun value(): JsonElement = when (peek()) {
            '"' -> {
                val out = StringBuilder()
                i++
                while (s[i] != '"') {
                    if (s[i] == '\\') out.append(when (s[++i]) { 'n' -> '\n'; 'r' -> '\r'; 't' -> '\t'; else -> s[i] }) else out.append(s[i])
                    i++
                }
                i++
                JsonPrimitive(out.toString())
            }
            '{' -> { i++; JsonObject(pairs('}')) }
            '[' -> { i++; JsonArray(generateSequence { if (eat(']')) null else value() }.toList()) }
            else -> word().let { w -> if (w == "null") JsonNull else w.toBooleanStrictOrNull()?.let(::JsonPrimitive)
                ?: w.toLongOrNull()?.let(::JsonPrimitive) ?: w.toDoubleOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(w) }
        }
    }

    private companion object {
        val PROFILE_KEYS = setOf("id", "username", "wallet", "email", "phone_number", "image", "is_selling", "email_verified",
            "phone_number_verified", "credit", "favorite_count", "sold_order_count", "average_rating")
        val ORDER_KEYS = setOf("id", "order_code", "buyer_id", "seller_id", "product_id", "status", "delivery_time", "created_at")
        val PRODUCT_KEYS = setOf("id", "title", "slug", "description", "user_id", "base_price", "status", "show")

        fun now() = Instant.now().toString()
        fun money(v: Double) = (v * 100).roundToLong() / 100.0
        fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)
        fun el(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is List<*> -> JsonArray(v.map(::el))
            else -> JsonPrimitive(v.toString())
        }
        fun obj(vararg kv: Pair<String, Any?>) = JsonObject(kv.associate { it.first to el(it.second) })
        fun JsonObject.with(vararg kv: Pair<String, Any?>) = JsonObject(this + obj(*kv))
        fun JsonElement?.str(): String = (this as? JsonPrimitive)?.contentOrNull.orEmpty()
        fun JsonObject.str(k: String) = this[k].str()
        fun JsonObject.bool(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull == true
        fun JsonObject.double(k: String) = (this[k] as? JsonPrimitive)?.doubleOrNull ?: 0.0
        fun JsonObject.obj(k: String) = this[k] as? JsonObject ?: JsonObject(emptyMap())
        fun JsonObject.list(k: String) = (this[k] as? JsonArray)?.map { it as JsonObject }.orEmpty()
        fun JsonElement.bytes() = toString().toByteArray()

        /** The path's values in the '*' segments of [pattern], or null when the path does not match it. */
        fun String.match(pattern: String): List<String>? {
            val a = split('/')
            val b = pattern.split('/')
            if (a.size != b.size || a.indices.any { b[it] != "*" && a[it] != b[it] }) return null
            return a.indices.filter { b[it] == "*" }.map { decode(a[it]) }
        }
    }
}

/** Runs the stand-in alone on the port given as the first argument (18080 if none), until the process is stopped. */
fun main(args: Array<String>) {
    val port = BackendServer().start(args.firstOrNull()?.toInt() ?: 18080)
    println("Stand-in backend listening on http://127.0.0.1:$port")
}

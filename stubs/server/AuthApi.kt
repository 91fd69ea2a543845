// Stands in for the auth backend (accounts, sessions and tokens, profile, businesses and their
// members, plans and purchases, invitations, push registration, CRM activities and stats).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private val PHONE = Regex("^\\+?[0-9]{7,15}$")

fun validEmail(field: String, v: String?) { if (v != null && !EMAIL.matches(v)) invalid(field, "Enter a valid e-mail address.") }
fun validPhone(field: String, v: String?) { if (v != null && !PHONE.matches(v)) invalid(field, "Enter a valid phone number.") }

fun Store.users() = all("users")
fun Store.findLogin(login: String?): JsonObject? = login?.trim()?.takeIf { it.isNotEmpty() }?.let { l ->
    users().firstOrNull { u -> listOf("username", "email", "phone_number").any { u.s(it)?.equals(l, ignoreCase = true) == true } }
}

/** The profile as every profile-shaped model reads it (auth Profile, FormProfile, invoice Owner). */
fun Store.profile(u: JsonObject): JsonObject = u.copy().also { p ->
    val forms = all("forms").filter { it.i("_owner") == u.i("id") }
    p.addProperty("total_forms", forms.size)
    p.addProperty("total_submits", all("rows").count { r -> forms.any { it.s("slug") == r.s("form") } })
    p.addProperty("used_space", all("files").filter { it.i("_owner") == u.i("id") }.sumOf { it.i("_size") } / 1024)
    p.addProperty("isGuest", u.s("user_type") == "guest")
}

fun Store.newUser(fields: JsonObject, type: String = "normal"): JsonObject {
    val u = add("users", fields)
    u.addProperty("slug", "u${u.i("id")}")
    if (u.s("username") == null) u.addProperty("username", u.s("email") ?: u.s("phone_number") ?: "user${u.i("id")}")
    // A name never given is empty text, as every user-shaped reply reads it.
    listOf("first_name", "last_name").forEach { if (u.s(it) == null) u.addProperty(it, "") }
    listOf("email", "phone_number", "avatar", "gender").forEach { if (!u.has(it)) u.add(it, json(null)) }
    u.add("plan", obj("slug" to "free", "title" to "Free", "plan_type" to "free"))
    u.add("plan_detail", obj("slug" to "free", "title" to "Free", "plan" to "free", "from_date" to LocalDate.now().toString(), "to_date" to null))
    u.addProperty("user_type", type)
    listOf("balance", "rate", "score", "gift_credit").forEach { u.addProperty(it, 0) }
    u.addProperty("total_space", 100 * 1024)
    u.addProperty("submit_email_notif", true); u.addProperty("submit_push_notif", true); u.addProperty("weekly_digest", false)
    val name = u.s("first_name")?.takeIf { it.isNotBlank() } ?: u.s("username")
    newBusiness(u, "$name's workspace")
    return u
}

/** A business (the workspace, which the CRM calls a company). */
fun Store.newBusiness(owner: JsonObject, title: String): JsonObject {
    val b = add("businesses", obj("title" to title, "_owner" to owner.i("id"), "_members" to listOf(owner.i("id")),
        "logo" to null, "description" to null, "website" to null, "coordinates" to null))
    b.addProperty("business_identifier", b.s("slug"))
    b.add("business_services", json(listOf("crm", "actions", "form", "invoice").map { obj("source_slug" to b.s("slug"), "source_service" to it) }))
    return b
}

fun Store.bizOf(u: JsonObject) = all("businesses").filter { b -> b.getAsJsonArray("_members").any { it.asInt == u.i("id") } }

/** The business a call works in: the one it names (query or x-workspace) if the user belongs to it, else the user's first. */
fun Store.biz(req: Req): JsonObject {
    val mine = bizOf(req.me)
    val named = listOf(req.q("active_business"), req.q("active_company"), req.q("active_store"), req.headers["x-workspace"])
    return named.firstNotNullOfOrNull { n -> mine.firstOrNull { it.s("slug") == n || it.s("business_identifier") == n } } ?: mine.first()
}

fun Store.bizOut(b: JsonObject, u: JsonObject?): JsonObject = b.copy().also {
    it.addProperty("access_level", if (b.i("_owner") == u?.i("id")) "owner" else "member")
    it.addProperty("is_owner", b.i("_owner") == u?.i("id"))
}

/** Tokens for a login: both an auth token (expires) and a session token (gets new auth tokens). */
fun Store.login(u: JsonObject, signedUp: Boolean): JsonObject =
    obj("token" to token(u.i("id"), "auth"), "session_token" to token(u.i("id"), "session"), "signed_up" to signedUp)

fun authApi(b: StubBackend) {
    val st = b.store

    fun checkPassword(field: String, p: String?): String {
        if (p.isNullOrEmpty()) invalid(field, "This field is required.")
        if (p.length < 6) invalid(field, "Ensure this field has at least 6 characters.")
        return p
    }

    fun checkUnique(u: JsonObject?, email: String?, phone: String?) {
        if (email != null && st.users().any { it !== u && it.s("email").equals(email, true) }) invalid("email", "A user with this e-mail already exists.")
        if (phone != null && st.users().any { it !== u && it.s("phone_number") == phone }) invalid("phone_number", "A user with this phone number already exists.")
    }

    fun credentials(req: Req): JsonObject {
        val u = st.findLogin(req.str("username") ?: req.str("email") ?: req.str("phone_number"))
        if (req.str("password").isNullOrEmpty()) invalid("password", "This field is required.")
        if (u == null || u.s("_pw") != req.str("password")) throw ApiError(400, emptyMap(), "Unable to log in with the given credentials.")
        return u
    }

    b.on("POST", "v1/profiles/profile/", open = true) { req ->
        val first = req.need("first_name")
        val pw = checkPassword("password", req.str("password"))
        val email = req.str("email")?.trim()?.takeIf { it.isNotEmpty() }
        val phone = req.str("phone_number")?.trim()?.replace(" ", "")?.takeIf { it.isNotEmpty() }
        if (email == null && phone == null) invalid("email", "Enter an e-mail address or a phone number.")
        validEmail("email", email); validPhone("phone_number", phone); checkUnique(null, email, phone)
        val u = st.newUser(obj("first_name" to first, "email" to email, "phone_number" to phone, "_pw" to pw))
        val t = st.login(u, true)
        val p = st.profile(u); t.entrySet().forEach { (k, v) -> p.add(k, v) }
        okData(obj("profile" to p, "token" to t.get("token"), "session_token" to t.get("session_token")))
    }
    b.on("POST", "v1/profiles/session/", open = true) { req -> st.login(credentials(req), false) }
    b.on("POST", "v1/auth/login/", open = true) { req ->
        val u = credentials(req)
        val t = st.login(u, false)
        val p = st.profile(u).also { it.add("session_token", t.get("session_token")); it.addProperty("signed_up", false) }
        okData(obj("user" to p, "token" to t.get("token"), "session_token" to t.get("session_token")))
    }
    b.on("POST", "v1/profiles/guest/", open = true) { _ ->
        val u = st.newUser(obj("first_name" to "Guest"), "guest")
        val t = st.login(u, true)
        okData(obj("id" to u.i("id"), "guest" to true, "token" to t.get("token"), "session_token" to t.get("session_token")))
    }
    b.on("POST", "v1/profiles/oauth/login/", open = true) { req ->
        val id = req.need("id_token")
        val provider = req.str("provider") ?: "google"
        // The id token is not checked with any provider here: whatever text arrives becomes, with
        // the provider name, the key that finds the same user on later sign-ins.
        val key = "$provider:$id"
        var u = st.users().firstOrNull { it.s("_oauth") == key }
        val created = u == null
        if (u == null) {
            // The sign-in stand-in's id token ends with the account's e-mail (google-id-token:<e-mail>).
            val email = id.substringAfterLast(':').takeIf { EMAIL.matches(it) }
            u = st.users().firstOrNull { email != null && it.s("email").equals(email, true) }
                ?: st.newUser(obj("email" to email, "first_name" to (email?.substringBefore('@') ?: provider)))
            u.addProperty("_oauth", key)
        }
        st.login(u, created).also { it.addProperty("email", u.s("email")); it.addProperty("username", u.s("username")) }
    }
    b.on("POST", "v1/profiles/authorize/") { req ->
        obj("token" to st.token(req.me.i("id"), "auth"), "signed_up" to false)
    }
    b.on("POST", "v1/profiles/mobile/request-login/", open = true) { req ->
        val phone = req.need("phone_number").replace(" ", "")
        validPhone("phone_number", phone)
        // Nothing is sent, though the reply says so: the code is only kept in the store's outbox
        // under the phone number, and the mobile login call below compares it and then removes it.
        st.outbox[phone] = st.code()
        okData(obj("phone_number" to phone, "message" to "A login code was sent to $phone."))
    }
    b.on("POST", "v1/profiles/mobile/login/", open = true) { req ->
        val phone = req.need("phone_number").replace(" ", "")
        val code = req.need("token")
        if (st.outbox[phone] != code) invalid("token", "The code is not valid.")
        st.outbox.remove(phone)
        var u = st.users().firstOrNull { it.s("phone_number") == phone }
        val created = u == null
        if (u == null) u = st.newUser(obj("phone_number" to phone, "first_name" to null))
        val t = st.login(u, created)
        okData(obj("result" to true, "session_token" to t.get("session_token"), "token" to t.get("token"), "signed_up" to created))
    }
    for (via in listOf("email", "mobile")) {
        val key = if (via == "email") "email" else "phone_number"
        b.on("POST", "v1/profiles/password/reset/$via/", open = true) { req ->
            val to = req.need(key).trim()
            val u = st.users().firstOrNull { it.s(key).equals(to, true) } ?: invalid(key, "No account uses this ${if (via == "email") "e-mail" else "phone number"}.")
            val token = st.slug()
            // The code is not sent anywhere; it is only kept in the outbox, and the user holds it
            // as "token:code" in _reset, which the confirm call compares before it sets the new
            // password.
            st.outbox[to] = st.code()
            u.addProperty("_reset", "$token:${st.outbox[to]}")
            okData(obj(key to to, "message" to "A code was sent to $to.", "token" to token))
        }
        b.on("POST", "v1/profiles/password/reset/$via/confirm/", open = true) { req ->
            val to = req.need(key).trim()
            val u = st.users().firstOrNull { it.s(key).equals(to, true) } ?: invalid(key, "No account uses this address.")
            val code = req.need("code")
            if (u.s("_reset") != "${req.str("token")}:$code") invalid("code", "The code is not valid.")
            u.addProperty("_pw", checkPassword("new_password", req.str("new_password")))
            u.remove("_reset")
            okData(obj(key to to, "message" to "Your password has been changed.", "token" to null))
        }
    }
    b.on("POST", "v1/profiles/change-password/") { req ->
        val u = req.me
        if (req.str("current_password") != u.s("_pw")) invalid("current_password", "Your current password is wrong.")
        u.addProperty("_pw", checkPassword("new_password", req.str("new_password")))
        okData(obj("email" to u.s("email"), "message" to "Your password has been changed."))
    }
    b.on("GET", "v1/profiles/profile/me/") { req -> val p = st.profile(req.me); ok("profile", p, "merchant") }
    b.on("PATCH", "v1/profiles/profile/me/") { req ->
        val u = req.me
        val email = if (req.body.has("email")) req.str("email")?.trim()?.takeIf { it.isNotEmpty() } else u.s("email")
        val phone = if (req.body.has("phone_number")) req.str("phone_number")?.trim()?.takeIf { it.isNotEmpty() } else u.s("phone_number")
        validEmail("email", email); validPhone("phone_number", phone); checkUnique(u, email, phone)
        if (req.body.has("first_name") && req.str("first_name").isNullOrBlank()) invalid("first_name", "This field is required.")
        listOf("first_name", "last_name", "gender", "avatar").forEach { k -> if (req.body.has(k)) u.add(k, req.body.get(k)) }
        u.add("email", json(email)); u.add("phone_number", json(phone))
        u.addProperty("updated_at", st.now())
        ok("profile", st.profile(u), "merchant")
    }
    b.on("GET", "v1/profiles/merchant/") { req -> ok("merchant", st.profile(req.me)) }
    b.on("GET", "v4/profile/") { req -> ok("profile", st.profile(req.me)) }
    b.on("PATCH", "v4/profile/edit/") { req ->
        val u = req.me
        listOf("submit_email_notif", "submit_push_notif", "weekly_digest").forEach { k -> if (req.has(k)) u.addProperty(k, req.body.get(k).asString == "true") }
        if (req.has("first_name")) u.addProperty("first_name", req.need("first_name"))
        ok("profile", st.profile(u))
    }
    for (path in listOf("v2/businesses/", "v2/profiles/businesses/")) {
        b.on("GET", path) { req -> page(req, st.bizOf(req.me).map { st.bizOut(it, req.me) }, "businesses") }
    }
    b.on("GET", "v2/businesses/{slug}/members/") { req ->
        val biz = st.bizOf(req.me).firstOrNull { it.s("slug") == req.v("slug") || it.s("business_identifier") == req.v("slug") } ?: notFound()
        val members = biz.getAsJsonArray("_members").mapNotNull { st.user(it.asInt) }.map { u ->
            obj("access_level" to if (u.i("id") == biz.i("_owner")) "owner" else "member",
                "profile" to obj("avatar" to u.get("avatar"), "email" to u.get("email"), "first_name" to u.get("first_name"),
                    "last_name" to u.get("last_name"), "username" to u.get("username")))
        }
        ok("members", members)
    }

    b.on("GET", "v1/plans/list/") { _ -> ok("plans", st.all("plans")) }
    fun deal(slug: String?) = st.all("plans").flatMap { p -> p.getAsJsonArray("deals").map { p to it.asJsonObject } }
        .firstOrNull { (_, d) -> d.s("slug") == slug || d.s("_sku") == slug }
    b.on("POST", "v1/plans/purchase/formz/{slug}/") { req ->
        val biz = st.bizOf(req.me).firstOrNull { it.s("business_identifier") == req.v("slug") || it.s("slug") == req.v("slug") } ?: notFound("No such business.")
        val (plan, d) = deal(req.need("plan_deal")) ?: invalid("plan_deal", "No such deal.")
        val pay = st.add("purchases", obj("business" to biz.s("slug"), "plan" to plan.s("slug"), "deal" to d.s("slug"), "paid" to false, "_owner" to req.me.i("id")))
        ok("business_plan", obj("business" to biz.s("slug"), "plan" to plan.s("slug"), "link" to "${req.base}pay/${pay.s("slug")}/"))
    }
    b.on("POST", "v2/in-app-purchases/") { req ->
        val biz = st.biz(req)
        val (plan, d) = deal(req.str("subscriptionId") ?: req.str("productId") ?: req.str("sku")) ?: invalid("subscriptionId", "Unknown subscription.")
        // The purchase token only has to be non-blank; nothing here checks it with a store, and
        // the plan is put on the user straight away, ending the deal's duration in days from
        // today.
        if (req.str("purchaseToken").isNullOrBlank()) invalid("purchaseToken", "This field is required.")
        val u = req.me
        u.add("plan", obj("slug" to plan.s("slug"), "title" to plan.s("title"), "plan_type" to plan.s("plan_type")))
        u.add("plan_detail", obj("slug" to plan.s("slug"), "title" to plan.s("title"), "plan" to plan.s("slug"), "from_date" to LocalDate.now().toString(), "to_date" to LocalDate.now().plusDays(d.i("duration").toLong()).toString()))
        ok("business_plan", obj("business" to biz.s("slug"), "plan" to plan.s("slug"), "link" to null))
    }

    b.on("POST", "v2/profiles/invitation/send/") { req ->
        val name = req.need("invitee_name")
        val email = req.str("invitee_email")?.trim()?.takeIf { it.isNotEmpty() }
        val phone = req.str("invitee_phone_number")?.trim()?.takeIf { it.isNotEmpty() }
        if (email == null && phone == null) invalid("invitee_email", "Enter an e-mail address or a phone number.")
        validEmail("invitee_email", email); validPhone("invitee_phone_number", phone)
        val mine = st.all("invitations").filter { it.i("_owner") == req.me.i("id") }
        if (mine.any { (email != null && it.s("invitee_email") == email) || (phone != null && it.s("invitee_phone_number") == phone) })
            throw ApiError(400, emptyMap(), "You have already invited this person.")
        val inv = st.add("invitations", obj("invitee_name" to name, "invitee_email" to email, "invitee_phone_number" to phone, "_owner" to req.me.i("id")))
        ok("invitation", invitation(st, inv))
    }
    b.on("GET", "v2/profiles/invitation/list/") { req ->
        page(req, st.all("invitations").filter { it.i("_owner") == req.me.i("id") }.reversed().map { invitation(st, it) }, "invitations")
    }
    b.on("DELETE", "v2/profiles/invitation/{slug}/remove/") { req ->
        val inv = st.all("invitations").firstOrNull { it.s("slug") == req.v("slug") && it.i("_owner") == req.me.i("id") } ?: notFound()
        st.remove("invitations", inv)
        ok("invitation", invitation(st, inv))
    }
    b.on("POST", "v1.0/push-notification-register/") { req ->
        val key = req.need("key")
        st.all("push").removeIf { it.s("key") == key }
        st.all("push") += obj("key" to key, "_owner" to req.me.i("id"))
        okData(obj("key" to key, "registered" to true))
    }
    b.on("POST", "v1.0/push-notification-unregister/") { req ->
        val key = req.need("key")
        if (!st.all("push").removeIf { it.s("key") == key && it.i("_owner") == req.me.i("id") }) notFound("This device is not registered.")
        okData(obj("key" to key, "registered" to false))
    }
}

private fun invitation(st: Store, inv: JsonObject) = inv.copy().also {
    it.addProperty("registered", st.users().any { u ->
        (inv.s("invitee_email") != null && u.s("email").equals(inv.s("invitee_email"), true)) ||
            (inv.s("invitee_phone_number") != null && u.s("phone_number") == inv.s("invitee_phone_number"))
    })
}

/** Counts per day ("yyyy-MM-dd") of the given ISO times, oldest first. */
fun perDay(times: List<String?>): List<Pair<String, Int>> =
    times.filterNotNull().map { it.take(10) }.groupingBy { it }.eachCount().toSortedMap().map { it.key to it.value }

fun perMonth(times: List<String?>): List<Pair<String, Int>> =
    times.filterNotNull().map { it.take(7) }.groupingBy { it }.eachCount().toSortedMap().map { it.key to it.value }

fun JsonArray.strings(): List<String> = mapNotNull { if (it.isJsonObject) it.asJsonObject.s("slug") else if (it.isJsonNull) null else it.asString }

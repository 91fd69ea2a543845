// Stands in for the form backend: folders and their shared users, forms (v1..v4 paths), fields,
// sharing, templates, themes, files, live dashboard codes, submissions (rows) with tags, search,
// stats and exported sheets. Responses are computed from the stored objects.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.OffsetDateTime

private val RANK = mapOf("read" to 1, "editor" to 2, "edit" to 3, "delete" to 4, "owner" to 5)
private val CHOICE_TYPES = setOf("choice", "multiple_select", "dropdown", "yes_no", "matrix")
private val NO_VALUE_TYPES = setOf("section", "video", "oembed", "meta")

private fun el(e: JsonElement?): String? = e?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

// ---- folders ----

fun Store.folders() = all("folders")

/** owner, or the access a category user grants on this folder or one above it. */
fun Store.folderAccess(c: JsonObject, u: JsonObject): String? {
    var f: JsonObject? = c
    while (f != null) {
        if (f.i("_owner") == u.i("id")) return "owner"
        all("catusers").firstOrNull { it.s("category") == f!!.s("slug") && it.i("_user") == u.i("id") }?.let { return it.s("access") }
        f = get("folders", f.s("_parent"))
    }
    return null
}

fun Store.folderSummary(c: JsonObject) = obj("slug" to c.s("slug"), "category_slug" to c.s("slug"), "title" to c.s("title"), "color" to c.s("color"))

fun Store.folderOut(c: JsonObject, u: JsonObject): JsonObject = c.copy().also { o ->
    o.addProperty("category_slug", c.s("slug"))
    o.addProperty("shared_access", folderAccess(c, u))
    o.add("parent_category", get("folders", c.s("_parent"))?.let { folderSummary(it) } ?: JsonNull.INSTANCE)
    o.add("parent", o.get("parent_category"))
    o.add("subcategories", json(folders().filter { it.s("_parent") == c.s("slug") }.map { sub ->
        folderSummary(sub).also { it.addProperty("shared_access", folderAccess(sub, u)) }
    }))
    o.addProperty("forms_count", all("forms").count { it.s("_category") == c.s("slug") })
}

private fun Store.folderFor(req: Req, slug: String?, need: String = "read"): JsonObject {
    val c = get("folders", slug) ?: notFound("No such folder.")
    val a = folderAccess(c, req.me) ?: notFound("No such folder.")
    if (RANK.getValue(a) < RANK.getValue(need)) denied()
    return c
}

// ---- forms ----

/** owner, a direct share, the access of its folder, or read for templates. */
fun Store.formAccess(f: JsonObject, u: JsonObject?): String? {
    if (u == null) return null
    if (f.i("_owner") == u.i("id")) return "owner"
    all("shares").firstOrNull { it.s("form") == f.s("slug") && it.i("_user") == u.i("id") }?.let { return it.s("access") }
    get("folders", f.s("_category"))?.let { c -> folderAccess(c, u)?.let { return it } }
    return if (f.b("_template")) "read" else null
}

fun Store.fieldsOf(form: String?) = all("fields").filter { it.s("form") == form }.sortedBy { it.i("position") }

fun Store.rowsOf(form: String?) = all("rows").filter { it.s("form") == form }

fun Store.formOut(f: JsonObject, u: JsonObject?): JsonObject = f.copy().also { o ->
    val rows = rowsOf(f.s("slug"))
    o.addProperty("submit_count", rows.size)
    o.addProperty("visit_count", all("visits").count { it.s("form") == f.s("slug") })
    o.addProperty("last_submit_time", rows.maxOfOrNull { it.s("created_at") ?: "" })
    // what the form is shared with this user as: none for the owner's own forms (the app keeps those apart by it)
    o.addProperty("shared_access", formAccess(f, u)?.takeIf { f.i("_owner") != u?.i("id") })
    o.addProperty("owner", user(f.i("_owner"))?.s("username"))
    o.add("category", get("folders", f.s("_category"))?.let { c -> folderSummary(c).also { it.add("parent_category", JsonNull.INSTANCE) } } ?: JsonNull.INSTANCE)
    o.add("fields_list", json(fieldsOf(f.s("slug"))))
    o.add("form_fields", o.get("fields_list"))
    if (f.b("_template")) o.addProperty("copied_forms_count", all("forms").count { it.s("copied_from") == f.s("slug") })
    o.addProperty("live_dashboard_address", f.s("_live_code")?.let { "live/${f.s("address")}/" })
}

private fun Store.formFor(req: Req, slug: String, need: String = "read"): JsonObject {
    val f = all("forms").firstOrNull { it.s("slug") == slug } ?: notFound("No such form.")
    val a = formAccess(f, req.me) ?: notFound("No such form.")
    if (RANK.getValue(a) < RANK.getValue(need)) denied()
    return f
}

private fun Store.newForm(req: Req, fields: JsonObject): JsonObject {
    val biz = biz(req)
    val f = obj(
        "title" to "Untitled form", "description" to null, "form_type" to "single_step", "active" to true, "address" to null,
        "button_text" to "Submit", "success_message" to "Thank you!", "error_message" to null, "logo" to null, "logo_url" to null,
        "background_image" to null, "background_image_url" to null, "thumbnail" to null, "public_rows" to false,
        "public_stats" to false, "show_title" to true, "shuffle_fields" to false, "shuffle_choices" to false, "show_answers" to false,
        "needs_login" to false, "max_submit_count" to null, "time_limit" to null, "submit_start_time" to null,
        "submit_end_time" to null, "submit_email_notif" to false, "send_user_confirm" to false, "submit_push_notif" to false,
        "send_emails_to" to null, "primary_email" to null, "copied_from" to null, "tags" to JsonArray(), "theme_config" to JsonObject(),
        "live_dashboard_config" to null, "payment_method" to null, "subdomain" to biz.s("business_identifier"),
        "_owner" to req.me.i("id"), "_biz" to biz.s("slug"),
    )
    fields.entrySet().forEach { (k, v) -> f.add(k, v) }
    add("forms", f)
    if (f.s("address").isNullOrBlank()) f.addProperty("address", f.s("slug"))
    return f
}

private fun Store.copyForm(req: Req, src: JsonObject): JsonObject {
    val keep = src.copy()
    listOf("slug", "id", "created_at", "updated_at", "address", "_owner", "_biz", "_template", "_live_code", "_category").forEach { keep.remove(it) }
    if (!src.b("_template")) keep.addProperty("title", "${src.s("title")} (copy)")
    keep.addProperty("copied_from", src.s("slug"))
    val f = newForm(req, keep)
    if (src.i("_owner") == req.me.i("id")) src.s("_category")?.let { f.addProperty("_category", it) }
    fieldsOf(src.s("slug")).forEach { fld ->
        val c = fld.copy()
        listOf("slug", "id", "created_at").forEach { c.remove(it) }
        c.addProperty("form", f.s("slug"))
        c.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { ch -> if (ch.isJsonObject) ch.asJsonObject.addProperty("slug", slug()) }
        add("fields", c)
    }
    return f
}

/** Applies a PATCH to a form; the special keys reorder/delete fields, file and folder by slug, address checks. */
private fun Store.editForm(req: Req, f: JsonObject) {
    for ((k, v) in req.body.entrySet()) when (k) {
        "slug", "id", "owner", "submit_count", "visit_count", "created_at", "updated_at", "fields_list", "shared_access" -> {}
        "title" -> f.addProperty("title", el(v)?.takeIf { it.isNotBlank() } ?: invalid("title", "This field is required."))
        "category" -> {
            val s = if (v.isJsonObject) v.asJsonObject.s("slug") else el(v)
            if (s.isNullOrBlank() || s == "0" || s == "category_slug") f.remove("_category")
            else f.addProperty("_category", folderFor(req, s, "edit").s("slug"))
        }
        "form_fields" -> {
            val order = (if (v.isJsonArray) v.asJsonArray.strings() else el(v)?.split(',').orEmpty()).map { it.trim() }
            val mine = fieldsOf(f.s("slug"))
            order.forEach { s -> if (mine.none { it.s("slug") == s }) invalid("form_fields", "Unknown field $s.") }
            mine.filter { it.s("slug") !in order }.forEach { remove("fields", it) }
            order.forEachIndexed { i, s -> mine.first { it.s("slug") == s }.addProperty("position", i + 1) }
        }
        "fields" -> v.asJsonArray.forEachIndexed { i, e ->
            val o = e.asJsonObject
            val fld = fieldsOf(f.s("slug")).firstOrNull { it.s("slug") == o.s("slug") } ?: invalid("fields", "Unknown field ${o.s("slug")}.")
            o.entrySet().forEach { (fk, fv) -> if (fk != "slug" && fk != "form") fld.add(fk, fv) }
            fld.addProperty("position", i + 1)
        }
        "logo_slug", "background_image_slug" -> {
            val key = k.removeSuffix("_slug")
            // An empty slug takes the picture away, as null does.
            val file = el(v)?.takeIf { it.isNotBlank() }?.let { s -> get("files", s) ?: invalid(k, "No such file.") }
            f.add(key, json(file?.s("slug"))); f.add("${key}_url", json(file?.s("url")))
        }
        "address" -> {
            val a = el(v)?.trim().orEmpty()
            if (!Regex("^[A-Za-z0-9_-]{3,}$").matches(a)) invalid("address", "Use at least 3 letters, digits, - or _.")
            if (all("forms").any { it !== f && it.s("address").equals(a, true) }) invalid("address", "This address is already taken.")
            f.addProperty("address", a)
        }
        "max_submit_count" -> {
            val n = el(v)?.takeIf { it.isNotBlank() }
            if (n != null && (n.toDoubleOrNull() ?: -1.0) < 0) invalid("max_submit_count", "Enter a whole number.")
            f.add(k, json(n?.toDouble()?.toInt()))
        }
        "time_limit" -> {
            val t = el(v)?.takeIf { it.isNotBlank() }
            if (t != null && !Regex("^\\d{1,2}:\\d{1,2}(:\\d{1,2})?$").matches(t)) invalid("time_limit", "Use the form h:m.")
            f.add(k, json(t))
        }
        "submit_start_time", "submit_end_time" -> {
            val t = el(v)?.takeIf { it.isNotBlank() }
            if (t != null && time(t) == null) invalid(k, "Enter a valid date and time.")
            f.add(k, json(t))
        }
        // the editor sends "active": null on each save; it leaves the form's state as it was
        "active" -> if (!v.isJsonNull) f.add(k, v)
        "send_emails_to" -> {
            val list = if (v.isJsonArray) v.asJsonArray.map { it.asString } else el(v)?.split(',').orEmpty()
            list.map { it.trim() }.filter { it.isNotEmpty() }.forEach { validEmail(k, it) }
            f.add(k, v)
        }
        else -> f.add(k, v)
    }
    req.files.forEach { up ->
        val key = if (up.name.startsWith("back")) "background_image" else "logo"
        val file = add("files", file(up.bytes, up.fileName, up.type, req.base).also { it.addProperty("_owner", req.me.i("id")); it.addProperty("_size", up.bytes.size) })
        f.addProperty(key, file.s("slug")); f.addProperty("${key}_url", file.s("url"))
    }
    f.addProperty("updated_at", now())
}

fun time(s: String): OffsetDateTime? = runCatching { OffsetDateTime.parse(s) }.getOrNull()
    ?: runCatching { java.time.LocalDateTime.parse(s.replace(' ', 'T')).atOffset(java.time.ZoneOffset.ofHoursMinutes(3, 30)) }.getOrNull()

/** A folder's user as the access screens read it: the profile's names at the top and in "profile". */
private fun catUser(st: Store, u: JsonObject, access: String?, slug: String?) = obj("category_user" to slug, "slug" to slug,
    "first_name" to u.get("first_name"), "last_name" to u.get("last_name"), "email" to u.get("email"), "username" to u.get("username"),
    "shared_access" to access, "access" to access, "profile" to st.profile(u))

// ---- rows ----

/** The choices a raw answer names (by slug or title); text that names none stays as it is. */
private fun picked(field: JsonObject, raw: JsonElement?): List<Pair<String, String>> {
    val parts = when {
        raw == null || raw.isJsonNull -> emptyList()
        raw.isJsonArray -> raw.asJsonArray.map { if (it.isJsonObject) it.asJsonObject.s("slug") ?: "" else it.asString }
        raw.isJsonObject -> raw.asJsonObject.entrySet().map { el(it.value) ?: "" }
        else -> raw.asString.split(',').map { it.trim() }
    }.filter { it.isNotEmpty() }
    val choices = (field.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject }
    return parts.map { p -> choices.firstOrNull { it.s("slug") == p || it.s("title") == p }?.let { (it.s("slug") ?: p) to (it.s("title") ?: p) } ?: (p to p) }
}

fun Store.render(field: JsonObject, raw: JsonElement?): JsonObject {
    val o = JsonObject()
    listOf("slug", "title", "type", "sub_type", "choice_items", "choice_groups", "column_groups", "file_type", "decimal_places", "position")
        .forEach { k -> field.get(k)?.let { o.add(k, it) } }
    o.add("raw_value", raw ?: JsonNull.INSTANCE)
    val type = field.s("sub_type") ?: field.s("type")
    o.add("value", when {
        raw == null || raw.isJsonNull -> JsonNull.INSTANCE
        field.s("type") in CHOICE_TYPES -> JsonPrimitive(picked(field, raw).joinToString("  ,  ") { it.second })
        field.s("type") == "city" && raw.isJsonPrimitive -> get("cities", raw.asString)?.get("name") ?: raw
        raw.isJsonPrimitive -> raw
        else -> JsonPrimitive(raw.toString())
    })
    o.addProperty("additional_data", type == "hidden")
    return o
}

/** A response with its answers as {field slug: rendered answer}, its tags, its form and who sent it. */
fun Store.rowOut(r: JsonObject): JsonObject = r.copy().also { o ->
    val values = r.getAsJsonObject("_values")
    val rendered = fieldsOf(r.s("form")).filter { it.s("type") !in NO_VALUE_TYPES && values.has(it.s("slug")) }.map { render(it, values.get(it.s("slug"))) }
    o.add("rendered_data", JsonObject().also { m -> rendered.forEach { m.add(it.s("slug"), it) } })
    o.add("row_tags", json(r.getAsJsonArray("_tags").strings().mapNotNull { get("rowtags", it) }))
    o.add("title", rendered.firstOrNull()?.get("value") ?: JsonNull.INSTANCE)
    get("forms", r.s("form"))?.let { o.add("form", obj("slug" to it.s("slug"), "title" to it.s("title"), "address" to it.s("address"))) }
    o.add("user", all("users").firstOrNull { it.s("username") == r.s("submitter") }?.let { obj("first_name" to it.get("first_name"), "last_name" to it.get("last_name")) } ?: JsonNull.INSTANCE)
}

/** One response as the row screen reads it: the same, with its answers as a list in field order. */
fun Store.rowDetailOut(r: JsonObject): JsonObject = rowOut(r).also { o ->
    o.add("rendered_data", JsonArray().also { a -> o.getAsJsonObject("rendered_data").entrySet().forEach { a.add(it.value) } })
}

/** Checks and stores the answers in [req] for [f] onto [values]; files become links. */
private fun Store.answers(req: Req, f: JsonObject, values: JsonObject, partial: Boolean) {
    val fields = fieldsOf(f.s("slug"))
    val errors = LinkedHashMap<String, String>()
    req.files.forEach { up ->
        val fld = fields.firstOrNull { it.s("slug") == up.name.trim() } ?: return@forEach
        val file = add("files", file(up.bytes, up.fileName, up.type, req.base).also { it.addProperty("_size", up.bytes.size) })
        val max = fld.s("max_size")?.toDoubleOrNull()
        if (max != null && up.bytes.size / 1024.0 > max) errors[fld.s("slug")!!] = "The file is larger than ${max.toInt()} KB." else values.addProperty(fld.s("slug"), file.s("url"))
    }
    for (fld in fields) {
        val slug = fld.s("slug")!!
        if (req.body.has(slug)) {
            val v = req.body.get(slug)
            val text = el(v)?.trim().orEmpty()
            val ftype = fld.s("sub_type") ?: fld.s("type")
            get("files", text)?.let { values.addProperty(slug, it.s("url")); continue }
            when {
                text.isEmpty() -> { values.remove(slug); null }
                ftype == "email" && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(text) -> "Enter a valid e-mail address."
                ftype == "number" && text.toDoubleOrNull() == null -> "Enter a number."
                ftype == "number" && fld.s("min_value")?.toDoubleOrNull()?.let { text.toDouble() < it } == true -> "The number is too small."
                ftype == "number" && fld.s("max_value")?.toDoubleOrNull()?.let { text.toDouble() > it } == true -> "The number is too large."
                fld.s("type") == "phone" && !Regex("^\\+?[0-9 ]{5,15}$").matches(text) -> "Enter a valid phone number."
                fld.s("type") in setOf("choice", "dropdown", "multiple_select") && !fld.b("has_other_choice") &&
                    (fld.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) > 0 &&
                    picked(fld, v).any { (s, _) -> fld.getAsJsonArray("choice_items").none { it.asJsonObject.s("slug") == s || it.asJsonObject.s("title") == s } } -> "Pick one of the choices."
                else -> { values.add(slug, v); null }
            }?.let { errors[slug] = it }
        }
        val missing = !values.has(slug) || el(values.get(slug)).isNullOrBlank()
        if (!partial && fld.b("required") && !fld.b("admin_only") && fld.s("type") !in NO_VALUE_TYPES && missing && slug !in errors) errors[slug] = "This field is required."
    }
    if (errors.isNotEmpty()) throw ApiError(400, errors)
}

private fun Store.rowFor(req: Req, slug: String, need: String = "read"): Pair<JsonObject, JsonObject> {
    val r = get("rows", slug) ?: notFound("No such response.")
    return r to formFor(req, r.s("form")!!, need)
}

private fun Store.search(req: Req, forms: List<JsonObject>, q: String?): List<JsonObject> =
    forms.flatMap { rowsOf(it.s("slug")) }.sortedByDescending { it.s("created_at") }
        .filter { r -> q.isNullOrBlank() || r.getAsJsonObject("_values").entrySet().any { el(it.value)?.contains(q, true) == true } }
        .map { rowOut(it) }

fun formApi(b: StubBackend) {
    val st = b.store
    fun myForms(req: Req) = st.all("forms").filter { !it.b("_template") && st.formAccess(it, req.me) != null }

    // -- folders (v2 "categories", v3 and v4 folders are the same things) --
    fun listFolders(req: Req): List<JsonObject> {
        val u = req.me
        val shared = req.q("type") == "direct-share"
        val parent = req.q("parent_category") ?: req.q("parent") ?: req.q("category")
        return st.folders().filter { c ->
            val a = st.folderAccess(c, u)
            when {
                a == null -> false
                shared -> a != "owner" && st.get("folders", c.s("_parent"))?.let { st.folderAccess(it, u) } == null
                a != "owner" -> false
                parent == "all" -> true
                parent != null -> c.s("_parent") == parent
                else -> c.s("_parent") == null && c.s("_biz") == st.biz(req).s("slug")
            }
        }.sortedBy { it.s("title")?.lowercase() }.map { st.folderOut(it, u) }
    }
    fun createFolder(req: Req): JsonObject {
        val title = req.need("title")
        val parent = req.str("parent_category")?.takeIf { it.isNotBlank() && it != "parent_slug" }?.let { st.folderFor(req, it, "edit") }
        return st.add("folders", obj("title" to title, "color" to (req.str("color") ?: "#9E9E9E"), "_parent" to parent?.s("slug"),
            "_owner" to (parent?.i("_owner") ?: req.me.i("id")), "_biz" to (parent?.s("_biz") ?: st.biz(req).s("slug"))))
    }
    fun editFolder(req: Req, c: JsonObject) {
        if (req.body.has("title")) c.addProperty("title", req.need("title"))
        req.str("color")?.let { c.addProperty("color", it) }
        if (req.body.has("parent_category")) {
            val p = req.str("parent_category")?.takeIf { it.isNotBlank() && it != "parent_slug" }?.let { st.folderFor(req, it, "edit") }
            var up = p
            while (up != null) { if (up === c) invalid("parent_category", "A folder cannot go inside itself."); up = st.get("folders", up.s("_parent")) }
            c.add("_parent", json(p?.s("slug")))
        }
        c.addProperty("updated_at", st.now())
    }
    fun deleteFolder(c: JsonObject) {
        st.folders().filter { it.s("_parent") == c.s("slug") }.forEach { deleteFolder(it) }
        st.all("forms").filter { it.s("_category") == c.s("slug") }.forEach { it.remove("_category") }
        st.all("catusers").removeIf { it.s("category") == c.s("slug") }
        st.remove("folders", c)
    }
    for (v in listOf("v3", "v4")) {
        b.on("GET", "$v/categories/") { req -> page(req, listFolders(req), "categories", "categorys") }
        b.on("POST", "$v/categories/") { req -> ok("category", st.folderOut(createFolder(req), req.me)) }
        b.on("GET", "$v/categories/{slug}/") { req -> ok("category", st.folderOut(st.folderFor(req, req.v("slug")), req.me)) }
        b.on("PATCH", "$v/categories/{slug}/") { req ->
            val c = st.folderFor(req, req.v("slug"), "edit"); editFolder(req, c); ok("category", st.folderOut(c, req.me))
        }
        b.on("DELETE", "$v/categories/{slug}/") { req ->
            val c = st.folderFor(req, req.v("slug"), "delete"); val out = st.folderOut(c, req.me); deleteFolder(c); ok("category", out)
        }
        b.on("GET", "$v/categories/{slug}/breadcrumb/") { req ->
            val path = ArrayList<JsonObject>()
            var c: JsonObject? = st.folderFor(req, req.v("slug"))
            while (c != null) { path.add(0, st.folderOut(c, req.me)); c = st.get("folders", c.s("_parent")) }
            page(req, path, "categories", "categorys")
        }
        b.on("GET", "$v/template-categories/") { req -> page(req, st.all("template_categories"), "categories", "categorys") }
    }
    b.on("GET", "v2/forms/category/list/") { req ->
        val mine = st.folders().filter { st.folderAccess(it, req.me) == "owner" }.map { st.folderOut(it, req.me) }
        ok("categorys", mine, "categories")
    }
    b.on("POST", "v2/forms/category/") { req -> ok("category", st.folderOut(createFolder(req), req.me)) }
    b.on("GET", "v2/forms/templates/categories/") { _ -> ok("categories", st.all("template_categories"), "categorys", "template_categories") }

    // -- folder users --
    fun catProfiles(c: JsonObject): List<JsonObject> {
        val owner = st.user(c.i("_owner"))!!
        fun p(u: JsonObject, access: String?, slug: String?) = catUser(st, u, access, slug)
        return listOf(p(owner, "owner", null)) + st.all("catusers").filter { it.s("category") == c.s("slug") }
            .mapNotNull { cu -> st.user(cu.i("_user"))?.let { p(it, cu.s("access"), cu.s("slug")) } }
    }
    for (path in listOf("v3/categories/{slug}/users/", "v3/category-users/{slug}")) {
        b.on("GET", path) { req -> ok("category_users", catProfiles(st.folderFor(req, req.v("slug"))), "profiles") }
    }
    fun access(req: Req): String {
        val a = req.need("access")
        if (a !in RANK || a == "owner") invalid("access", "Pick one of the access types.")
        return a
    }
    b.on("POST", "v3/category-users/") { req ->
        val existing = (req.str("category_user") ?: req.strings("profile").firstOrNull())?.let { st.get("catusers", it) }
        val cu = if (existing != null) {
            st.folderFor(req, existing.s("category"), "owner")
            existing.also { it.addProperty("access", access(req)) }
        } else {
            val c = st.folderFor(req, req.need("category"), "owner")
            val who = req.strings("profile").ifEmpty { req.strings("profiles") }.firstOrNull()
                ?: throw ApiError(400, mapOf("profiles" to "This field is required."))
            val u = st.findLogin(who) ?: throw ApiError(400, mapOf("profiles" to "No user has the e-mail or phone number $who."))
            if (u.i("id") == c.i("_owner")) throw ApiError(400, mapOf("profiles" to "The owner already has access."))
            val a = access(req)
            st.all("catusers").firstOrNull { it.s("category") == c.s("slug") && it.i("_user") == u.i("id") }?.also { it.addProperty("access", a) }
                ?: st.add("catusers", obj("category" to c.s("slug"), "_user" to u.i("id"), "access" to a))
        }
        ok("category_user", catUser(st, st.user(cu.i("_user"))!!, cu.s("access"), cu.s("slug")).also { it.addProperty("category", cu.s("category")) })
    }
    b.on("DELETE", "v3/category-users/{slug}") { req ->
        val cu = st.get("catusers", req.v("slug")) ?: notFound()
        val c = st.folderFor(req, cu.s("category"), "owner")
        st.remove("catusers", cu)
        ok("category_users", catProfiles(c), "profiles")
    }

    // -- form sharing --
    fun sharedUsers(f: JsonObject) = st.all("shares").filter { it.s("form") == f.s("slug") }.mapNotNull { sh ->
        st.user(sh.i("_user"))?.let { u ->
            obj("slug" to sh.s("slug"), "access" to sh.s("access"), "profile" to st.profile(u), "form" to obj("slug" to f.s("slug"), "title" to f.s("title")))
        }
    }
    b.on("GET", "v2/forms/access-type-descriptions/") { _ -> ok("access_types", st.all("access_types"), "access_type_descriptions", "objects") }
    b.on("GET", "v2/forms/form/{slug}/shared-users/") { req -> ok("shared_profiles", sharedUsers(st.formFor(req, req.v("slug")))) }
    b.on("POST", "v2/forms/form/share/") { req ->
        val f = st.formFor(req, req.need("form"), "owner")
        val a = access(req)
        val who = req.strings("profiles").map { it.trim() }.filter { it.isNotEmpty() }
        if (who.isEmpty()) throw ApiError(400, mapOf("profiles" to "This field is required."))
        val users = who.map { w -> st.findLogin(w) ?: throw ApiError(400, mapOf("profiles" to "No user has the e-mail or phone number $w.")) }
        if (users.any { it.i("id") == f.i("_owner") }) throw ApiError(400, mapOf("profiles" to "The owner already has access."))
        users.forEach { u ->
            st.all("shares").firstOrNull { it.s("form") == f.s("slug") && it.i("_user") == u.i("id") }?.addProperty("access", a)
                ?: st.add("shares", obj("form" to f.s("slug"), "_user" to u.i("id"), "access" to a))
        }
        ok("profiles", obj("profiles" to who, "access" to a, "form" to f.s("slug")))
    }
    b.on("DELETE", "v2/forms/form/{slug}/remove-share/") { req ->
        val sh = st.get("shares", req.v("slug")) ?: notFound()
        val f = st.formFor(req, sh.s("form")!!, "owner")
        st.remove("shares", sh)
        ok("shared_profiles", sharedUsers(f))
    }

    // -- forms --
    fun listForms(req: Req, base: List<JsonObject>): JsonObject {
        val cat = req.q("category")?.takeIf { it.isNotBlank() && it != "category_slug" }
        val shared = req.q("type") == "direct-share"
        val list = base.filter { f ->
            val a = st.formAccess(f, req.me)
            (if (shared) a != "owner" else a == "owner" && f.s("_biz") == st.biz(req).s("slug")) &&
                (cat == null || f.s("_category") == cat) &&
                (req.q("copied_from") == null || f.s("copied_from") == req.q("copied_from")) &&
                matches(f, req.q("search"), "title", "description", "address")
        }.sortedByDescending { it.s("updated_at") }.map { st.formOut(it, req.me) }
        return page(req, list, "forms", "results", defaultSize = 20)
    }
    for (path in listOf("v4/forms/", "v2/forms/list/", "v4/forms/list/")) b.on("GET", path) { req -> listForms(req, myForms(req)) }
    for (path in listOf("v4/forms/", "v1/forms/form/")) {
        b.on("POST", path) { req ->
            val fields = JsonObject()
            listOf("title", "description", "form_type", "send_user_confirm", "category").forEach { k -> if (req.has(k)) fields.add(k, req.body.get(k)) }
            if (fields.has("title") && el(fields.get("title")).isNullOrBlank()) invalid("title", "This field is required.")
            val cat = fields.remove("category")?.let { el(it) }?.takeIf { it.isNotBlank() && it != "category_slug" }
            val f = st.newForm(req, fields)
            cat?.let { f.addProperty("_category", st.folderFor(req, it, "edit").s("slug")) }
            req.files.forEach { up ->
                val file = st.add("files", st.file(up.bytes, up.fileName, up.type, req.base).also { it.addProperty("_owner", req.me.i("id")); it.addProperty("_size", up.bytes.size) })
                f.addProperty("logo", file.s("slug")); f.addProperty("logo_url", file.s("url"))
            }
            ok("form", st.formOut(f, req.me))
        }
    }
    for (v in listOf("v4", "v3.1")) {
        b.on("GET", "$v/forms/{slug}/") { req -> ok("form", st.formOut(st.formFor(req, req.v("slug")), req.me)) }
        b.on("PATCH", "$v/forms/{slug}/") { req ->
            val f = st.formFor(req, req.v("slug"), "edit"); st.editForm(req, f)
            val out = st.formOut(f, req.me)
            okData(obj("form" to out, "forms" to listOf(out)))
        }
        b.on("DELETE", "$v/forms/{slug}/") { req ->
            val f = st.formFor(req, req.v("slug"), "delete")
            val out = st.formOut(f, req.me)
            st.remove("forms", f)
            listOf("fields", "rows", "rowtags", "shares", "visits").forEach { c -> st.all(c).removeIf { it.s("form") == f.s("slug") } }
            okData(obj("form" to out, "forms" to JsonArray()))
        }
    }
    b.on("POST", "v4/forms/{slug}/copy/") { req -> ok("form", st.formOut(st.copyForm(req, st.formFor(req, req.v("slug"))), req.me)) }
    b.on("POST", "v1/forms/form/copy/") { req ->
        ok("form", st.formOut(st.copyForm(req, st.formFor(req, req.str("slug") ?: req.str("form") ?: req.need("copied_from"))), req.me))
    }
    for (path in listOf("v2/forms/form/{address}/show/", "v4/forms/form/{address}/show/")) {
        b.on("GET", path) { req ->
            val f = st.all("forms").firstOrNull { it.s("address") == req.v("address") || it.s("slug") == req.v("address") } ?: notFound("No such form.")
            st.add("visits", obj("form" to f.s("slug")))
            ok("form", st.formOut(f, req.me))
        }
    }
    b.on("POST", "v2/forms/form/{slug}/excel/") { req ->
        val f = st.formFor(req, req.v("slug"))
        val fields = st.fieldsOf(f.s("slug")).filter { it.s("type") !in NO_VALUE_TYPES }
        fun cell(s: String?) = "\"" + (s ?: "").replace("\"", "\"\"") + "\""
        val lines = listOf((listOf("created_at") + fields.map { it.s("title") }).joinToString(",") { cell(it) }) +
            st.rowsOf(f.s("slug")).map { r ->
                val values = r.getAsJsonObject("_values")
                (listOf(r.s("created_at")) + fields.map { fl -> el(st.render(fl, values.get(fl.s("slug"))).get("value")) }).joinToString(",") { cell(it) }
            }
        val file = st.file(lines.joinToString("\n").toByteArray(), "${f.s("address")}.csv", "text/csv", req.base)
        okData(obj("form" to st.formOut(f, req.me).also { it.add("excel_file", file.get("url")) }, "excel_file" to file.get("url"), "url" to file.get("url")))
    }
    for (path in listOf("v2/forms/search/", "v4/form-and-rows/")) {
        b.on("GET", path) { req ->
            val forms = myForms(req)
            val q = req.q("search")
            okData(obj("forms" to forms.filter { matches(it, q, "title", "description") }.map { st.formOut(it, req.me) },
                "rows" to st.search(req, forms, q)))
        }
    }
    b.on("GET", "v2/forms/row/list/") { req -> page(req, st.search(req, myForms(req), req.q("search")), "rows") }
    b.on("GET", "v4/payment-methods/") { req -> page(req, st.all("payment_methods"), "paymentMethod", "payment_methods", "objects") }
    b.on("GET", "v2/forms/theme/list/") { req -> page(req, st.all("themes"), "themes", "objects") }
    b.on("GET", "v3/form-templates/") { req ->
        var list = st.all("forms").filter { it.b("_template") }.map { st.formOut(it, req.me) }
        req.q("tags")?.takeIf { it.isNotBlank() }?.let { t -> list = list.filter { f -> f.getAsJsonArray("tags").any { it.asJsonObject.s("slug") == t } } }
        list = when (req.q("sort_by")) {
            "-created_at" -> list.sortedByDescending { it.s("created_at") }
            "-copied_forms_count" -> list.sortedByDescending { it.i("copied_forms_count") }
            else -> list
        }
        page(req, list, "forms", "results")
    }
    b.on("GET", "v3/template-tags/") { req -> page(req, st.all("template_tags"), "form_tags", "objects", "tags") }
    b.on("GET", "v1/forms/form/{slug}/stats/") { req ->
        val f = st.formFor(req, req.v("slug"))
        val rows = st.rowsOf(f.s("slug"))
        val choiceFields = st.fieldsOf(f.s("slug")).filter { it.s("type") in CHOICE_TYPES }
        val fields = JsonObject(); val readable = JsonObject()
        choiceFields.forEach { fl ->
            val counts = LinkedHashMap<String, Int>()
            rows.forEach { r -> picked(fl, r.getAsJsonObject("_values").get(fl.s("slug"))).forEach { (_, t) -> counts[t] = (counts[t] ?: 0) + 1 } }
            fields.add(fl.s("slug"), json(counts)); readable.add(fl.s("title") ?: fl.s("slug"), json(counts))
        }
        fun series(p: List<Pair<String, Int>>) = p.map { (d, c) -> obj("date" to d, "count" to c) }
        val stats = obj("total" to rows.size, "fields" to fields, "readable" to readable,
            "submits" to series(perDay(rows.map { it.s("created_at") })),
            "track_data" to obj("total" to series(perDay(st.all("visits").filter { it.s("form") == f.s("slug") }.map { it.s("created_at") }))))
        ok("form", obj("slug" to f.s("slug"), "stats" to stats))
    }

    // -- fields --
    fun checkField(req: Req, fld: JsonObject) {
        val type = fld.s("type") ?: invalid("type", "This field is required.")
        if (type in setOf("choice", "multiple_select", "dropdown") && (fld.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) == 0)
            invalid("choice_items", "Add at least one choice.")
        listOf("choice_items", "choice_groups", "column_groups").forEach { k ->
            fld.get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { ch ->
                if (ch.isJsonObject && ch.asJsonObject.s("slug").isNullOrBlank()) ch.asJsonObject.addProperty("slug", st.slug())
            }
        }
        val min = fld.s("min_value")?.toDoubleOrNull(); val max = fld.s("max_value")?.toDoubleOrNull()
        if (min != null && max != null && min > max) invalid("min_value", "The minimum is larger than the maximum.")
        fld.s("related_form")?.takeIf { it.isNotBlank() }?.let { st.formFor(req, it) }
    }
    fun fieldFor(req: Req, slug: String, need: String): JsonObject {
        val fld = st.get("fields", slug) ?: notFound("No such field.")
        st.formFor(req, fld.s("form")!!, need)
        return fld
    }
    fun shift(form: String?, from: Int) = st.fieldsOf(form).filter { it.i("position") >= from }.forEach { it.addProperty("position", it.i("position") + 1) }
    for (path in listOf("v4/fields/", "v2/fields/field/")) {
        b.on("POST", path) { req ->
            val f = st.formFor(req, req.need("form"), "edit")
            val fld = req.body.copy()
            fld.remove("slug")
            checkField(req, fld)
            val n = st.fieldsOf(f.s("slug")).size
            val pos = fld.s("position")?.toDoubleOrNull()?.toInt()?.coerceIn(1, n + 1) ?: (n + 1)
            shift(f.s("slug"), pos)
            fld.addProperty("position", pos)
            fld.addProperty("required", fld.b("required"))
            ok("field", st.add("fields", fld))
        }
    }
    for (path in listOf("v4/fields/duplicate/", "v2/fields/field/duplicate/")) {
        b.on("POST", path) { req ->
            val src = fieldFor(req, req.str("copied_field") ?: req.need("field"), "edit")
            val c = src.copy()
            listOf("slug", "id", "created_at").forEach { c.remove(it) }
            c.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { it.asJsonObject.addProperty("slug", st.slug()) }
            val pos = req.str("position")?.toDoubleOrNull()?.toInt()?.plus(1) ?: (src.i("position") + 1)
            shift(src.s("form"), pos)
            c.addProperty("position", pos)
            ok("field", st.add("fields", c))
        }
    }
    for (path in listOf("v4/fields/{slug}/", "v2/fields/field/{slug}/")) {
        b.on("PATCH", path) { req ->
            val fld = fieldFor(req, req.v("slug"), "edit")
            val next = fld.copy()
            req.body.entrySet().forEach { (k, v) -> if (k !in setOf("slug", "form", "id")) next.add(k, v) }
            checkField(req, next)
            next.entrySet().forEach { (k, v) -> fld.add(k, v) }
            fld.addProperty("updated_at", st.now())
            ok("field", fld)
        }
    }
    b.on("GET", "v4/fields/{slug}/") { req -> ok("field", fieldFor(req, req.v("slug"), "read")) }
    b.on("GET", "v3/fields/{slug}/choices/") { req ->
        val fld = st.get("fields", req.v("slug")) ?: notFound("No such field.")
        val related = fld.s("related_form")?.let { st.get("forms", it) }
        val choices: List<JsonObject> = when {
            fld.s("type") == "city" -> st.all("cities").map { obj("slug" to it.s("slug"), "title" to it.s("name"), "state" to it.get("state")) }
            related != null -> st.rowsOf(related.s("slug")).mapNotNull { r ->
                el(r.getAsJsonObject("_values").get(fld.s("field")))?.let { obj("slug" to r.s("slug"), "title" to it) }
            }
            else -> fld.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        }
        val filtered = choices.filter { matches(it, req.q("search"), "title") && (req.q("slug") == null || it.s("slug") == req.q("slug")) }
        ok("choice_items", filtered, "objects", "choices")
    }

    // -- files, live dashboards --
    b.on("POST", "v1.0/files/", open = true) { req ->
        val up = req.files.firstOrNull() ?: invalid("file", "No file was sent.")
        val file = st.add("files", st.file(up.bytes, up.fileName, up.type, req.base).also { it.addProperty("_owner", req.user?.i("id") ?: 0); it.addProperty("_size", up.bytes.size) })
        ok("file", file)
    }
    fun live(f: JsonObject) = obj("live-dashboard-code" to obj("code" to f.s("_live_code"),
        "form" to obj("slug" to f.s("slug"), "live_dashboard_address" to f.s("_live_code")?.let { "live/${f.s("address")}/" }, "address" to f.s("address"), "title" to f.s("title"))))
    b.on("GET", "v3/forms/{slug}/live-dashboard-code/") { req -> okData(live(st.formFor(req, req.v("slug")))) }
    b.on("POST", "v3/forms/{slug}/live-dashboard-code/") { req ->
        val f = st.formFor(req, req.v("slug"), "edit")
        var code: String
        do code = st.code(6) while (st.all("forms").any { it.s("_live_code") == code })
        f.addProperty("_live_code", code)
        okData(live(f))
    }
    b.on("POST", "v3/live-dashboards/") { req ->
        val code = req.need("code").trim()
        okData(live(st.all("forms").firstOrNull { it.s("_live_code") == code } ?: invalid("code", "This code is not valid.")))
    }

    // -- submissions (rows) and their tags --
    b.on("POST", "v3.2/form-displays/slug/{slug}/submit/", open = true) { req ->
        val f = st.all("forms").firstOrNull { it.s("slug") == req.v("slug") || it.s("address") == req.v("slug") } ?: notFound("No such form.")
        if (!f.b("active")) throw ApiError(400, emptyMap(), "This form is not accepting responses.")
        if (f.b("needs_login") && req.user == null) throw ApiError(401, emptyMap(), "Sign in to fill this form.")
        val max = f.s("max_submit_count")?.toDoubleOrNull()?.toInt()
        if (max != null && max > 0 && st.rowsOf(f.s("slug")).size >= max) throw ApiError(400, emptyMap(), "This form has reached its response limit.")
        val now = OffsetDateTime.now()
        f.s("submit_start_time")?.let { time(it) }?.let { if (now.isBefore(it)) throw ApiError(400, emptyMap(), "This form is not open yet.") }
        f.s("submit_end_time")?.let { time(it) }?.let { if (now.isAfter(it)) throw ApiError(400, emptyMap(), "This form is closed.") }
        val values = JsonObject()
        st.answers(req, f, values, partial = false)
        val r = st.add("rows", obj("form" to f.s("slug"), "_values" to values, "_tags" to JsonArray(),
            "number" to st.rowsOf(f.s("slug")).size + 1, "submitter" to req.user?.s("username")))
        val out = st.rowOut(r)
        okData(obj("row" to out, "object" to out, "message" to f.s("success_message")))
    }
    b.on("GET", "v3/forms/{slug}/rows/") { req ->
        val f = st.formFor(req, req.v("slug"))
        val fields = st.fieldsOf(f.s("slug"))
        val tags = req.qs("tags")
        val filters = req.query.keys.mapNotNull { k -> fields.firstOrNull { it.s("slug") == k }?.let { it to req.q(k)!! } }
        val rows = st.rowsOf(f.s("slug")).sortedByDescending { it.s("created_at") }.filter { r ->
            val values = r.getAsJsonObject("_values")
            (tags.isEmpty() || tags.all { t -> r.getAsJsonArray("_tags").strings().contains(t) }) &&
                filters.all { (fl, want) -> picked(fl, values.get(fl.s("slug"))).any { it.first == want || it.second == want } || el(values.get(fl.s("slug"))) == want } &&
                (req.q("search").isNullOrBlank() || values.entrySet().any { el(it.value)?.contains(req.q("search")!!, true) == true })
        }.map { st.rowOut(it) }
        val res = page(req, rows, "rows")
        res.getAsJsonObject("data").add("top_fields", json(fields.filter { it.s("type") !in NO_VALUE_TYPES }.map {
            obj("slug" to it.s("slug"), "title" to it.s("title"), "type" to it.s("type"))
        }))
        res
    }
    b.on("GET", "v3/rows/{slug}/") { req -> ok("row", st.rowDetailOut(st.rowFor(req, req.v("slug")).first)) }
    b.on("DELETE", "v3/rows/{slug}/") { req ->
        val (r, _) = st.rowFor(req, req.v("slug"), "delete")
        val out = st.rowDetailOut(r)
        st.remove("rows", r)
        ok("row", out)
    }
    b.on("PATCH", "v3/rows/{slug}/") { req ->
        val (r, f) = st.rowFor(req, req.v("slug"), "editor")
        if (req.body.has("row_tags")) {
            val tags = req.strings("row_tags")
            tags.forEach { t -> if (st.get("rowtags", t)?.s("form") != f.s("slug")) invalid("row_tags", "Unknown tag $t.") }
            r.add("_tags", json(tags.distinct()))
        }
        st.answers(req, f, r.getAsJsonObject("_values"), partial = true)
        r.addProperty("updated_at", st.now())
        val out = st.rowDetailOut(r)
        okData(obj("row" to out, "object" to out))
    }
    // -- one-time codes of the phone and e-mail verification fields: the code goes to the outbox --
    for ((via, key) in listOf("sms" to "phone", "email" to "email")) {
        val otpKey = if (via == "sms") "sms_otp" else "email_otp"
        b.on("POST", "v3/verifications/$via/", open = true) { req ->
            val to = req.need(key).replace(" ", "")
            if (via == "sms") validPhone(key, to) else validEmail(key, to)
            val otp = st.add("otps", obj("to" to to, "form" to req.str("form"), "tried" to "0", "last_tried_date" to null))
            st.outbox[to] = st.code()
            okData(obj("object" to obj(otpKey to obj("uuid" to otp.s("slug"), "tried" to "0", "last_tried_date" to null))))
        }
        b.on("POST", "v3/verifications/$via/{uuid}/verify/", open = true) { req ->
            val otp = st.get("otps", req.v("uuid")) ?: notFound("No such code request.")
            otp.addProperty("tried", "${(otp.s("tried")?.toIntOrNull() ?: 0) + 1}")
            otp.addProperty("last_tried_date", st.now())
            if (st.outbox[otp.s("to")] != req.need("code")) invalid("code", "The code is not valid.")
            st.outbox.remove(otp.s("to"))
            okData(obj(otpKey to obj("uuid" to otp.s("slug"), "tried" to otp.s("tried"), "last_tried_date" to otp.s("last_tried_date"))))
        }
    }
    fun tagFor(req: Req, need: String): JsonObject {
        val f = st.formFor(req, req.v("form"), need)
        return st.get("rowtags", req.v("tag"))?.takeIf { it.s("form") == f.s("slug") } ?: notFound("No such tag.")
    }
    fun tagFields(req: Req, t: JsonObject, form: String) {
        if (req.body.has("title") || !t.has("title")) {
            val title = req.need("title")
            if (st.all("rowtags").any { it !== t && it.s("form") == form && it.s("title").equals(title, true) }) invalid("title", "A tag with this title exists.")
            t.addProperty("title", title)
        }
        req.str("color")?.let { t.addProperty("color", it) }
    }
    b.on("GET", "v3/forms/{form}/row-tags/") { req ->
        val f = st.formFor(req, req.v("form"))
        page(req, st.all("rowtags").filter { it.s("form") == f.s("slug") && matches(it, req.q("search"), "title") }, "objects", "tags")
    }
    b.on("POST", "v3/forms/{form}/row-tags/") { req ->
        val f = st.formFor(req, req.v("form"), "editor")
        val t = obj("form" to f.s("slug"), "color" to "9E9E9E")
        tagFields(req, t, f.s("slug")!!)
        ok("object", st.add("rowtags", t), "tag")
    }
    b.on("GET", "v3/forms/{form}/row-tags/{tag}") { req -> ok("object", tagFor(req, "read"), "tag") }
    b.on("PATCH", "v3/forms/{form}/row-tags/{tag}") { req ->
        val t = tagFor(req, "editor"); tagFields(req, t, t.s("form")!!); t.addProperty("updated_at", st.now()); ok("object", t, "tag")
    }
    b.on("DELETE", "v3/forms/{form}/row-tags/{tag}") { req ->
        val t = tagFor(req, "editor")
        st.remove("rowtags", t)
        st.rowsOf(t.s("form")).forEach { r -> r.add("_tags", json(r.getAsJsonArray("_tags").strings().filter { it != t.s("slug") })) }
        ok("object", t, "tag")
    }
}

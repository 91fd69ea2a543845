// Stands in for the CRM backend (customers with notes, activities, tags and custom fields, companies,
// coupons, campaigns, cities, languages, contact import, business stats) and the invoice calls
// (merchant, invoice company, buyers, buyables, invoices and their items, states, stats, sheet).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDate
import org.apache.poi.poifs.filesystem.FileMagic
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * Registers the CRM and invoice routes on the given StubBackend, each as a method and path with a
 * handler that reads and writes plain JSON objects in the shared Store. Objects are filed in named
 * collections and tied to the calling business by their "_biz" slug, so inBiz and own only see and
 * find that business's objects. Fields whose names start with an underscore hold slugs of other
 * objects, and output helpers such as customer, invoice and buyer expand those slugs and add
 * computed values (totals, paid status, counts) on a copy at read time. Several PATCH routes
 * validate on a copy and only then copy its entries back, so input that fails validation leaves
 * the stored object unchanged. el turns a JSON value into a string or null, giving non-primitive
 * values as their JSON text.
 */
private fun el(e: JsonElement?): String? = e?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

/** Objects of [coll] that belong to the call's business. */
private fun Store.inBiz(coll: String, req: Req) = all(coll).filter { it.s("_biz") == biz(req).s("slug") }

private fun Store.own(coll: String, req: Req, slug: String, key: String = "slug"): JsonObject =
    inBiz(coll, req).firstOrNull { it.s(key) == slug } ?: notFound("Not found.")

private fun Store.activity(c: JsonObject, type: String, text: String) {
    add("activities", obj("_customer" to c.s("code"), "_biz" to c.s("_biz"), "activity_type" to type, "description" to text, "activity_date" to now()))
}

private fun Store.crmTag(t: JsonObject): JsonObject = t.copy().also { o ->
    o.add("fields", json(t.getAsJsonArray("_fields").strings().mapNotNull { get("crmfields", it) }))
    o.addProperty("customers_count", all("customers").count { c -> c.getAsJsonArray("_tags").strings().contains(t.s("slug")) })
}

// A tag as it stands on a customer or campaign: the same object the tag list gives.
private fun Store.tagSummary(slug: String) = get("crmtags", slug)?.let { crmTag(it) }

private fun Store.customer(c: JsonObject): JsonObject = c.copy().also { o ->
    o.add("tags", json(c.getAsJsonArray("_tags").strings().mapNotNull { tagSummary(it) }))
    o.add("city", get("cities", c.s("_city")) ?: JsonNull.INSTANCE)
    o.add("language", get("languages", c.s("_language")) ?: JsonNull.INSTANCE)
    val values = c.getAsJsonObject("_values")
    o.add("rendered_data", json(all("crmfields").filter { it.s("_biz") == c.s("_biz") && values.has(it.s("slug")) }.map { f ->
        obj("additional_data" to f.b("additional_data_field"), "type" to f.s("type"), "title" to f.s("title"), "slug" to f.s("slug"),
            "choice_items" to f.get("choice_items"), "raw_value" to values.get(f.s("slug")),
            "value" to (f.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
                ?.firstOrNull { it.s("slug") == el(values.get(f.s("slug"))) }?.s("title") ?: values.get(f.s("slug"))))
    }))
}

private fun Store.money(v: String?, field: String): Double? = v?.takeIf { it.isNotBlank() }?.let { it.replace(",", "").toDoubleOrNull() ?: invalid(field, "Enter a number.") }

private fun total(inv: JsonObject): Long =
    inv.getAsJsonArray("items").map { it.asJsonObject }.sumOf { it.i("quantity") * (it.get("unit_price")?.asLong ?: 0L) - it.i("discount") } - inv.i("discount")

private fun isPaid(inv: JsonObject) = inv.getAsJsonArray("items").size() > 0 &&
    (inv.get("paid_amount")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0) >= total(inv)

private fun Store.invoice(inv: JsonObject): JsonObject = inv.copy().also { o ->
    val items = o.getAsJsonArray("items").map { it.asJsonObject }
    items.forEach { it.addProperty("total_price", it.i("quantity") * (it.get("unit_price")?.asLong ?: 0L) - it.i("discount")) }
    o.addProperty("total_price", total(inv))
    o.addProperty("is_empty", items.isEmpty())
    o.addProperty("status", if (isPaid(inv)) "paid" else "unpaid")
    o.add("buyer", get("buyers", inv.s("_buyer"))?.let { buyer(it) } ?: JsonNull.INSTANCE)
}

private fun Store.buyer(b: JsonObject): JsonObject = b.copy().also { o ->
    val invs = all("invoices").filter { it.s("_buyer") == b.s("slug") }
    o.addProperty("issued_invoices", invs.size)
    o.addProperty("payed_invoices", invs.count { isPaid(it) })
    o.add("state", get("states", b.s("_state")) ?: JsonNull.INSTANCE)
    o.add("city", get("cities", b.s("_city")) ?: JsonNull.INSTANCE)
}

private fun Store.buyable(p: JsonObject): JsonObject = p.copy().also { o ->
    val items = all("invoices").flatMap { inv -> inv.getAsJsonArray("items").map { it.asJsonObject } }.filter { it.s("product_slug") == p.s("slug") }
    o.addProperty("on_invoices", items.size)
    o.addProperty("sold", items.sumOf { it.i("quantity") })
}

fun crmApi(b: StubBackend) {
    val st = b.store

    // -- customers --
    fun customerFields(req: Req, c: JsonObject) {
        listOf("full_name", "email", "phone_number", "score", "level", "avatar").forEach { k ->
            if (req.body.has(k)) c.add(k, json(req.str(k)?.trim()?.takeIf { it.isNotEmpty() }))
        }
        validEmail("email", c.s("email")); validPhone("phone_number", c.s("phone_number"))
        c.s("score")?.let { if (it.toDoubleOrNull() == null) invalid("score", "Enter a number.") }
        if (c.s("full_name") == null && c.s("phone_number") == null && c.s("email") == null) invalid("full_name", "Enter a name, phone number or e-mail.")
        if (c.s("phone_number") != null && st.all("customers").any { it.s("code") != c.s("code") && it.s("_biz") == c.s("_biz") && it.s("phone_number") == c.s("phone_number") })
            invalid("phone_number", "A customer with this phone number already exists.")
        if (req.body.has("tags")) {
            val tags = req.strings("tags").map { it.trim() }.filter { it.isNotEmpty() }
            tags.forEach { t -> if (st.get("crmtags", t)?.s("_biz") != c.s("_biz")) invalid("tags", "Unknown tag $t.") }
            c.add("_tags", json(tags.distinct()))
        }
        req.str("city")?.let { s -> c.addProperty("_city", (st.get("cities", s) ?: invalid("city", "Unknown city.")).s("slug")) }
        req.str("language")?.let { s -> c.addProperty("_language", (st.get("languages", s) ?: invalid("language", "Unknown language.")).s("slug")) }
        st.all("crmfields").filter { it.s("_biz") == c.s("_biz") && req.body.has(it.s("slug")) }.forEach { f ->
            val v = req.body.get(f.s("slug"))
            if (f.b("required") && el(v).isNullOrBlank()) invalid(f.s("slug")!!, "This field is required.")
            c.getAsJsonObject("_values").add(f.s("slug"), v)
        }
        if (c.s("username") == null) c.addProperty("username", c.s("phone_number") ?: c.s("email") ?: c.s("code"))
        c.addProperty("updated_at", st.now())
    }
    fun newCustomer(req: Req, biz: String): JsonObject {
        val c = obj("code" to st.slug(), "_biz" to biz, "_tags" to JsonArray(), "_values" to JsonObject(), "notes" to JsonArray(),
            "dedicated_tag" to null, "avatar" to null, "level" to null, "score" to null)
        customerFields(req, c)
        st.add("customers", c, "code")
        st.activity(c, "created", "Customer ${c.s("full_name") ?: c.s("phone_number") ?: c.s("email")} was added.")
        return c
    }
    fun listCustomers(req: Req): JsonObject {
        val tags = req.qs("tag")
        return page(req, st.inBiz("customers", req).filter { c ->
            tags.all { c.getAsJsonArray("_tags").strings().contains(it) } && matches(c, req.q("search"), "full_name", "phone_number", "email")
        }.reversed().map { st.customer(it) }, "customers")
    }
    b.on("POST", "v1.0/customers/") { req -> ok("customer", st.customer(newCustomer(req, st.biz(req).s("slug")!!))) }
    b.on("GET", "v2/customers/") { req -> listCustomers(req) }
    b.on("GET", "v2/customers/{code}/") { req -> ok("customer", st.customer(st.own("customers", req, req.v("code"), "code"))) }
    b.on("PATCH", "v2/customers/{code}/") { req ->
        val c = st.own("customers", req, req.v("code"), "code")
        val before = c.getAsJsonArray("_tags").strings()
        val next = c.copy()
        customerFields(req, next)
        next.entrySet().forEach { (k, v) -> c.add(k, v) }
        val after = c.getAsJsonArray("_tags").strings()
        if (before != after) st.activity(c, "tag", "Tags: ${after.mapNotNull { st.get("crmtags", it)?.s("title") }.joinToString()}")
        if (req.body.keySet().any { it != "tags" }) st.activity(c, "updated", "Details were changed: ${req.body.keySet().filter { it != "tags" }.joinToString()}.")
        ok("customer", st.customer(c))
    }
    b.on("DELETE", "v2/customers/{code}/") { req ->
        val c = st.own("customers", req, req.v("code"), "code")
        st.remove("customers", c)
        st.all("activities").removeIf { it.s("_customer") == c.s("code") }
        ok("customer", st.customer(c))
    }
    b.on("POST", "v1/customers/bulk/delete/") { req ->
        val codes = req.strings("customers")
        if (codes.isEmpty()) invalid("customers", "Pick at least one customer.")
        codes.forEach { st.remove("customers", st.own("customers", req, it, "code")) }
        listCustomers(req)
    }
    b.on("POST", "v1/customers/bulk/tag/") { req ->
        val codes = req.strings("customers")
        val tags = req.strings("tags")
        if (codes.isEmpty()) invalid("customers", "Pick at least one customer.")
        if (tags.isEmpty()) invalid("tags", "Pick at least one tag.")
        tags.forEach { st.own("crmtags", req, it) }
        codes.map { st.own("customers", req, it, "code") }.forEach { c ->
            c.add("_tags", json((c.getAsJsonArray("_tags").strings() + tags).distinct()))
            st.activity(c, "tag", "Tags were added: ${tags.mapNotNull { st.get("crmtags", it)?.s("title") }.joinToString()}")
        }
        listCustomers(req)
    }
    b.on("POST", "v2/customers/{code}/notes/") { req ->
        val c = st.own("customers", req, req.v("code"), "code")
        val u = req.me
        val note = obj("slug" to st.slug(), "text" to req.need("text"), "created_at" to st.now(), "updated_at" to st.now(),
            "writer" to obj("first_name" to u.get("first_name"), "last_name" to u.get("last_name"), "email" to u.get("email"),
                "username" to u.get("username"), "user_type" to u.get("user_type"), "id" to u.i("id")))
        c.getAsJsonArray("notes").add(note)
        st.activity(c, "note", note.s("text")!!)
        ok("note", note)
    }
    b.on("GET", "v2/customers/{code}/activities/") { req ->
        val c = st.own("customers", req, req.v("code"), "code")
        val group = req.q("activity_group")?.takeIf { g -> g.isNotBlank() && st.all("activities").any { it.s("activity_type") == g } }
        ok("activities", st.all("activities").filter { it.s("_customer") == c.s("code") && (group == null || it.s("activity_type") == group) }.reversed())
    }
    b.on("POST", "v1.0/customers/batch/") { req ->
        val biz = st.biz(req).s("slug")!!
        val up = req.files.firstOrNull()
        val people: List<Pair<String?, String?>> = if (up != null) {
            // An .xlsx upload: its first sheet's rows (name, phone); any other upload: comma/semicolon/tab text.
            val rows = if (FileMagic.valueOf(up.bytes) == FileMagic.OOXML) XSSFWorkbook(up.bytes.inputStream()).use { wb ->
                val cell = DataFormatter()
                wb.getSheetAt(0).map { r -> listOf(0, 1).map { cell.formatCellValue(r.getCell(it)) } }
            } else String(up.bytes).lines().map { it.split(',', ';', '\t') }
            rows.map { it.map { p -> p.trim().trim('"') } }
                .filter { it.any { p -> p.isNotEmpty() } && it.none { p -> p.equals("phone_number", true) } }
                .map { it.getOrNull(0) to it.getOrNull(1) }
        } else req.list("customers_data").map { it.asJsonObject.let { o -> o.s("full_name") to o.s("phone_number") } }
        if (people.isEmpty()) invalid(if (up != null) "file" else "customers_data", "No customers were found to import.")
        var created = 0; var skipped = 0
        people.forEach { (name, phone) ->
            val p = phone?.replace(" ", "")
            if (p == null || !Regex("^\\+?[0-9]{7,15}$").matches(p) || st.all("customers").any { it.s("_biz") == biz && it.s("phone_number") == p }) { skipped++; return@forEach }
            val c = obj("code" to st.slug(), "_biz" to biz, "_tags" to JsonArray(), "_values" to JsonObject(), "notes" to JsonArray(),
                "full_name" to name, "phone_number" to p, "email" to null, "username" to p, "score" to null, "level" to null, "avatar" to null, "dedicated_tag" to null)
            st.add("customers", c, "code"); st.activity(c, "created", "Imported from contacts."); created++
        }
        val file = up?.let { st.file(it.bytes, it.fileName, it.type, req.base) }
        ok("customer_batch", st.add("batches", obj("status" to "imported", "file_type" to (req.str("file_type") ?: if (up != null) "excel" else "contacts"),
            "imported_at" to st.now(), "import_results" to obj("created" to created, "skipped" to skipped), "file" to file?.s("url"), "_biz" to biz)))
    }
    b.on("GET", "v2/cities/") { req -> page(req, st.all("cities"), "cities") }
    b.on("GET", "v2/languages/") { req -> page(req, st.all("languages"), "languages") }

    // -- tags and custom fields --
    fun tagFields(req: Req, t: JsonObject) {
        if (req.body.has("title") || !t.has("title")) {
            val title = req.need("title")
            if (st.inBiz("crmtags", req).any { it !== t && it.s("title").equals(title, true) }) invalid("title", "A tag with this title exists.")
            t.addProperty("title", title)
        }
        req.str("color_code")?.let { t.addProperty("color_code", it) }
        if (req.body.has("fields")) t.add("_fields", json(req.strings("fields").onEach { st.own("crmfields", req, it) }))
        t.addProperty("updated_at", st.now())
    }
    b.on("GET", "v2/tags/") { req ->
        page(req, st.inBiz("crmtags", req).filter { matches(it, req.q("search"), "title") }.map { st.crmTag(it) }, "tags", "objects")
    }
    b.on("POST", "v2/tags/") { req ->
        val t = obj("color_code" to "#9E9E9E", "_fields" to JsonArray(), "_biz" to st.biz(req).s("slug"))
        tagFields(req, t)
        ok("tag", st.crmTag(st.add("crmtags", t)), "object")
    }
    b.on("GET", "v2/tags/{slug}/") { req -> ok("tag", st.crmTag(st.own("crmtags", req, req.v("slug"))), "object") }
    b.on("PATCH", "v2/tags/{slug}/") { req -> val t = st.own("crmtags", req, req.v("slug")); tagFields(req, t); ok("tag", st.crmTag(t), "object") }
    b.on("DELETE", "v2/tags/{slug}/") { req ->
        val t = st.own("crmtags", req, req.v("slug"))
        st.remove("crmtags", t)
        st.all("customers").forEach { c -> c.add("_tags", json(c.getAsJsonArray("_tags").strings().filter { it != t.s("slug") })) }
        ok("tag", st.crmTag(t), "object")
    }
    fun crmField(req: Req, f: JsonObject) {
        if (req.body.has("title") || !f.has("title")) f.addProperty("title", req.need("title"))
        if (req.body.has("type") || !f.has("type")) f.addProperty("type", req.need("type"))
        listOf("description", "required", "additional_data_field", "unique").forEach { k -> if (req.body.has(k)) f.add(k, req.body.get(k)) }
        if (req.body.has("choice_items")) {
            val items = req.list("choice_items").map { e ->
                val o = if (e.isJsonObject) e.asJsonObject.copy() else obj("title" to e.asString)
                if (o.s("title").isNullOrBlank()) invalid("choice_items", "Every choice needs a title.")
                if (o.s("slug") == null) o.addProperty("slug", st.slug())
                o
            }
            f.add("choice_items", json(items))
        }
        if (f.s("type") in setOf("choice", "multiple_select", "dropdown") && (f.get("choice_items")?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) == 0)
            invalid("choice_items", "Add at least one choice.")
        f.addProperty("updated_at", st.now())
    }
    b.on("GET", "v2/fields/") { req -> page(req, st.inBiz("crmfields", req).filter { matches(it, req.q("search"), "title") }, "fields", "objects") }
    b.on("POST", "v2/fields/") { req ->
        val f = obj("required" to false, "unique" to false, "description" to null, "deleted" to null, "additional_data_field" to false,
            "_biz" to st.biz(req).s("slug"), "position" to st.inBiz("crmfields", req).size + 1)
        crmField(req, f)
        st.add("crmfields", f).also { it.addProperty("json_key", it.s("slug")) }
        ok("field", f)
    }
    b.on("PATCH", "v2/fields/{slug}/") { req -> val f = st.own("crmfields", req, req.v("slug")); crmField(req, f); ok("field", f) }
    b.on("DELETE", "v2/fields/{slug}/") { req ->
        val f = st.own("crmfields", req, req.v("slug"))
        st.remove("crmfields", f)
        st.all("crmtags").forEach { t -> t.add("_fields", json(t.getAsJsonArray("_fields").strings().filter { it != f.s("slug") })) }
        st.all("customers").forEach { it.getAsJsonObject("_values").remove(f.s("slug")) }
        ok("field", f)
    }

    // -- companies (the businesses) --
    fun company(req: Req, c: JsonObject) = st.bizOut(c, req.me)
    b.on("POST", "v1/companies/company/add/") { req -> ok("company", company(req, st.newBusiness(req.me, req.need("title")))) }
    b.on("GET", "v1/companies/company/") { req -> ok("company", company(req, st.biz(req))) }
    b.on("GET", "v1/companies/available/") { req -> ok("companies", st.bizOf(req.me).map { company(req, it) }) }
    b.on("PATCH", "v1/companies/company/") { req ->
        val c = st.biz(req)
        if (c.i("_owner") != req.me.i("id")) denied("Only the owner can edit the company.")
        if (req.body.has("title")) c.addProperty("title", req.need("title"))
        req.str("website")?.takeIf { it.isNotBlank() }?.let { w ->
            if (!Regex("^(https?://)?[^\\s.]+\\.[^\\s]+$").matches(w)) invalid("website", "Enter a valid address.")
        }
        listOf("description", "website", "logo").forEach { k -> if (req.body.has(k)) c.add(k, json(req.str(k))) }
        req.body.get("coordinates")?.let { v ->
            val o = if (v.isJsonObject) v.asJsonObject else el(v)?.let { runCatching { com.google.gson.JsonParser.parseString(it).asJsonObject }.getOrNull() }
            if (o == null || o.get("lat")?.asString?.toDoubleOrNull() == null || o.get("long")?.asString?.toDoubleOrNull() == null) invalid("coordinates", "Pick a place on the map.")
            c.add("coordinates", o)
        }
        req.files.firstOrNull()?.let { up -> c.addProperty("logo", st.file(up.bytes, up.fileName, up.type, req.base).s("url")) }
        c.addProperty("updated_at", st.now())
        ok("company", company(req, c))
    }

    // -- coupons --
    fun couponFields(req: Req, c: JsonObject) {
        for (k in listOf("title", "coupon_code", "promo_type")) if (req.body.has(k) || !c.has(k)) c.addProperty(k, req.need(k))
        listOf("promo_amount", "promo_percent", "promo_max").forEach { k ->
            if (req.body.has(k)) c.add(k, json(req.str(k)?.takeIf { it.isNotBlank() }?.let { it.toDoubleOrNull()?.toInt() ?: invalid(k, "Enter a number.") }))
        }
        if (req.body.has("is_active")) c.addProperty("is_active", req.str("is_active") == "true")
        listOf("active_from", "active_to").forEach { k -> if (req.body.has(k)) c.add(k, json(req.str(k))) }
        when (c.s("promo_type")) {
            "percentage" -> if (c.i("promo_percent") !in 1..100) invalid("promo_percent", "Enter a percent from 1 to 100.")
            "fixed_price" -> if (c.i("promo_amount") <= 0) invalid("promo_amount", "Enter an amount above zero.")
            else -> invalid("promo_type", "Pick percentage or fixed_price.")
        }
        if (st.inBiz("coupons", req).any { it.s("slug") != c.s("slug") && it.s("coupon_code").equals(c.s("coupon_code"), true) }) invalid("coupon_code", "This code is already used.")
        c.addProperty("updated_at", st.now())
    }
    b.on("GET", "orders/panel/coupons/list/") { req ->
        page(req, st.inBiz("coupons", req).filter { matches(it, req.q("search"), "title", "coupon_code") }.reversed(), "coupons")
    }
    b.on("POST", "orders/panel/coupons/add/") { req ->
        val biz = st.biz(req)
        val c = obj("store" to biz.s("slug"), "_biz" to biz.s("slug"), "is_active" to true, "promo_amount" to null, "promo_percent" to null,
            "promo_max" to null, "active_from" to null, "active_to" to null, "used_count" to 0, "used_amount" to 0)
        couponFields(req, c)
        ok("coupon", st.add("coupons", c))
    }
    b.on("GET", "orders/panel/coupons/coupon/{slug}/") { req -> ok("coupon", st.own("coupons", req, req.v("slug"))) }
    b.on("PATCH", "orders/panel/coupons/coupon/{slug}/edit/") { req ->
        val c = st.own("coupons", req, req.v("slug")); val next = c.copy(); couponFields(req, next)
        next.entrySet().forEach { (k, v) -> c.add(k, v) }
        ok("coupon", c)
    }
    b.on("DELETE", "orders/panel/coupons/coupon/{slug}/edit/") { req ->
        val c = st.own("coupons", req, req.v("slug")); st.remove("coupons", c); ok("coupon", c)
    }

    // -- campaigns --
    fun campaign(c: JsonObject, tagSlugs: Boolean = false): JsonObject = c.copy().also { o ->
        val tags = c.getAsJsonArray("_tags").strings()
        o.add("tags", if (tagSlugs) json(tags) else json(tags.mapNotNull { st.tagSummary(it) }))
        // A campaign that names no tags goes to all the business's customers.
        o.addProperty("customers_count", st.all("customers").count { cu -> cu.s("_biz") == c.s("_biz") && (tags.isEmpty() || cu.getAsJsonArray("_tags").strings().any { it in tags }) })
        o.add("company", st.get("businesses", c.s("_biz"))?.let { obj("slug" to it.s("slug"), "title" to it.s("title"), "logo" to it.get("logo")) })
    }
    fun campaignFields(req: Req, c: JsonObject) {
        listOf("title", "description", "sms_text", "email_subject", "email_text", "scheduled_at").forEach { k -> if (req.body.has(k)) c.add(k, json(req.str(k))) }
        if (c.s("title").isNullOrBlank()) invalid("title", "This field is required.")
        if (req.body.has("message_type") || !c.has("message_type")) {
            val t = req.need("message_type")
            if (t !in setOf("sms", "email")) invalid("message_type", "Pick sms or email.")
            c.addProperty("message_type", t)
        }
        if (req.body.has("tags")) c.add("_tags", json(req.strings("tags").onEach { st.own("crmtags", req, it) }.distinct()))
        c.addProperty("updated_at", st.now())
    }
    b.on("GET", "v1/campaigns/list/") { req ->
        val month = req.q("month")?.toIntOrNull()
        page(req, st.inBiz("campaigns", req).filter { c ->
            matches(c, req.q("search"), "title", "description") &&
                (req.q("status").isNullOrBlank() || c.s("status") == req.q("status")) &&
                (req.q("message_type").isNullOrBlank() || c.s("message_type") == req.q("message_type")) &&
                (month == null || month == 0 || c.s("created_at")?.substring(5, 7)?.toInt() == month)
        }.reversed().map { campaign(it) }, "campaigns")
    }
    b.on("GET", "v1/campaigns/campaign/{slug}/") { req -> ok("campaign", campaign(st.own("campaigns", req, req.v("slug")))) }
    b.on("POST", "v1/campaigns/campaign/") { req ->
        val c = obj("status" to "draft", "_tags" to JsonArray(), "_biz" to st.biz(req).s("slug"), "sent_at" to null, "visit_count" to 0,
            "received_count" to 0, "click_count" to 0, "sms_text" to null, "email_subject" to null, "email_text" to null, "description" to null, "scheduled_at" to null)
        campaignFields(req, c)
        ok("campaign", campaign(st.add("campaigns", c)))
    }
    b.on("POST", "v1/campaigns/bulk/delete/") { req ->
        val slugs = req.strings("campaigns")
        if (slugs.isEmpty()) invalid("campaigns", "Pick at least one campaign.")
        val gone = slugs.map { st.own("campaigns", req, it) }
        gone.forEach { st.remove("campaigns", it) }
        ok("campaign", campaign(gone.last()))
    }
    b.on("PATCH", "v1/campaigns/campaign/{slug}/update/") { req ->
        val c = st.own("campaigns", req, req.v("slug"))
        if (c.s("status") != "draft") throw ApiError(400, emptyMap(), "Only a draft campaign can be changed.")
        val next = c.copy(); campaignFields(req, next); next.entrySet().forEach { (k, v) -> c.add(k, v) }
        ok("campaign", campaign(c, tagSlugs = true))
    }
    b.on("PATCH", "v1/campaigns/campaign/{slug}/status/") { req ->
        val c = st.own("campaigns", req, req.v("slug"))
        val status = req.need("status")
        if (status !in setOf("draft", "scheduled", "canceled")) invalid("status", "Unknown status.")
        if (status == "scheduled") {
            val text = if (c.s("message_type") == "sms") c.s("sms_text") else c.s("email_text")
            if (text.isNullOrBlank()) throw ApiError(400, emptyMap(), "Write the message before sending.")
            c.addProperty("received_count", campaign(c).i("customers_count"))
            c.addProperty("sent_at", c.s("scheduled_at") ?: st.now())
        }
        c.addProperty("status", status)
        c.addProperty("updated_at", st.now())
        ok("campaign", campaign(c))
    }

    // -- CRM stats --
    b.on("GET", "v1/stats/business/") { req ->
        val biz = st.biz(req).s("slug")
        val customers = st.all("customers").filter { it.s("_biz") == biz }
        val invoices = st.all("invoices").filter { it.s("_biz") == biz }
        val rows = st.all("forms").filter { it.s("_biz") == biz }.flatMap { st.rowsOf(it.s("slug")) }
        fun kv(p: List<Pair<String, Int>>) = p.map { (k, v) -> obj("key" to k, "value" to v) }
        fun chart(by: (List<String?>) -> List<Pair<String, Int>>) = obj(
            "customers_count" to kv(by(customers.map { it.s("created_at") })), "orders_count" to kv(by(invoices.map { it.s("created_at") })),
            "submits_count" to kv(by(rows.map { it.s("created_at") })),
            "transactions_amount" to invoices.groupBy { it.s("created_at")?.take(10) }.map { (d, l) -> obj("key" to d, "value" to l.sumOf { it.get("paid_amount")?.takeIf { p -> !p.isJsonNull }?.asDouble ?: 0.0 }) })
        ok("business", obj(
            "stats" to obj("customers_count" to "${customers.size}", "orders_count" to "${invoices.size}", "submits_count" to "${rows.size}",
                "transactions_amount" to "${invoices.sumOf { it.get("paid_amount")?.takeIf { p -> !p.isJsonNull }?.asDouble ?: 0.0 }.toLong()}"),
            "charts" to obj("daily" to chart(::perDay), "monthly" to chart(::perMonth))))
    }

    // -- invoices: places, merchant company --
    b.on("GET", "v1/locations/states/") { req -> page(req, st.all("states"), "states") }
    b.on("GET", "v1/locations/states/state/{slug}/cities/") { req ->
        val s = st.need("states", req.v("slug"))
        page(req, st.all("cities").filter { it.getAsJsonObject("state").s("slug") == s.s("slug") }, "cities")
    }
    fun invCompany(req: Req): JsonObject {
        val biz = st.biz(req)
        return st.inBiz("invcompanies", req).firstOrNull() ?: st.add("invcompanies", obj("title" to biz.s("title"), "_biz" to biz.s("slug"),
            "address" to null, "postal_code" to null, "sheba_number" to null, "phone_number" to req.me.s("phone_number"), "email" to req.me.s("email"),
            "instagram" to null, "telegram" to null, "twitter" to null, "website" to null, "logo" to null, "info" to null,
            "bank_account_number" to null, "bank_account_owner" to null))
    }
    fun companyOut(req: Req, c: JsonObject) = c.copy().also {
        it.add("city", st.get("cities", c.s("_city")) ?: JsonNull.INSTANCE)
        it.add("state", st.get("states", c.s("_state")) ?: JsonNull.INSTANCE)
        it.add("owner", st.profile(req.me))
    }
    b.on("GET", "v1/profiles/company/me/") { req -> ok("company", companyOut(req, invCompany(req))) }
    b.on("PATCH", "v1/profiles/company/{slug}/") { req ->
        val c = invCompany(req)
        if (c.s("slug") != req.v("slug")) notFound("No such company.")
        if (req.body.has("title")) c.addProperty("title", req.need("title"))
        validEmail("email", req.str("email")?.takeIf { it.isNotBlank() }); validPhone("phone_number", req.str("phone_number")?.takeIf { it.isNotBlank() })
        req.str("sheba_number")?.takeIf { it.isNotBlank() }?.let { if (!Regex("^(IR)?[0-9]{24}$").matches(it.uppercase())) invalid("sheba_number", "Enter the 24 digits of the account number.") }
        req.str("postal_code")?.takeIf { it.isNotBlank() }?.let { if (!Regex("^[0-9]{10}$").matches(it)) invalid("postal_code", "Enter the 10 digits of the postal code.") }
        listOf("address", "postal_code", "sheba_number", "phone_number", "email", "instagram", "telegram", "twitter", "website", "info",
            "bank_account_number", "bank_account_owner", "logo").forEach { k -> if (req.body.has(k)) c.add(k, json(req.str(k))) }
        req.str("state")?.let { c.addProperty("_state", st.need("states", it).s("slug")) }
        req.str("city")?.let { c.addProperty("_city", st.need("cities", it).s("slug")) }
        req.files.firstOrNull()?.let { up -> c.addProperty("logo", st.file(up.bytes, up.fileName, up.type, req.base).s("url")) }
        c.addProperty("updated_at", st.now())
        ok("company", companyOut(req, c))
    }

    // -- buyers --
    fun buyerFields(req: Req, x: JsonObject) {
        for (k in listOf("first_name", "phone_number")) if (req.body.has(k) || !x.has(k)) x.addProperty(k, req.need(k))
        validPhone("phone_number", x.s("phone_number"))
        listOf("email", "postal_code", "company_name", "address").forEach { k -> if (req.body.has(k)) x.add(k, json(req.str(k)?.takeIf { it.isNotBlank() })) }
        validEmail("email", x.s("email"))
        req.str("state")?.takeIf { it.isNotBlank() }?.let { x.addProperty("_state", (st.get("states", it) ?: invalid("state", "Unknown state.")).s("slug")) }
        req.str("city")?.takeIf { it.isNotBlank() }?.let { x.addProperty("_city", (st.get("cities", it) ?: invalid("city", "Unknown city.")).s("slug")) }
        if (st.inBiz("buyers", req).any { it.s("slug") != x.s("slug") && it.s("phone_number") == x.s("phone_number") }) invalid("phone_number", "A buyer with this phone number exists.")
        x.addProperty("updated_at", st.now())
    }
    b.on("POST", "v1/profiles/buyers/buyer/create/") { req ->
        val x = obj("_biz" to st.biz(req).s("slug"), "email" to null, "postal_code" to null, "company_name" to null, "address" to null)
        buyerFields(req, x)
        ok("buyer", st.buyer(st.add("buyers", x)))
    }
    b.on("GET", "v1/profiles/buyers/") { req ->
        page(req, st.inBiz("buyers", req).filter { matches(it, req.q("search"), "first_name", "phone_number", "email", "company_name") }.map { st.buyer(it) }, "buyers")
    }
    b.on("GET", "v1/profiles/buyers/buyer/{slug}/") { req -> ok("buyer", st.buyer(st.own("buyers", req, req.v("slug")))) }
    b.on("PATCH", "v1/profiles/buyers/buyer/{slug}/") { req ->
        val x = st.own("buyers", req, req.v("slug")); val next = x.copy(); buyerFields(req, next)
        next.entrySet().forEach { (k, v) -> x.add(k, v) }
        ok("buyer", st.buyer(x))
    }
    b.on("POST", "v1/profiles/buyers/delete/") { req ->
        val slugs = req.strings("buyers").ifEmpty { listOfNotNull(req.str("buyer") ?: req.str("slug")) }
        if (slugs.isEmpty()) invalid("buyers", "Pick at least one buyer.")
        val gone = slugs.map { st.own("buyers", req, it) }
        gone.forEach { x ->
            if (st.all("invoices").any { it.s("_buyer") == x.s("slug") }) throw ApiError(400, emptyMap(), "${x.s("first_name")} has invoices and cannot be deleted.")
        }
        gone.forEach { st.remove("buyers", it) }
        ok("buyer", st.buyer(gone.last()))
    }
    b.on("POST", "v1/profiles/check-buyer-exists/") { req ->
        val phone = req.q("phone_number") ?: req.need("phone_number")
        val x = st.inBiz("buyers", req).firstOrNull { it.s("phone_number") == phone }
        okData(obj("buyer" to x?.let { st.buyer(it) }, "is_taken" to (x != null)))
    }

    // -- buyables --
    fun buyableFields(req: Req, p: JsonObject) {
        if (req.body.has("title") || !p.has("title")) p.addProperty("title", req.need("title"))
        if (req.body.has("unit_price") || !p.has("unit_price")) p.addProperty("unit_price", st.money(req.need("unit_price"), "unit_price")!!.also { if (it < 0) invalid("unit_price", "Enter a price of zero or more.") })
        listOf("product_code", "description").forEach { k -> if (req.body.has(k)) p.add(k, json(req.str(k))) }
        if (req.body.has("quantity")) p.add("quantity", json(req.str("quantity")?.takeIf { it.isNotBlank() }?.let { it.toDoubleOrNull()?.toInt() ?: invalid("quantity", "Enter a number.") }))
        if (req.body.has("active")) p.addProperty("active", req.str("active") == "true")
        p.addProperty("updated_at", st.now())
    }
    b.on("GET", "v1/invoices/buyables/list/") { req ->
        page(req, st.inBiz("buyables", req).filter { matches(it, req.q("search"), "title", "product_code") }.map { st.buyable(it) }, "products", "buyables")
    }
    b.on("POST", "v1/invoices/buyables/create/") { req ->
        val p = obj("_biz" to st.biz(req).s("slug"), "active" to true, "quantity" to null, "product_code" to null, "description" to null, "position" to st.inBiz("buyables", req).size + 1)
        buyableFields(req, p)
        ok("product", st.buyable(st.add("buyables", p)))
    }
    b.on("PATCH", "v1/invoices/buyables/{slug}/") { req ->
        val p = st.own("buyables", req, req.v("slug")); val next = p.copy(); buyableFields(req, next)
        next.entrySet().forEach { (k, v) -> p.add(k, v) }
        ok("product", st.buyable(p))
    }

    // -- invoices --
    fun invoiceFields(req: Req, inv: JsonObject) {
        if (req.body.has("buyer") || inv.s("_buyer") == null) inv.addProperty("_buyer", st.own("buyers", req, req.need("buyer").let { s -> s }).s("slug"))
        listOf("title", "date", "payment_deadline", "description", "order_code").forEach { k -> if (req.body.has(k)) inv.add(k, json(req.str(k))) }
        listOf("template", "active").forEach { k -> if (req.body.has(k)) inv.addProperty(k, req.str(k) == "true") }
        if (req.body.has("discount")) inv.addProperty("discount", st.money(req.str("discount"), "discount")?.toInt() ?: 0)
        if (req.body.has("paid_amount")) inv.add("paid_amount", json(st.money(req.str("paid_amount"), "paid_amount")))
        for (k in listOf("date", "payment_deadline")) inv.s(k)?.takeIf { it.isNotBlank() }?.let { d ->
            if (runCatching { LocalDate.parse(d.take(10)) }.isFailure) invalid(k, "Enter a date as yyyy-mm-dd.")
        }
        val d = inv.s("date")?.take(10); val dl = inv.s("payment_deadline")?.take(10)
        if (d != null && dl != null && dl < d) invalid("payment_deadline", "The deadline is before the invoice date.")
        inv.addProperty("updated_at", st.now())
    }
    fun addItem(req: Req, inv: JsonObject) {
        val p = st.own("buyables", req, req.str("buyable") ?: req.str("product") ?: req.need("product_slug"))
        val qty = req.str("quantity")?.toDoubleOrNull()?.toInt() ?: 1
        if (qty < 1) invalid("quantity", "Enter at least 1.")
        val items = inv.getAsJsonArray("items")
        items.add(obj("slug" to st.slug(), "product_slug" to p.s("slug"), "title" to (req.str("title") ?: p.s("title")), "position" to items.size() + 1,
            "quantity" to qty, "discount" to (st.money(req.str("discount"), "discount")?.toInt() ?: 0),
            "unit_price" to (st.money(req.str("unit_price"), "unit_price") ?: p.get("unit_price").asDouble).toLong()))
    }
    fun item(req: Req, slug: String): Pair<JsonObject, JsonObject> {
        st.inBiz("invoices", req).forEach { inv -> inv.getAsJsonArray("items").map { it.asJsonObject }.firstOrNull { it.s("slug") == slug }?.let { return inv to it } }
        notFound("No such item.")
    }
    b.on("POST", "v1/invoices/invoice/create/") { req ->
        val biz = st.biz(req).s("slug")
        val inv = obj("_biz" to biz, "items" to JsonArray(), "template" to false, "active" to true, "discount" to 0, "paid_amount" to null,
            "number" to (st.all("invoices").filter { it.s("_biz") == biz }.maxOfOrNull { it.i("number") } ?: 0) + 1,
            "title" to null, "date" to LocalDate.now().toString(), "payment_deadline" to null, "description" to null, "order_code" to null,
            "company" to invCompany(req).s("slug"), "tags" to JsonArray(), "position" to 0, "owner" to req.me.i("id"))
        invoiceFields(req, inv)
        req.list("items").forEach { e -> val o = e.asJsonObject; addItem(Req(req.method, req.family, req.lang, req.path, req.query, req.headers, o, emptyList(), req.base, req.rawUrl).also { it.user = req.user }, inv) }
        ok("invoice", st.invoice(st.add("invoices", inv)))
    }
    b.on("GET", "v1/invoices/invoice/list/") { req ->
        page(req, st.inBiz("invoices", req).map { st.invoice(it) }.filter { inv ->
            matches(inv, req.q("search"), "title", "order_code", "number", "description") ||
                inv.get("buyer")?.takeIf { it.isJsonObject }?.asJsonObject?.let { matches(it, req.q("search"), "first_name", "phone_number") } == true
        }.sortedByDescending { it.i("number") }, "invoices", defaultSize = 10)
    }
    b.on("GET", "v1/invoices/invoice/{slug}/") { req -> ok("invoice", st.invoice(st.own("invoices", req, req.v("slug")))) }
    b.on("PATCH", "v1/invoices/invoice/{slug}/") { req ->
        val inv = st.own("invoices", req, req.v("slug")); val next = inv.copy(); invoiceFields(req, next)
        next.entrySet().forEach { (k, v) -> inv.add(k, v) }
        ok("invoice", st.invoice(inv))
    }
    b.on("POST", "v1/invoices/invoice/duplicate/") { req ->
        val src = st.own("invoices", req, req.str("invoice") ?: req.need("slug"))
        val c = src.copy()
        listOf("slug", "id", "created_at").forEach { c.remove(it) }
        c.addProperty("number", st.inBiz("invoices", req).maxOf { it.i("number") } + 1)
        c.add("paid_amount", JsonNull.INSTANCE)
        c.getAsJsonArray("items").forEach { it.asJsonObject.addProperty("slug", st.slug()) }
        ok("invoice", st.invoice(st.add("invoices", c)))
    }
    b.on("POST", "v1/invoices/delete/") { req ->
        val slugs = req.strings("invoices")
        if (slugs.isEmpty()) invalid("invoices", "Pick at least one invoice.")
        slugs.map { st.own("invoices", req, it) }.forEach { st.remove("invoices", it) }
        ok("invoice", slugs.joinToString(","))
    }
    b.on("POST", "v1/invoices/invoice/add/buyable/") { req ->
        val inv = st.own("invoices", req, req.need("invoice")); addItem(req, inv); inv.addProperty("updated_at", st.now()); ok("invoice", st.invoice(inv))
    }
    b.on("PATCH", "v1/invoices/invoice/update/buyable/{slug}/") { req ->
        val (inv, it) = item(req, req.v("slug"))
        req.str("quantity")?.let { q -> it.addProperty("quantity", q.toDoubleOrNull()?.toInt()?.takeIf { n -> n >= 1 } ?: invalid("quantity", "Enter at least 1.")) }
        req.str("unit_price")?.let { p -> it.addProperty("unit_price", st.money(p, "unit_price")?.toLong()) }
        req.str("discount")?.let { d -> it.addProperty("discount", st.money(d, "discount")?.toInt() ?: 0) }
        req.str("title")?.let { t -> it.addProperty("title", t) }
        ok("invoice", st.invoice(inv))
    }
    for (m in listOf("DELETE", "POST")) b.on(m, "v1/invoices/invoice/remove/buyable/{slug}/") { req ->
        val (inv, it) = item(req, req.v("slug"))
        inv.getAsJsonArray("items").remove(it)
        if (m == "POST") ok("product", st.get("buyables", it.s("product_slug"))?.let { p -> st.buyable(p) }) else ok("invoice", st.invoice(inv))
    }
    b.on("GET", "v1/invoices/invoice/excel/") { req ->
        val lines = listOf("number,title,buyer,date,total_price,status") + st.inBiz("invoices", req).map { st.invoice(it) }.map { i ->
            listOf(i.s("number"), i.s("title"), i.get("buyer")?.takeIf { it.isJsonObject }?.asJsonObject?.s("first_name"), i.s("date"), i.s("total_price"), i.s("status"))
                .joinToString(",") { "\"${(it ?: "").replace("\"", "\"\"")}\"" }
        }
        obj("status" to 200, "data" to st.file(lines.joinToString("\n").toByteArray(), "invoices.csv", "text/csv", req.base).s("url"))
    }
    b.on("GET", "v1/invoices/stats/") { req ->
        val invs = st.inBiz("invoices", req).map { st.invoice(it) }
        val today = st.now().take(10); val month = today.take(7)
        val paid = invs.filter { it.s("status") == "paid" }
        fun series(p: List<Pair<String, Int>>) = p.map { (k, v) -> obj("value" to k, "count" to v) }
        fun total(id: Int, title: String, v: Number) = obj("id" to id, "title" to title, "value" to v.toInt())
        ok("stats", obj(
            "stats_daily" to series(perDay(invs.map { it.s("created_at") })), "stats_monthly" to series(perMonth(invs.map { it.s("created_at") })),
            "payments_daily" to series(perDay(paid.map { it.s("updated_at") })), "payments_monthly" to series(perMonth(paid.map { it.s("updated_at") })),
            "general_stats" to obj(
                "total_completed_invoices" to total(1, "Paid invoices", paid.size),
                "total_invoices_created_today" to total(2, "Invoices today", invs.count { it.s("created_at")?.startsWith(today) == true }),
                "total_invoices_created_this_month" to total(3, "Invoices this month", invs.count { it.s("created_at")?.startsWith(month) == true }),
                "total_succesful_payments_this_month" to total(4, "Payments this month", paid.count { it.s("updated_at")?.startsWith(month) == true }),
                "todays_income" to total(5, "Income today", paid.filter { it.s("updated_at")?.startsWith(today) == true }.sumOf { it.get("paid_amount").asDouble }),
                "account_balance" to total(6, "Balance", paid.sumOf { it.get("paid_amount").asDouble }))))
    }
}

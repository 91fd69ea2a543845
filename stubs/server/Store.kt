// Stands in for the backends' databases: named in-memory collections of JSON objects, the issued
// tokens, the SMS/e-mail outbox and uploaded files, plus the small seed of things no job can create
// (plans, themes, access types, payment methods, templates and their tags, cities, states, languages).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.random.Random

class Tok(val userId: Int, val kind: String, var valid: Boolean = true)

class Store {
    val tokens = HashMap<String, Tok>()
    /** The SMS and e-mail codes "sent", by phone number or address; each send is printed, as a phone would show it. */
    val outbox = object : HashMap<String, String>() {
        override fun put(key: String, value: String): String? = super.put(key, value).also { println("[outbox] code for $key: $value") }
    }
    val media = HashMap<String, Raw>()
    /**
     * Every collection lives only in this object's memory, so all records, tokens and uploads are
     * lost when the process ends, unlike the databases this stands in for, which keep them.
     */
    private val colls = HashMap<String, MutableList<JsonObject>>()
    private var ids = 0

    fun all(name: String): MutableList<JsonObject> = colls.getOrPut(name) { ArrayList() }

    fun get(name: String, slug: String?, key: String = "slug"): JsonObject? = all(name).firstOrNull { it.s(key) == slug }

    fun need(name: String, slug: String?, key: String = "slug"): JsonObject = get(name, slug, key) ?: notFound("Not found.")

    /** Adds [o] with a new slug (unless it has one), an id, and created/updated times. */
    fun add(name: String, o: JsonObject, key: String = "slug"): JsonObject {
        if (o.s(key) == null) o.addProperty(key, slug())
        if (!o.has("id")) o.addProperty("id", ++ids)
        if (!o.has("created_at")) o.addProperty("created_at", now())
        o.addProperty("updated_at", now())
        all(name) += o
        return o
    }

    fun remove(name: String, o: JsonObject) = all(name).remove(o)

    fun slug(): String {
        val abc = "abcdefghijklmnopqrstuvwxyz0123456789"
        while (true) {
            val s = (1..10).map { abc[Random.nextInt(abc.length)] }.joinToString("")
            if (colls.values.none { c -> c.any { it.s("slug") == s || it.s("code") == s } }) return s
        }
    }

    fun code(digits: Int = 6) = (1..digits).map { Random.nextInt(10) }.joinToString("")

    fun now(): String = OffsetDateTime.now(ZoneOffset.ofHoursMinutes(3, 30)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun user(id: Int) = all("users").firstOrNull { it.i("id") == id }

    fun token(userId: Int, kind: String): String {
        val t = "${kind.first()}.${slug()}${slug()}${slug()}"
        tokens[t] = Tok(userId, kind)
        return t
    }

    fun file(bytes: ByteArray, name: String, type: String, base: String): JsonObject {
        val s = slug()
        media["$s/$name"] = Raw(type, bytes)
        return obj("slug" to s, "url" to "${base}media/$s/${java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")}", "meta_data" to obj("media_type" to type, "name" to name))
    }

    init {
        seed()
    }

    private fun seed() {
        val plans = all("plans")
        listOf("free" to listOf(), "plus" to listOf(30 to 990000.0, 365 to 9900000.0), "pro" to listOf(30 to 1990000.0, 365 to 19900000.0))
            .forEachIndexed { i, (type, deals) ->
                plans += obj(
                    "slug" to type, "title" to type.replaceFirstChar { it.uppercase() }, "plan_type" to type,
                    "description" to "The $type plan", "position" to i,
                    "deals" to deals.mapIndexed { j, (days, price) ->
                        obj("slug" to "$type-$days", "title" to if (days == 30) "Monthly" else "Yearly", "price" to price,
                            "duration" to days, "description" to "$days days of $type", "is_active" to true, "position" to j,
                            "_sku" to "$type${if (days == 30) 1 else 12}")
                    })
            }
        listOf("read" to "Can see the form and its responses", "editor" to "Can edit responses", "edit" to "Can edit the form",
            "delete" to "Can edit and delete the form", "owner" to "Owns the form").forEach { (a, d) -> all("access_types") += obj("slug" to a, "access" to a, "title" to a, "description" to d) }
        listOf("Classic" to "#3F51B5", "Sunset" to "#FF7043", "Forest" to "#2E7D32", "Night" to "#263238").forEachIndexed { i, (t, c) ->
            all("themes") += obj("slug" to "theme-${i + 1}", "id" to i + 1, "title" to t, "name" to t, "theme_color" to c, "text_color" to "#212121",
                "button_color" to c, "field_color" to "#FFFFFF", "border_color" to c, "background_color" to "#FAFAFA", "submit_text_color" to "#FFFFFF")
        }
        listOf("online" to "Online payment gateway", "card" to "Card to card").forEach { (s, t) ->
            all("payment_methods") += obj("slug" to s, "title" to t, "name" to t, "active" to true)
        }
        val tags = listOf("survey" to "Surveys", "registration" to "Registration", "3IPWnS7VTjAO32z" to "Toolkits")
        tags.forEachIndexed { i, (s, t) -> all("template_tags") += obj("slug" to s, "title" to t, "color" to listOf("#1E88E5", "#43A047", "#F4511E")[i]) }
        tags.forEach { (s, t) -> all("template_categories") += obj("slug" to "tc-$s", "title" to t, "color" to "#5C6BC0", "subcategories" to JsonArray()) }
        template("Customer satisfaction", "survey", "rating" to "How happy are you with us?", "long_text" to "What could we do better?")
        template("Event registration", "registration", "short_text" to "Full name", "email" to "E-mail", "choice" to "Which day?")
        template("Contact form", "registration", "short_text" to "Name", "phone" to "Phone", "long_text" to "Message")
        template("Price calculator", "3IPWnS7VTjAO32z", "number" to "Quantity", "dropdown" to "Package")
        val states = listOf("Tehran" to listOf("Tehran", "Shemiran"), "Isfahan" to listOf("Isfahan", "Kashan"), "Fars" to listOf("Shiraz", "Marvdasht"))
        val country = obj("slug" to "ir", "name" to "Iran")
        states.forEachIndexed { i, (st, cities) ->
            val state = obj("slug" to st.lowercase(), "name" to st, "id" to i + 1, "country" to country)
            all("states") += state
            cities.forEach { c -> all("cities") += obj("slug" to c.lowercase(), "name" to c, "title" to c, "state" to state, "coordinates" to obj("lat" to 32.0 + i, "long" to 51.0 + i)) }
        }
        listOf("fa" to "Persian", "en" to "English", "ar" to "Arabic", "tr" to "Turkish").forEach { (s, t) -> all("languages") += obj("slug" to s, "title" to t) }
    }

    private fun template(title: String, tag: String, vararg fields: Pair<String, String>) {
        val form = add("forms", obj("title" to title, "description" to "A ready-made ${title.lowercase()} form", "form_type" to "single_step", "active" to true,
            "_template" to true, "_owner" to 0, "tags" to listOf(all("template_tags").first { it.s("slug") == tag }), "thumbnail" to null))
        form.addProperty("address", form.s("slug"))
        fields.forEachIndexed { i, (type, t) ->
            val f = add("fields", obj("form" to form.s("slug"), "type" to type, "title" to t, "required" to (i == 0), "position" to i + 1))
            if (type == "choice" || type == "dropdown") f.add("choice_items", json(listOf("One", "Two", "Three").map { obj("slug" to slug(), "title" to it, "image" to null) }))
        }
    }
}

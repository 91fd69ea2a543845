/*
 * Converts the app's category, folder, tag, field, plan, theme and string-map models to and from
 * JSON text with Gson, one method per model shape. Each method builds a fresh Gson and a TypeToken
 * subclass that carries the full generic type, such as ArrayList<Category>. Gson needs that type
 * to keep element types that erasure would otherwise lose. The writing and reading groups use
 * separate but matching token classes. The class holds no state, so its methods can be called in
 * any order.
 */
package app.serialization

import co.cyrobex.formModel.account.signIn.Plan
import co.cyrobex.formModel.account.signIn.PlanDetail
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.ThemeConfig
import co.cyrobex.formModel.form.tags.Tag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonSerializer {
    // Gson Serialization
    class AnyTypeToken:TypeToken<Any>()
    /**
     * Subclassing TypeToken records the type argument. With a raw ArrayList, Gson would read
     * elements back as maps instead of Category.
     */
    class CategoryListToken:TypeToken<ArrayList<Category>>()
    class FolderListToken:TypeToken<ArrayList<Folder>>()
    class TagListToken:TypeToken<ArrayList<Tag>>()
    class FieldsListToken:TypeToken<ArrayList<Fields>>()
    class FieldsMapToken:TypeToken<HashMap<String, Fields>>()
    class PlanToken:TypeToken<Plan>()
    class PlanDetailToken:TypeToken<PlanDetail>()
    class StringMapToken:TypeToken<HashMap<String, String>>()
    class ThemeConfigToken:TypeToken<ThemeConfig>()

    fun objectToJson(data:Any?):String{
        /**
         * The Any token makes Gson write data by its runtime class, so all fields of the actual
         * object are included.
         */
        val token = AnyTypeToken()
        /**
         * A null data argument produces the text "null" rather than an exception.
         */
        return Gson().toJson(data, token.getType())
    }
    fun categoriesToJson(data:ArrayList<Category>?):String{
        val token = CategoryListToken()
        // A new Gson is created on every call, so no Gson instance is shared between calls or
        // threads.
        return Gson().toJson(data, token.getType())
    }
    fun toJsonFolders(data:ArrayList<Folder>?):String{
        val token = FolderListToken()
        return Gson().toJson(data, token.getType())
    }
    fun tagsToJson(data:ArrayList<Tag>?):String{
        val token = TagListToken()
        return Gson().toJson(data, token.getType())
    }
    fun fieldsToJson(data:ArrayList<Fields>?):String{
        val token = FieldsListToken()
        return Gson().toJson(data, token.getType())
    }
    fun toJsonFieldsMap(data:HashMap<String, Fields>?):String{
        val token = FieldsMapToken()
        // Map keys are written as JSON object property names, and each value becomes a nested
        // Fields object.
        return Gson().toJson(data, token.getType())
    }
    fun toJsonPlan(data:Plan?):String{
        val token = PlanToken()
        return Gson().toJson(data, token.getType())
    }
    fun toJsonPlanDetail(data:PlanDetail?):String{
        val token = PlanDetailToken()
        return Gson().toJson(data, token.getType())
    }
    fun toJsonStringMap(data:HashMap<String, String>?):String{
        val token = StringMapToken()
        return Gson().toJson(data, token.getType())
    }
    fun themeConfigToJson(data:ThemeConfig?):String{
        val token = ThemeConfigToken()
        return Gson().toJson(data, token.getType())
    }

    // From JSON
    class ObjectToken:TypeToken<Any>()
    class CategoryListParseToken:TypeToken<ArrayList<Category>>()
    class FolderListParseToken:TypeToken<ArrayList<Folder>>()
    class TagListParseToken:TypeToken<ArrayList<Tag>>()
    class FieldsListParseToken:TypeToken<ArrayList<Fields>>()
    class FieldsMapParseToken:TypeToken<HashMap<String, Fields>>()
    class PlanParseToken:TypeToken<Plan>()
    class PlanDetailParseToken:TypeToken<PlanDetail>()
    class StringMapParseToken:TypeToken<HashMap<String, String>>()
    class ThemeConfigParseToken:TypeToken<ThemeConfig>()

    /**
     * With the Any token, Gson picks generic shapes: objects become maps, arrays become lists and
     * numbers become Double.
     */
    fun fromJsonObject(json:String?):Any?{
        val token = ObjectToken()
        return Gson().fromJson(json, token.getType())
    }
    /**
     * Null or empty input returns null. Malformed text, or JSON whose shape does not match the
     * list, throws a JsonSyntaxException.
     */
    fun fromJsonCategories(json:String?):ArrayList<Category>?{
        val token = CategoryListParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonFolders(json:String?):ArrayList<Folder>?{
        val token = FolderListParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonTags(json:String?):ArrayList<Tag>?{
        val token = TagListParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonFields(json:String?):ArrayList<Fields>?{
        val token = FieldsListParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonFieldsMap(json:String?):HashMap<String, Fields>?{
        val token = FieldsMapParseToken()
        // Property names become the map keys. A repeated name in the input makes Gson throw rather
        // than keep one value.
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonPlan(json:String?):Plan?{
        val token = PlanParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonPlanDetail(json:String?):PlanDetail?{
        val token = PlanDetailParseToken()
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonStringMap(json:String?):HashMap<String, String>?{
        val token = StringMapParseToken()
        // A non-string value such as a number is read as its string text. A nested object fails
        // with an exception.
        return Gson().fromJson(json, token.getType())
    }
    fun fromJsonThemeConfig(json:String?):ThemeConfig?{
        val token = ThemeConfigParseToken()
        return Gson().fromJson(json, token.getType())
    }

}

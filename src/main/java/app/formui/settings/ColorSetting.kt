/*
 * Mutable record for one color option, holding its type, title, color string and last chosen color
 * integer.
 */
package app.formui.settings

data class ColorSetting(var type:String, var title:String, var color:String, var last_color:Int)

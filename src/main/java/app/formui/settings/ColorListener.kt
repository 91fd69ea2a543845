/*
 * Callback that receives a chosen color value together with the ColorSetting it applies to.
 */
package app.formui.settings

interface ColorListener{
        fun onColorSelected(color:Int, colorSetting:ColorSetting)
}

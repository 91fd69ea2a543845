/*
 * Callback that receives a picked image as a string.
 */
package app.choice2

interface ImagePickListener {
    fun onImagePicked(image: String)
}

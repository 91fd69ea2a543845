/*
 * Shares one Picasso transformation with 30dp rounded corners, a 1dp border, not oval.
 */
package app.resources

import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Transformation


object TransformationHolder {
    val transformation: Transformation = RoundedTransformationBuilder()
            .borderWidthDp(1F)
            .cornerRadiusDp(30F)
            .oval(false)
            .build()
}

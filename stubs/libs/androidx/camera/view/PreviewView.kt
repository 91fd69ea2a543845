// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): the camera is a device, so this is a plain
// view where the preview would show; the barcode field scans through zxing-android-embedded.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)

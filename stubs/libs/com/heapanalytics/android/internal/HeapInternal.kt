// Stand-in for the Heap analytics SDK (com.heapanalytics.android:heap-android-client): the click capture its
// build plugin puts into click listeners writes the click to the log.
package com.heapanalytics.android.internal

import android.util.Log
import android.view.View

object HeapInternal {
    @JvmStatic
    fun capture_android_view_View_OnClickListener_onClick(view: View?) {
        Log.i("Heap", "click ${view?.javaClass?.simpleName} ${view?.id}")
    }
}

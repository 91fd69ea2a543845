/*
 * A web view that keeps its ancestors from intercepting the touches it handles.
 */
package co.cyrobex.formfields.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {
    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This request is repeated on each event the view receives, so a parent cannot take over a
        // drag mid-gesture and scroll itself.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}

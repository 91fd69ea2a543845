/*
 * A map view that claims touch gestures from its scrolling ancestors while a finger is down, so
 * drags pan the map instead of moving the enclosing container.
 */
package co.cyrobex.formfields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent;
        // ACTION_DOWN asks the parent chain to stop intercepting this gesture, and ACTION_UP lifts
        // the request. Other actions leave the flag alone, and every event still reaches the map
        // through super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("locked");
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                System.out.println("unlocked");
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

// Stand-in for the Gaode (AMap) map SDK's com.amap.api.maps.MapView, which Maven Central does not serve:
// a plain view with a background colour in place of map tiles, holding one in-memory AMap, whose lines
// it draws as plain lines and whose markers as plain dots around the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (map == null) return;
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> p = line.getPoints();
            for (int i = 1; i < p.size(); i++) {
                canvas.drawLine(x(p.get(i - 1)), y(p.get(i - 1)), x(p.get(i)), y(p.get(i)), paint);
            }
        }
        paint.setColor(0xFFD32F2F);
        for (Marker m : map.getMarkers()) canvas.drawCircle(x(m.getPosition()), y(m.getPosition()), 16, paint);
    }

    /** Pixels per degree: 2^zoom tiles of 256 pixels span 360 degrees, as in CameraUpdateFactory. */
    private double scale() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.getCameraPosition().target.longitude) * scale());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2.0 - (p.latitude - map.getCameraPosition().target.latitude) * scale());
    }
}

/*
 * Slides a map marker from its current position to a target over 3.3 seconds by reposting a
 * Runnable about every 16 ms. Each frame eases the time fraction with an accelerate-decelerate
 * curve and hands it to the caller's LatLngInterpolator. The given handler is stored in the static
 * mapforanimation.handler, and the loop reposts through that field on every frame. A later call to
 * either Handler-based animation therefore replaces the handler that this loop's remaining frames
 * use.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class map_for_animation2 {

    static Handler handler1;
    static void animateMarkerToGB1(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator, GoogleMap mGoogleMap, Handler handler) {
        final LatLng startPosition = marker.getPosition();
        mapforanimation.handler=handler;



        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        final float durationInMs = 3300;



        mapforanimation.handler.post(new Runnable() {

            float v;
            long elapsed;
            float t;

            @Override
            public void run() {
                Log.i("dsss_p","handler.post");
                elapsed = SystemClock.uptimeMillis() - start;
                // t is the raw share of time elapsed. For example, after 1650 ms t is 0.5, and the
                // accelerate-decelerate curve maps 0.5 to v = 0.5 at its midpoint.
                t = elapsed/ durationInMs;
                v = interpolator.getInterpolation(elapsed/ durationInMs);
                Log.i("dsss_t",String.valueOf(t));
                Log.i("dsss_v",String.valueOf(v));
                Log.i("dsss_elapsed",String.valueOf(elapsed));



                Log.i("thread1",Thread.currentThread().getName());
                // The start position was captured before the first post, so every frame
                // interpolates along the same start-to-target line.
                LatLng intermediatePosition = latLngInterpolator.interpolate(v,
                        startPosition, finalPosition);

                marker.setPosition(intermediatePosition);

                // The last frame is the first one whose elapsed time reaches 3300 ms. That frame
                // still sets the marker, and then no further post is made.
                if (t < 1)
                {
                    Log.i("dsss_t",String.valueOf(t));
                    Log.i("dsss_p","post Delayed");
                    // Post again 16ms later.
                    mapforanimation.handler.postDelayed(this, 16);
                } else

                {
                    Log.i("dsss_t",String.valueOf(t));
                    Log.i("dsss_p","not");
                }
            }

        });
    }
}

/*
 * Offers three ways to slide a map marker from its current position to a target through a
 * LatLngInterpolator. The first is an ObjectAnimator on the marker's position property, the second
 * a ValueAnimator whose update listener sets the position, and the third a Handler loop of delayed
 * posts. The two animator versions run for 3 seconds. The Handler loop runs for 12 seconds and
 * keeps its handler in a static field that map_for_animation2 also writes.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class mapforanimation {

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static void animateMarkerToICS(Marker marker, LatLng finalPosition, final LatLngInterpolator latLngInterpolator)
    {

        // The evaluator passes the animator's fraction and both positions straight to the supplied
        // interpolator, so the easing is the animator's default interpolator.
        TypeEvaluator<LatLng> typeEvaluator = new TypeEvaluator<LatLng>() {
            @Override
            public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
                return latLngInterpolator.interpolate(fraction, startValue, endValue);
            }
        };
        // Property.of finds the marker's position accessors by name, which lets ObjectAnimator
        // read the start value from the marker and set a new position on each frame.
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration(3000);
        animator.start();
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    static void animateMarkerToHC(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        // The start is captured once, so if something else moves the marker mid-animation, the
        // next update pulls it back onto this path.
        final LatLng startPosition = marker.getPosition();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition);
                marker.setPosition(newPosition);
            }
        });
        // The listener reads getAnimatedFraction and not the animated value, so these values only
        // give the animator a 0 to 1 range to run over.
        valueAnimator.setFloatValues(0, 1); // Ignored.
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }


    /**
     * map_for_animation2 also assigns this field. A running loop re-reads it on every frame, so a
     * new assignment redirects that loop's later frames.
     */
    static Handler handler;
    static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator, GoogleMap mGoogleMap, Handler handler) {
       final LatLng startPosition = marker.getPosition();
       mapforanimation.handler=handler;


       final long start = SystemClock.uptimeMillis();
       final Interpolator interpolator = new AccelerateDecelerateInterpolator();

       // At one frame per 16 ms, 12000 ms gives roughly 750 position updates before t reaches 1.
       final float durationInMs = 12000;




        mapforanimation.handler.post(new Runnable() {

            float v;
            long elapsed;
            float t;

            @Override
            public void run() {
                Log.i("dsss_p","handler.post");
                elapsed = SystemClock.uptimeMillis() - start;
                t = elapsed/ durationInMs;
                v = interpolator.getInterpolation(elapsed/ durationInMs);
                Log.i("dsss_t",String.valueOf(t));
                Log.i("dsss_v",String.valueOf(v));
                Log.i("dsss_elapsed",String.valueOf(elapsed));



                Log.i("thread1",Thread.currentThread().getName());
                LatLng intermediatePosition = latLngInterpolator.interpolate(v,
                        startPosition, finalPosition);


                marker.setPosition(intermediatePosition);


                // The loop stops on the first frame whose elapsed time reaches 12000 ms, after
                // that frame has set the marker.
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

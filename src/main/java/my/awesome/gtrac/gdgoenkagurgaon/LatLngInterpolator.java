/*
 * Computes a point a given fraction of the way between two map coordinates, with three strategies
 * behind one interface. Linear blends latitude and longitude in a straight line. LinearFixed does
 * the same but routes longitude across the antimeridian when that is shorter. Spherical follows
 * the great circle, using the angle from computeAngleBetween.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng from, LatLng to);

    public static class Linear implements LatLngInterpolator {
        public Linear() {
        }

        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            // Fraction 0 returns from and fraction 1 returns to; for example, latitudes 10 and 20
            // at fraction 0.25 give 12.5.
            double lat = (to.latitude - from.latitude) * fraction + from.latitude;
            double lng = (to.longitude - from.longitude) * fraction + from.longitude;
            return new LatLng(lat, lng);
        }
    }

    public static class LinearFixed implements LatLngInterpolator {
        public LinearFixed() {
        }

        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double lat = (to.latitude - from.latitude) * fraction + from.latitude;

            double lngDelta = to.longitude - from.longitude;
            // take the shorter way across the antimeridian
            if (Math.abs(lngDelta) > 180.0D) {
                // Example: from 170 to -170 the delta is -340, corrected to +20, so at fraction
                // 0.5 the longitude is 180. The result is not wrapped, so it can lie beyond ±180.
                lngDelta -= Math.signum(lngDelta) * 360.0D;
            }

            double lng = lngDelta * fraction + from.longitude;
            return new LatLng(lat, lng);
        }
    }

    public static class Spherical implements LatLngInterpolator {
        public Spherical() {
        }

        // interpolates along the great circle between the two points
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);
            double angle = this.computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // When the points coincide or are nearly antipodal, the sine is almost zero and the
            // weights below would divide by it, so the start point is returned instead.
            if (sinAngle < 1.0E-6D) {
                return from;
            } else {
                // These are the slerp weights: at fraction 0, a is 1 and b is 0, so the result
                // starts exactly at from.
                double a = Math.sin((1.0F - fraction) * angle) / sinAngle;
                double b = Math.sin(fraction * angle) / sinAngle;
                double x = cosFromLat * a * Math.cos(fromLng) + cosToLat * b * Math.cos(toLng);
                double y = cosFromLat * a * Math.sin(fromLng) + cosToLat * b * Math.sin(toLng);
                double z = a * Math.sin(fromLat) + b * Math.sin(toLat);
                double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
                double lng = Math.atan2(y, x);
                return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
            }
        }

        // haversine distance in radians
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            double latTerm = Math.pow(Math.sin((fromLat - toLat) / 2.0D), 2.0D);
            double lngTerm = Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin((fromLng - toLng) / 2.0D), 2.0D);
            return 2.0D * Math.asin(Math.sqrt(latTerm + lngTerm));
        }
    }
}

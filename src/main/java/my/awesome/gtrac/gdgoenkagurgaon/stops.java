package my.awesome.gtrac.gdgoenkagurgaon;

/**
 * One bus stop of a route, from busstopbyroute.php.
 */
public class stops {
    /**
     * Coordinates arrive as text. Callers parse them with Double.parseDouble, which throws on
     * null.
     */
    String name, lat, lng;

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

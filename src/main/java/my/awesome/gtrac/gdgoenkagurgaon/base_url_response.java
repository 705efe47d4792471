package my.awesome.gtrac.gdgoenkagurgaon;

/**
 * Reply of lotusnoidabaseurl.php: the school server's base URL.
 */
public class base_url_response {
    /**
     * Gson fills this from the reply's "url" key and leaves it null when the key is absent.
     */
    String url;
}

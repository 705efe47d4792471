package my.awesome.gtrac.gdgoenkagurgaon;

/**
 * Reply type of snapdata.
 */
public class snap_response {
}

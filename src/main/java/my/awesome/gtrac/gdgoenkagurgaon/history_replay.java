/*
 * Declares an empty public class with no fields or methods.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class history_replay {
}

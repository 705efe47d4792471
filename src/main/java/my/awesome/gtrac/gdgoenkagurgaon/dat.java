package my.awesome.gtrac.gdgoenkagurgaon;

/**
 * Element type of listFragment's data list; nothing reads its members.
 */
public class dat {
}

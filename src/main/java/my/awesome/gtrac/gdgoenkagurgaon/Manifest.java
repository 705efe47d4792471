/*
 * Holds the package-specific C2D_MESSAGE permission name as a constant string for use in code.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "my.awesome.gtrac.gdgoenkagurgaon.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}

/*
 * Holds the package's MAPS_RECEIVE permission name as a string constant.
 */
package nearby.tracker;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="nearby.tracker.permission.MAPS_RECEIVE";
    }
}

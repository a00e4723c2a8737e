/*
 * Holds two process-wide mutable static switches: enabled starts true and forceRefresh starts
 * false.
 */
package app.database;

public final class GlobalFlags {

    public static boolean enabled = true;
    public static boolean forceRefresh;

}

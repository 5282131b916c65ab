/*
 * Holds three static int arrays, of thirteen, six and three entries. The values in the first array
 * rise in steps of one.
 */
package app.di;

public abstract class CustomViewStyleable {

    public static final int[] ATTRS_PRIMARY = {
            2130904180, 2130904181, 2130904182, 2130904183, 2130904184, 2130904185, 2130904186,
            2130904187, 2130904188, 2130904189, 2130904190, 2130904191, 2130904192};

    public static final int[] ATTRS_SECONDARY = {
            2130903126, 2130903413, 2130903518, 2130904196, 2130904218, 2130904220};

    public static final int[] ATTRS_TERTIARY = {
            2130903310, 2130903976, 2130904428};
}

/*
 * Builds a lookup table sized to the ReportCategory value count in which indexes 1 through 5 hold
 * their own index, so a lookup at 3 yields 3 and any other index yields 0.
 */
package app.enums.map;

// Maps ReportCategory ordinals to switch case labels.
public abstract class ReportType {
    public static final int[] $SwitchMap$app$enums$map$ReportCategory;

    static {
        int[] map = new int[ReportCategory.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all five writes, so readers of the static field see the filled
        // table.
        $SwitchMap$app$enums$map$ReportCategory = map;
    }
}

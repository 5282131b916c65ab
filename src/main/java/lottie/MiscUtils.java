/*
 * Numeric and point helpers, plus a helper that records a matching key path in a list.
 */
package lottie;

import android.graphics.PointF;

import app.model.ContentKey;
import app.render.LayoutLine;

import java.util.ArrayList;

public abstract class MiscUtils {

    public static final PointF tempPoint = new PointF();

    /**
     * If min exceeds max, min wins: clamp(5, 3, 1) gives 3.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both arguments are truncated to int, so a y below 1 in magnitude throws ArithmeticException;
     * for x=-7, y=3 the quotient -2 drops to -3, giving 2.
     */
    public static int floorMod(float x, float y) {
        int xi = (int) x;
        int yi = (int) y;
        int quotient = xi / yi;
        // if the signs are different and modulo not zero, round down
        if ((xi ^ yi) < 0 && xi % yi != 0) {
            quotient--;
        }
        return xi - yi * quotient;
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static void addMatchingKeyPath(
            LayoutLine node1, int depth, ArrayList list,
            LayoutLine node2, ContentKey value2
    ) {
        // On a match, node2 is copied with the name appended to its keys and value2 as its node,
        // and the copy is added; otherwise the list is unchanged.
        if (node1.matches(depth, value2.getName())) {
            String name = value2.getName();
            LayoutLine tempLayoutLine = new LayoutLine(node2);
            tempLayoutLine.keys.add(name);
            LayoutLine layoutLine = new LayoutLine(tempLayoutLine);
            layoutLine.node = value2;
            list.add(layoutLine);
        }
    }
}

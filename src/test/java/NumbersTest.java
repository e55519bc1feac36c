/*
 * Checks MaestroA.rounder against half-way, tiny, large and non-finite inputs, and checks the
 * angle range and both text forms of Complex.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Rounding and the angle range that the displayed values rest on. */
public class NumbersTest {

    @Test
    public void rounderRoundsHalfAwayFromZeroAndPassesNonFiniteValues() {
        assertEquals(1.668, MaestroA.rounder(1.66782, 3), 0);
        assertEquals(0.00082, MaestroA.rounder(0.00082, 6), 0);
        // The double nearest 1.005 lies just below it, yet rounder still returns 1.01.
        assertEquals(1.01, MaestroA.rounder(1.005, 2), 0);
        assertEquals(-3.0, MaestroA.rounder(-2.5, 0), 0);
        assertEquals(1.23456789012, MaestroA.rounder(1.234567890123, 11), 0);
        // At 11 digits a value near 1e9 comes back unchanged.
        assertEquals(1.0000000005e9, MaestroA.rounder(1.0000000005e9, 11), 0);
        assertTrue(Double.isNaN(MaestroA.rounder(Double.NaN, 3)));
        assertEquals(Double.NEGATIVE_INFINITY, MaestroA.rounder(Double.NEGATIVE_INFINITY, 3), 0);
    }

    @Test
    public void arg2LiesAboveMinusPiUpToPi() {
        // A negative zero imaginary part still gives +pi, so the range is (-pi, pi].
        assertEquals(Math.PI, new Complex(-1, -0.0).Arg2(), 0);
        assertEquals(Math.PI, new Complex(-1, 0).Arg2(), 0);
        assertEquals(-Math.PI / 2, new Complex(0, -1).Arg2(), 0);
        assertEquals(-3 * Math.PI / 4, new Complex(-1, -1).Arg2(), 1e-15);
        // A negative imaginary part prints as " - j"; toString(2) prints magnitude and angle,
        // sqrt(5) = 2.236 and atan2(-2, -1) = -2.034 rad.
        assertEquals("-1.0 - j 2.0", new Complex(-1, -2).toString());
        assertEquals("2.236 \u2220 -2.034 rad", new Complex(-1, -2).toString(2));
    }
}

import static org.junit.Assert.*;

import org.junit.Test;

/** The frequency panel's band mapping and the position panel's readings. */
public class SlidersTest {

    @Test
    public void frequencyBandsMeetAtTheirEdges() {
        Trans_State s = new Trans_State();
        FrequencyInputPanel p = new FrequencyInputPanel(s);
        // Below 3000 a band's remainder k gives max(k, 1) units of 1, 1e3 or 1e6 Hz; from 3000, 1
        // GHz plus 0.1 GHz a step.
        int[] coarse = {0, 1, 999, 1000, 1999, 2000, 2999, 3000, 3001, 4989};
        double[] f = {1, 1, 999, 1e3, 999e3, 1e6, 999e6, 1e9, 1.1e9, 199.9e9};
        for (int i = 0; i < coarse.length; i++) {
            LineImpedanceTest.slide(p.slider2, coarse[i]);
            assertEquals("coarse " + coarse[i], f[i], s.frequency, f[i] * 1e-12);
            assertTrue(p.slider1.isEnabled());
        }
        assertEquals(2.99792458e8 / 199.9e9, s.wavelength, 1e-15);
        LineImpedanceTest.slide(p.slider2, 4990);
        // 4990 pins 200 GHz and disables the fine slider.
        assertEquals(200e9, s.frequency, 0);
        assertFalse(p.slider1.isEnabled());

        // The fine slider's 999 steps stay just under one coarse step.
        int[][] fine = {{0, 999}, {500, 999}, {1000, 999}, {1500, 999}, {2000, 999}, {2500, 999}, {3000, 999}, {3500, 999}};
        // A fine step is a thousandth of a coarse step: 1e3 + 999 × 1 = 1999, and 1e9 + 999 × 1e5
        // = 1.0999e9.
        double[] sum = {1.999, 500.999, 1999, 500999, 1.999e6, 500.999e6, 1.0999e9, 51.0999e9};
        for (int i = 0; i < fine.length; i++) {
            LineImpedanceTest.slide(p.slider2, fine[i][0]);
            LineImpedanceTest.slide(p.slider1, fine[i][1]);
            assertEquals("coarse " + fine[i][0], sum[i], s.frequency, sum[i] * 1e-12);
        }
    }

    @Test
    public void positionReadingsAndReset() {
        TransSlidePanel p = new TransSlidePanel();
        assertEquals(0, p.getValue() + p.getValue2(), 0);
        p.setValue(0);
        p.setValue2(0);
        // Coarse 0 reads the whole 1.667 and fine 0 reads 999 × 1e-6.
        assertEquals(1.667, p.getValue(), 0);
        assertEquals(0.000999, p.getValue2(), 0);
        p.setValue(1000);
        // 3335 − 1000 = 2335 coarse steps, rounded to 5 places.
        assertEquals(MaestroA.rounder(2335 * 1.667 / 3335, 5), p.getValue(), 0);

        // A line under 0.1 wavelength: the fine slider steps in 1e-8, and reset puts both
        // sliders at d = 0 although the coarse maximum is under the fine one.
        p.setLineLength(0.05, 0.05, 0, 500, 0);
        // With the coarse maximum at 500, value 250 is half of 0.05.
        p.slider.setValues(250, 1, 0, 501);
        assertEquals(0.025, p.getValue(), 0);
        assertEquals(0.00000999, p.getValue2(), 0);
        p.reset();
        assertEquals(500, p.slider.getValue());
        assertEquals(999, p.slider2.getValue());
        assertEquals(0, p.getValue() + p.getValue2(), 0);
    }
}

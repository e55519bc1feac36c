/*
 * Builds bare Trans_State objects, sets a load and calls ignition, then checks the load-kind
 * flags, GammaL, VSWR and the d(max) and d(min) text that SpaceIndependentCanvas draws, captured
 * from a DebugGraphics log. Further tests check the power figures against circuit theory, and
 * check that ScanImpedance scales its data by the prefix shown in the plot title and leaves out
 * the samples where an open load's impedance is infinite.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.DebugGraphics;

import org.junit.Test;

/** The line model's rules: the load kinds with their reflection, SWR and extremes; the powers. */
public class Trans_StateTest {

    /**
     * Only ZL or YL is set, depending on the kind; ignition must run afterwards to recompute
     * everything else from it.
     */
    static Trans_State load(boolean impedance, double re, double im) {
        Trans_State s = new Trans_State();
        s.is_Load_Ztype = impedance;
        if (impedance) {
            s.ZL = new Complex(re, im);
        } else {
            s.YL = new Complex(re, im);
        }
        s.ignition();
        return s;
    }

    static String kind(Trans_State s) {
        // Joins every flag that is set, so an exact match also proves that no other flag is on.
        String kind = (s.IsLoadShort ? "short " : "") + (s.IsLoadOpen ? "open " : "")
                + (s.IsLoadImaginary ? "imaginary " : "") + (s.IsLoadRegular ? "regular " : "");
        return kind.trim();
    }

    /** The text that the line data canvas draws, as DebugGraphics logs it. */
    static String lineData(Trans_State s) {
        // LOG_OPTION logs each drawString with its text in quotes; setLogStream is static, so it
        // redirects the log for every DebugGraphics.
        SpaceIndependentCanvas c = new SpaceIndependentCanvas(s);
        c.setSize(308, 252);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DebugGraphics.setLogStream(new PrintStream(out));
        DebugGraphics g = new DebugGraphics(new BufferedImage(308, 252, BufferedImage.TYPE_INT_RGB).getGraphics());
        g.setDebugOptions(DebugGraphics.LOG_OPTION);
        c.drawGraph(g);
        return out.toString();
    }

    static void assertLoad(Trans_State s, String kind, double gre, double gim, double swr, String dmax, String dmin) {
        assertEquals(kind, kind(s));
        LineImpedanceTest.assertComplex(gre, gim, s.GammaL, 1e-12);
        // VSWR of a lossless reactive load is capped at 1e16 so that the relative tolerance still
        // works.
        assertEquals(swr, Math.min(s.VSWR, 1e16), swr * 1e-9);
        String text = lineData(s);
        assertTrue(text, text.contains("\"d(max) = " + dmax + "\""));
        assertTrue(text, text.contains("\"d(min) = " + dmin + "\""));
    }

    @Test
    public void eachLoadKindHasItsReflectionSwrAndExtremes() {
        assertLoad(load(true, 0, 0), "short", -1, 0, 1e16, "0.25", "0.5");
        assertLoad(load(false, 0, 0), "open", 1, 0, 1e16, "0.5", "0.25");
        assertLoad(load(true, 0, 50), "imaginary", 0, 1, 1e16, "0.125", "0.375");
        // 25 - j25 on 50 ohms: Gamma = (-25 - j25) / (75 - j25) = -0.2 - j0.4, |Gamma| = 0.447,
        // SWR = 1.447 / 0.553 = 2.618; angle -2.034 + 2 pi = 4.249, divided by 4 pi gives d(max)
        // 0.338, and d(min) is 0.25 less, 0.088.
        assertLoad(load(true, 25, -25), "regular", -0.2, -0.4, 2.618033988749895, "0.338", "0.088");
        Trans_State admittance = load(false, 0.01, -0.01);
        assertLoad(admittance, "regular", 0.2, 0.4, 2.618033988749895, "0.088", "0.338");
        LineImpedanceTest.assertComplex(50, 50, admittance.ZL, 1e-9);
    }

    @Test
    public void powersBalanceAtTheGeneratorAndTheLoad() {
        Trans_State s = new Trans_State();
        Complex Vg = new Complex(2, 1), Zg = new Complex(30, 20);
        s.generator = new Generator(Vg, Zg);
        // xpos = lineLength puts the cursor at the generator end, so Zin is the impedance at d =
        // l.
        s.xpos = s.lineLength;
        s.ignition();
        // Ig from the circuit the generator sees: Zg in series with the input impedance at d = l.
        Complex Ig = Complex.Divide(Vg, Complex.Add(Zg, s.Zin));
        double I2 = Ig.Magnitude() * Ig.Magnitude();
        Complex conjIg = new Complex(Ig.Real(), -Ig.Imaginary());
        assertEquals(0.5 * Complex.Multiply(Vg, conjIg).Real(), s.Pw[6], 1e-12);
        assertEquals(0.5 * I2 * Zg.Real(), s.Pw[5], 1e-12);
        assertEquals(0.5 * I2 * s.Zin.Real(), s.Pw[1], 1e-12);
        // The default 100 + j50 load gives Gamma = 0.4 + j0.2, so Pw[4] / Pw[3] = 0.16 + 0.04 =
        // 0.2, which equals the value checked here.
        assertEquals(s.Pw[3], s.Pw[1] + s.Pw[4], 1e-15);
        assertEquals(0.2 * 0.2 + 0.4 * 0.4, s.Pw[4] / s.Pw[3], 1e-12);
    }

    @Test
    public void scanScalesTheDataByThePrefixInThePlotTitle() throws Exception {
        // Prefixes step by 1e3 from 1e-18; for example k at index 7 gives 3 * 7 - 18 = 3.
        java.util.List<String> prefixes = java.util.Arrays.asList("a", "f", "p", "n", "\u00b5", "m", "", "k", "M");
        double[] z0 = {5e-17, 5e-13, 5e-10, 5e-7, 5e-4, 0.5, 50, 5e3, 5e6};
        Trans_MultiGraphPanelA plots = new Trans_MultiGraphPanelA("Impedance");
        for (double z : z0) {
            Trans_State s = load(true, z, 0);
            s.lineZ0 = z;
            s.ignition();
            plots.plotImpedance(s);
            String title = LineImpedanceTest.title(plots.tgc1);
            // The prefix starts two characters after '[', past the bracket and a space, and ends
            // at the ohm sign.
            String prefix = title.substring(title.indexOf('[') + 2, title.indexOf('\u03a9'));
            int power = 3 * prefixes.indexOf(prefix) - 18;
            assertEquals(title, z, s.y1[0] * Math.pow(10, power), z * 1e-9);
        }
    }

    @Test
    public void scanLeavesTheSingularSamplesOfAnOpenLoadOut() {
        // YL = 0 makes the impedance at d = 0 infinite, so that sample is NaN and is left out of
        // maxR and maxX.
        Trans_State s = load(false, 0, 0);
        s.ScanImpedance();
        assertEquals(0, s.x[0], 0);
        assertEquals(s.lineLength, s.x[s.x.length - 1], 1e-12);
        assertTrue(Double.isNaN(s.y2[0]) && Double.isNaN(s.y1[0]));
        assertEquals(0, s.maxR, 0);
        assertTrue(s.maxX > 0 && !Double.isInfinite(s.maxX));
        assertEquals(0, s.y1[1], 0);
        // Away from d = 0, an open load on a 50 ohm line gives Z = -j 50 cot(2 pi d); y2 is
        // multiplied back by 1e3 when maxX put it in kilo-ohms.
        assertEquals(-50 / Math.tan(2 * Math.PI * s.x[1]), s.y2[1] * (s.maxX >= 1e3 ? 1e3 : 1), 1e-6);
    }
}

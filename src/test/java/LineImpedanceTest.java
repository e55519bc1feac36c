/*
 * Drives the whole LineImpedance window under JUnit and checks what it computes and shows. Each
 * test builds a fresh window, changes its AWT controls through helpers that set a value and then
 * dispatch the matching event, and checks the window's shared Trans_State, which panels are
 * visible and where they sit, or pixels painted into offscreen images. lineImpedance gives an
 * independent input impedance for a lossless line, so the model's Zin can be checked against it.
 * setLine and setLoad fill the entry fields before pressing the set button, because the model
 * changes only on that click.
 */
import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, through the window that main builds: each sets a control and fires its event on
 * the control itself, so every listener runs in the order the program registered them.
 */
public class LineImpedanceTest {

    /**
     * Tolerance for positions that the panel builds from exact step counts, such as xpos.
     */
    static final double EPS = 1e-9;
    /**
     * Item labels of the options Choice, leading spaces included; choose selects by exact string,
     * so they must match the items character for character.
     */
    static final String PLOTS = "  Display Plots & Output Data", WIDE = "  Display Wide Format Plots",
            LINE = "  Set Line and Load";

    /**
     * state is the window's own model object, so every assertion on it sees what the panels
     * computed.
     */
    LineImpedance f;
    Trans_State state;

    /**
     * A new window for each test keeps any state from carrying over from one test to the next.
     */
    @Before
    public void open() {
        f = new LineImpedance();
        state = f.state;
    }

    /**
     * Releases the window's native resources so windows do not pile up across tests.
     */
    @After
    public void close() {
        f.dispose();
    }

    /**
     * dispatchEvent handles the event at once on the calling thread, so the state is already
     * updated when the helper returns.
     */
    static void fire(Component c, AWTEvent e) {
        c.dispatchEvent(e);
    }

    static void click(Button b) {
        fire(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    /**
     * Scrollbar.setValue fires no AdjustmentEvent by itself, so the value is set first, where
     * listeners will read it, and the event is sent by hand.
     */
    static void slide(Scrollbar s, int value) {
        s.setValue(value);
        fire(s, new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    /**
     * The event carries getSelectedItem, so it names the item that is actually selected after
     * select.
     */
    static void choose(Choice c, String item) {
        c.select(item);
        fire(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
    }

    /**
     * setState sends no ItemEvent, so one is dispatched; it always reports SELECTED because the
     * tests only ever switch a box on.
     */
    static void check(Checkbox box) {
        box.setState(true);
        fire(box, new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
    }

    /** Z(d) of a lossless line: Z0 (ZL + j Z0 tan bd) / (Z0 + j ZL tan bd). */
    static Complex lineImpedance(Complex ZL, double Z0, double d) {
        // d is in wavelengths, so bd = 2 pi d; at d = 0.5 tan is about 0 and Z(d) is about ZL,
        // while at d = 0.25 tan is huge and Z tends to Z0^2 / ZL.
        Complex jt = new Complex(0, Math.tan(2 * Math.PI * d));
        return Complex.Multiply(Complex.Divide(Complex.Add(ZL, Complex.Multiply(jt, Z0)),
                Complex.Add(new Complex(Z0, 0), Complex.Multiply(jt, ZL))), Z0);
    }

    /**
     * Both parts are compared with the same absolute tolerance.
     */
    static void assertComplex(double re, double im, Complex z, double eps) {
        assertEquals(re, z.Real(), eps);
        assertEquals(im, z.Imaginary(), eps);
    }

    /**
     * Fields 0, 1 and 2 of the lower panel are Z0, relative permittivity and length, as the
     * assertions in setLineUpdatesCorrectsAndSwitchesUnits read them back.
     */
    void setLine(double z0, double er, double l) {
        f.linepanel.lowpanel.setValue(z0, 0);
        f.linepanel.lowpanel.setValue(er, 1);
        f.linepanel.lowpanel.setValue(l, 2);
        click(f.linepanel.lowpanel.b1);
    }

    /**
     * The kind box is checked first so the entered value is read as an impedance or an admittance.
     */
    void setLoad(Checkbox kind, Complex value) {
        check(kind);
        f.loadpanel.setValue(value, 0);
        click(f.loadpanel.b1);
    }

    /**
     * getRGB returns row-major ARGB ints, one scanline of width pixels per row.
     */
    static int[] pixels(BufferedImage im) {
        return im.getRGB(0, 0, im.getWidth(), im.getHeight(), null, 0, im.getWidth());
    }

    @Test
    public void startShowsTheStartingLineAndTheInstructions() {
        // The starting line: 1 GHz gives a wavelength of 0.29979 m, and 0.5 / 0.299792458 is about
        // 1.668 wavelengths; a reading of 0 on the position panel means the cursor sits at the
        // load.
        assertComplex(100, 50, state.Zin, 1e-9);
        assertEquals(2.618, MaestroA.rounder(state.VSWR, 3), 0);
        assertEquals(0.29979, MaestroA.rounder(state.wavelength, 5), 0);
        assertEquals(0.5 / 0.299792458, state.lineLength, 1e-9);
        assertEquals(0.0, f.slidepanel.getValue() + f.slidepanel.getValue2(), 0);
        assertTrue(f.instructions.isVisible());
        // The image starts black, so any non-black pixel proves the title panel drew something.
        BufferedImage title = new BufferedImage(310, 40, BufferedImage.TYPE_INT_RGB);
        f.titlepanel.paint(white(title));
        assertTrue(Arrays.stream(pixels(title)).anyMatch(p -> (p & 0xffffff) != 0));
        assertFalse(f.outputpanel.isVisible());
        assertFalse(f.mgpa.isVisible());
    }

    @Test
    public void closeShowsTheLastOptionAndInstructionsBringsThePanelBack() {
        // Closing the instructions opens the plots view with the plot and output panels shown.
        click(f.instructions.bupdate);
        assertFalse(f.instructions.isVisible());
        assertTrue(f.mgpa.isVisible());
        assertTrue(f.outputpanel.isVisible());
        assertEquals(PLOTS, f.cp.c1.getSelectedItem());

        // The frequency panel's update button brings the instructions back; closing them again
        // opens whichever option is now chosen, here the line and load view.
        click(f.fpanel.bupdate);
        assertTrue(f.instructions.isVisible());
        choose(f.cp.c1, LINE);
        click(f.instructions.bupdate);
        assertTrue(f.linepanel.isVisible());
        assertTrue(f.loadpanel.isVisible());
        assertEquals(LINE, f.cp.c1.getSelectedItem());
    }

    @Test
    public void optionsChoiceShowsEachView() {
        choose(f.cp.c1, PLOTS);
        assertTrue(f.mgpa.isVisible() && f.outputpanel.isVisible());
        assertFalse(f.mgpb.isVisible() || f.linepanel.isVisible() || f.instructions.isVisible());

        choose(f.cp.c1, WIDE);
        assertTrue(f.mgpb.isVisible());
        assertFalse(f.mgpa.isVisible() || f.outputpanel.isVisible() || f.linepanel.isVisible());
        // Views swapped in below the controls go to y = 266 + ymove.
        assertEquals(266 + f.ymove, f.mgpb.getY());

        choose(f.cp.c1, LINE);
        assertTrue(f.linepanel.isVisible() && f.loadpanel.isVisible());
        assertFalse(f.mgpa.isVisible() || f.mgpb.isVisible() || f.outputpanel.isVisible());
        assertEquals(266 + f.ymove, f.linepanel.getY());
    }

    @Test
    public void reviewChoiceShowsThePlotOrTheOutput() {
        // The review Choice switches between the plot and the output inside the plots view.
        choose(f.cp.c1, PLOTS);
        choose(f.cp.c2, "   Plot");
        assertTrue(f.mgpa.isVisible());
        assertFalse(f.outputpanel.isVisible());
        choose(f.cp.c2, "   Output");
        assertTrue(f.outputpanel.isVisible());
        assertFalse(f.mgpa.isVisible());

        // LINE is chosen again before each review pick, and the plot or the output still lands at
        // the same y.
        choose(f.cp.c1, LINE);
        choose(f.cp.c2, "   Plot");
        assertEquals(266 + f.ymove, f.mgpa.getY());
        choose(f.cp.c1, LINE);
        choose(f.cp.c2, "   Output");
        assertEquals(266 + f.ymove, f.outputpanel.getY());
    }

    @Test
    public void positionSlidersAndButtonsSetTheCursor() throws Exception {
        TransSlidePanel s = f.slidepanel;
        // addNotify gives the window its native peer before the circuit canvas is painted.
        f.addNotify();
        int atLoad = cursorX(paint(f.ccan));
        // Coarse value 0 puts the cursor at the far end, xpos 1.667 (the line length rounded),
        // more than 400 pixels left of its place at the load.
        slide(s.slider, 0);
        assertTrue(cursorX(paint(f.ccan)) < atLoad - 400);
        assertEquals(1.667, state.xpos, EPS);
        Complex expected = lineImpedance(state.ZL, 50, 1.667);
        assertComplex(expected.Real(), expected.Imaginary(), state.Zin, 1e-6);

        // b2b moves the coarse slider one of 3335 steps, about 1.667 / 3335 = 0.0005 wavelengths.
        click(s.b2b);
        assertEquals(1.667 - 1.667 / 3335, state.xpos, 1e-5);
        // Coarse 3000 leaves 335 steps, and fine 499 reads (999 - 499) * 1e-6 = 0.0005, so xpos is
        // their sum.
        slide(s.slider, 3000);
        slide(s.slider2, 499);
        assertEquals(MaestroA.rounder(335 * 1.667 / 3335, 5) + 0.0005, state.xpos, 1e-9);
        // b3a moves the fine slider one step, adding 1e-6 to 0.0005.
        click(s.b3a);
        assertEquals(MaestroA.rounder(335 * 1.667 / 3335, 5) + 0.000501, state.xpos, 1e-9);
        expected = lineImpedance(state.ZL, 50, state.xpos);
        assertComplex(expected.Real(), expected.Imaginary(), state.Zin, 1e-6);
        // b2a moves the coarse slider one step, to 336 steps, and puts the fine slider back to
        // 999, its zero reading.
        click(s.b2a);
        assertEquals(MaestroA.rounder(336 * 1.667 / 3335, 5), state.xpos, 1e-9);
        assertEquals(999, s.slider2.getValue());
    }

    /** Where the red cursor line crosses the middle of the circuit drawing. */
    static int cursorX(BufferedImage im) {
        // Scans the middle row from the left and returns the first pure red pixel.
        int y = im.getHeight() / 2;
        for (int x = 0; x < im.getWidth(); x++) {
            if ((im.getRGB(x, y) & 0xffffff) == 0xff0000) {
                return x;
            }
        }
        throw new AssertionError("no cursor");
    }

    Label frequencyLabel() {
        // The label is found by its "f = " text.
        for (Component c : f.fpanel.getComponents()) {
            if (c instanceof Label && ((Label) c).getText().startsWith("f = ")) {
                return (Label) c;
            }
        }
        throw new AssertionError("no frequency label");
    }

    @Test
    public void frequencySlidersAndButtonsSetTheFrequency() {
        // Coarse steps above 3000 are 0.1 GHz each, so 3010 gives 1e9 + 10 * 0.1e9 = 2 GHz, and
        // 0.5 m becomes 0.5 / (c / 2e9), about 3.34 wavelengths.
        slide(f.fpanel.slider2, 3010);
        assertEquals(2.0e9, state.frequency, 0);
        assertEquals("f = 2.0 GHz", frequencyLabel().getText());
        assertEquals(0.5 / (2.99792458e8 / 2.0e9), state.lineLength, 1e-9);
        assertEquals(state.lineLength, state.lineLength_part1 + state.lineLength_part2, 1e-6);

        // b2b adds one coarse step, to 2.1 GHz; after b3b, fine 250 at 0.1 MHz a step sets 2.1e9 +
        // 25e6 = 2.125 GHz.
        click(f.fpanel.b2b);
        assertEquals(2.1e9, state.frequency, 1);
        click(f.fpanel.b3b);
        slide(f.fpanel.slider1, 250);
        assertEquals(2.125e9, state.frequency, 1);
        assertEquals("f = 2.125 GHz", frequencyLabel().getText());
        assertEquals(0.5 / (2.99792458e8 / 2.125e9), state.lineLength, 1e-9);

        // In wavelengths the length is kept and its metres follow.
        check(f.linepanel.c3);
        // With lengths in wavelengths, l is kept through the frequency change and its metres
        // become l * c / f.
        double l = state.lineLength;
        click(f.fpanel.b2a);
        assertEquals(2.0e9, state.frequency, 1);
        assertEquals(l, state.lineLength, 0);
        assertEquals(l * 2.99792458e8 / 2.0e9, state.lineLength_meters, 1e-9);

        // At the top of the scale the fine buttons leave the frequency pinned.
        slide(f.fpanel.slider2, 4990);
        // Coarse 4990 is the 200 GHz top of the scale.
        click(f.fpanel.b3b);
        assertEquals(2.0e11, state.frequency, 0);
    }

    @Test
    public void setLineUpdatesCorrectsAndSwitchesUnits() {
        // The cursor goes back to the load on each update.
        slide(f.slidepanel.slider, 3000);
        // Permittivity 2.25 makes the wavelength c / (1e9 * sqrt(2.25)) = c / 1.5e9; with ZL = 100
        // + j50 on 75 ohms, |Gamma| = |25 + j50| / |175 + j50|.
        setLine(75, 2.25, 0.3);
        assertEquals(75, state.lineZ0, 0);
        assertEquals(2.25, state.epsilon_r, 0);
        assertEquals(2.99792458e8 / 1.5e9, state.wavelength, 1e-12);
        assertEquals(0.3, state.lineLength_meters, 1e-9);
        assertEquals(0.3 / state.wavelength, state.lineLength, 1e-6);
        assertEquals(0.0, state.xpos, 0);
        assertEquals(Math.hypot(25, 50) / Math.hypot(175, 50), Complex.Magnitude(state.GammaL), 1e-12);

        // Entries out of range become Z0 = 50, permittivity 1 and length 0, and the fields are
        // rewritten to show those values.
        setLine(-5, 0.5, -1);
        assertEquals(50, state.lineZ0, 0);
        assertEquals(50, f.linepanel.lowpanel.getValue(0), 0);
        assertEquals(1, state.epsilon_r, 0);
        assertEquals(1, f.linepanel.lowpanel.getValue(1), 0);
        assertEquals(0, state.lineLength, 0);
        assertEquals(0, f.linepanel.lowpanel.getValue(2), 0);

        // Switching to wavelengths shows the length field in wavelengths; a later 2.5 is taken as
        // wavelengths, and switching back to metres shows 2.5 * wavelength.
        setLine(50, 1, 0.5);
        check(f.linepanel.c3);
        assertTrue(f.linepanel.Is_Wavelength && state.Is_Wavelength);
        assertEquals(state.lineLength, f.linepanel.lowpanel.getValue(2), 1e-12);
        setLine(50, 1, 2.5);
        assertEquals(2.5, state.lineLength, 0);
        assertEquals(2.5 * state.wavelength, state.lineLength_meters, 1e-12);
        check(f.linepanel.c4);
        assertFalse(state.Is_Wavelength);
        assertEquals(2.5 * state.wavelength, f.linepanel.lowpanel.getValue(2), 1e-12);
    }

    @Test
    public void speedOfLightChoiceChangesTheWavelength() {
        // Rounded light speed 3e8 gives 0.3 m at 1 GHz and 0.5 / 0.3 wavelengths of line.
        check(f.linepanel.c2);
        assertFalse(state.UseExactLight);
        assertEquals(0.3, state.wavelength, 1e-12);
        assertEquals(0.5 / 0.3, state.lineLength, 1e-9);
        check(f.linepanel.c1);
        assertEquals(0.299792458, state.wavelength, 1e-12);
    }

    @Test
    public void setLoadTakesImpedanceAdmittanceAndCorrectsANegativeRealPart() {
        // With the cursor at the load Zin equals ZL; switching the field to admittance shows 1 /
        // (25 - j25) = (25 + j25) / 1250 = 0.02 + j0.02.
        setLoad(f.loadpanel.c1, new Complex(25, -25));
        assertComplex(25, -25, state.ZL, 0);
        assertTrue(state.is_Load_Ztype);
        assertComplex(25, -25, state.Zin, 1e-9);
        check(f.loadpanel.c2);
        assertComplex(0.02, 0.02, f.loadpanel.getValue(0), 1e-12);

        // An admittance of 0.01 - j0.01 gives ZL = (0.01 + j0.01) / 0.0002 = 50 + j50.
        setLoad(f.loadpanel.c2, new Complex(0.01, -0.01));
        assertFalse(state.is_Load_Ztype);
        assertComplex(0.01, -0.01, state.YL, 0);
        assertComplex(50, 50, state.ZL, 1e-9);

        // A negative real part is set to 0, both in the model and in the field, which leaves a
        // purely reactive load.
        setLoad(f.loadpanel.c1, new Complex(-10, 20));
        assertComplex(0, 20, state.ZL, 0);
        assertComplex(0, 20, f.loadpanel.getValue(0), 0);
        assertTrue(state.IsLoadImaginary);
    }

    static String title(TransGraphCanvas c) throws Exception {
        // Reads the canvas's private title field by reflection.
        Field title = TransGraphCanvas.class.getDeclaredField("title");
        title.setAccessible(true);
        return (String) title.get(c);
    }

    /** Paints the component on the event thread, so it does not race the window's own painting. */
    static BufferedImage paint(Component c) throws Exception {
        // The component must already be laid out, since a zero width or height makes the
        // BufferedImage constructor throw.
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> c.paint(im.getGraphics()));
        return im;
    }

    static boolean hasBlue(BufferedImage im) {
        // Looks for any pure blue pixel in the rendered graph.
        return Arrays.stream(pixels(im)).anyMatch(p -> (p & 0xffffff) == 0x0000ff);
    }

    @Test
    public void impedancePlotsScaleTheirDataAndStopBeyondFifteenWavelengths() throws Exception {
        f.addNotify();
        // A 5000 ohm load moves both plot titles to kilo-ohms and divides the data by 1e3, so
        // y1[0] is 5.
        setLoad(f.loadpanel.c1, new Complex(5000, 0));
        choose(f.cp.c1, PLOTS);
        assertEquals("Re{ Z ( d ) }   [ k\u03a9 ]", title(f.mgpa.tgc1));
        assertEquals("Im{ Z ( d ) }   [ k\u03a9 ]", title(f.mgpa.tgc2));
        assertEquals(5000, state.maxR, 1e-6);
        assertEquals(5.0, state.y1[0], 1e-9);
        assertEquals(state.minX, Arrays.stream(state.y2).min().getAsDouble(), 0);
        assertTrue(hasBlue(paint(f.mgpa.tgc1)));

        // A 10 m line is about 33 wavelengths; both too-large flags are set and the real-part plot
        // draws no blue curve.
        setLine(50, 1, 10);
        assertTrue(state.IsLengthTooLarge && state.IsLengthTooLarge2);
        // drawWarning runs on the event thread into a scratch image, like paint.
        EventQueue.invokeAndWait(() -> f.mgpa.drawWarning(new BufferedImage(308, 278, BufferedImage.TYPE_INT_RGB).getGraphics()));
        assertFalse(hasBlue(paint(f.mgpa.tgc1)));

        // Back to 0.5 m, both flags clear and the curve is drawn again.
        setLine(50, 1, 0.5);
        assertFalse(state.IsLengthTooLarge || state.IsLengthTooLarge2);
        EventQueue.invokeAndWait(() -> f.mgpa.drawWarning(new BufferedImage(308, 278, BufferedImage.TYPE_INT_RGB).getGraphics()));
        assertTrue(hasBlue(paint(f.mgpa.tgc1)));
    }

    /** An image of the canvas's size whose graphics clear to white, as the canvas's own do. */
    static Graphics2D white(BufferedImage im) {
        // setBackground only sets the colour that clearRect uses; the image's own pixels start
        // black.
        Graphics2D g = im.createGraphics();
        g.setBackground(Color.white);
        return g;
    }

    /** The pixels that drawGraph of a canvas draws into an image of its size. */
    static int[] draw(Component c, Consumer<Graphics> drawGraph) {
        // Runs the given drawGraph directly into an offscreen image of the component's size.
        BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        drawGraph.accept(white(im));
        return pixels(im);
    }

    @Test
    public void outputDataFollowsTheLoadAndItsChoice() {
        choose(f.cp.c1, PLOTS);
        SpaceDependentCanvas c1 = f.outputpanel.canvas1;
        SpaceIndependentCanvas c2 = f.outputpanel.canvas2;
        // Baseline renders of both output canvases; a new load must change the pixels of each one.
        int[] cursor = draw(c1, c1::drawGraph), line = draw(c2, c2::drawGraph);
        setLoad(f.loadpanel.c1, new Complex(30, 80));
        assertFalse(Arrays.equals(cursor, draw(c1, c1::drawGraph)));
        assertFalse(Arrays.equals(line, draw(c2, c2::drawGraph)));

        assertTrue(f.outputpanel.canvas1.isVisible());
        // The output panel's first child is the Choice, and its second item switches to canvas2.
        Choice which = (Choice) f.outputpanel.getComponent(0);
        choose(which, which.getItem(1));
        assertTrue(f.outputpanel.canvas2.isVisible());
        assertFalse(f.outputpanel.canvas1.isVisible());
    }
}

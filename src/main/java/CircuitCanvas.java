import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

/**
 * The circuit under the position slider: generator (Vg, Zg) at the left, the two-wire line, the
 * load ZL at the right, and the cursor at distance d from the load. All values are read from the
 * Trans_State at each paint.
 */
public class CircuitCanvas extends Canvas {

	private Trans_State state;
	private Image im;
	private Graphics buf;
	private final DecimalFormat dec = new DecimalFormat("0.####");

	/** Only the reference is kept, so later changes to the state show on the next repaint. */
	public CircuitCanvas(Trans_State state) {
		this.state = state;
	}

	/**
	 * Calls paint without clearing first. drawCircuit fills the whole image itself, so nothing is
	 * left over from the previous frame.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/** The image takes the size of the first paint and is reused after that. */
	public void paint(Graphics g) {
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawCircuit(buf);
		g.drawImage(im, 0, 0, null);
	}

	/** "a + j b" with up to four decimals. */
	private String text(Complex z) {
		// The sign goes into the text and the magnitude is printed, so 1.5 - 2j reads "1.5 - j 2"
		// and -0.0 reads "+ j 0".
		return dec.format(z.Real()) + (z.Imaginary() < 0 ? " - j " : " + j ") + dec.format(Math.abs(z.Imaginary()));
	}

	private void drawCircuit(Graphics g) {
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = getSize().width;
		// The line runs from x0 (generator end, d = l) to x1 (load end, d = 0) between the wires
		// at yt and yb.
		int x0 = 110, x1 = 560, yt = 45, yb = 85, xg = 30, xl = 595;
		g.setColor(Color.white);
		g.fillRect(0, 0, w, getSize().height);
		g.setFont(TheFonts.sanSerif12);
		FontMetrics fm = g.getFontMetrics();

		// Generator: source with a sine sign, series Zg on the top wire.
		g.setColor(Color.black);
		g.drawLine(xg, yt, x0, yt);
		g.drawLine(xg, yb, x0, yb);
		g.drawLine(xg, yt, xg, yb);
		// The white fills cover the wires drawn above, so they must come after the wires and
		// before the outlines.
		g.setColor(Color.white);
		g.fillOval(xg - 12, 53, 24, 24);
		g.fillRect(55, yt - 5, 30, 10);
		g.setColor(Color.black);
		g.drawOval(xg - 12, 53, 24, 24);
		g.drawArc(xg - 8, 61, 8, 8, 0, 180);
		g.drawArc(xg, 61, 8, 8, 180, 180);
		g.drawRect(55, yt - 5, 30, 10);
		MaestroG.subscripter("Z", "g", " = " + text(state.generator.getZg()) + " \u03a9", g, 12, 5, 28);
		MaestroG.subscripter("V", "g", " = " + text(state.generator.getVg()) + " V", g, 12, 5, 105);

		// Load: ZL between the wires at the right end.
		g.drawLine(x1, yt, xl, yt);
		g.drawLine(x1, yb, xl, yb);
		g.drawLine(xl, yt, xl, yb);
		// The white fill hides the right-hand wire inside the ZL box; it must come before
		// drawRect.
		g.setColor(Color.white);
		g.fillRect(xl - 5, 52, 10, 26);
		g.setColor(Color.black);
		g.drawRect(xl - 5, 52, 10, 26);
		String s = " = " + text(state.ZL) + " \u03a9";
		// Right-aligned so it ends 8 px from the edge. The width is measured as plain 12 pt text,
		// so the margin is approximate.
		MaestroG.subscripter("Z", "L", s, g, 12, w - 8 - fm.stringWidth("ZL" + s), 105);

		// The two-wire line and its data.
		g.setColor(Color.blue);
		g.fillRect(x0, yt - 1, x1 - x0, 3);
		g.fillRect(x0, yb - 1, x1 - x0, 3);
		g.setColor(Color.black);
		MaestroG.subscripter("Z", "0", " = " + dec.format(state.lineZ0) + " \u03a9", g, 12, x0 + 10, 15);
		MaestroG.subscripter("\u03b5", "r", " = " + dec.format(state.epsilon_r), g, 12, x0 + 120, 15);
		MaestroG.SansMiditalic("", "l", " = " + dec.format(state.lineLength) + " \u03bb = " + dec.format(state.lineLength_meters) + " m", g, 12, x0 + 210, 15);

		// Cursor at distance d from the load; its label stays inside the canvas.
		int xc = (int) Math.round(x1 - state.xpos / state.lineLength * (x1 - x0));
		g.setColor(Color.red);
		g.drawLine(xc, yt - 10, xc, yb + 8);
		s = " = " + dec.format(state.xpos) + " \u03bb = " + dec.format(state.xpos_meters) + " m";
		// The label is centred on the cursor and then held inside the canvas. max is applied last,
		// so the left margin of 2 wins when the label is wider than the canvas.
		int xs = Math.max(2, Math.min(w - 4 - fm.stringWidth("d" + s), xc - fm.stringWidth("d" + s) / 2));
		MaestroG.SansMiditalic("", "d", s, g, 12, xs, 120);
	}
}

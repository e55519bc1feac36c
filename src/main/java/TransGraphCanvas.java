import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.text.DecimalFormat;

/**
 * Line plot of y against the distance d from the load, with its title at the top. d = l is drawn
 * at the left and d = 0 at the right, as the position slider runs. A vertical marker shows the
 * cursor.
 */
public class TransGraphCanvas extends Canvas {

	private double[] x, y;
	private String title = "";
	private double xpos;
	private double yRangeMin;
	private boolean dynamics;
	private boolean tooLarge;
	private boolean isVoltage = true;
	private Image im;
	private Graphics buf;
	private final DecimalFormat dec = new DecimalFormat("0.##");

	/** Keeps the data and repaints. NaN samples leave a break in the curve. */
	public synchronized void plot(double[] x, double[] y) {
		this.x = x;
		this.y = y;
		repaint();
	}

	public synchronized void setTitle(String title) {
		this.title = title;
	}

	/** Moves the cursor marker to d (same unit as the x data) and repaints. */
	public synchronized void setXpos(double xpos) {
		this.xpos = xpos;
		repaint();
	}

	/** Clears the data only; title, floor and dynamics are kept. */
	public synchronized void reset() {
		x = null;
		y = null;
	}

	/** true: the y axis follows the data at both ends; false: it starts at the floor. */
	public synchronized void setDynamics(boolean dynamics) {
		this.dynamics = dynamics;
	}

	/** The floor of the y axis while dynamics is off. */
	public synchronized void setYRangeMin(double yRangeMin) {
		this.yRangeMin = yRangeMin;
	}

	/** While true, no curve and no marker are drawn. */
	public synchronized void IsTooLarge(boolean tooLarge) {
		this.tooLarge = tooLarge;
	}

	/** Blue curve for a voltage, red for a current. */
	public synchronized void setIsVoltage(boolean isVoltage) {
		this.isVoltage = isVoltage;
	}

	public void update(Graphics g) {
		paint(g);
	}

	/** The image takes the size of the first paint and is reused after that. */
	public void paint(Graphics g) {
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawGraph(buf);
		g.drawImage(im, 0, 0, null);
	}

	/**
	 * Holds the same lock as the setters, so x, y and the flags cannot change during a draw.
	 */
	private synchronized void drawGraph(Graphics g) {
		int w = getSize().width, h = getSize().height;
		// Plot area: room on the left for the y labels, at the top for the title and at the
		// bottom for the d labels.
		int left = 45, right = w - 12, top = 22, bottom = h - 16;
		g.setColor(Color.white);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.black);
		g.setFont(TheFonts.bold12);
		FontMetrics fm = g.getFontMetrics();
		// The title's baseline at 14 stays above the plot frame, which starts at 22.
		g.drawString(title, (w - fm.stringWidth(title)) / 2, 14);
		g.setColor(Color.gray);
		g.drawRect(left, top, right - left, bottom - top);
		// Only x is checked. y must be non-null and at least as long as x.
		if (x == null) {
			return;
		}

		// The x range covers every sample; the y range skips NaN samples.
		double xmin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE;
		double ymin = Double.MAX_VALUE, ymax = -Double.MAX_VALUE;
		for (int i = 0; i < x.length; i++) {
			xmin = Math.min(xmin, x[i]);
			xmax = Math.max(xmax, x[i]);
			if (!Double.isNaN(y[i])) {
				ymin = Math.min(ymin, y[i]);
				ymax = Math.max(ymax, y[i]);
			}
		}
		// Only the lower end is fixed; ymax still comes from the data.
		if (!dynamics) {
			ymin = yRangeMin;
		}
		// A flat axis is widened by one unit each way, so a flat curve shows in the middle.
		if (xmin == xmax) {
			xmin -= 1;
			xmax += 1;
		}
		if (ymin == ymax) {
			ymin -= 1;
			ymax += 1;
		}

		g.setColor(Color.black);
		g.setFont(TheFonts.sanSerif11);
		fm = g.getFontMetrics();
		String s = dec.format(ymax);
		// The top label's baseline is 8 px below the frame top, so its text sits beside the top
		// edge.
		g.drawString(s, left - 4 - fm.stringWidth(s), top + 8);
		s = dec.format(ymin);
		g.drawString(s, left - 4 - fm.stringWidth(s), bottom);
		// The ends are always labelled l and 0, whatever xmin and xmax are.
		MaestroG.SansMiditalic("", "l", "", g, 11, left - 2, h - 3);
		g.drawString("0", right - 3, h - 3);
		// The frame, title and axis labels are still drawn.
		if (tooLarge) {
			return;
		}

		// d = xmax maps to the left edge and d = xmin to the right edge.
		double sx = (right - left) / (xmax - xmin);
		double sy = (bottom - top) / (ymax - ymin);
		g.setColor(isVoltage ? Color.blue : Color.red);
		for (int i = 1; i < x.length; i++) {
			// A segment is drawn only when both ends are numbers, so one NaN removes the segments
			// on both sides of it.
			if (!Double.isNaN(y[i - 1]) && !Double.isNaN(y[i])) {
				g.drawLine((int) Math.round(right - (x[i - 1] - xmin) * sx), (int) Math.round(bottom - (y[i - 1] - ymin) * sy),
						(int) Math.round(right - (x[i] - xmin) * sx), (int) Math.round(bottom - (y[i] - ymin) * sy));
			}
		}
		g.setColor(Color.magenta);
		int xm = (int) Math.round(right - (xpos - xmin) * sx);
		g.drawLine(xm, top, xm, bottom);
	}
}

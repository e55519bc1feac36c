import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Panel;

/**
 * The small Smith chart panel. This module builds it and keeps it up to date but never shows it,
 * so it only keeps the values and flags handed in; no chart is drawn.
 */
public class SmithPanel extends Panel {

	public Button colore = new Button("Color");
	public Button small = new Button("Large Chart");
	/**
	 * This flag is separate from the chart's own colore_dark, which only setColoreDark changes.
	 */
	public boolean colore_dark;
	/** The chart's values and flags; the same object serves as sc and sm. */
	public Chart sc = new Chart();
	/**
	 * Both names refer to one object, so a change through either shows through the other.
	 */
	public Chart sm = sc;
	public Controls scon = new Controls();
	private double xpos;

	public void setxpos(double xpos) {
		this.xpos = xpos;
	}

	/** Impedances are kept divided by z0, admittances multiplied by it. */
	public void setZin(Complex Zin, double z0) {
		// For example, Zin = 100 + j50 with z0 = 50 is kept as 2 + j1. A z0 of zero gives
		// non-finite parts.
		sc.setZin(Complex.Multiply(Zin, 1.0 / z0));
	}

	public void setZL(Complex ZL, double z0) {
		sc.setZL(Complex.Multiply(ZL, 1.0 / z0));
	}

	public void setYin(Complex Yin, double z0) {
		// For example, 0.02 S with z0 = 50 is kept as 1.
		sc.setYin(Complex.Multiply(Yin, z0));
	}

	public void setYL(Complex YL, double z0) {
		// Writes the private field directly, which the enclosing class may do. YL has no setter or
		// getter in Chart.
		sc.YL = Complex.Multiply(YL, z0);
	}

	public void set_swr_circle(boolean on) {
		sc.set_swr_circle(on);
	}

	public void set_swr_line(boolean on) {
		sc.swr_line = on;
	}

	public void set_impedance(boolean on) {
		sc.impedance = on;
	}

	public void set_admittance(boolean on) {
		sc.admittance = on;
	}

	/** Normalised values and display flags of a chart. Mode 1 is impedance, 2 admittance. */
	public static class Chart {
		private Complex ZL, Zin, Yin, YL;
		/**
		 * Mode 1 matches the Impedance box, which starts checked in Controls.
		 */
		private int mode = 1;
		private boolean colore_dark, swr_circle, swr_line, impedance = true, admittance;

		public void setColoreDark(boolean dark) {
			colore_dark = dark;
		}

		public void set_swr_circle(boolean on) {
			swr_circle = on;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public Complex getZL() {
			return ZL;
		}

		public Complex getZin() {
			return Zin;
		}

		public Complex getYin() {
			return Yin;
		}

		public void setZL(Complex ZL) {
			this.ZL = ZL;
		}

		public void setZin(Complex Zin) {
			this.Zin = Zin;
		}

		public void setYin(Complex Yin) {
			this.Yin = Yin;
		}
	}

	/** The chart's check boxes: impedance or admittance, SWR circle and SWR line. */
	public static class Controls {
		private CheckboxGroup group = new CheckboxGroup();
		public Checkbox imp = new Checkbox("Impedance", group, true);
		public Checkbox adm = new Checkbox("Admittance", group, false);
		/**
		 * These boxes start checked, but the chart's swr_circle and swr_line start false until
		 * their setters run.
		 */
		public Checkbox swr = new Checkbox("SWR Circle", true);
		public Checkbox swrline = new Checkbox("SWR Line", true);
	}
}

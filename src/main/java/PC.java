import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Complex input rows under a title: each row is a label, the real part, "+ j", the imaginary part
 * and a unit. The "Update" button below is for the caller to listen to. RealPC, the real-valued
 * sibling, builds its rows with the static helpers here.
 */
public class PC extends Panel {

	static final Color bgcolor = Color.white;
	static final Font titlefont = TheFonts.bold16;
	static final Font labfont = TheFonts.sanSerif12;
	/** Distance between rows. */
	static final int ROWH = 35;

	public Button b1;
	/** Row labels and unit labels; TransLoadPanel relabels its row. */
	Label[] lab, ulab;
	private TextField[] re, im;

	public PC(String title, String[] labels, String[] units) {
		setLayout(null);
		setBackground(bgcolor);
		setFont(labfont);
		put(this, new Label(title, Label.CENTER), 0, 5, 308, 25).setFont(titlefont);
		int n = labels.length;
		lab = new Label[n];
		ulab = new Label[n];
		re = new TextField[n];
		im = new TextField[n];
		for (int i = 0; i < n; i++) {
			// Rows lie at y = 40, 75, 110 and so on, below the title, which ends at 30.
			int y = 40 + i * ROWH;
			lab[i] = put(this, new Label(labels[i]), 8, y, 42, 22);
			re[i] = put(this, new TextField(), 50, y, 85, 22);
			put(this, new Label("+ j", Label.CENTER), 135, y, 25, 22);
			im[i] = put(this, new TextField(), 160, y, 85, 22);
			ulab[i] = put(this, new Label(units[i]), 245, y, 60, 22);
		}
		// The button sits one row spacing below the last row: at 75 for one row, 110 for two.
		b1 = updateButton(this, 40 + n * ROWH);
	}

	public Complex getValue(int row) {
		return new Complex(parse(re[row]), parse(im[row]));
	}

	public void setValue(Complex value, int row) {
		// String.valueOf may write forms such as "1.0E-4", which parse reads back unchanged.
		re[row].setText(String.valueOf(value.Real()));
		im[row].setText(String.valueOf(value.Imaginary()));
	}

	/** Adds c to p at the given bounds and returns it. */
	static <T extends Component> T put(Panel p, T c, int x, int y, int w, int h) {
		p.add(c);
		c.setBounds(x, y, w, h);
		return c;
	}

	/** Adds the "Update" button, centred at height y. */
	static Button updateButton(Panel p, int y) {
		Button b = put(p, new Button("Update"), 114, y, 80, 24);
		b.setBackground(new Color(240,240,255));
		return b;
	}

	/** Reads a field; text that is not a number throws NumberFormatException. */
	static double parse(TextField field) {
		// Surrounding spaces are accepted. An empty field also throws NumberFormatException.
		return Double.parseDouble(field.getText().trim());
	}
}

import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Real-valued input rows, each a label, one field and a unit, with an "Update" button below. The
 * sibling of PC, without a title.
 */
public class RealPC extends Panel {

	public Button b1;
	/** Unit labels; LinePanel changes the unit of the length row. */
	Label[] ulab;
	private TextField[] field;

	public RealPC(String[] labels, String[] units) {
		setLayout(null);
		setBackground(PC.bgcolor);
		setFont(PC.labfont);
		int n = labels.length;
		ulab = new Label[n];
		field = new TextField[n];
		for (int i = 0; i < n; i++) {
			// With no title, rows start at 5. Three rows put the button at 5 + 3 * 35 = 110.
			int y = 5 + i * PC.ROWH;
			PC.put(this, new Label(labels[i]), 8, y, 42, 22);
			field[i] = PC.put(this, new TextField(), 50, y, 150, 22);
			ulab[i] = PC.put(this, new Label(units[i]), 205, y, 60, 22);
		}
		b1 = PC.updateButton(this, 5 + n * PC.ROWH);
	}

	public double getValue(int row) {
		// Throws NumberFormatException on non-numeric text, as PC.parse does.
		return PC.parse(field[row]);
	}

	public void setValue(double value, int row) {
		field[row].setText(String.valueOf(value));
	}
}

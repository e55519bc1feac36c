import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The load input: a PC with one row that holds ZL when c1 is on and YL when c2 is on.
 */
public class TransLoadPanel extends PC implements ItemListener {

	public Checkbox c1, c2;
	private Trans_State state;

	public TransLoadPanel(String title, String[] labels, String[] units, Trans_State state) {
		super(title, labels, units);
		this.state = state;
		CheckboxGroup group = new CheckboxGroup();
		// With a single row the Update button spans y 75 to 99, so these boxes at 120 lie below
		// it.
		c1 = put(this, new Checkbox("Impedance", group, state.is_Load_Ztype), 50, 120, 100, 22);
		c2 = put(this, new Checkbox("Admittance", group, !state.is_Load_Ztype), 160, 120, 100, 22);
		c1.addItemListener(this);
		c2.addItemListener(this);
		// Labels the row and fills it for the starting box.
		itemStateChanged(null);
	}

	/**
	 * Relabels the row and shows the state's ZL or YL. The state itself changes only when
	 * LineImpedance handles b1.
	 */
	public void itemStateChanged(ItemEvent evt) {
		boolean z = c1.getState();
		lab[0].setText(z ? "Z" : "Y");
		ulab[0].setText(z ? " [ \u03a9 ]" : " [ S ]");
		// The Trans_State constructor runs ignition, which fills YL, so both values exist from the
		// start.
		setValue(z ? state.ZL : state.YL, 0);
	}
}

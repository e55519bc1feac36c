import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The line input: Z0, the relative permittivity and the length in lowpanel; the length unit
 * (c3 wavelengths, c4 meters) and the speed of light (c1 exact, c2 3 x 10^8 m/s). LineImpedance
 * handles lowpanel.b1, c1 and c2; this panel handles c3 and c4.
 */
public class LinePanel extends Panel implements ItemListener {

	public RealPC lowpanel;
	public Checkbox c1, c2, c3, c4;
	/** true: row 2 of lowpanel holds the length in wavelengths; false: in meters. */
	public boolean Is_Wavelength;
	private Trans_State state;

	public LinePanel(Trans_State state) {
		this.state = state;
		setLayout(null);
		setBackground(PC.bgcolor);
		setFont(PC.labfont);
		PC.put(this, new Label("Set Line", Label.CENTER), 0, 5, 308, 25).setFont(PC.titlefont);
		String[] labels = {"Z0 =", "\u03b5r =", "l ="};
		String[] units = {" [ \u03a9 ]", "", ""};
		lowpanel = PC.put(this, new RealPC(labels, units), 0, 35, 308, 140);
		// Row 2, the length, is left empty here; itemStateChanged fills it in the unit of the
		// chosen box.
		lowpanel.setValue(state.lineZ0, 0);
		lowpanel.setValue(state.epsilon_r, 1);

		CheckboxGroup length = new CheckboxGroup();
		c3 = PC.put(this, new Checkbox("l in wavelengths", length, state.Is_Wavelength), 20, 180, 130, 22);
		c4 = PC.put(this, new Checkbox("l in meters", length, !state.Is_Wavelength), 160, 180, 120, 22);
		// c1 and c2 have no labels: paint draws their texts, with a superscript.
		CheckboxGroup light = new CheckboxGroup();
		// These boxes get no listener here; LineImpedance attaches to them.
		c1 = PC.put(this, new Checkbox("", light, state.UseExactLight), 20, 215, 20, 22);
		c2 = PC.put(this, new Checkbox("", light, !state.UseExactLight), 20, 243, 20, 22);
		c3.addItemListener(this);
		c4.addItemListener(this);
		// Fills the length row and its unit for the starting box.
		itemStateChanged(null);
	}

	public void paint(Graphics g) {
		// The baselines 230 and 258 sit 15 px below the tops of c1 (215) and c2 (243), so each
		// text lines up with its box.
		MaestroG.superscripter("c = 2.998 x 10", "8", " m/s", g, 12, 42, 230);
		MaestroG.superscripter("c = 3 x 10", "8", " m/s", g, 12, 42, 258);
	}

	/** Switches the length row to the unit of c3/c4 and shows the state's length in it. */
	public void itemStateChanged(ItemEvent evt) {
		Is_Wavelength = c3.getState();
		// ignition reads this flag to decide which length is the input and which is derived.
		state.Is_Wavelength = Is_Wavelength;
		lowpanel.ulab[2].setText(Is_Wavelength ? " [ \u03bb ]" : " [ m ]");
		// The field is overwritten with the state's value, so a length typed but not yet applied
		// is lost when the unit is switched.
		lowpanel.setValue(Is_Wavelength ? state.lineLength : state.lineLength_meters, 2);
	}
}

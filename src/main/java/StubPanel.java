import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * Controls of one stub, under its title: on or off, open or short, its length and its position in
 * thousandths of a wavelength. They start from the stub given; LineImpedance listens to them.
 */
public class StubPanel extends Panel {

	public Checkbox c1, c2, c3, c4;
	public Scrollbar s1, s2;
	public Button b1;

	public StubPanel(String title, Stub stub, Trans_State state) {
		// Two columns, filled in add order: title and Update, then On/Off, Open/Short, and the two
		// sliders.
		setLayout(new GridLayout(0, 2));
		CheckboxGroup enable = new CheckboxGroup();
		CheckboxGroup end = new CheckboxGroup();
		c1 = new Checkbox("On", enable, stub.isEnable());
		c2 = new Checkbox("Off", enable, !stub.isEnable());
		c3 = new Checkbox("Open", end, stub.isOpen());
		c4 = new Checkbox("Short", end, !stub.isOpen());
		// Thousandths of a wavelength: 0.125 becomes 125. Maximum 1001 with visible amount 1 gives
		// values 0 to 1000. Scrollbar clamps a starting value outside that range.
		s1 = new Scrollbar(Scrollbar.HORIZONTAL, (int) Math.round(stub.getLength() * 1000), 1, 0, 1001);
		s2 = new Scrollbar(Scrollbar.HORIZONTAL, (int) Math.round(stub.getPosition() * 1000), 1, 0, 1001);
		b1 = new Button("Update");
		add(new Label(title));
		add(b1);
		add(c1);
		add(c2);
		add(c3);
		add(c4);
		add(s1);
		add(s2);
	}
}

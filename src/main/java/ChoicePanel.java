import java.awt.Choice;
import java.awt.Color;
import java.awt.Panel;

/**
 * The options choice (c1) and the review choice (c2), side by side.
 */
public class ChoicePanel extends Panel {

	public Choice c1, c2;

	public ChoicePanel(String[] options, String[] review) {
		// With no layout manager the bounds below are final. c2 starts at 224, five pixels right
		// of c1's right edge at 4 + 215 = 219.
		setLayout(null);
		setBackground(Color.white);
		c1 = choice(options);
		c2 = choice(review);
		add(c1);
		add(c2);
		c1.setBounds(4, 8, 215, 22);
		c2.setBounds(224, 8, 80, 22);
	}

	/** The items are the given String objects, because LineImpedance compares them with ==. */
	private static Choice choice(String[] items) {
		Choice c = new Choice();
		for (String item : items) c.add(item);
		c.setFont(TheFonts.sanSerif12);
		c.setBackground(new Color(245,255,235));
		return c;
	}
}

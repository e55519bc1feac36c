import java.awt.Choice;
import java.awt.Color;
import java.awt.Panel;

/**
 * Output area: a Choice at the top shows either the cursor data (canvas1) or the line data
 * (canvas2) in the rest of the panel.
 */
public class Trans_OutputPanel extends Panel {

	/** Light, non-white, so the white separator lines of the canvases show. */
	private static final Color bgcolor = new Color(236, 240, 248);
	private Choice c1;
	public SpaceDependentCanvas canvas1;
	public SpaceIndependentCanvas canvas2;

	public Trans_OutputPanel(Trans_State state) {
		setLayout(null);
		setFont(TheFonts.sanSerif12);
		setBackground(bgcolor);

		c1 = new Choice();
		c1.addItem("Cursor Data");
		c1.addItem("Line Data");
		c1.setFont(TheFonts.sanSerif11);
		canvas1 = new SpaceDependentCanvas(state);
		canvas2 = new SpaceIndependentCanvas(state);
		canvas1.setBackground(bgcolor);
		canvas2.setBackground(bgcolor);
		// Choice selects its first item, "Cursor Data", so canvas1 is the one shown at start.
		canvas2.setVisible(false);

		add(c1);
		add(canvas1);
		add(canvas2);
		c1.setBounds(5, 2, 298, 22);
		// Both canvases share the same bounds; visibility alone decides which one is seen.
		canvas1.setBounds(0, 26, 308, 252);
		canvas2.setBounds(0, 26, 308, 252);

		c1.addItemListener(e -> {
			// The indices follow the addItem order: 0 is Cursor Data, 1 is Line Data.
			canvas1.setVisible(c1.getSelectedIndex() == 0);
			canvas2.setVisible(c1.getSelectedIndex() == 1);
		});
	}
}

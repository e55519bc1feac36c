import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Shows the module number above the module title, or the title alone.
 */
public class TitlePanel extends Panel {

	private Font font;
	private String module, title;
	private boolean showModule;

	public TitlePanel(Font font, String module, String title, boolean showModule) {
		this.font = font;
		this.module = module;
		this.title = title;
		this.showModule = showModule;
		setLayout(null);
		setBackground(Color.white);
	}

	public void paint(Graphics g) {
		g.setFont(font);
		// The two texts are too wide for one line of 310 px, so they take two lines.
		if (showModule) {
			// The baselines are 17 and 35; the lone title at 26 lies midway, filling the same
			// height.
			g.drawString(module, 8, 17);
			g.drawString(title, 8, 35);
		}
		else
			g.drawString(title, 8, 26);
	}
}

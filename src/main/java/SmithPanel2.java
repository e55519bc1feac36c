import java.awt.Button;

/** The large Smith chart panel: the small one's members plus the button back to it. */
public class SmithPanel2 extends SmithPanel {

	/**
	 * colore, small, sc, sm and scon are inherited; large is the only member added.
	 */
	public Button large = new Button("Small Chart");
}

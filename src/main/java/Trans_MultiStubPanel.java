import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Trans_MultiStubPanel extends Panel implements ItemListener {

	public static final Color bgcolor = new Color(200, 200, 200);

	public StubPanel stp1;

	public StubPanel stp2;

	public StubPanel stp3;

	public Choice c1;

	GridBagLayout gb = new GridBagLayout();

	GridBagConstraints gbc = new GridBagConstraints();

	private String titulo = "Unknown Title";

	private static final Font titlefont = TheFonts.bold16;

	private Label titlelabel;

	private Trans_State state;

	/**
	 * Sets up the Panel with the stub data.
	 * 
	 * @param titulo
	 *            The title shown at the top of the Panel.
	 * @param state
	 *            This is the State to initialize the Panel with.
	 */

	public Trans_MultiStubPanel(String titulo, Trans_State state) {

		this.state = state;

		setBackground(bgcolor);

		this.titulo = titulo;

		// state.stub must hold at least three entries; indices 0 to 2 feed the three stub panels,
		// which all share the same state.
		stp1 = new StubPanel("Stub 1", state.stub[0], state);

		stp2 = new StubPanel("Stub 2", state.stub[1], state);

		stp3 = new StubPanel("Stub 3", state.stub[2], state);

		// Only the first stub, the one the choice shows at the start, is visible.
		stp2.setVisible(false);

		stp3.setVisible(false);

		setLayout(gb);

		titlelabel = new Label(titulo, Label.CENTER);

		titlelabel.setFont(titlefont);

		c1 = new Choice();

		c1.addItem("Stub 1");

		c1.addItem("Stub 2");

		c1.addItem("Stub 3");

		c1.setBackground(bgcolor.brighter());

		// Each addComponent call has its own try, so a failure is logged and the remaining
		// components are still added.
		try {

			MaestroG.addComponent(this, titlelabel, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		} catch (Exception e) {

			e.printStackTrace();

		}

		try {

			MaestroG.addComponent(this, c1, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER);

		} catch (Exception e) {

			e.printStackTrace();

		}

		// The three stub panels share the same cell; the choice selects
		// which one is visible.

		try {

			MaestroG.addComponent(this, stp1, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		} catch (Exception e) {

			e.printStackTrace();

		}

		try {

			MaestroG.addComponent(this, stp2, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		} catch (Exception e) {

			e.printStackTrace();

		}

		try {

			MaestroG.addComponent(this, stp3, 0, 2, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		} catch (Exception e) {

			e.printStackTrace();

		}

		// The listener is registered only after every stub panel is in place, so a selection
		// change always finds all three.
		c1.addItemListener(this);

	}

	/**
	 * Draws a raised border around the Panel.
	 * 
	 * @param g
	 *            The graphics object to paint with.
	 */

	@Override
	public void paint(Graphics g) {

		g.setColor(Color.black);

		// Black on the bottom and right edges with white on the top and left gives the raised
		// look; coordinates end at size minus one, so a width of 200 draws at x = 199.
		g.drawLine(0, this.getSize().height - 1, this.getSize().width - 1,
				this.getSize().height - 1);

		g.drawLine(this.getSize().width - 1, 0, this.getSize().width - 1,
				this.getSize().height - 1);

		g.setColor(Color.white);

		g.drawLine(0, 0, this.getSize().width - 1, 0);

		g.drawLine(0, 0, 0, this.getSize().height - 1);

	}

	/**
	 * Shows the stub panel chosen in the stub choice and hides the others.
	 * 
	 * @param evt
	 *            The ItemEvent object that fired this event.
	 */

	@Override
	public void itemStateChanged(ItemEvent evt) {

		ItemSelectable ie = evt.getItemSelectable();

		// Only the stub choice switches panels; the compared labels match the items added in the
		// constructor.
		if (evt.getSource() == c1) {

			if (ie.getSelectedObjects()[0] == "Stub 1") {

				stp1.setVisible(true);

				stp2.setVisible(false);

				stp3.setVisible(false);

			} else if (ie.getSelectedObjects()[0] == "Stub 2") {

				stp1.setVisible(false);

				stp2.setVisible(true);

				stp3.setVisible(false);

			} else if (ie.getSelectedObjects()[0] == "Stub 3") {

				stp1.setVisible(false);

				stp2.setVisible(false);

				stp3.setVisible(true);

			}

		}

	}

}

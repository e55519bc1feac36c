/*
 * Shows a title and two stacked graph canvases that plot the real part (top) and imaginary part
 * (bottom) of a line impedance taken from a Trans_State. plotImpedance runs the state's impedance
 * scan, picks a unit-prefixed title for each canvas from the state's maxima, and hands the sampled
 * arrays to the canvases. A flag stored through setTooLarge takes effect on the next paint, which
 * draws a red resolution notice into an offscreen image and passes the flag to both canvases.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

public class Trans_MultiGraphPanelA extends Panel {

	private static final Color bgcolor = new Color(161,220,220);
	private static final Font titlefont = TheFonts.bold12;
	private Label titlelabel;
	private String titulo;
	public Choice c1;
	private Image im;
	private Graphics buf;



	/**
	 * Read by drawWarning on each paint. setTooLarge only stores it.
	 */
	private boolean IsLengthTooLarge;
	private boolean IsLengthTooSmall;


	TransGraphCanvas tgc1;	
	TransGraphCanvas tgc2;	

	/**
        * Constructor for MultiGraphPanel. Input is a title for the top of the Panel.
     */
	public Trans_MultiGraphPanelA(String titulo) {
		this.titulo = titulo;
		setLayout(null);
		setFont(TheFonts.sanSerif14);
		setBackground(Color.white);


		IsLengthTooLarge = false;
		IsLengthTooSmall = false;
		
		
		// TRANSMISSION LINE CHOICE BOX
		c1 = new Choice();
		c1.addItem("Voltage Phasor");
		c1.addItem("Current Phasor");
		c1.addItem("Standing Wave Pattern - | V | & | I |");
		c1.addItem("Impedance");
		c1.addItem("Admittance");
		c1.addItem("Reflection Coefficient");
		c1.setBackground(bgcolor.brighter());
		c1.setFont(TheFonts.sanSerif11);

		titlelabel = new Label(titulo, Label.CENTER);
		titlelabel.setFont(titlefont);
		tgc1 = new TransGraphCanvas();
		tgc2 = new TransGraphCanvas();
		
		add(this.titlelabel);
		add(tgc1);
		add(tgc2);
		
		this.titlelabel.setBounds(5, 3, 100, 15);
		c1.setBounds(5, 30, 300, 25);
		tgc1.setBounds(6, 21, 298, 123);
		tgc2.setBounds(6, 151, 298, 123);
		
		// These black panels are added after the canvases, so they lie beneath them. Being one
		// pixel larger on every side, they show as frames around the two graphs.
		Panel pgraph2 = new Panel();
		pgraph2.setBackground(Color.black);
		add(pgraph2);
		pgraph2.setBounds(5, 20, 300, 125);
		Panel pgraph4 = new Panel();
		pgraph4.setBackground(Color.black);
		add(pgraph4);
		pgraph4.setBounds(5, 150, 300, 125);
	}

	/**
         * Paints without clearing the background first
      */
	public void update(Graphics g) {
		// Component.update would clear the panel to its background first. Calling paint directly
		// leaves the existing pixels in place.
		paint(g);
	}

	/**
        * Paints the image
     */
	public void paint (Graphics g) {
		// The offscreen image is created once, at the size the panel has on its first paint, and
		// every later paint reuses it.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
			drawWarning(buf);
		}
		else
		{
			drawWarning(buf);
		}


		g.drawImage(im, 0, 0, null);
	}
	
	
	public void drawWarning(Graphics g) {
		Font symbolfont = TheFonts.symbol12;		
		Font normalfont = TheFonts.sanSerif11;		
		g.setFont(symbolfont);
		String lambda = "\u03bb";
		g.setFont(normalfont);

		if(IsLengthTooLarge) {
			g.setColor(Color.white); 
			// The strip is blanked in both branches, so a notice from an earlier paint is erased
			// before the flag decides whether to draw it again.
			g.fillRect(115, 1, 180, 20);
			g.setColor(Color.red);
			MaestroG.subscripterSanSym2IT("Plots resolution limit:  ", "l", " < 15", "" , "", "" + lambda, g, 11, 130, 14);
			// Whichever branch runs, both canvases receive the flag and a repaint request on every
			// paint of this panel.
			tgc1.IsTooLarge(true);
			tgc2.IsTooLarge(true);
			tgc1.repaint();
			tgc2.repaint();
		}
		else{
			g.setColor(Color.white); 
			g.fillRect(115, 1, 180, 20);
			tgc1.IsTooLarge(false);
			tgc2.IsTooLarge(false);
			tgc1.repaint();
			tgc2.repaint();
		}

	}





	/** Relays the position to both graph canvases.
	 * 
	 * @param xpos
	 */
	public synchronized void setXpos(double xpos) {
			tgc1.setXpos(xpos);
			tgc2.setXpos(xpos);
	 }


	public synchronized void setIsVoltage(boolean IsVoltage) {
		tgc1.setIsVoltage(IsVoltage);
		tgc2.setIsVoltage(IsVoltage);
	}

	public synchronized void setTooLarge(boolean IsLengthTooLarge) {
		// Nothing is redrawn here; the stored flag shows only when paint next runs.
		this.IsLengthTooLarge = IsLengthTooLarge;
	}


	public synchronized void setTooSmall(boolean IsLengthTooSmall) {
		this.IsLengthTooSmall = IsLengthTooSmall;
	}

	/** Scans the impedance of the state and plots its real and imaginary parts.
	 * 
	 * @param state
	 */
	public synchronized void plotImpedance(Trans_State state) {
		// The scan must run first, because the titles and plots below read maxR, maxX, minX, x, y1
		// and y2 from the state.
		state.ScanImpedance();
		
		// The prefix follows maxR in steps of a thousand: 2500 gives kΩ, 0.02 gives mΩ, and
		// exactly 0 keeps plain Ω. A negative maxR fails every lower bound and lands in the aΩ
		// branch. A NaN matches no branch, so the previous title stays.
		if ((state.maxR >= 1 && state.maxR < 1000) || state.maxR == 0)
			tgc1.setTitle("Re{ Z ( d ) }   [ \u03a9 ]");
		else if (state.maxR < 1000000 && state.maxR >= 1000)
			tgc1.setTitle("Re{ Z ( d ) }   [ k\u03a9 ]");
		else if (state.maxR >= 1000000)
			tgc1.setTitle("Re{ Z ( d ) }   [ M\u03a9 ]");
		else if (state.maxR < 1 && state.maxR >= .001)
			tgc1.setTitle("Re{ Z ( d ) }   [ m\u03a9 ]");
		else if (state.maxR < .001 && state.maxR >= .000001)
			tgc1.setTitle("Re{ Z ( d ) }   [ \u00B5\u03a9 ]");
		else if (state.maxR < .000001 && state.maxR >= .000000001)
			tgc1.setTitle("Re{ Z ( d ) }   [ n\u03a9 ]");
		else if (state.maxR < .000000001 && state.maxR >= .000000000001)
			tgc1.setTitle("Re{ Z ( d ) }   [ p\u03a9 ]");
		else if (state.maxR < .000000000001 && state.maxR >= .000000000000001)
			tgc1.setTitle("Re{ Z ( d ) }   [ f\u03a9 ]");
		else if (state.maxR < .000000000000001)
			tgc1.setTitle("Re{ Z ( d) }   [ a\u03a9 ]");

		tgc1.reset();
		tgc1.setDynamics(false);
		// The real-part graph has its lower y bound fixed at 0, while the imaginary graph below
		// uses state.minX.
		tgc1.setYRangeMin(0);	
		tgc1.plot(state.x, state.y1);
		
		// Plain Ω is set first, so the imaginary title still carries a unit when maxX matches none
		// of the branches, as a NaN would.
		tgc2.setTitle("Im{ Z ( d ) }   [ \u03a9 ]");
		
		if ((state.maxX >= 1 && state.maxX < 1000) || state.maxX == 0)
			tgc2.setTitle("Im{ Z ( d ) }   [ \u03a9 ]");
		else if (state.maxX < 1000000 && state.maxX >= 1000)
			tgc2.setTitle("Im{ Z ( d ) }   [ k\u03a9 ]");
		else if (state.maxX >= 1000000)
			tgc2.setTitle("Im{ Z ( d ) }   [ M\u03a9 ]");
		else if (state.maxX < 1 && state.maxX >= .001)
			tgc2.setTitle("Im{ Z ( d ) }   [ m\u03a9 ]");
		else if (state.maxX < .001 && state.maxX >= .000001)
			tgc2.setTitle("Im{ Z ( d ) }   [ \u00B5\u03a9 ]");
		else if (state.maxX < .000001 && state.maxX >= .000000001)
			tgc2.setTitle("Im{ Z ( d ) }   [ n\u03a9 ]");
		else if (state.maxX < .000000001 && state.maxX >= .000000000001)
			tgc2.setTitle("Im{ Z ( d ) }   [ p\u03a9 ]");
		else if (state.maxX < .000000000001 && state.maxX >= .000000000000001)
			tgc2.setTitle("Im{ Z ( d ) }   [ f\u03a9 ]");
		else if (state.maxX < .000000000000001)
			tgc2.setTitle("Im{ Z ( d ) }   [ a\u03a9 ]");
		
		tgc2.setDynamics(false);
		tgc2.setYRangeMin(state.minX);	
		tgc2.reset();
		tgc2.plot(state.x, state.y2);
		
	}

}

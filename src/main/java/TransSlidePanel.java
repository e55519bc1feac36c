/*
 * Lets the user pick a distance along a line with two horizontal AWT scrollbars, a coarse one and
 * a fine one, each with a pair of step buttons over its ends. Both bars run backwards: the
 * rightmost reachable position reads as zero, and moving left increases the reading. getValue
 * turns the coarse bar into a distance scaled by lineLength_part1. getValue2 turns the fine bar
 * into a small offset whose scale depends on the decade of lineLength, so setLineLength should be
 * called before the readings are used.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** Panel with two sliders and step buttons that set the position along the line.
 */

public class TransSlidePanel extends Panel implements AdjustmentListener, ActionListener {

	public Scrollbar slider;
	public Scrollbar slider2;
	public Label vlab1, vlab2;
	public Button b2a, b2b, b3a, b3b;
	/**
	 * Used only to choose the decade in getValue2. The default 1.66782 selects the 1 to 10 branch
	 * until setLineLength replaces it.
	 */
	private double lineLength = 1.66782;
	/**
	 * Full-scale distance of the coarse bar: getValue returns this when the slider sits at
	 * position 0.
	 */
	private double lineLength_part1 = 1.667;
	private double lineLength_part2 = 0.00082;
	private double linecounter1 = 3335;
	private double linecounter2 = 641;
	private final Font labelfont = TheFonts.sanSerif12;
	private static final Color bgcolor = Color.white;
	private static final Color tinta = new Color(236,236,236);
	/**
	 * These public bounds are refreshed from the coarse bar by adjustmentValueChanged and
	 * getValue. getValue2 also overwrites SCROLLMIN from the fine bar; both bars are built with a
	 * minimum of 0.
	 */
	public int SCROLLMIN = 0;
	public int SCROLLMAX = 3336;
	/**
	 * Maximum of the fine bar. With a visible amount of 1, the highest reachable position is 999.
	 */
	public int SCROLLMAX2 = 1000;
	

	public TransSlidePanel() /**constructor method*/ {
		setLayout(null);
		setBackground(bgcolor);

		lineLength = 1.66782;
		vlab1 = new Label("   d = ", Label.LEFT);
		vlab1.setFont(labelfont);
		vlab2 = new Label(" \u03bb", Label.LEFT);
		vlab2.setFont(labelfont);
		vlab1.setBackground(Color.white);
		vlab2.setBackground(Color.white);
			
		// The starting value SCROLLMAX is clamped to SCROLLMAX - 1, which is the zero-distance end.
		slider = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX, 1, SCROLLMIN, SCROLLMAX);
		// The same clamping applies here: the fine bar starts at 999, its zero-distance end.
		slider2 = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX2, 1, SCROLLMIN, SCROLLMAX2);

		slider.addAdjustmentListener(this);
		slider2.addAdjustmentListener(this);
		// Scrollbar.setValue clamps to the maximum minus the visible amount, so this again places
		// each bar on its zero-distance end.
		slider.setValue(slider.getMaximum());
		slider2.setValue(slider2.getMaximum());
		
		b2a = new Button( "<" );
		b2a.setBackground(bgcolor);
		b2b = new Button( ">" );
		b2b.setBackground(bgcolor);
		b3a = new Button( "<" );
		b3a.setBackground(bgcolor);
		b3b = new Button( ">" );
		b3b.setBackground(bgcolor);
		
		add(b2a);
		add(b2b);
		add(b3a);
		add(b3b);
		add(slider);
		add(slider2);
		add(vlab1);
		add(vlab2);
		
		vlab1.setBounds( 4, 8, 40, 15);
        vlab2.setBounds( 604, 8, 20, 15); 
        slider.setBounds(50, 3, 553, 15);
        slider2.setBounds(50, 19, 553, 15);
        slider.setBackground(new Color(245,255,235));
        slider2.setBackground(Color.white);
        
		// The buttons share the sliders' bounds and cover each bar's leftmost and rightmost 14
		// pixels (589 + 14 = 603, the bar's right edge).
		b2a.setBounds(50, 3, 14, 15);
        b2b.setBounds(589, 3, 14, 15);
        b3a.setBounds(50, 19, 14, 15);
        b3b.setBounds(589, 19, 14, 15);
        
        // This panel is added after the bars, so it lies beneath them in AWT stacking order. It is
        // one pixel larger than the two bars on every side, so it shows as a thin frame around
        // them.
        Panel slide1 = new Panel();
        slide1.setBackground(Color.black);
        add(slide1);
        slide1.setBounds(49, 2, 555, 33);
        
        b2a.addActionListener(this);
        b2b.addActionListener(this);
        b3a.addActionListener(this);
        b3b.addActionListener(this);
        
	}
	
	public void paint(Graphics g) {}
	
	/** Handles all events for slider bar one.*/
	public void adjustmentValueChanged(AdjustmentEvent evt) /** respond to scrollbar movement */ {
		// Only coarse-bar events refresh the public bounds. Events from the fine bar pass through
		// with no effect.
		if (evt.getSource() == slider) {
			SCROLLMAX = slider.getMaximum();
            SCROLLMIN = slider.getMinimum();
        }
	}	
	
	/** checks the buttons for event occurence */
	public void actionPerformed( ActionEvent evt ) {
		// Each button moves its bar by one unit. Scrollbar.setValue clamps out-of-range values, so
		// a press at either end leaves the bar where it is. The left buttons lower the position,
		// which raises the reading because the bars run backwards.
		if ( evt.getSource() == b2a ) {
			slider.setValue( slider.getValue() -1 );
		}
		
		else if ( evt.getSource() == b2b ) {
			slider.setValue( slider.getValue() +1 );
		}
		
		else if ( evt.getSource() == b3a ) {
			slider2.setValue( slider2.getValue() -1 );
		}
		
		else if ( evt.getSource() == b3b ) {
			slider2.setValue( slider2.getValue() +1 );
		}
		
	}

	/** Reads what the user inputs to the scrollbar event.*/
	public double getValue() {
		SCROLLMAX = slider.getMaximum();
        SCROLLMIN = slider.getMinimum();
		// The reading falls linearly from part1 at position 0 to 0 at position 3335. With the
		// defaults, position 0 gives 3335 * 1.667 / 3335 = 1.667, and each step is about 0.0005.
		// The result is passed to MaestroA.rounder with 5.
		return MaestroA.rounder( ((SCROLLMAX - SCROLLMIN - 1) - slider.getValue()) * (lineLength_part1) / (SCROLLMAX - SCROLLMIN -1), 5);
	}
	
	/** Reads the fine slider, scaled by the decade of the line length.*/
	public double getValue2() {
		SCROLLMAX2 = slider2.getMaximum();
        SCROLLMIN = slider2.getMinimum();
		
		// The scale factor grows tenfold per decade of lineLength, from 1e-8 below 0.0001 to 100
		// at 100000 and above, while the rounder argument drops by one. The divisor is 1000, not
		// 999. With the default length, position 0 yields 999 * 0.001 / 1000 = 0.000999, and
		// position 999 yields 0.
		if ( lineLength < .0001 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.00000001) / (SCROLLMAX2 - SCROLLMIN), 11);
		else if ( lineLength >= .0001 && lineLength < .001 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.0000001) / (SCROLLMAX2 - SCROLLMIN), 10);
		else if ( lineLength >= .001 && lineLength < .01 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.000001) / (SCROLLMAX2 - SCROLLMIN), 9);
		else if ( lineLength >= .01 && lineLength < .1 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.00001) / (SCROLLMAX2 - SCROLLMIN), 8);
		else if ( lineLength >= .1 && lineLength < 1 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.0001) / (SCROLLMAX2 - SCROLLMIN), 7);
		else if ( lineLength >= 1 && lineLength < 10 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.001) / (SCROLLMAX2 - SCROLLMIN), 6);
		else if ( lineLength >= 10 && lineLength < 100 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.01) / (SCROLLMAX2 - SCROLLMIN), 5);
		else if ( lineLength >= 100 && lineLength < 1000 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (.1) / (SCROLLMAX2 - SCROLLMIN), 4);
		else if ( lineLength >= 1000 && lineLength < 10000 )
			return MaestroA.rounder((double)((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) / (SCROLLMAX2 - SCROLLMIN), 3);
		else if ( lineLength >= 10000 && lineLength < 100000 )
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (10.0) / (SCROLLMAX2 - SCROLLMIN), 2);
		else
			return MaestroA.rounder(((SCROLLMAX2 - SCROLLMIN - 1) - slider2.getValue()) * (100.0) / (SCROLLMAX2 - SCROLLMIN), 1);
	}
	

	public synchronized void setValue(double x) /** sets scrollbar setting equal to  "x" value */ {
        		// Takes a raw slider position, not a distance. The cast truncates toward zero
        		// (12.9 becomes 12), and Scrollbar.setValue clamps the result to the bar's range.
        		slider.setValue( (int)x );
        }
	
	public synchronized void setValue2(double x) /** sets scrollbar setting equal to  "x" value */ {
        		// The fine bar's positions run from 0 to 999, so anything outside that range is
        		// clamped.
        		slider2.setValue( (int)x );
        }
	
	/**Stores the line length and its parts used to scale the slider readings.*/
	public synchronized void setLineLength(double lineLength, double lineLength_part1, double lineLength_part2, int linecounter1, int linecounter2) {
                // Only lineLength and lineLength_part1 feed the getters. Changing them alters
                // later readings but does not move either bar.
                this.lineLength = lineLength;
                this.lineLength_part1 = lineLength_part1;
                this.lineLength_part2 = lineLength_part2;
                this.linecounter1 = linecounter1;
                this.linecounter2 = linecounter2;
        }
	
	/**
     * Sets the scroll bar to its zero position
     */
	public synchronized void reset() {
		// The maximum is clamped to maximum minus one, the end at which both getters return 0.
		slider.setValue(slider.getMaximum());
		slider2.setValue(slider2.getMaximum());
	}
	

}

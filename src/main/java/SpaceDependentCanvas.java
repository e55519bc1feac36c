/*
 * Renders a read-only text panel of transmission-line values at a cursor position d. The panel
 * shows the cursor distance, the input impedance and admittance in rectangular and polar form, the
 * reflection coefficient, the standing-wave ratio, the positions of the first voltage maximum and
 * minimum, and the wavelength. Every value is read from the Trans_State object given to the
 * constructor, and the shown code never assigns to it. paint has drawGraph fill an offscreen image
 * and then copies that image to the screen, and update goes straight to paint. drawGraph works
 * down the panel with a running y coordinate and picks a unit or power-of-ten label for each
 * number from ladders of magnitude ranges.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.text.DecimalFormat;

/**
 * AWT canvas that keeps its own backing image. It repaints its whole contents from the shared
 * state each time paint runs, so outside code only needs to change the state and request a
 * repaint.
 */
class SpaceDependentCanvas extends Canvas {
    /**
     * Default text font; drawGraph sets it again after each helper call or symbol draw that might
     * have changed the current font.
     */
    private final static Font normalfont = TheFonts.sanSerif11;
    /**
     * Font used for the infinity sign on the SWR line. Inside drawGraph this name refers to a
     * local variable holding the same TheFonts value.
     */
    private final static Font symbolfont = TheFonts.symbol12;
    private final static Font subfont = TheFonts.sanSerif10;
	/**
	 * Shared model read by drawGraph: load flags, ZL, GammaL, Gammain, Zin, Yin, xpos, wavelength
	 * and VSWR.
	 */
	Trans_State state;
    /**
     * Offscreen image. It is created lazily on the first paint at the canvas size of that moment,
     * and every later paint reuses it.
     */
    private Image im;
    /**
     * Graphics of the offscreen image. It persists between paints, so font, colour and rendering
     * hints set in one drawGraph call carry over into the next one.
     */
    private Graphics buf;
    /**
     * Prints at most three fractional digits and drops trailing zeros; for example 0.12345 prints
     * as "0.123", 2.5 as "2.5" and 75.0 as "75".
     */
    DecimalFormat dec = new DecimalFormat("0.###"); 
    
    /**
     * Keeps a reference to the state rather than a copy, so later changes made through that object
     * appear on the next repaint.
     */
    public SpaceDependentCanvas(Trans_State state) {
    	this.state = state;
    }
    
    /**
     * Draws into the offscreen buffer and then blits it in a single drawImage call, so the screen
     * never shows a half-drawn panel. The buffer cannot be created in the constructor because
     * createImage needs a displayable component with a size.
     */
    public void paint(Graphics g) {

        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);
        } else {
            drawGraph(buf);
        }
        // A null observer is passed because the image is an in-memory buffer that is already fully
        // drawn.
        g.drawImage(im, 0, 0, null);
    }

    /**
     * Replaces the AWT default update, which clears the background before calling paint. Because
     * the whole buffer is copied over the canvas anyway, skipping that clear avoids a blank flash
     * between frames.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Lays out every line of the panel from top to bottom using the running y coordinate. The
     * groups are separated by horizontal rules drawn a third of a line spacing below the last
     * baseline. Magnitude ladders choose the units, and the Gamma flags select special open and
     * short texts. The method reads only state and overwrites the whole canvas area, so calling it
     * again with unchanged state gives the same picture.
     */
    public void drawGraph(Graphics g){
    	// dmax and dmin are the first maximum and minimum positions in wavelengths; they are
    	// computed here and used only in the section near the end.
    	float dmin = 0.0f, dmax = 0.0f;
    	double tempR = 0.0, tempX=0.0;
        Font symbolfont = TheFonts.symbol12;
		g.setFont(TheFonts.serif11);
        g.setFont(symbolfont);
        String lambda = "λ";
        String Ohm = "Ω";
        String infinity = "∞"; 
        String Gamma = "Γ";
        g.setFont(normalfont);
        String sign;
        String plusj = " + j ";
        String minusj = " - j ";
        // These flags record whether the input reflection coefficient is numerically +1 or -1. In
        // those cases the impedance or admittance is printed as infinity or zero instead of being
        // formatted.
        boolean Gamma_plusone = false;
        boolean Gamma_minusone = false;
        FontMetrics fm = g.getFontMetrics();
        // This line height is measured again after the font is reset further down, and that later
        // value is the one the layout uses.
        int dy = fm.getHeight();
        
        // A load with positive reactance has its first maximum at arg(GammaL)/(4π) wavelengths and
        // its minimum a quarter wavelength further on. For example, an angle of π/2 gives dmax =
        // 0.125 and dmin = 0.375.
        if (state.ZL.Imaginary() > 0.0) {
        	dmax = (float) (state.GammaL.Arg2() / (4.0 * Math.PI)); 
        	dmin = dmax + 0.25f;
        } else {
        	dmax = (float) (state.GammaL.Arg2() / (2.0 * 2.0 * Math.PI)) + 0.5f;
        	dmin = (float) (state.GammaL.Arg2() / (2.0 * 2.0 * Math.PI)) + 0.25f;
        }
        // bring dmax and dmin down to at most half a wavelength
        while (dmax > 0.5f) {
        	dmax = dmax - 0.5f;
        }
        // Only values above 0.5 are reduced, so 0.5 itself is kept and negative values pass
        // through unchanged; for example, 0.75 becomes 0.25 and 1.2 becomes 0.2.
        while (dmin > 0.5f) {
        	dmin = dmin - 0.5f;
		}
        // The cast works because the buffer comes from createImage. The antialiasing hint stays on
        // buf for all later paints.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);    

        // Layout constants: x and y give the origin of the first baseline, dx is the column for
        // symbol labels, dxx is a small indent, and dxxx and dxxxx are the columns used for the
        // converted lengths in the d (max)/d (min) rows and in the wavelength row.
        int x=10;
        int y=10;
        int dx = 80;
        int dxx = 10;
        int dxxx = 120;
        int dxxxx = 60;
        g.setFont(normalfont);
        fm = g.getFontMetrics();
        dy = fm.getHeight();
        // Vertical spacing for separator lines: one text line plus four pixels.
        int dyy = dy+4;
        // The buffer is reused between paints, so the whole area must be cleared first; without
        // this, text from the previous frame would remain under the new values.
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.setColor(Color.blue);
        g.drawString("Cursor", x, y+5);
        g.setColor(Color.black);
        if (state.xpos == 0.0) {
        	g.drawString("    d   = " + dec.format(state.xpos), x+dx, y);
           } else {
           	g.drawString("    d   = " + dec.format(state.xpos), x+dx, y);       	
           }
        // Unit tag for the cursor distance: xpos is given in wavelengths.
        MaestroG.subscripterSanSymUnit("  [ ", "", (lambda), " ]", g, 11, x+200, y);
        y += dy;
        // Converts the cursor position from wavelengths to metres, so the ladder below can pick
        // nm, µm, mm, m, km or scaled km. For example, xpos 0.25 with a 0.3 m wavelength gives
        // 0.075 m, which falls in the mm branch and prints "75  [ mm ]".
        double testlength = state.xpos * state.wavelength;
        // A cursor at exactly zero is printed literally so that the ladder never has to handle
        // zero; negative lengths match no branch and leave the row empty.
        if (state.xpos == 0.0) {
        	g.drawString("         = 0.0", x+dx, y);  
        	g.drawString("  [ m ]" , x+200, y);
        }
        else if (testlength < 1.0e-09 && testlength >0.0) {
           	g.drawString("         = " + dec.format(state.xpos * state.wavelength * 1e9), x+dx, y);
           	g.drawString("  [ nm ]" , x+200, y);
	    } else if (testlength < 1.0e-06 && testlength >= 1.0e-09 ) {
           	g.drawString("         = " + dec.format(state.xpos * state.wavelength * 1e9), x+dx, y);
           	g.drawString("  [ nm ]" , x+200, y);
	    } else if (testlength < 1.0e-03 && testlength >= 1.0e-06) {
        	g.drawString("         = " + dec.format(state.xpos * state.wavelength * 1e6), x+dx, y);
	        g.drawString("  [ µm ]" , x+200, y);
	    } else if (testlength < 1.0e0 && testlength >= 1.0e-03) {
        	g.drawString("         = " + dec.format(state.xpos * state.wavelength * 1e3), x+dx, y);
	        g.drawString("  [ mm ]" , x+200, y);
       } else	if ((testlength < 1.0e3 && testlength >= 1.0e0) || testlength == 0.0) {
           	g.drawString("         = " + dec.format(state.xpos * state.wavelength), x+dx, y);
        	g.drawString("  [ m ]" , x+200, y);
	    } else if (testlength >= 1.0e3 && testlength < 1.0e6) {
            g.drawString("         = " + dec.format(state.xpos * state.wavelength / 1.0e3), x+dx, y);           	
        	g.drawString("  [ km ]" , x+200, y);
	    } else if (testlength >= 1.0e6 && testlength < 1.0e9) {
            g.drawString("         = " + dec.format(state.xpos * state.wavelength / 1.0e6), x+dx, y);           	
        	MaestroG.superscripter("  [ 10", "3", " km ]", g, 11, x+200, y);
	    } else if (testlength >= 1.0e9 ) {
            g.drawString("         = " + dec.format(state.xpos * state.wavelength / 1.0e9), x+dx, y);           	
        	MaestroG.superscripter("  [ 10", "6", " km ]", g, 11, x+200, y);       	
	    }
        g.setColor(Color.white);
        // White separator under the cursor rows, placed a third of dyy below the current baseline.
        g.drawLine(5,y+dyy/3,getSize().width-5, y+dyy/3);
        y+=dyy;
        dx = 80;
        // The tolerance is 1e-6 on both parts. For example, Gammain = 0.9999995 + j 0.0000004
        // counts as +1, while 0.99999 does not and goes through normal formatting.
        if (Complex.Real(state.Gammain) > 0.999999 && Math.abs(Complex.Imaginary(state.Gammain)) < 1.0e-6) {
        	Gamma_plusone = true;
        	Gamma_minusone = false;
        } else if	(Complex.Real(state.Gammain) < -0.999999 && Math.abs(Complex.Imaginary(state.Gammain)) < 1.0e-6) {
        	Gamma_plusone = false;
        	Gamma_minusone = true;
        } else {
        	Gamma_plusone = false;
        	Gamma_minusone = false;
        }
        g.setColor(Color.red);
        g.drawString("Impedance", x, y);
        MaestroG.SansNosansSymb2("", "", " [ " + Ohm + " ]", g, 10, x, y+dy);
        g.setColor(Color.black);
        // Column label Z(d); the value columns begin at xinit2, which is 105 pixels in from the
        // left edge.
        MaestroG.subscripter("Z", "", "(d)", g, 11, x+dx, y);
        int xinit2 = x + dxx + 95;
        // An open or purely reactive load with Γ = +1 at the cursor has unbounded impedance, so
        // infinity and an open-circuit note are shown instead of dividing out a number. Each
        // special case draws two rows and moves y down by one, and the normal path below does the
        // same.
        if ((state.IsLoadOpen || state.IsLoadImaginary) && Gamma_plusone )  {
         	MaestroG.subscripter("= " + infinity, "", "", g, 11, xinit2, y);	
 		    g.drawString("=  (Open Circuit)  ", xinit2, y+dy);
 		    y += dy;
        } else if ((state.IsLoadOpen || state.IsLoadImaginary) && Gamma_minusone ) {
        	MaestroG.subscripter("= 0.0 + j 0.0", "", "", g, 11, xinit2, y);
        	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "0.0 rad", g, 11, xinit2, y+dy);
        	y += dy;
        } else if ((state.IsLoadShort || state.IsLoadImaginary) && Gamma_plusone) {
         	MaestroG.subscripter("= " + infinity, "", "", g, 11, xinit2, y);	
 		    g.drawString("=  (Open Circuit)  ", xinit2, y+dy);
 		    y += dy;
        } else if ((state.IsLoadShort || state.IsLoadImaginary) && Gamma_minusone) {
        	MaestroG.subscripter("= 0.0 + j 0.0", "", "", g, 11, xinit2, y);
        	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "0.0 rad", g, 11, xinit2, y+dy);
        	y += dy;
        } else {
        	// General case: the real part is formatted first, its drawn width is measured, and the
        	// imaginary part is drawn right after it at xinit3.
        	tempR = 0.0;
        	tempX = 0.0;
        	int stepx1 = 0;
	        // The sign is taken from the imaginary part of Zin; the magnitude drawn next is always
	        // |Im Zin|.
	        if (Complex.Imaginary(state.Zin) >= 0.0) {
	        	sign = plusj;
	        } else {
	        	sign = minusj ;
	        }
	        // The resistance is shown only for a regular load that is not open, short or reactive.
	        // In every other case 0 is shown, even if Zin has a small numerical real part.
	        if (!state.IsLoadImaginary && !state.IsLoadOpen && !state.IsLoadShort) {
	        	if (state.IsLoadRegular) {
	    		tempR = state.Zin.Real();
	        	}
	        } else {
	        	tempR = 0.0;
	        }
	        // Values from 0.001 up to just under 1000 are printed directly, and other values get a
	        // power-of-ten suffix in steps of three. For example, 2500 Ω falls in the 1e3 branch
	        // and prints as "= 2.5 x 10" with exponent "3". Negative values match no branch, so
	        // nothing is drawn and stepx1 stays 0.
	        if (tempR < 1.0e3 && tempR >= 0.001) {
		       	MaestroG.superscripter("= " + dec.format(tempR), "", "", g, 11, xinit2, y);
		       	// stepx1 is the width of the drawn real part, used to place the reactance on the
		       	// same row.
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR));
	        }
	        else if (tempR == 0.0) {
	        	MaestroG.superscripter("= 0.0", "", "", g, 11, xinit2, y);
	        	// The trailing space in the measured text leaves a gap after the literal zero.
	        	stepx1 = fm.stringWidth("= 0.0 ");
	        } else if (tempR < 1.0e6 && tempR >= 1.0e3) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-3) + " x 10", "3", "", g, 11, xinit2, y);
		       	// The measured text only approximates the drawn width, because the exponent is
		       	// drawn by the helper with different spacing; the reactance is positioned using
		       	// this estimate.
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR * 1.0e-3) + "x 10 3");         	
		    } else if (tempR < 1.0e9 && tempR >= 1.0e6) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-6) + " x 10", "6", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-6) + "x 10 6");       	
		    } else if (tempR < 1.0e12 && tempR >= 1.0e9) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-9) + " x 10", "9", "", g, 11, xinit2, y);
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR * 1.0e-9) + "x 10 9"); 
		    } else if (tempR < 1.0e15 && tempR >= 1.0e12) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-12) + " x 10", "12", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-12) + "x 10 12");     
		    } else if (tempR < 1.0e18 && tempR >= 1.0e15) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-15) + " x 10", "15", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-15) + "x 10 15");     
		    } else if (tempR < 1.0e21 && tempR >= 1.0e18) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-18) + " x 10", "18", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-18) + "x 10 18");     
		    } else if (tempR < 1.0e24 && tempR >= 1.0e21) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-21) + " x 10", "21", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-21) + "x 10 21");     
		    } else if (tempR < 1.0e27 && tempR >= 1.0e24) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-24) + " x 10", "24", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-24) + "x 10 24");     
		    } else if (tempR < 1.0e30 && tempR >= 1.0e27) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-27) + " x 10", "27", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-27) + "x 10 27");     
		    } else if (tempR >= 1.0e30) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-30) + " x 10", "30", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-30) + "x 10 30");     
		    } else if (tempR < 1.0e-3 && tempR >= 1.0e-6) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e6) + " x 10", "-6", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e6) + "x 10 -6");     
		    } else if (tempR < 1.0e-6 && tempR >= 1.0e-9) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e9) + " x 10", "-9", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e9) + "x 10 -9");     
		    } else if (tempR < 1.0e-9 && tempR >= 1.0e-12) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e12) + " x 10", "-12", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e12) + "x 10 -12");     
		    } else if (tempR < 1.0e-12 && tempR >= 1.0e-15) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e15) + " x 10", "-15", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e15) + "x 10 -15");     
		    } else if (tempR < 1.0e-15 && tempR >= 1.0e-18) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e18) + " x 10", "-18", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e18) + "x 10 -18");     
		    } else if (tempR < 1.0e-18 && tempR >= 1.0e-21) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e21) + " x 10", "-21", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e21) + "x 10 -21");     
		    } else if (tempR < 1.0e-21 && tempR >= 1.0e-24) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e24) + " x 10", "-24", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e24) + "x 10 -24");     
		    } else if (tempR < 1.0e-24 && tempR >= 1.0e-27) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e27) + " x 10", "-27", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e27) + "x 10 -27");     
		    } else if (tempR < 1.0e-27 && tempR >= 1.0e-30) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e30) + " x 10", "-30", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e30) + "x 10 -30");     
		    } else if (tempR < 1.0e-30 && tempR != 0.0) {
		       	MaestroG.superscripter("= 0.0", "", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= 0.0");     
		    }
		    // Only the absolute value is formatted, because sign already holds " + j " or " - j ".
		    tempX = Math.abs((state.Zin.Imaginary()));
	        // The reactance begins where the measured real-part text ends.
	        int xinit3 = xinit2 + stepx1;
		    if (tempX < 1.0e3 && tempX >= 0.001) {
		       	MaestroG.superscripter( sign + "" + dec.format(tempX), "", "", g, 11, xinit3, y);
		    }
		    else if (tempX == 0.0) {
		        MaestroG.superscripter(" + j 0.0", "", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e6 && tempX >= 1.0e3) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-3) + " x 10", "3", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e9 && tempX >= 1.0e6) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-6) + " x 10", "6", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e12 && tempX >= 1.0e9) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-9) + " x 10", "9", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e15 && tempX >= 1.0e12) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-12) + " x 10", "12", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e18 && tempX >= 1.0e15) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-15) + " x 10", "15", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e21 && tempX >= 1.0e18) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-18) + " x 10", "18", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e24 && tempX >= 1.0e21) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-21) + " x 10", "21", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e27 && tempX >= 1.0e24) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-24) + " x 10", "24", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e30 && tempX >= 1.0e27) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-27) + " x 10", "27", "", g, 11, xinit3, y);
		    } else if (tempX >= 1.0e30) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-30) + " x 10", "30", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-3 && tempX >= 1.0e-6) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e6) + " x 10", "-6", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-6 && tempX >= 1.0e-9) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e9) + " x 10", "-9", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-9 && tempX >= 1.0e-12) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e12) + " x 10", "-12", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-12 && tempX >= 1.0e-15) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e15) + " x 10", "-15", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-15 && tempX >= 1.0e-18) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e18) + " x 10", "-18", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-18 && tempX >= 1.0e-21) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e21) + " x 10", "-21", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-21 && tempX >= 1.0e-24) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e24) + " x 10", "-24", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-24 && tempX >= 1.0e-27) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e27) + " x 10", "-27", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-27 && tempX >= 1.0e-30) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e30) + " x 10", "-30", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-30 && tempX != 0.0) {
		       	MaestroG.superscripter(sign + " 0.0", "", "", g, 11, xinit3, y);   
		    }
		    // Second row: the polar form of the same impedance.
		    y+=dy;
			// tempR is reused here for the magnitude |Zin|, which replaces the displayed real
			// part.
			tempR = Complex.Magnitude(state.Zin);    
		    // The angle is forced to 0 for a zero magnitude, where the argument has no meaning.
		    // Otherwise Arg2 is passed through MaestroA.rounder with 4.
		    double dtmp2 = tempR == 0.0 ? 0.0: (MaestroA.rounder(state.Zin.Arg2(),4));
	        // This ladder matches the one used for the real part, except that the polar helpers
	        // draw the magnitude together with the "∠ angle rad" tail in one call.
	        if (tempR < 1.0e3 && tempR >= 0.001) {
		        MaestroG.SansMiditalic("= " + dec.format(tempR), "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
	        }  else if (tempR == 0.0) {
	        	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
	        } else if (tempR < 1.0e6 && tempR >= 1.0e3) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-3) + " x 10", "3", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e9 && tempR >= 1.0e6) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-6) + " x 10", "6", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e12 && tempR >= 1.0e9) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-9) + " x 10", "9", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e15 && tempR >= 1.0e12) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-12) + " x 10", "12", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e18 && tempR >= 1.0e15) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-15) + " x 10", "15", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e21 && tempR >= 1.0e18) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-18) + " x 10", "18", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e24 && tempR >= 1.0e21) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-21) + " x 10", "21", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e27 && tempR >= 1.0e24) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-24) + " x 10", "24", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);  
		    } else if (tempR < 1.0e30 && tempR >= 1.0e27) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-27) + " x 10", "27", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);  
		    } else if (tempR >= 1.0e30) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-30) + " x 10", "30", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);	    
		    } else if (tempR < 1.0e-3 && tempR >= 1.0e-6) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e6) + " x 10", "-6", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-6 && tempR >= 1.0e-9) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e9) + " x 10", "-9", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-9 && tempR >= 1.0e-12) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e12) + " x 10", "-12", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-12 && tempR >= 1.0e-15) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e15) + " x 10", "-15", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-15 && tempR >= 1.0e-18) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e18) + " x 10", "-18", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-18 && tempR >= 1.0e-21) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e21) + " x 10", "-21", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-21 && tempR >= 1.0e-24) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e24) + " x 10", "-24", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);	    
		    } else if (tempR < 1.0e-24 && tempR >= 1.0e-27) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e27) + " x 10", "-27", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-27 && tempR >= 1.0e-30) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e30) + " x 10", "-30", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-30 && tempR != 0.0) {
		        MaestroG.SansMiditalic("= 0.0", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);

	        }
        }
        // Admittance section. Its structure matches the impedance section, with Yin in place of
        // Zin and the open and short outcomes swapped.
        y+=dy;
        g.setColor(Color.red);
        g.drawString("Admittance", x, y);
        // Unit label drawn one row below the section title.
        g.drawString("  [ S ]", x, y+dy);
        g.setColor(Color.black);
        MaestroG.subscripter("Y", "", "(d)", g, 11, x+dx, y);
        xinit2 = x + dxx + 95;
        // With Γ = +1 the impedance is infinite, so the admittance is zero in both forms.
        if ((state.IsLoadOpen || state.IsLoadImaginary) && Gamma_plusone) {
         	MaestroG.subscripter("= 0.0 + j 0.0", "", "", g, 11, xinit2, y);
         	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "0.0 rad", g, 11, xinit2, y+dy);
         	y += dy;
        } else if ((state.IsLoadOpen || state.IsLoadImaginary) && Gamma_minusone ) {
         	MaestroG.subscripter("= " + infinity, "", "", g, 11, xinit2, y);	
 		    g.drawString("=  (Short Circuit)  ", xinit2, y+dy);	
 		    y += dy;
        } else if ((state.IsLoadShort || state.IsLoadImaginary) && Gamma_plusone) {
          	MaestroG.subscripter("= 0.0 + j 0.0", "", "", g, 11, xinit2, y);
         	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "0.0 rad", g, 11, xinit2, y+dy);
         	y += dy;
        } else if ((state.IsLoadShort || state.IsLoadImaginary) && Gamma_minusone) {
         	MaestroG.subscripter("= " + infinity, "", "", g, 11, xinit2, y);	
 		    g.drawString("=  (Short Circuit)  ", xinit2, y+dy);	
 		    y += dy;
        } else {
        	tempR = 0.0;
        	tempX = 0.0;
        	int stepx1 = 0;
	        // The sign comes from the imaginary part of Yin; the magnitude drawn is |Im Yin|.
	        if (Complex.Imaginary(state.Yin) >= 0.0) {
	        	sign = plusj;
	        } else {
	        	sign = minusj ;
	        }
	        // The conductance is shown only for regular loads and is 0 otherwise.
	        if (!state.IsLoadImaginary && !state.IsLoadOpen && !state.IsLoadShort) {
	        	if (state.IsLoadRegular) {
	    		tempR = state.Yin.Real();
	        	}
	        } else {
	        	tempR = 0.0;
	        }
	        // Same decade ladder as for the resistance. For example, 0.02 S is printed directly as
	        // "= 0.02", and 5e-4 S becomes "= 500 x 10" with exponent "-6".
	        if (tempR < 1.0e3 && tempR >= 0.001) {
		       	MaestroG.superscripter("= " + dec.format(tempR), "", "", g, 11, xinit2, y);
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR));
	        }
	        else if (tempR == 0.0) {
	        	MaestroG.superscripter("= 0.0", "", "", g, 11, xinit2, y);
	        	// The width of the literal zero plus a space, used to place the susceptance.
	        	stepx1 = fm.stringWidth("= 0.0 ");
	        } else if (tempR < 1.0e6 && tempR >= 1.0e3) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-3) + " x 10", "3", "", g, 11, xinit2, y);
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR * 1.0e-3) + "x 10 3");         	
		    } else if (tempR < 1.0e9 && tempR >= 1.0e6) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-6) + " x 10", "6", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-6) + "x 10 6");       	
		    } else if (tempR < 1.0e12 && tempR >= 1.0e9) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-9) + " x 10", "9", "", g, 11, xinit2, y);
		       	stepx1 = fm.stringWidth("= " + dec.format(tempR * 1.0e-9) + "x 10 9"); 
		    } else if (tempR < 1.0e15 && tempR >= 1.0e12) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-12) + " x 10", "12", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-12) + "x 10 12");     
		    } else if (tempR < 1.0e18 && tempR >= 1.0e15) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-15) + " x 10", "15", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-15) + "x 10 15");     
		    } else if (tempR < 1.0e21 && tempR >= 1.0e18) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-18) + " x 10", "18", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-18) + "x 10 18");     
		    } else if (tempR < 1.0e24 && tempR >= 1.0e21) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-21) + " x 10", "21", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-21) + "x 10 21");     
		    } else if (tempR < 1.0e27 && tempR >= 1.0e24) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-24) + " x 10", "24", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-24) + "x 10 24");     
		    } else if (tempR < 1.0e30 && tempR >= 1.0e27) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-27) + " x 10", "27", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-27) + "x 10 27");     
		    } else if (tempR >= 1.0e30) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e-30) + " x 10", "30", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e-30) + "x 10 30");     
		    } else if (tempR < 1.0e-3 && tempR >= 1.0e-6) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e6) + " x 10", "-6", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e6) + "x 10 -6");     
		    } else if (tempR < 1.0e-6 && tempR >= 1.0e-9) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e9) + " x 10", "-9", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e9) + "x 10 -9");     
		    } else if (tempR < 1.0e-9 && tempR >= 1.0e-12) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e12) + " x 10", "-12", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e12) + "x 10 -12");     
		    } else if (tempR < 1.0e-12 && tempR >= 1.0e-15) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e15) + " x 10", "-15", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e15) + "x 10 -15");     
		    } else if (tempR < 1.0e-15 && tempR >= 1.0e-18) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e18) + " x 10", "-18", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e18) + "x 10 -18");     
		    } else if (tempR < 1.0e-18 && tempR >= 1.0e-21) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e21) + " x 10", "-21", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e21) + "x 10 -21");     
		    } else if (tempR < 1.0e-21 && tempR >= 1.0e-24) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e24) + " x 10", "-24", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e24) + "x 10 -24");     
		    } else if (tempR < 1.0e-24 && tempR >= 1.0e-27) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e27) + " x 10", "-27", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e27) + "x 10 -27");     
		    } else if (tempR < 1.0e-27 && tempR >= 1.0e-30) {
		       	MaestroG.superscripter("= " + dec.format(tempR * 1.0e30) + " x 10", "-30", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= " + dec.format(tempR * 1.0e30) + "x 10 -30");     
		    } else if (tempR < 1.0e-30 && tempR != 0.0) {
		       	MaestroG.superscripter("= 0.0", "", "", g, 11, xinit2, y);
		       	stepx1 =  fm.stringWidth("= 0.0");     
		    }
		    // Only the absolute value is formatted, because sign holds the direction.
		    tempX = Math.abs((state.Yin.Imaginary()));
	        // The susceptance begins right after the measured conductance text.
	        int xinit3 = xinit2 + stepx1;
		    if (tempX < 1.0e3 && tempX >= 0.001) {
		       	MaestroG.superscripter( sign + "" + dec.format(tempX), "", "", g, 11, xinit3, y);
		    }
		    else if (tempX == 0.0) {
		        MaestroG.superscripter(" + j 0.0", "", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e6 && tempX >= 1.0e3) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-3) + " x 10", "3", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e9 && tempX >= 1.0e6) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-6) + " x 10", "6", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e12 && tempX >= 1.0e9) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-9) + " x 10", "9", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e15 && tempX >= 1.0e12) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-12) + " x 10", "12", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e18 && tempX >= 1.0e15) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-15) + " x 10", "15", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e21 && tempX >= 1.0e18) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-18) + " x 10", "18", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e24 && tempX >= 1.0e21) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-21) + " x 10", "21", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e27 && tempX >= 1.0e24) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-24) + " x 10", "24", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e30 && tempX >= 1.0e27) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-27) + " x 10", "27", "", g, 11, xinit3, y);
		    } else if (tempX >= 1.0e30) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e-30) + " x 10", "30", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-3 && tempX >= 1.0e-6) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e6) + " x 10", "-6", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-6 && tempX >= 1.0e-9) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e9) + " x 10", "-9", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-9 && tempX >= 1.0e-12) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e12) + " x 10", "-12", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-12 && tempX >= 1.0e-15) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e15) + " x 10", "-15", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-15 && tempX >= 1.0e-18) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e18) + " x 10", "-18", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-18 && tempX >= 1.0e-21) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e21) + " x 10", "-21", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-21 && tempX >= 1.0e-24) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e24) + " x 10", "-24", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-24 && tempX >= 1.0e-27) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e27) + " x 10", "-27", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-27 && tempX >= 1.0e-30) {
		       	MaestroG.superscripter(sign + ""  + dec.format(tempX * 1.0e30) + " x 10", "-30", "", g, 11, xinit3, y);
		    } else if (tempX < 1.0e-30 && tempX != 0.0) {
		       	MaestroG.superscripter(sign + " 0.0", "", "", g, 11, xinit3, y);   
		    }
		    // Second admittance row: the polar form.
		    y+=dy;
			// tempR now holds |Yin| for the polar row.
			tempR = Complex.Magnitude(state.Yin);    
		    // The angle is 0 when the magnitude is zero. Otherwise Arg2 is passed through
		    // MaestroA.rounder with 4.
		    double dtmp2 = tempR == 0.0 ? 0.0: (MaestroA.rounder(state.Yin.Arg2(),4));
	        // Same magnitude ladder as the impedance polar row.
	        if (tempR < 1.0e3 && tempR >= 0.001) {
		        MaestroG.SansMiditalic("= " + dec.format(tempR), "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
	        }  else if (tempR == 0.0) {
	        	MaestroG.SansMiditalic("= 0.0", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
	        } else if (tempR < 1.0e6 && tempR >= 1.0e3) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-3) + " x 10", "3", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e9 && tempR >= 1.0e6) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-6) + " x 10", "6", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e12 && tempR >= 1.0e9) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-9) + " x 10", "9", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e15 && tempR >= 1.0e12) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-12) + " x 10", "12", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e18 && tempR >= 1.0e15) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-15) + " x 10", "15", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e21 && tempR >= 1.0e18) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-18) + " x 10", "18", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e24 && tempR >= 1.0e21) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-21) + " x 10", "21", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e27 && tempR >= 1.0e24) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-24) + " x 10", "24", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);  
		    } else if (tempR < 1.0e30 && tempR >= 1.0e27) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-27) + " x 10", "27", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);  
		    } else if (tempR >= 1.0e30) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e-30) + " x 10", "30", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);	    
		    } else if (tempR < 1.0e-3 && tempR >= 1.0e-6) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e6) + " x 10", "-6", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-6 && tempR >= 1.0e-9) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e9) + " x 10", "-9", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-9 && tempR >= 1.0e-12) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e12) + " x 10", "-12", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-12 && tempR >= 1.0e-15) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e15) + " x 10", "-15", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-15 && tempR >= 1.0e-18) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e18) + " x 10", "-18", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-18 && tempR >= 1.0e-21) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e21) + " x 10", "-21", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-21 && tempR >= 1.0e-24) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e24) + " x 10", "-24", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);	    
		    } else if (tempR < 1.0e-24 && tempR >= 1.0e-27) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e27) + " x 10", "-27", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-27 && tempR >= 1.0e-30) {
		        MaestroG.SansMiditalicSuper("= " + dec.format(tempR * 1.0e30) + " x 10", "-30", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);
		    } else if (tempR < 1.0e-30 && tempR != 0.0) {
		        MaestroG.SansMiditalic("= 0.0", "  ∠ ", "" + dtmp2 + " rad", g, 11, xinit2, y);

	        }
        }
	    g.setColor(Color.black);
        // Black separator before the reflection-coefficient group.
        g.drawLine(5,y+dyy/3,getSize().width-5, y+dyy/3);
        y+=dyy;
        g.setColor(Color.red);
        g.drawString("Reflection", x, y);
        g.setColor(Color.black);
        // Label Γ with subscript d, for the coefficient at the cursor.
        MaestroG.subscripterSS3("" + Gamma ,"d","",g,11,x+dx,y);
        // Rectangular form of Gammain, produced by its own toString with the arguments 0, 3 and
        // false.
        g.drawString("= " + state.Gammain.toString(0, 3, false), xinit2, y);
        y+=dy;
        g.setColor(Color.red);
        g.drawString("Coefficient", x, y);
        g.setColor(Color.black);
        // The magnitude is passed through MaestroA.rounder with 3, and the result decides whether
        // an angle is shown.
        double gtmp1 = MaestroA.rounder(state.Gammain.Magnitude(),3);
        double gtmp2;
        double gtmp3;
        // When the magnitude comes out as 0.0 both angles are forced to zero, so a vanishing
        // coefficient does not show a meaningless phase.
        if (gtmp1 == 0.0) {
        	gtmp2 = 0.0;
        	gtmp3 = 0.0;
        } else {
        	gtmp2 =  (MaestroA.rounder(state.Gammain.Arg2(),3));
        	// Degrees are the radian argument times 180/π; for example, π/2 prints as 90.0.
        	gtmp3 =  (MaestroA.rounder(state.Gammain.Arg2()*180.0/Math.PI,3));
        }
        // Two polar rows with the same magnitude: first the angle in radians, then the angle in
        // degrees.
        MaestroG.SansMiditalic("= " + gtmp1, "  ∠ ", "" + gtmp2 + " rad", g, 11, xinit2, y);
        y+=dy;
        MaestroG.SansMiditalic("= " + gtmp1, "  ∠ ", "" + gtmp3 + " º", g, 11, xinit2, y);
        g.setColor(Color.white);
        g.drawLine(5,y+dyy/3,getSize().width-5, y+dyy/3);
        y+=dyy;
        g.setColor(Color.red);
        g.drawString("Voltage Standing Wave Ratio", x, y);
        y += dy;
        g.setColor(Color.black);
        // Above 1e15 the ratio is treated as unbounded and drawn as the infinity sign in the
        // symbol font, 60 pixels after the label. The normal font is restored straight away so the
        // text that follows uses it.
        if (state.VSWR > 1.0e15) {
        	g.drawString("SWR =", x + dxx, y);
        	g.setFont(symbolfont);
        	g.drawString( "∞" , x + dxx+60, y);
        	g.setFont(normalfont);
        } else {
        	// Finite ratios use the shared pattern, for example 2.0 prints as "SWR = 2".
        	g.drawString("SWR = " + dec.format(state.VSWR), x+dxx, y);
        }
        g.setColor(Color.black);
        // This separator sits a quarter of dyy below the baseline instead of a third.
        g.drawLine(5,y+dyy/4,getSize().width-5, y+dyy/4);
        y+=dyy;
        g.setColor(Color.red);
        g.drawString("Location of First Voltage Maximum & Minimum", x, y);
        y += dy;
        g.setColor(Color.black);
        // The first maximum is shown in wavelengths, then converted to a length in the column at x
        // + dxxx.
        MaestroG.subscripterSanSym2("d (max) = " + dec.format(dmax) + "", "", "", (""+lambda), g, 11, x+dxx, y);
        // The font is reset because the helper call may leave a different font selected on the
        // shared Graphics.
        g.setFont(normalfont);
        g.setColor(Color.black);
        // Converts dmax to metres for the unit ladder. For example, dmax 0.375 with a 2 m
        // wavelength gives 0.75 m, which falls in the mm branch and prints "750   [ mm ]". A
        // negative dmax matches no branch, so no length is drawn.
        testlength = dmax * state.wavelength;
        if (testlength < 1.0e-09 && testlength > 0.0) {
           	g.drawString("         = " + dec.format(dmax * state.wavelength * 1e9) + "   [ nm ]", x+dxxx, y);
	    } else if (testlength < 1.0e-06 && testlength >= 1.0e-09 ) {
           	g.drawString("         = " + dec.format(dmax * state.wavelength * 1e9) + "   [ nm ]", x+dxxx, y);
	    } else if (testlength < 1.0e-03 && testlength >= 1.0e-06) {
        	g.drawString("         = " + dec.format(dmax * state.wavelength * 1e6) + "   [ µm ]", x+dxxx, y);
	    } else if (testlength < 1.0e0 && testlength >= 1.0e-03) {
        	g.drawString("         = " + dec.format(dmax * state.wavelength * 1e3) + "   [ mm ]", x+dxxx, y);
       } else	if ((testlength < 1.0e3 && testlength >= 1.0e0) || testlength == 0.0) {
           	g.drawString("         = " + dec.format(dmax * state.wavelength) + "   [ m ]", x+dxxx, y);
	    } else if (testlength >= 1.0e3 && testlength < 1.0e6) {
            g.drawString("         = " + dec.format(dmax * state.wavelength / 1.0e3) + "   [ km ]", x+dxxx, y);           	
	    } else if (testlength >= 1.0e6 && testlength < 1.0e9) {
            // Here the 10^3 km suffix is part of the superscripted call, whereas in the cursor
            // section it was drawn separately.
            MaestroG.superscripter("         = " + dec.format(dmax * state.wavelength / 1.0e6) + "   [ 10", "3", " km ]", g, 11, x+dxxx, y);           	
	    } else if (testlength >= 1.0e9 ) {
            MaestroG.superscripter("         = " + dec.format(dmax * state.wavelength / 1.0e9) + "   [ 10", "6", " km ]", g, 11, x+dxxx, y);
	    }
        y+=dy;
        // Minimum row, indented 4 pixels more than the maximum row.
        MaestroG.subscripterSanSym2("d (min) = " + dec.format(dmin) + "", "", "", (""+lambda), g, 11, x+dxx+4, y);
        g.setFont(normalfont);
        g.setColor(Color.black);
        // dmin goes through the same conversion. For example, dmin 0.125 with a 2 m wavelength
        // gives 0.25 m, shown as "250   [ mm ]".
        testlength = dmin * state.wavelength;
        if (testlength < 1.0e-09 && testlength > 0.0) {
           	g.drawString("         = " + dec.format(dmin * state.wavelength * 1e9) + "   [ nm ]", x+dxxx, y);
	    } else if (testlength < 1.0e-06 && testlength >= 1.0e-09) {
           	g.drawString("         = " + dec.format(dmin * state.wavelength * 1e9) + "   [ nm ]", x+dxxx, y);
	    } else if (testlength < 1.0e-03 && testlength >= 1.0e-06) {
        	g.drawString("         = " + dec.format(dmin * state.wavelength * 1e6) + "   [ µm ]", x+dxxx, y);
	    } else if (testlength < 1.0e0 && testlength >= 1.0e-03) {
        	g.drawString("         = " + dec.format(dmin * state.wavelength * 1e3) + "   [ mm ]", x+dxxx, y);
       } else	if ((testlength < 1.0e3 && testlength >= 1.0e0) || testlength == 0.0) {
           	g.drawString("         = " + dec.format(dmin * state.wavelength) + "   [ m ]", x+dxxx, y);
	    } else if (testlength >= 1.0e3 && testlength < 1.0e6) {
            g.drawString("         = " + dec.format(dmin * state.wavelength / 1.0e3) + "   [ km ]", x+dxxx, y);           	
	    } else if (testlength >= 1.0e6 && testlength < 1.0e9) {
            MaestroG.superscripter("         = " + dec.format(dmin * state.wavelength / 1.0e6) + "   [ 10", "3", " km ]", g, 11, x+dxxx, y);           	
	    } else if (testlength >= 1.0e9 ) {
            MaestroG.superscripter("         = " + dec.format(dmin * state.wavelength / 1.0e9) + "   [ 10", "6", " km ]", g, 11, x+dxxx, y);
	    }
        // A fixed 18-pixel step is used here instead of dy.
        y += 18;
        g.setColor(Color.red);
        g.drawString("Wavelength", x, y);
        g.setColor(Color.black);
        // The λ symbol is placed 10 pixels after the measured width of "Wavelength".
        MaestroG.subscripterSanSym2("", "", "", (""+lambda), g, 11, x+10+fm.stringWidth("Wavelength"), y);
        g.setFont(normalfont);
    	// The wavelength itself, in metres, goes through the same unit ladder and is drawn in the
    	// column at x + dxxxx. For example, 0.3 m is shown as "300   [ mm ]".
    	testlength = state.wavelength;
        if (testlength < 1.0e-09 && testlength > 0.0) {
           	g.drawString("         = " + dec.format(state.wavelength * 1e9) + "   [ nm ]", x+dxxxx, y);
	    } else if (testlength < 1.0e-06 && testlength >= 1.0e-09) {
           	g.drawString("         = " + dec.format(state.wavelength * 1e9) + "   [ nm ]", x+dxxxx, y);
	    } else if (testlength < 1.0e-03 && testlength >= 1.0e-06) {
        	g.drawString("         = " + dec.format(state.wavelength * 1e6) + "   [ µm ]", x+dxxxx, y);
	    } else if (testlength < 1.0e0 && testlength >= 1.0e-03) {
        	g.drawString("         = " + dec.format(state.wavelength * 1e3) + "   [ mm ]", x+dxxxx, y);
       } else	if ((testlength < 1.0e3 && testlength >= 1.0e0) || testlength == 0.0) {
           	g.drawString("         = " + dec.format(state.wavelength) + "   [ m ]", x+dxxxx, y);
	    } else if (testlength >= 1.0e3 && testlength < 1.0e6) {
            g.drawString("         = " + dec.format(state.wavelength / 1.0e3) + "   [ km ]", x+dxxxx, y);           	
	    } else if (testlength >= 1.0e6 && testlength < 1.0e9) {
            MaestroG.superscripter("         = " + dec.format(state.wavelength / 1.0e6) + "   [ 10", "3", " km ]", g, 11, x+dxxxx, y);           	
	    } else if (testlength >= 1.0e9 ) {
            MaestroG.superscripter("         = " + dec.format(state.wavelength / 1.0e9) + "   [ 10", "6", " km ]", g, 11, x+dxxxx, y);
	    }		
    }

}

/*
 * Draws a fixed help panel that lists the inputs and the displayed quantities in two columns, with
 * credit lines and an L-shaped rule near the bottom, plus a CLOSE button framed by two backing
 * panels. Painting is double-buffered: paint creates an off-screen image the first time,
 * drawCanvas redraws all text into it on every paint, and the image is then copied to the screen.
 * Fonts are derived from the shared state's ttfFont.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {

    private static final Color bgcolor = new Color(255, 255, 250);

    public TextField epsilon;
    private Paint paint;
    private Image im;
    private Graphics buf;
    public Button bupdate;
    /**
     * Read here only for its ttfFont when drawing.
     */
    Trans_State state;

    public Instructions(Trans_State state) {		
        this.state = state;
        setLayout(null); 
        setBackground(bgcolor);
        // No listener is attached here; the public field lets another class react to CLOSE.
        bupdate = new Button("CLOSE");
        bupdate.setBackground(new java.awt.Color(240,240,255));
        this.add(bupdate);		
        int buttonx = 455;
        int buttony = 270;
        int buttonwide = 70;
        int buttonheight = 27;
        bupdate.setBounds(buttonx, buttony, buttonwide, buttonheight);
        // Added after the button so they sit beneath it, one and two pixels wider per side,
        // forming a gray then black border.
        Panel ps7 = new Panel();
        ps7.setBackground(Color.lightGray);
        add(ps7);
        ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);
        Panel ps8 = new Panel();
        ps8.setBackground(Color.black);
        add(ps8);
        ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);
    }

    public void paint(Graphics g) {
        // Created lazily, since createImage only yields an image once the panel is displayable;
        // later paints redraw into the same buffer.
        if (im == null) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawCanvas(buf);
        } else {
            drawCanvas(buf);
        }
        g.drawImage(im, 0, 0, null);
    }		

    /**
     * Skips the default clear-before-paint of update, because drawCanvas fully redraws the buffer;
     * this avoids flicker.
     */
    public void update(Graphics g) {
        paint(g);
    }


    public void clear() {
        // Wipes the on-screen area directly, then repaint redraws it from the buffer through
        // update and paint.
        Graphics g = getGraphics();
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.dispose();
        repaint();			
    }

    public void drawCanvas(Graphics g) {
        // Antialiasing is set on the buffer's Graphics, so it stays on for later redraws into the
        // same buffer.
        Graphics2D g2d=(Graphics2D)g;
        g2d.setRenderingHint(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
        g.clearRect(0, 0, getSize().width - 1, getSize().height - 1);
        // The shared static flag is forced off for the subscripter calls below and restored at the
        // end, so other drawers see their own setting unchanged.
        boolean saveOldFlag = MaestroG.useBiggerFont;
        MaestroG.useBiggerFont = false;    
        g.setColor(Color.black);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        g.setFont(state.ttfFont.deriveFont(Font.BOLD, 16));
        g.drawString("Instructions", 20, 25);
        g.setColor(Color.red);
        g.setFont(state.ttfFont.deriveFont(Font.BOLD, 15));
        g.drawString("Inputs", 25, 50);        
        g.drawString("Displayed Information", 302, 50);        
        g.setColor(Color.black);
        g.setFont(state.ttfFont.deriveFont(14f));

        // SAVE X & Y POSITIONS FOR TEXT INFO
        int deltaY = 20;
        // Rows are 20 px apart starting at y = 80, with the left column at x = 25 and the right at
        // x = 302; e.g. Frequency lands at 80 + 3*20 = 140.
        int starty = 80;
        g.drawString("Characteristic impedance", 25, starty);
        g.drawString("Load Parameters", 25, starty + deltaY);
        g.drawString("Line length", 25, starty + 2 *deltaY);
        g.drawString("Frequency", 25, starty + 3 * deltaY);
        MaestroG.subscripter("\u03B5", "r", " = relative permittivity of dielectric", g, 14, 25, starty + 4 * deltaY);

        g.drawString("Z(d) = wave impedance at cursor location", 302, starty);
        MaestroG.subscripter("Z", "in", " = input impedance (@d=l)", g, 14, 302, starty + 1 * deltaY);
        g.drawString("S = SWR", 302, starty + 2 *deltaY);
        g.drawString("d(max) = distance to first voltage maximum", 302, starty + 3 * deltaY);
        g.drawString("d(min) = distance to first voltage minimum", 302, starty + 4 * deltaY);
        g.drawString("\u0393 = reflection coefficient of load", 302, starty + 5 * deltaY);
        MaestroG.subscripter("\u0393", "d", " = \u0393 exp(-j2\u03B2d), phase-shifted reflection ", g, 14, 302, starty + 6 * deltaY);
        // Continuation of the previous entry, indented 20 px on the next row at y = 220.
        g.drawString("coefficient", 322, starty + 7 * deltaY);
        drawCopyRight(g);
        MaestroG.useBiggerFont = saveOldFlag;
    }

    public void drawCopyRight(Graphics g) {

        // SAVE X & Y POSITIONS FOR TEXT INFO
        int deltaY = 20;
        // The block starts 70 px above the bottom edge, so the three text rows fall 50, 30 and 10
        // px above it.
        int startingY =  this.getSize().height-70;
        int startingX = 0;

        g.setColor(Color.black);
        g.setFont(state.ttfFont.deriveFont(14f));
        FontMetrics fm = g.getFontMetrics();        
        g.drawString("Applet Design: Jordan Sample", startingX+15,  startingY + deltaY);
	MaestroG.superscripter("Interactive Java", "TM", " platform:  www.platform-site.example", g, 14,startingX+15, startingY + deltaY *2);
        // Width is measured in the 14 pt font and padded by 10, and the rule adds 25 more, so the
        // horizontal line reaches past the text.
        int lineLength = fm.stringWidth("Interactive JavaTM platform:  www.platform-site.example");
        lineLength += 10;
        g.setFont(state.ttfFont.deriveFont(14f));
        g.drawString("All Rights Reserved", startingX+15,  startingY + deltaY *3);
        int finalY = startingY + deltaY * 4;
        // Draws an L: a horizontal line along the top of the block, then a vertical one down from
        // its right end to finalY, 80 px lower.
        g.drawLine(startingX, startingY, startingX + lineLength + 25, startingY);
        g.drawLine(startingX + lineLength + 25, startingY,  startingX + lineLength + 25, finalY);
    }
}

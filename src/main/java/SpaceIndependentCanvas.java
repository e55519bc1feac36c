/*
 * Renders a text panel of transmission-line results read from a Trans_State model: the VSWR, the
 * incident voltage amplitude V+, the first voltage maximum and minimum positions in wavelengths,
 * and five time-average power figures. paint has drawGraph draw everything into an off-screen
 * image, then copies that image to the screen in a single drawImage call; update is routed
 * straight to paint. drawGraph moves down the canvas with a running baseline y. It adds one line
 * height per text row, and between sections it draws a separator and takes a larger step. Each
 * quantity is scaled into the SI prefix range that contains it and printed through one shared
 * DecimalFormat. The model is only read here, so its fields must be up to date before a repaint is
 * asked for.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.text.DecimalFormat;

/**
 * The canvas holds no results of its own; every number it shows is read from the Trans_State
 * passed to the constructor each time drawGraph runs.
 */
class SpaceIndependentCanvas extends Canvas 
{
//
// Class variables ( Fonts )
//
private final static Font normalfont = TheFonts.sanSerif12;
/**
 * Used only for single glyphs, the infinity sign and the Greek lambda. normalfont is restored
 * right after each such glyph so the following text keeps the normal face.
 */
private final static Font symbolfont = TheFonts.symbol12;
private final static Font subfont = TheFonts.sanSerif10;
//
// Buffer for double buffering update() Methode
//
private Image im;
/**
 * The Graphics of the off-screen image, kept across paints so drawGraph redraws into the same
 * buffer each time instead of making a new one.
 */
private Graphics buf;
//
// Data model: Transmission Line
//
Trans_State state;
/**
 * Pattern "0.###" keeps at least one integer digit and at most three decimals, dropping trailing
 * zeros, so 2.5 prints as "2.5" and 1.23456 as "1.235".
 */
DecimalFormat dec = new DecimalFormat("0.###");
//
// Constructor
//
public SpaceIndependentCanvas (Trans_State m )
 { // constructor
   //
   // Save Model
   //
   this.state = m;
 }
//
// Graphic methods
//
public void paint( Graphics g )
{
 // The buffer is created lazily on the first paint, when the canvas has a size. Its dimensions are
 // those of the canvas at that moment, and it is reused on every later paint.
 if( im == null )
 { // create image and Graphics context for double buffering
   im = createImage( getSize().width, getSize().height );
   // The image's Graphics is stored in buf so the else branch can redraw without asking for a new
   // context.
   buf = im.getGraphics();
   // Draw image into buffer
   drawGraph( buf );
 }
 else
 { // Update image and store into Bufer Graphics
   drawGraph( buf );
 } 
 // Draw image on canvas 
 g.drawImage( im, 0, 0, null ); 
}  
/** @see java.awt.Canvas#update(java.awt.Graphics) @param g: Graphics context */
public void update( Graphics g ) { paint( g ); }
/** Method for graph drawing using Buffer Graphics context /param g: Graphics context */
public void drawGraph(Graphics g) 
{
// dmax and dmin are the distances, in wavelengths, of the first voltage maximum and minimum that
// are printed in the third section.
float dmax, dmin;
// The sign of the load reactance decides which extreme is found directly from the
// reflection-coefficient phase. The other extreme is then placed a quarter wavelength (0.25)
// further along.
if( state.ZL.Imaginary() > 0 ) 
  {
   // The phase from Arg2 is divided by 4π. For example, a phase of π/2 gives dmax = 0.125 and dmin
   // = 0.375.
   dmax = (float)(state.GammaL.Arg2()/(4.0 * Math.PI));
   dmin = dmax + 0.25f;
  }
else
  {
   // With a non-positive load reactance, half a wavelength is added to the maximum. For a phase of
   // π/2 this gives dmax = 0.625, which the loop below reduces to 0.125, and dmin = 0.375.
   dmax = (float)(state.GammaL.Arg2()/(4.0 * Math.PI)) + 0.5f;
   dmin = (float)(state.GammaL.Arg2()/(4.0 * Math.PI)) + 0.25f;
  }
while( dmax > 0.5f ) dmax = dmax - 0.5f;
while( dmin > 0.5f ) dmin = dmin - 0.5f;
// Layout in pixels: x is the left margin of headings, y the first baseline, dxx the indent of
// value rows under a heading, and x + 2·dx (170) the column for the power labels.
int x, y, dx, dy, dxx, dyy;
  x = 10; 
  y = 15; 
 dx = 80;
dxx = 15;
 // Draw data
 // Get font metrics
 FontMetrics fm = g.getFontMetrics();
 // dy is the step between rows in the same section. dyy, five pixels larger, separates sections,
 // and each separator sits a quarter of dyy below the last row.
 dy = fm.getHeight()-1;
 dyy = dy+5;
 // Clear Rectangle
 g.clearRect(0,0,getSize().width,getSize().height);
 // Draw data
 g.setColor(Color.red);
 // Every heading is drawn in red and moves y down one row; the values below it are drawn in black.
 g.drawString( "Voltage Standing Wave Ratio", x, y ); y = y + dy; 
 g.setColor( Color.black );
 // A VSWR above 1e15 is shown as infinity. The sign is drawn in the symbol font 60 pixels to the
 // right of the "VSWR =" text instead of a huge number.
 if( state.VSWR > 1.0e+15 )
   { 
    g.drawString( "VSWR =", x + dxx, y );
    g.setFont(symbolfont);
    g.drawString( "\u221E", x + dxx + 60 , y );
    g.setFont(normalfont);
   }
 else
   {
    g.drawString( "VSWR = " + dec.format(state.VSWR), x + dxx, y );
   }
 
 // Draw line
 g.setColor(Color.white);
 // White separator lines and the later black one mark off the sections. Each is drawn across the
 // full canvas width with a 5-pixel margin at both ends.
 g.drawLine(5,y + dyy/4,getSize().width-5,y + dyy/4);
 //
 y = y + dyy;
 g.setColor(Color.red);
 g.drawString( "Amplitude of Incident Voltage Wave", x, y ); 
 g.setColor( Color.black );
 y = y + dy; 
 //
 if(  ( Complex.Magnitude(state.VPlus) >= 1.0 && Complex.Magnitude(state.VPlus) < 1000.0 ) ||  
      ( Complex.Magnitude(state.VPlus) == 0.0 )                                     )
   { // Volts
     g.setColor( Color.black );
     // Each branch prints V+ twice, on two rows, using two renderings picked by the first argument
     // of toString.
     g.drawString( "V+    = " + state.VPlus.toString(0,5) + " [ V ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + state.VPlus.toString(2,5) + " [ V ]", x + dxx , y );   
   }
 else
 if(  Complex.Magnitude(state.VPlus) < 1.0e+6 &&  Complex.Magnitude(state.VPlus) >= 1.0e+3  )
   { // kiloVolts   
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,0.001 );
     g.drawString( "V+    = " + tempc.toString(0) + " [ kV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ kV ]", x + dxx , y );   
   }
 else
 if( Complex.Magnitude(state.VPlus) >= 1.0e+6 )
   { // megaVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,0.000001 );
     g.drawString( "V+    = " + tempc.toString(0) + " [ MV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ MV ]", x + dxx , y );   
   }
 else
 if(  Complex.Magnitude(state.VPlus) < 1.0 && Complex.Magnitude(state.VPlus) >= 1.0e-3  )
   { // miliVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1000.0 );
     g.drawString( "V+    = " + tempc.toString(0) + " [ mV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ mV ]", x + dxx , y );   
   }
 else
 if(  Complex.Magnitude(state.VPlus) < 1.0e-3 && Complex.Magnitude(state.VPlus) >= 1.0e-6  )
   { // microVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1.0e+6 );
     g.drawString( "V+    = " + tempc.toString(0) + " [ \u00b5V ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ \u00b5V ]", x + dxx , y );   
   }
 else
 if(  Complex.Magnitude(state.VPlus) < 1.0e-6  && Complex.Magnitude(state.VPlus) >= 1.0e-9  )
   { // nanoVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1.0e+9 );
     g.drawString( "V+    = " + tempc.toString(0) + " [ nV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ nV ]", x + dxx,  y );   
   }
 else
 if(  Complex.Magnitude(state.VPlus) < 1.0e-9 && Complex.Magnitude(state.VPlus) >= 1.0e-12  )
   { // picoVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1.0e+12 );
     g.drawString( "V+     = " + tempc.toString(0) + " [ pV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ pV ]", x + dxx, y );   
   }
 else
 if( Complex.Magnitude(state.VPlus) < 1.0e-12 &&  Complex.Magnitude(state.VPlus) >= 1.0e-15  )
   { // femtoVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1.0e+15 );
     g.drawString( "V+     = " + tempc.toString(0) + " [ fV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ fV ]", x + dxx, y );   
   }
 else
 if( Complex.Magnitude(state.VPlus) < 1.0e-15 )
   { // attoVolts
     g.setColor( Color.black );
     Complex tempc = Complex.Multiply( state.VPlus,1.0e+18 );
     g.drawString( "V+     = " + tempc.toString(0) + " [ aV ]", x + dxx , y );
     y = y + dy;
     g.drawString( "         = " + tempc.toString(2) + " [ aV ]", x + dxx, y );   
   }
 //
 // Draw line
 g.drawLine(5,y + dyy/4,getSize().width-5,y + dyy/4);
 //
 y = y + dyy;
 g.setColor(Color.red);
 // Both positions are printed with the shared three-decimal format and followed by a bracket with
 // the wavelength symbol as the unit.
 g.drawString( "Location of First Voltage Maximum & Minimum", x, y ); y = y + dy; 
 g.setColor( Color.black );
 g.drawString( "d(max) = " + dec.format(dmax),x + dxx, y ); 
 // The bracket text starts at offset 135. The λ glyph is drawn separately at offset 150 so that it
 // lands between the brackets in the symbol font.
 g.drawString( "  [      ]", x + dxx + 135, y );
 g.setFont(symbolfont);
 g.drawString( "\u03BB", x + dxx + 150, y );
 g.setFont(normalfont);
 y = y + dy; 
 g.drawString( "d(min) = " + dec.format(dmin),x + dxx, y ); 
 g.drawString( "  [      ]", x + dxx + 135, y );
 g.setFont(symbolfont);
 g.drawString( "\u03BB", x + dxx + 150, y );
 g.setFont(normalfont);
 // Draw line
 g.setColor(Color.white);
 g.drawLine(5,y + dyy/4,getSize().width-5,y + dyy/4);
 //
 g.setColor(Color.red);
 y = y + dyy;
 // Each power row has its value at the left margin and a blue label on the same baseline in the
 // column at x + 2·dx. Only one y step is taken per row.
 g.drawString( "TIME-AVERAGE POWER", x, y ); y = y + dy; 
 g.setColor( Color.blue );
 g.drawString( "Injected by input wave",x + dx + dx , y ); 
 g.setColor( Color.black );
 // Pw[3] is the power injected by the input wave. Zero counts as watts, and a negative value
 // matches none of the ranges until the last branch, which prints 0 W.
 if( (state.Pw[3] >= 1.0 && state.Pw[3] < 1.0e3) || state.Pw[3] == 0.0 )
   { // Watts
     g.drawString( "P( in ) = " + dec.format(state.Pw[3]) + " [ W ]", x, y );
   }
 else if( state.Pw[3] < 1.0e+6 && state.Pw[3] >= 1.0e+3 )
   { // kiloWatts   
     // For example, Pw[3] = 2500 falls in the kilowatt range and prints as "2.5 [ k W ]".
     double temp = state.Pw[3]*0.001;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ k W ]", x, y );
   }
 else if( state.Pw[3] >= 1.0e+6 )
   { // megaWatts
     double temp = state.Pw[3]*0.000001;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ M W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0 && state.Pw[3] >= 1.0e-3 )
   { // miliWatts
     double temp = state.Pw[3]*1000.0;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ m W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0e-3 && state.Pw[3] >= 1.0e-6 )
   { // microWatts
     double temp = state.Pw[3]*1.0e+6;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ \u00b5 W ]", x, y );      
   }
 else if( state.Pw[3] < 1.0e-6 && state.Pw[3] >= 1.0e-9 )
   { // nanoWatts
     double temp = state.Pw[3]*1.0e+9;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ n W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0e-9 && state.Pw[3] >= 1.0e-12 )
   { // picoWatts
     double temp = state.Pw[3]*1.0e+12;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ p W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0e-12 && state.Pw[3] >= 1.0e-15 )
   { // femttoWatts
     double temp = state.Pw[3]*1.0e+15;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ f W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0e-15 && state.Pw[3] >= 1.0e-18 )
   { // attoWatts
     double temp = state.Pw[3]*1.0e+18;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ a W ]", x, y );   
   }
 else if( state.Pw[3] < 1.0e-18 )
   { // Below attoWatts
     // Values below 1e-18 are not scaled; they are shown as 0 in watts.
     double temp = 0.0;
     g.drawString( "P( in ) = " + dec.format(temp) + " [ W ]", x, y );   
   }
 g.setColor( Color.blue );
 y = y + dy;
 g.drawString( "Absorbed by load",x + dx + dx , y ); 
 g.setColor( Color.black );
 // Pw[1] is the power absorbed by the load. Zero is tested on its own here, but it prints the same
 // plain-watt text as the range that follows.
 if( state.Pw[1]==0.0 )
   { // Watts
     g.drawString( "P( abs ) = " + dec.format(state.Pw[1]) + " [ W ]", x, y );
   }
 else if( state.Pw[1] >= 1.0 &&  state.Pw[1] < 1.0e+3 )
   { // Watts
     g.drawString( "P( abs ) = " + dec.format(state.Pw[1]) + " [ W ]", x, y );
   }
 else if( state.Pw[1] < 1.0e+6 && state.Pw[1] >= 1.0e+3 )
   { // kiloWatts   
     double temp = state.Pw[1]*0.001;
       g.drawString( "P( abs ) = " + dec.format(temp) + " [ k W ]", x, y );
   }
 else if( state.Pw[1] >= 1.0e+6 )
   { // megaWatts
     double temp = state.Pw[1]*0.000001;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ M W ]", x, y );   
   }
 else if( state.Pw[1] < 1.0 && state.Pw[1] >= 1.0e-3 )
   { // miliWatts
     double temp = state.Pw[1]*1000.0;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ m W ]", x, y );   
   }
 else if( state.Pw[1] < 1.0e-3 && state.Pw[1] >= 1.0e-6 )
   { // microWatts
     double temp = state.Pw[1]*1.0e+6;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ \u00b5 W ]", x, y );      
   }
 else if( state.Pw[1] < 1.0e-6 && state.Pw[1] >= 1.0e-9 )
   { // nanoWatts
     double temp = state.Pw[1]*1.0e+9;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ n W ]", x, y );   
   }
 else if( state.Pw[1] < 1.0e-9 && state.Pw[1] >= 1.0e-12 )
   { // picoWatts
     double temp = state.Pw[1]*1.0e+12;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ p W ]", x, y );   
   }
 else if( state.Pw[1] < 1.0e-12 && state.Pw[1] >= 1.0e-15 )
   { // femtoWatts
     double temp = state.Pw[1]*1.0e+15;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ f W ]", x, y );   
   }
 else if( state.Pw[1] < 15.0 && state.Pw[1] >= 1.0e-18 )
   { // attoWatts
     double temp = state.Pw[1]*1.0e+18;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ a W ]", x, y );   
   }
 else if( state.Pw[1] < 1.0e-18 )
   { // Below attoWatts
     double temp = 0.0;
     g.drawString( "P( abs ) = " + dec.format(temp) + " [ W ]", x, y );
   }
 y = y + dy;
 g.setColor( Color.blue );
 g.drawString( "Reflected by load",x + dx + dx , y ); 
 g.setColor( Color.black );
 // Since && binds tighter than ||, this reads as "in [1, 1000) or exactly zero", the same test
 // used for the other power rows.
 if( state.Pw[4] >= 1.0 && state.Pw[4] < 1.0e+3 || state.Pw[4] == 0.0 )
   { // Watts
     g.drawString( "P( refl ) = " + dec.format(state.Pw[4]) + " [ W ]", x, y );
   }
 else if( state.Pw[4] < 1.0e+6 && state.Pw[4] >= 1.0e+3 )
   { // kiloWatts   
     double temp = state.Pw[4]*0.001;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ k W ]", x, y );
   }
 else if( state.Pw[4] >= 1.0e+6 )
   { // megaWatts
     double temp = state.Pw[4]*0.000001;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ M W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0 && state.Pw[4] >= 1.0e-3 )
   { // miliWatts
     double temp = state.Pw[4]*1000.0;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ m W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0e-3 && state.Pw[4] >= 1.0e-6 )
   { // microWatts
     double temp = state.Pw[4]*1.0e+6;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ \u00b5 W ]", x, y );      
   }
 else if( state.Pw[4] < 1.0e-6 && state.Pw[4] >= 1.0e-9 )
   { // nanoWatts
     double temp = state.Pw[4]*1.0e+9;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ n W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0e-9 && state.Pw[4] >= 1.0e-12 )
   { // picoWatts
     double temp = state.Pw[4]*1.0e+12;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ p W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0e-12 && state.Pw[4] >= 1.0e-15 )
   { // femtoWatts
     double temp = state.Pw[4]*1.0e+15;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ f W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0e-15 && state.Pw[4] >= 1.0e-18 )
   { // attoWatts
     double temp = state.Pw[4]*1.0e+18;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ a W ]", x, y );   
   }
 else if( state.Pw[4] < 1.0e-18 )
   { // Below attoWatts
     double temp = 0.0;
     g.drawString( "P( refl ) = " + dec.format(temp) + " [ W ]", x, y );   
   }
 y = y + dy;
 g.setColor( Color.blue );
 g.drawString( "Absorbed by Zg",x + dx + dx , y ); 
 g.setColor( Color.black );
 // Pw[5] is the power dissipated in the generator impedance Zg. It uses the same decade ladder as
 // the other power values.
 if( state.Pw[5] >= 1.0 && state.Pw[5] < 1.0e+3 || state.Pw[5] == 0.0 )
   { // Watts
     g.drawString( "P( Zg ) = " + dec.format(state.Pw[5]) + " [ W ]", x, y );
   }
 else if( state.Pw[5] < 1.0e+6 && state.Pw[5] >= 1.0e+3 )
   { // kiloWatts   
     double temp = state.Pw[5]*0.001;
       g.drawString( "P( Zg ) = " + dec.format(temp) + " [ k W ]", x, y );
   }
 else if( state.Pw[5] >= 1.0e+6 )
   { // megaWatts
     double temp = state.Pw[5]*0.000001;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ M W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0 && state.Pw[5] >= 1.0e-3 )
   { // miliWatts
     double temp = state.Pw[5]*1000.0;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ m W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0e-3 && state.Pw[5] >= 1.0e-6 )
   { // microWatts
     double temp = state.Pw[5]*1.0e+6;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ \u00b5 W ]", x, y );      
   }
 else if( state.Pw[5] < 1.0e-6 && state.Pw[5] >= 1.0e-9 )
   { // nanoWatts
     double temp = state.Pw[5]*1.0e+9;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ n W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0e-9 && state.Pw[5] >= 1.0e-12 )
   { // picoWatts
     double temp = state.Pw[5]*1.0e+12;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ p W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0e-12 && state.Pw[5] >= 1.0e-15 )
   { // femtoWatts
     double temp = state.Pw[5]*1.0e+15;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ f W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0e-15 && state.Pw[5] >= 1.0e-18 )
   { // attoWatts
     double temp = state.Pw[5]*1.0e+18;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ a W ]", x, y );   
   }
 else if( state.Pw[5] < 1.0e-18 )
   { // Below attoWatts
     double temp = 0.0;
     g.drawString( "P( Zg ) = " + dec.format(temp) + " [ W ]", x, y );
   }
 y = y + dy;
 g.setColor( Color.red );
 // The total is not summed here; the label states the relation, and the value shown is whatever
 // the model holds in Pw[6].
 g.drawString( "Total time-average power from the generator",x, y );
 y = y + dy; 
 g.setColor( Color.black );
 // Pw[6] goes through the same unit ladder, so a total of 0.0004 W, for example, prints as "0.4 [
 // m W ]".
 if( state.Pw[6] >= 1.0 && state.Pw[6] < 1.0e+3 || state.Pw[6] == 0.0 )
   { // Watts
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(state.Pw[6]) + " [ W ]", x, y );
   }
 else if( state.Pw[6] < 1.0e+6 && state.Pw[6] >= 1.0e+3 )
   { // kiloWatts   
     double temp = state.Pw[6]*0.001;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ k W ]", x, y );
   }
 else if( state.Pw[6] >= 1.0e+6 )
   { // megaWatts
     double temp = state.Pw[6]*0.000001;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ M W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0 && state.Pw[6] >= 1.0e-3 )
   { // miliWatts
     double temp = state.Pw[6]*1000.0;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ m W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0e-3 && state.Pw[6] >= 1.0e-6 )
   { // microWatts
     double temp = state.Pw[6]*1.0e+6;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ \u00b5 W ]", x, y );      
   }
 else if( state.Pw[6] < 1.0e-6 && state.Pw[6] >= 1.0e-9 )
   { // nanoWatts
     double temp = state.Pw[6]*1.0e+9;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ n W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0e-9 && state.Pw[6] >= 1.0e-12 )
   { // picoWatts
     double temp = state.Pw[6]*1.0e+12;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ p W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0e-12 && state.Pw[6] >= 1.0e-15 )
   { // femtoWatts
     double temp = state.Pw[6]*1.0e+15;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ f W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0e-15 && state.Pw[6] >= 1.0e-18 )
   { // atoWatts
     double temp = state.Pw[6]*1.0e+18;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ a W ]", x, y );   
   }
 else if( state.Pw[6] < 1.0e-18 )
   { // Below atoWatts
     // As in the other power rows, a total below 1e-18 (including a negative one) is printed as 0
     // W.
     double temp = 0.0;
     g.drawString( "P( tot ) = P( abs ) + P( Zg ) = " + dec.format(temp) + " [ W ]", x, y );
   }
}
//
//
}

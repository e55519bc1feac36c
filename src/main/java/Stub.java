/** Class describing Stubs of Transmission Lines */
public class Stub 
{
//
// DATA 
//
private double Zchar; // Characteristic impedance of the Stub
/**
 * Length and position are in wavelengths. With beta = 2 pi, beta * length is the electrical length
 * in radians, e.g. 0.125 gives pi/4.
 */
private double length; // Stub length / Lambda
private double position; // Stub position / Lambda

private static final double beta = 2.0 * Math.PI; // Beta of the line

private boolean isParallel; // Type of the Stub ( Parallel(Shunt) or Series )
private boolean isOpen; // Type of load: true: open, false: short
private boolean isEnable; // Enable/Disable Stub

/**
 * Ystub is what the stub adds to the line and is zero while disabled. YAsIfOn always holds the
 * admittance the stub would have if enabled.
 */
private Complex Ystub;
private Complex YAsIfOn;
//
// Constructors
//
/** Default constructor */
public Stub()
{
 // Disabled shorted quarter-wave stub at 0.25 wavelength, 50 ohm, parallel. tan(pi/2) is about
 // 1.6e16 in doubles, so its would-be admittance is near -j1.2e-18, almost nothing.
 this(0.25,0.25,50.0,true,false,false);
}
/** Normal Constructor 
 @param length double - stub length
 @param position double - stub position along a line
 @param Zchar double - characteristic impedance of the stub
 @param isParallel boolean - type of stub ( true: stub is connected Parallel to the line)
 @param isOpen boolean - type of load (true: open; false: short)
 @param isEnable boolean - true: enable stub
*/
public Stub(double length, double position , double Zchar, boolean isParallel, boolean isOpen, boolean isEnable)
{
 // Every field must be set before Compute runs, since it reads them.
 this.length = length;
 this.position = position;
 this.Zchar = Zchar;
 this.isParallel = isParallel;
 this.isOpen = isOpen;
 this.isEnable = isEnable;
 //
 Compute();
}
//
// toString methods
//
/** toString method */
public final String toString()
{
String tmp = "Stub: ";
 if( isOpen )
   {
   tmp = tmp + "Open" + ", ";
   }
 else
   {
   tmp = tmp + "Short" + ", ";
   }
 if( isParallel )
  {
   tmp = tmp + "Parallel" + ", ";
   }
 else
  { 
   tmp = tmp + "Series" + ", ";
   }
 tmp = tmp + "Zchar=" + Zchar + ", ";
 tmp = tmp + "Length=" + length + ", ";
 tmp = tmp + "Position=" + position + ", ";
 tmp = tmp + "Admittance=" + Ystub + ", ";
 if( isEnable )
   {
    tmp = tmp + "Stub Enable";
   }
 else
  {
    tmp = tmp + "Stub Disable";
  }
 return tmp;
}  
//
// Setters
//
/** Set open Stub */
public synchronized final void Open()
{
this.isOpen = true;
//
Compute();
}  
/** Set short Stub */
public synchronized final void Short()
{
this.isOpen = false;
//
Compute();
}  
/** Set stub to parallel */
public synchronized final void Parallel()
{
// Connection type does not enter Compute, so no recomputation is needed here or in Series().
this.isParallel = true;
}  
/** Set stub to series */
public synchronized final void Series()
{
this.isParallel = false;
}  
protected final void Compute()
{
 // Open stub: Y = j tan(beta l)/Zchar, e.g. l = 0.125 with 50 ohm gives j0.02. Short stub: Y =
 // -j/(tan(beta l) Zchar).
 if( isEnable )
 {
   // Double arithmetic does not throw. A zero-length short stub gives an infinite susceptance
   // here, not an exception.
   try
    {
     if( isOpen )
      { this.Ystub = new Complex(0.0, ( Math.tan(beta * length) )/ Zchar ); 
        this.YAsIfOn = (Complex)Ystub.clone(); }
     else
      { this.Ystub = new Complex(0.0, ( -1.0 / ( Math.tan(beta * length) * Zchar ) )); 
        this.YAsIfOn = (Complex)Ystub.clone(); }
    }
   catch( Exception e )
    {
     // Keep the previous admittance values
    }
 }
 else
 {
   // Disabled stubs add no admittance, but the enabled value is still worked out for YAsIfOn.
   this.Ystub = new Complex(0.0,0.0);
   if( isOpen )
     { this.YAsIfOn = new Complex(0.0, ( Math.tan(beta * length) )/ Zchar ); }
   else
     { this.YAsIfOn = new Complex(0.0, ( -1.0 / ( Math.tan(beta * length) * Zchar ) )); }
 } // end else
 //
}
//
// Getters
//
/** Return the pointer to stub admittance */
public final Complex getYstub()
{
// Returns the stored object itself. Compute replaces it with a new one on every change.
return this.Ystub;
} 
public final Complex getYAsIfOn()
{
return this.YAsIfOn;
}  
/** Return the length of the stub */
public final double getLength()
{
return this.length;
}  
/** Set the length of the stub */
public synchronized final void setLength( double length )
{
this.length = length;
//
Compute();
} 
/** Return the position of the stub */
public final double getPosition()
{
return this.position;
}  
/** Set the position of the stub */
public synchronized final void setPosition( double position )
{
 // Position does not enter Compute, so the admittances stay the same.
 this.position = position;
//
Compute();
} 
/** Set Zchar of the stub */
public synchronized final void setZchar( double Zchar )
{
 this.Zchar = Zchar;
//
Compute();
} 
/** Return the characteristic impedance of the stub */
public final double getZchar()
{
return this.Zchar;
}  
/** Set the enable/disable state of the stub */
public synchronized final void isEnable(boolean enable)
{
 // Switching between enabled and disabled moves the admittance between Ystub and zero.
 this.isEnable = enable;
//
Compute();
}  
/** Return the enable/disable state of the stub */
public final boolean isEnable()
{
return this.isEnable;
}  
/** Return the shunt or series state of the stub */
public final boolean isParallel()
{
return this.isParallel;
}  
/** Return the Open or Short state of the stub */
public final boolean isOpen()
{
return this.isOpen;
}  
//
//
}

/**
 * Holds a generator's complex source voltage Vg and impedance Zg, which default to 1+0j and
 * 100+0j. Every constructor, setter and getter passes the values through clone() on the way in and
 * out.
 */
public class Generator {

  private Complex Vg;
  private Complex Zg;

  public Generator() {
    // DEFAULT GENERATOR CLASS INITIALIZATION
    Vg = new Complex(1.0, 0.0);
    Zg = new Complex(100.0, 0.0);
  }

  public Generator(Complex Vg, Complex Zg) {
    this.Vg = (Complex) Vg.clone();
    this.Zg = (Complex) Zg.clone();
  }

  public final String toString() {
    String tmp = "Generator: ";
    tmp += "Vg="+Vg.toString()+",  Zg="+Zg.toString()+".\n";
    return tmp;
  }

  public final synchronized void setVg(Complex Vg) {
    this.Vg = (Complex) Vg.clone();
  }

  public final synchronized void setZg(Complex Zg) {
    this.Zg = (Complex) Zg.clone();
  }

  public final Complex getVg() {
    return (Complex) Vg.clone();
  }

  public final Complex getZg() {
    return (Complex) Zg.clone();
  }

}

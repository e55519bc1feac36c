/**
 * A complex number re + j im, with the static operations that the line model needs. The angle
 * from Arg2 lies in (-pi, pi].
 */
public class Complex implements Cloneable {

  private double re;
  private double im;

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  /**
   * Builds a new object instead of calling super.clone, so no CloneNotSupportedException can
   * arise.
   */
  public Object clone() {
    return new Complex(re, im);
  }

  public double Real() {
    return re;
  }

  public double Imaginary() {
    return im;
  }

  public double Magnitude() {
    // hypot avoids the overflow or underflow that squaring each part could cause.
    return Math.hypot(re, im);
  }

  /** atan2 gives -pi for a negative real part with an imaginary part of -0.0; that angle is pi. */
  public double Arg2() {
    double angle = Math.atan2(im, re);
    return angle == -Math.PI ? Math.PI : angle;
  }

  public static double Real(Complex z) {
    return z.re;
  }

  public static double Imaginary(Complex z) {
    return z.im;
  }

  public static double Magnitude(Complex z) {
    return z.Magnitude();
  }

  public static Complex Add(Complex a, Complex b) {
    return new Complex(a.re + b.re, a.im + b.im);
  }

  public static Complex Subtract(Complex a, Complex b) {
    return new Complex(a.re - b.re, a.im - b.im);
  }

  public static Complex Multiply(Complex a, double k) {
    return new Complex(a.re * k, a.im * k);
  }

  public static Complex Multiply(Complex a, Complex b) {
    return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
  }

  /**
   * d is |b|^2. A zero b makes d zero, and the parts become NaN or infinite. For example, (1 +
   * j)/(1 - j) gives d = 2, re = 0 and im = 1, which is j.
   */
  public static Complex Divide(Complex a, Complex b) {
    double d = b.re * b.re + b.im * b.im;
    return new Complex((a.re * b.re + a.im * b.im) / d, (a.im * b.re - a.re * b.im) / d);
  }

  /** e^(j theta) */
  public static Complex Exp(double theta) {
    return new Complex(Math.cos(theta), Math.sin(theta));
  }

  /**
   * The defaults are rectangular form, 3 decimals and no parentheses.
   */
  public String toString() {
    return toString(0);
  }

  public String toString(int form) {
    return toString(form, 3);
  }

  public String toString(int form, int digits) {
    return toString(form, digits, false);
  }

  /** Form 2 is polar, "m \u2220 t rad"; any other form is rectangular, "a + j b". */
  public String toString(int form, int digits, boolean parens) {
    String text;
    if (form == 2) {
      text = MaestroA.rounder(Magnitude(), digits) + " \u2220 " + MaestroA.rounder(Arg2(), digits) + " rad";
    } else {
      text = MaestroA.rounder(re, digits) + (im < 0 ? " - j " : " + j ") + MaestroA.rounder(Math.abs(im), digits);
    }
    return parens ? "(" + text + ")" : text;
  }
}

import java.awt.Font;

/**
 * The lossless line model that every panel reads. Distances d (xpos) and l (lineLength) are in
 * wavelengths from the load. ignition() recomputes everything after an input change;
 * ScanImpedance() fills the plot data.
 */
public class Trans_State {

  // Line
  public double lineZ0 = 50.0;
  public double epsilon_r = 1.0;
  public double mu_r = 1.0;
  public double frequency = 1.0e9;
  public double f_bottom = 1.0;
  public double f_top = 2.0e11;
  public double frequency_maximum = 2.0e11;
  public boolean UseExactLight = true;
  public double light_velocity;
  public double wavelength;
  /** true: the length is held in wavelengths (lineLength); false: in metres (lineLength_meters). */
  public boolean Is_Wavelength = false;
  public double lineLength_meters = 0.5;
  public double lineLength = 1.66782;
  public double lineLength_part1 = 1.667;
  public double lineLength_part2 = 0.00082;
  public int linecounter1 = 3335;
  public int linecounter2 = 820;

  // Cursor
  public double xpos = 0.0;
  public double xpos_meters = 0.0;

  // Load, generator and stubs
  public Complex ZL = new Complex(100.0, 50.0);
  public Complex YL;
  public boolean is_Load_Ztype = true;
  public boolean IsLoadShort, IsLoadOpen, IsLoadImaginary, IsLoadRegular;
  public Generator generator = new Generator();
  public Stub[] stub = {new Stub(), new Stub(), new Stub()};

  // Results
  public Complex GammaL, Gammain, Zin, Yin, VPlus;
  public double VSWR;
  /** Time-average powers: 1 load, 3 incident, 4 reflected, 5 in Zg, 6 total from the generator. */
  public double[] Pw = new double[7];

  // Plot data from ScanImpedance
  public double[] x, y1, y2;
  public double maxR, maxX, minX;

  // View flags
  public boolean OptionOne = true, OptionTwo, OptionThree;
  public boolean IsLengthTooLarge, IsLengthTooSmall, IsLengthTooLarge2, IsLengthTooSmall2;
  public boolean LicenseExpired;

  public Font ttfFont, sanSerifFont, serifFont, symbolFont, italicFont;

  private static final int SAMPLES = 500;
  /**
   * Shared safely, because no method of Complex changes its parts after construction.
   */
  private static final Complex ONE = new Complex(1.0, 0.0);

  public Trans_State() {
    // All derived fields, including YL and GammaL, are set before any panel reads them.
    ignition();
  }

  /** 1/z, with an infinite partner for zero and zero for an infinite value. */
  private static Complex inverse(Complex z) {
    // An infinite real part stands for an open load. Its inverse, via the check below, is 0, which
    // makes IsLoadOpen true.
    if (z.Real() == 0.0 && z.Imaginary() == 0.0) {
      return new Complex(Double.POSITIVE_INFINITY, 0.0);
    }
    if (Double.isInfinite(z.Magnitude())) {
      return new Complex(0.0, 0.0);
    }
    return Complex.Divide(ONE, z);
  }

  /** The reflection coefficient at distance d from the load: GammaL e^(-j4 pi d). */
  private Complex gamma(double d) {
    return Complex.Multiply(GammaL, Complex.Exp(-4.0 * Math.PI * d));
  }

  /** Z0 (1 + gamma) / (1 - gamma) */
  private Complex impedance(Complex gamma) {
    return Complex.Multiply(Complex.Divide(Complex.Add(ONE, gamma), Complex.Subtract(ONE, gamma)), lineZ0);
  }

  public void ignition() {
    // For example, exact light, εr = 1 and 1 GHz give a wavelength of 0.299792458 m, so 0.5 m is
    // 1.66782 wavelengths, the default.
    light_velocity = UseExactLight ? 2.99792458e8 : 3.0e8;
    wavelength = light_velocity / (Math.sqrt(epsilon_r * mu_r) * frequency);
    if (Is_Wavelength) {
      lineLength_meters = lineLength * wavelength;
    } else {
      lineLength = lineLength_meters / wavelength;
    }
    // xpos is always the input in wavelengths; only its metre value is derived.
    xpos_meters = xpos * wavelength;

    if (is_Load_Ztype) {
      YL = inverse(ZL);
    } else {
      ZL = inverse(YL);
    }
    // Exactly one of the four flags is true. Imaginary means a pure reactance: real part 0 and
    // imaginary part nonzero.
    IsLoadShort = ZL.Real() == 0.0 && ZL.Imaginary() == 0.0;
    IsLoadOpen = YL.Real() == 0.0 && YL.Imaginary() == 0.0;
    IsLoadImaginary = !IsLoadShort && !IsLoadOpen && ZL.Real() == 0.0;
    IsLoadRegular = !IsLoadShort && !IsLoadOpen && !IsLoadImaginary;

    Complex Z0 = new Complex(lineZ0, 0.0);
    Complex Y0 = new Complex(1.0 / lineZ0, 0.0);
    if (is_Load_Ztype) {
      GammaL = Complex.Divide(Complex.Subtract(ZL, Z0), Complex.Add(ZL, Z0));
    } else {
      // Equal to the impedance form, but it stays finite for an open load, where ZL is infinite.
      GammaL = Complex.Divide(Complex.Subtract(Y0, YL), Complex.Add(Y0, YL));
    }
    double gl = GammaL.Magnitude();
    // For example, ZL = 100 + j50 with Z0 = 50 gives GammaL = 0.4 + j0.2, |GammaL| ≈ 0.447 and
    // VSWR ≈ 2.618. With |GammaL| = 1, VSWR is infinite.
    VSWR = (1.0 + gl) / (1.0 - gl);

    Gammain = gamma(xpos);
    Zin = impedance(Gammain);
    // (1 - Gamma)/(1 + Gamma)/Z0, computed from Gammain directly so it stays finite where Zin is
    // infinite.
    Yin = Complex.Multiply(Complex.Divide(Complex.Subtract(ONE, Gammain), Complex.Add(ONE, Gammain)), 1.0 / lineZ0);

    // The voltage at the generator end is VPlus (forward + backward). Adding the drop Zg * Ig and
    // equating to Vg gives the divisor below.
    Complex forward = Complex.Exp(2.0 * Math.PI * lineLength);
    Complex backward = Complex.Multiply(GammaL, Complex.Exp(-2.0 * Math.PI * lineLength));
    Complex Zg = generator.getZg();
    Complex sum = Complex.Add(forward, backward);
    Complex difference = Complex.Subtract(forward, backward);
    VPlus = Complex.Divide(generator.getVg(), Complex.Add(sum, Complex.Multiply(Complex.Divide(Zg, Z0), difference)));
    Complex Ig = Complex.Multiply(Complex.Divide(VPlus, Z0), difference);

    // For example, |VPlus| = 10 V with Z0 = 50 gives 1 W incident. With |GammaL|^2 = 0.2, 0.2 W is
    // reflected and 0.8 W reaches the load.
    Pw[3] = VPlus.Magnitude() * VPlus.Magnitude() / (2.0 * lineZ0);
    Pw[4] = gl * gl * Pw[3];
    Pw[1] = Pw[3] - Pw[4];
    Pw[5] = 0.5 * Ig.Magnitude() * Ig.Magnitude() * Zg.Real();
    Pw[6] = Pw[1] + Pw[5];
  }

  /** The unit that the plot titles pick for a largest value: 1, k, M, m, micro, n, p, f or a. */
  private static double unit(double max) {
    // Returns the first threshold not above max: 2500 gives 1e3 and 0.004 gives 1e-3. maxR and
    // maxX are never negative.
    if (max == 0.0) {
      return 1.0;
    }
    double[] units = {1.0e6, 1.0e3, 1.0, 1.0e-3, 1.0e-6, 1.0e-9, 1.0e-12, 1.0e-15};
    for (double u : units) {
      if (max >= u) {
        return u;
      }
    }
    return 1.0e-18;
  }

  /**
   * Samples R(d) and X(d) from d = 0 to lineLength. Open, short and imaginary loads have R = 0.
   * Samples that are not finite stay NaN and are kept out of the maxima.
   */
  public void ScanImpedance() {
    x = new double[SAMPLES + 1];
    y1 = new double[SAMPLES + 1];
    y2 = new double[SAMPLES + 1];
    maxR = 0.0;
    maxX = 0.0;
    for (int i = 0; i <= SAMPLES; i++) {
      // 501 samples, both ends included, spaced lineLength / 500 apart.
      x[i] = lineLength * i / SAMPLES;
      Complex z = impedance(gamma(x[i]));
      boolean finite = Double.isFinite(z.Real()) && Double.isFinite(z.Imaginary());
      // Non-regular loads are forced to exactly 0, so rounding residue does not show as
      // resistance.
      y1[i] = finite ? (IsLoadRegular ? z.Real() : 0.0) : Double.NaN;
      y2[i] = finite ? z.Imaginary() : Double.NaN;
      if (finite) {
        maxR = Math.max(maxR, y1[i]);
        maxX = Math.max(maxX, Math.abs(y2[i]));
      }
    }
    double unitR = unit(maxR);
    double unitX = unit(maxX);
    minX = Double.MAX_VALUE;
    for (int i = 0; i <= SAMPLES; i++) {
      // NaN samples stay NaN after the division.
      y1[i] /= unitR;
      y2[i] /= unitX;
      // NaN never compares less, so NaN samples are skipped. If every sample is NaN, minX stays at
      // Double.MAX_VALUE.
      if (y2[i] < minX) {
        minX = y2[i];
      }
    }
  }
}

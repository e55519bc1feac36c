import java.awt.Font;

/**
 * The shared fonts. They are assigned when the class loads, because other classes copy them into
 * static final fields as they load.
 */
public class TheFonts {

  public static Font bold12, bold16, sanSerif10, sanSerif11, sanSerif12, sanSerif14, serif11, symbol12;

  static {
    setOldFonts();
  }

  /** The logical SansSerif font draws the Greek letters, infinity and the angle sign. */
  public static void setOldFonts() {
    bold12 = new Font("SansSerif", Font.BOLD, 12);
    bold16 = new Font("SansSerif", Font.BOLD, 16);
    sanSerif10 = new Font("SansSerif", Font.PLAIN, 10);
    sanSerif11 = new Font("SansSerif", Font.PLAIN, 11);
    sanSerif12 = new Font("SansSerif", Font.PLAIN, 12);
    sanSerif14 = new Font("SansSerif", Font.PLAIN, 14);
    serif11 = new Font("Serif", Font.PLAIN, 11);
    // A SansSerif face under the symbol name, so the helpers that use symbol12 draw Unicode
    // symbols.
    symbol12 = new Font("SansSerif", Font.PLAIN, 12);
  }
}

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;

/**
 * Drawing helpers. Each text helper draws its pieces one after another from (x, y) on the baseline
 * at size points; a subscript or superscript piece is 3 points smaller and shifted down or up by a
 * third of size. The fonts are set by LineImpedance before any panel is built.
 */
public class MaestroG {

  /**
   * piece calls deriveFont on these, so each must be set before the first text is drawn.
   */
  public static Font serifFont, sanSerifFont, italicFont;

  /** When true, every piece is drawn 2 points larger. */
  public static boolean useBiggerFont;

  /**
   * AWT y grows downward, so a positive shift moves a subscript down and SUPER moves a superscript
   * up.
   */
  private static final int SUB = 1, SUPER = -1;

  /**
   * Draws one piece in font f, shifted by shift thirds of size (0 on the baseline), and returns
   * the x where the next piece begins. An empty piece draws nothing. The font of g is restored.
   */
  private static int piece(String s, Font f, int shift, Graphics g, int size, int x, int y) {
    // Returning x unchanged lets callers pass "" to skip a leading or middle piece.
    if (s.length() == 0) {
      return x;
    }
    Font old = g.getFont();
    // Only the font's face is used; the size always comes from size. At size 12, base pieces are
    // 12 pt and shifted pieces 9 pt; with useBiggerFont they are 14 pt and 11 pt.
    g.setFont(f.deriveFont((float) (size + (useBiggerFont ? 2 : 0) - (shift == 0 ? 0 : 3))));
    // Integer division rounds toward zero. Size 12 shifts by 4 px; size 11 shifts by 3 px either
    // way.
    g.drawString(s, x, y + shift * size / 3);
    // The width is measured in the piece's own font, before the old font is restored, so the next
    // piece starts exactly after this one.
    int next = x + g.getFontMetrics().stringWidth(s);
    g.setFont(old);
    return next;
  }

  public static void subscripter(String a, String sub, String c, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(sub, sanSerifFont, SUB, g, size, x, y);
    piece(c, sanSerifFont, 0, g, size, x, y);
  }

  public static void subscripterSS3(String a, String sub, String c, Graphics g, int size, int x, int y) {
    subscripter(a, sub, c, g, size, x, y);
  }

  public static void superscripter(String a, String sup, String c, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(sup, sanSerifFont, SUPER, g, size, x, y);
    piece(c, sanSerifFont, 0, g, size, x, y);
  }

  public static void SansMiditalic(String a, String mid, String c, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(mid, italicFont, 0, g, size, x, y);
    piece(c, sanSerifFont, 0, g, size, x, y);
  }

  public static void SansMiditalicSuper(String a, String sup, String mid, String c, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(sup, sanSerifFont, SUPER, g, size, x, y);
    // The empty first piece is skipped, so mid starts right after the superscript.
    SansMiditalic("", mid, c, g, size, x, y);
  }

  public static void SansNosansSymb2(String a, String b, String c, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(b, serifFont, 0, g, size, x, y);
    // symbol12 supplies only the face; its own 12 pt is replaced by size.
    piece(c, TheFonts.symbol12, 0, g, size, x, y);
  }

  public static void subscripterSanSym2(String a, String sub, String c, String sym, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(sub, sanSerifFont, SUB, g, size, x, y);
    x = piece(c, sanSerifFont, 0, g, size, x, y);
    piece(sym, TheFonts.symbol12, 0, g, size, x, y);
  }

  public static void subscripterSanSymUnit(String a, String sub, String sym, String d, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(sub, sanSerifFont, SUB, g, size, x, y);
    x = piece(sym, TheFonts.symbol12, 0, g, size, x, y);
    piece(d, sanSerifFont, 0, g, size, x, y);
  }

  public static void subscripterSanSym2IT(String a, String it, String c, String sub, String e, String sym, Graphics g, int size, int x, int y) {
    x = piece(a, sanSerifFont, 0, g, size, x, y);
    x = piece(it, italicFont, 0, g, size, x, y);
    x = piece(c, sanSerifFont, 0, g, size, x, y);
    subscripterSanSym2("", sub, e, sym, g, size, x, y);
  }

  /** Adds comp to c, whose layout is a GridBagLayout, with these constraints and weights of 1. */
  public static void addComponent(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight, int fill, int anchor) {
    // The constructor takes anchor before fill, the reverse of this method's parameters. Weights
    // of 1 share spare space evenly.
    c.add(comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, 1.0, 1.0, anchor, fill,
        new java.awt.Insets(0, 0, 0, 0), 0, 0));
  }
}

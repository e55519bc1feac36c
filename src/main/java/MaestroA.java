import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number helpers. */
public class MaestroA {

  /** Rounds value to the given number of decimals, half away from zero; NaN and infinities pass. */
  public static double rounder(double value, int digits) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      return value;
    }
    // valueOf works from the double's decimal text, so 2.675 rounded to 2 digits gives 2.68.
    return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
  }
}

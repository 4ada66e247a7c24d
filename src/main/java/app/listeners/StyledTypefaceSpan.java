/*
 * A text span that draws and measures text in a fixed typeface. Bold or italic styles that the
 * paint's previous typeface had, but the new one lacks, are simulated on the paint.
 */
package app.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class StyledTypefaceSpan extends TypefaceSpan {
   public final Typeface typeface;

   public StyledTypefaceSpan(Typeface typeface) {
      super("");
      this.typeface = typeface;
   }

   /**
    * The old typeface's style mask has the new style's bits removed. For example, an old
    * BOLD_ITALIC (3) with a new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is turned on. A
    * paint with no typeface leaves nothing to fake.
    */
   public static void applyTypeface(Paint paint, Typeface typeface) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle = 0;
      if (oldTypeface != null) {
         oldStyle = oldTypeface.getStyle();
      }

      // styles the old typeface had but the new one lacks are faked
      int newStyle = typeface.getStyle();
      oldStyle &= ~newStyle;
      if ((oldStyle & Typeface.BOLD) != 0) {
         paint.setFakeBoldText(true);
      }

      if ((oldStyle & Typeface.ITALIC) != 0) {
         // A skew of -0.25 slants the glyphs to imitate italic; neither fake setting is ever
         // turned off here.
         paint.setTextSkewX(-0.25F);
      }

      paint.setTypeface(typeface);
   }

   /**
    * Drawing and measuring apply the same change, so measured widths match the drawn text.
    */
   @Override
   public final void updateDrawState(TextPaint paint) {
      applyTypeface(paint, this.typeface);
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      applyTypeface(paint, this.typeface);
   }
}

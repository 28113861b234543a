/*
 * Single-argument function whose behavior is fixed by the kind byte. Kinds 0 and 2 draw the target
 * layout at (originX, originY), and kind 1 centers it within that width and height. Every other
 * kind appends a text selection outline to a target path, using originX and originY as start and
 * end text offsets.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class SelectionDrawer implements Function1 {
   public Object target;
   public int originX;
   public int originY;
   public final byte $$delegateFlag;

   public SelectionDrawer(byte kind) {
      this.$$delegateFlag = kind;
   }

   @Override
   public final Object invoke(Object receiver) {
      byte kind = this.$$delegateFlag;
      Object result;
      switch(kind) {
      case 0:
         CanvasOps.drawLayout((CanvasOps)receiver, (SizedLayout)this.target, this.originX, this.originY);
         result = Unit.INSTANCE;
         break;
      case 1: {
         SizedLayout layout = (SizedLayout)this.target;
         // Centers the layout inside the available width and height
         int x = MathHelper.round((this.originX - layout.width) / 2.0F);
         int y = MathHelper.round((this.originY - layout.height) / 2.0F);
         CanvasOps.drawLayout((CanvasOps)receiver, layout, x, y);
         result = Unit.INSTANCE;
         break;
      }
      case 2:
         CanvasOps.drawLayout((CanvasOps)receiver, (SizedLayout)this.target, this.originX, this.originY);
         result = Unit.INSTANCE;
         break;
      default: {
         Path3 targetPath = (Path3)this.target;
         int start = this.originX;
         int end = this.originY;
         TextLayoutRange range = (TextLayoutRange)receiver;
         TextStorage storage = range.storage;
         // Offsets are mapped before the check, which requires 0 <= start <= end <= text length;
         // mapped start 5 with end 3 fails.
         int mappedStart = range.mapOffset(start);
         int mappedEnd = range.mapOffset(end);
         CharSequence text = storage.text;
         if (mappedStart < 0 || mappedStart > mappedEnd || mappedEnd > text.length()) {
            int length = text.length();
            ArgumentErrors.fail(PathUtils.concatBuilder("start(", mappedStart, ") or end(", mappedEnd, ") is out of range [0..").append(length).append("], or start > end!").toString());
         }

         Path path = new Path();
         TextLayoutCache cache = storage.cache;
         cache.layout.getSelectionPath(mappedStart, mappedEnd, path);
         int offsetY = cache.offsetY;
         // The vertical shift is applied only when it is nonzero and the path has content.
         if (offsetY != 0 && !path.isEmpty()) {
            path.offset(0.0F, offsetY);
         }

         // Packed (x, y) offset: x in the high 32 bits stays zero, y in the low 32 bits
         long packedOffset = Float.floatToRawIntBits(range.offset) & 4294967295L;
         Matrix matrix = new Matrix();
         matrix.setTranslate(Float.intBitsToFloat((int)(packedOffset >> 32)), Float.intBitsToFloat((int)(4294967295L & packedOffset)));
         path.transform(matrix);
         Offset.Companion.getClass();
         // The translated path is appended to the target's Android path with no further offset.
         targetPath.androidPath.addPath(path, 0.0F, 0.0F);
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}

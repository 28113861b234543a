/*
 * A value type wrapping one byte id; equality and hash use only that id, and the text form embeds
 * the id in a labelled wrapper.
 */
package unnamed;

public final class AndroidContentDataType implements ContentDataType {
   public byte id;

   @Override
   public final boolean equals(Object other) {
      byte id = this.id;
      return other instanceof AndroidContentDataType && id == ((AndroidContentDataType)other).id;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.id);
   }

   @Override
   public final String toString() {
      return PathUtils.wrapNumber(this.id, "AndroidContentDataType(androidAutofillType=", ")");
   }
}

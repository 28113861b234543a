/*
 * Presents a Bounds value kept in a mutable holder as insets. Each of the four edge getters reads
 * the current bounds from boundsHolder and returns the matching side, without using the density or
 * direction arguments. Equality and hashing use only the bounds, not the label. boundsHolder must
 * be set before any getter, equals or toString is called.
 */
package unnamed;

public final class BoundsLabel implements Insets2 {

  public String label;
  public MutableValue2 boundsHolder;

  @Override
  public int getLeft(DensityProvider density, Direction direction) {
    return getBounds().left;
  }

  @Override
  public int getRight(DensityProvider density, Direction direction) {
    return getBounds().right;
  }

  @Override
  public int getTop(DensityProvider density) {
    return getBounds().top;
  }

  @Override
  public int getBottom(DensityProvider density) {
    return getBounds().bottom;
  }

  public Bounds getBounds() {
    // The cast assumes the holder contains a Bounds, as setBounds stores one.
    return (Bounds)boundsHolder.getValue();
  }

  public void setBounds(Bounds bounds) {
    boundsHolder.setValue(bounds);
  }

  @Override
  public boolean equals(Object other) {
    if(other == this) {
      return true;
    }
    if(!(other instanceof BoundsLabel)) {
      return false;
    }

    return oh1.k(getBounds(), ((BoundsLabel)other).getBounds());
  }

  @Override
  public int hashCode() {
    // Hashes the bounds, as equals compares them; label must be set before printing.
    return java.util.Objects.hashCode(getBounds());
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(label);

    builder.append("(left=");
    // Passing null is fine here because the edge getters never read their arguments.
    builder.append(getLeft(null, null));
    builder.append(", top=");
    builder.append(getTop(null));
    builder.append(", right=");
    builder.append(getRight(null, null));
    builder.append(", bottom=");
    builder.append(getBottom(null));
    builder.append(")");

    return builder.toString();
  }
}

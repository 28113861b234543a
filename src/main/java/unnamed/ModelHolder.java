/*
 * Mutable holder with one public AddRingResult field, model, which starts as null.
 */
package unnamed;

public final class ModelHolder {
    public AddRingResult model;
}

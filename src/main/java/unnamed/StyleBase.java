/*
 * An abstract StyleSupport subtype that declares no members of its own.
 */
package unnamed;

public abstract class StyleBase extends StyleSupport {
}

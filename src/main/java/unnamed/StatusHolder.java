/*
 * Mutable holder for an enabled flag and a message string.
 */
package unnamed;

public final class StatusHolder {
    public boolean enabled;
    public String message;
}

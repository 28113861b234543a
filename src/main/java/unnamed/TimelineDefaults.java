/*
 * Exposes the shared TimelineDefaultsCompanion instance as the interface's Companion constant.
 */
package unnamed;

public interface TimelineDefaults {
    TimelineDefaultsCompanion Companion = TimelineDefaultsCompanion.INSTANCE;
}

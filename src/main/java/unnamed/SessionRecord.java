/*
 * Mutable record that pairs a session entry with an index, a timestamp and a count.
 */
package unnamed;

public final class SessionRecord {
   public SessionEntry entry;
   public int index;
   public long timestamp;
   public int count;
}

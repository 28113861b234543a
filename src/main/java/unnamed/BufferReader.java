/*
 * Takes a DataBuffer, a long position and a length, and returns an int.
 */
package unnamed;

public interface BufferReader {
   int read(DataBuffer buffer, long position, int length);
}

/*
 * AutoCloseable source whose prepare turns a string into a d03.
 */
package unnamed;

public interface StatementSource extends AutoCloseable {
    d03 prepare(String str);
}

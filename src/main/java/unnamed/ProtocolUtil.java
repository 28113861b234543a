/*
 * Turns a list of HttpProtocol values into protocol names, dropping HTTP_1_0, and encodes the
 * names as length-prefixed byte strings.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProtocolUtil {
    public static ArrayList filterProtocols(List list) {
        // A null list throws NullPointerException here before any work is done.
        list.getClass();
        ArrayList filtered = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((HttpProtocol) element) != HttpProtocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            names.add(((HttpProtocol) it.next()).protocolName);
        }
        return names;
    }

    public static byte[] encodeProtocols(List list) throws EOFException {
        list.getClass();
        Buffer2 buffer = new Buffer2();
        Iterator it = filterProtocols(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Each name is written as one length byte followed by its UTF-8 bytes, so "h2" becomes
            // 2, 'h', '2'.
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        // Drains every written byte into the returned array; an empty list gives an empty array.
        return buffer.readByteArray(buffer.size);
    }
}

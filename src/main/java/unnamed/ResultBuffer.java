/*
 * A mutable holder for one raw ArrayList of items, null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultBuffer {
    public ArrayList items;
}

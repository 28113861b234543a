/*
 * Index-based iterator over a CloseableList or an ArraySource; variant selects how elements are
 * read, and remove deletes the element last returned.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, KotlinIterator {
    /**
     * 0 reads with getItem, 1 with getItemAt, and 2 indexes the ArraySource items array directly;
     * variants 0 and 1 both remove through removeAt.
     */
    public byte variant;
    public boolean canRemove;
    public int index;
    public Object result;
    /**
     * Snapshot of count taken at construction and reduced only by this iterator's remove, so other
     * changes to the source are not seen.
     */
    public int size;

    public IndexedIterator(int i) {
        this.size = i;
    }

    public IndexedIterator(CloseableList closeableList, byte b) {
        this(closeableList.count);
        this.variant = b;
        this.result = closeableList;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.index;
            Object obj;
            byte b = this.variant;
            Object obj2 = this.result;
            switch (b) {
                case 0:
                    obj = ((CloseableList) obj2).getItem(index);
                    break;
                case 1:
                    obj = ((CloseableList) obj2).getItemAt(index);
                    break;
                default:
                    obj = ((ArraySource) obj2).items[index];
                    break;
            }
            this.index++;
            // Arms remove for exactly one call.
            this.canRemove = true;
            return obj;
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Stepping the index back makes the element that shifts into the freed slot come next.
            // After next returned slot 2, index is 3; remove deletes slot 2, sets index back to 2
            // and drops size by one.
            int index = this.index - 1;
            this.index = index;
            byte b = this.variant;
            Object obj = this.result;
            switch (b) {
                case 0:
                    ((CloseableList) obj).removeAt(index);
                    break;
                case 1:
                    ((CloseableList) obj).removeAt(index);
                    break;
                default:
                    ((ArraySource) obj).removeAt(index);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        CoroutineErrors.throwIllegalState("Call next() before removing an element.");
    }

    public IndexedIterator(ArraySource arraySource) {
        this(arraySource.count);
        this.variant = (byte) 2;
        this.result = arraySource;
    }
}

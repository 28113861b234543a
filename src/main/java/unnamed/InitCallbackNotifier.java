/*
 * A Runnable that updates a fixed list of FlowResult slots according to a one-byte state taken at
 * construction. With state 1, each slot's first gets the value TRUE and its second is set to
 * ReadyState(true). Any other state sets every second to PENDING and leaves first untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackNotifier implements Runnable {
    public final ArrayList callbacks;
    public final byte state;

    public InitCallbackNotifier(List initCallbacks, int flag, Throwable error) {
        Ranges.requireNotNull(initCallbacks, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change which slots run
        // visits.
        ArrayList callbacksCopy = new ArrayList(initCallbacks);
        this.callbacks = callbacksCopy;
        // flag is narrowed to a byte, so 257 becomes 1 and takes the ready branch.
        this.state = (byte) flag;
    }

    @Override
    public void run() {
        ArrayList list = this.callbacks;
        int size = list.size();
        byte currentState = this.state;

        int index = 0;
        if (currentState != 1) {
            while (index < size) {
                Object obj = list.get(index);
                FlowResult slot = (FlowResult) obj;
                InitState pendingState = InitState.PENDING;
                slot.second.state = pendingState;

                index++;
            }
        } else {
            while (index < size) {
                Object obj = list.get(index);
                FlowResult slot = (FlowResult) obj;
                Boolean trueValue = Boolean.TRUE;
                slot.first.setValue(trueValue);
                ReadyState readyState = new ReadyState(true);
                slot.second.state = readyState;

                index += 1;
            }
        }
    }
}

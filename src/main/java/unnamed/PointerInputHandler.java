/*
 * Runs a pointer gesture detector chosen by kind, using first and second as the values captured
 * for that kind. Kinds 0 and 2 and the default case build a lambda and pass it to awaitGestures.
 * Kind 1 runs an ApkDownloadContinuation as a suspending block. Each branch returns the suspension
 * marker if the call suspends, and unit once it completes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class PointerInputHandler implements PointerInputEventHandler {
	public final byte kind;
	public Object first;
	public Object second;
	
	public PointerInputHandler(byte b) {
		kind = b;
	}
	
	@Override
	public final Object invoke(Path2 scope, ContinuationHandle continuation) {
		byte kind = this.kind;
		Object unit = UnitValue.INSTANCE;
		switch (kind) {
			case 0:
				ArrayList list = (ArrayList) this.first;
				// The list's size at this moment is handed to the lambda as count.
				int currentFrameIndex = list.size();
				OneArgFunction function1 = (OneArgFunction) this.second;
				
				PointerLambda tapLambda = new PointerLambda((byte) 1);
				tapLambda.scope = scope;
				tapLambda.count = currentFrameIndex;
				tapLambda.action = function1;
				tapLambda.list = list;
				// The store-store fence orders the writes to the lambda's fields before the lambda
				// is passed on.
				VarHandle.storeStoreFence();
				
				// Here and in the default case the lambda is the third argument with a final value
				// of 7. Kind 2 passes its lambda as the second argument with 13.
				Object result = GestureHelpers.awaitGestures(scope, null, tapLambda, continuation, 7);
				return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
				
			case 1:
				Object invoke = ComposeUtils.runSuspendingBlock(new ApkDownloadContinuation(scope, (TrackerSession) this.first, (SessionController) this.second, null, (byte) 1), continuation);
				return invoke == SuspendMarker.COROUTINE_SUSPENDED ? invoke : unit;
				
			case 2:
				NumberState state = (NumberState) this.first;
				Double d = (Double) this.second;
				
				ValueLambda valueLambda = new ValueLambda((byte) 1);
				valueLambda.target = state;
				valueLambda.amount = d;
				VarHandle.storeStoreFence();
				
				Object result2 = GestureHelpers.awaitGestures(scope, valueLambda, null, continuation, 13);
				return result2 == SuspendMarker.COROUTINE_SUSPENDED ? result2 : unit;
				
			default:
				List list2 = (List) this.first;
				OneArgFunction action2 = (OneArgFunction) this.second;
				
				ListLambda listLambda = new ListLambda((byte) 13);
				listLambda.scope = scope;
				listLambda.list = list2;
				listLambda.action = action2;
				VarHandle.storeStoreFence();
				
				Object result3 = GestureHelpers.awaitGestures(scope, null, listLambda, continuation, 7);
				return result3 == SuspendMarker.COROUTINE_SUSPENDED ? result3 : unit;
		}
	}
}

/*
 * Prepares an Intent that carries a type string, a request flag and a result receiver.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.util.Set;

public abstract class ResultReceiverIntents {
    public static final IntentDefaults Companion = new IntentDefaults();
    public static final Set retryableCodes = SetBuilders.setOf(new Integer[]{7, 20});
    public static final boolean activityRequestFlag = true;

    public static void attachResultReceiver(ResultReceiver recv, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        // The flag is the constant true, so the extra is always 1.
        intent.putExtra("ACTIVITY_REQUEST_CODE", activityRequestFlag ? 1 : 0);

        // Copies the receiver through a Parcel so the extra holds a plain ResultReceiver.
        Parcel parcel = Parcel.obtain();
        recv.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets the CREATOR read from the start of what was just written.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        intent.putExtra("RESULT_RECEIVER", copy);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(0x10000);
    }
}

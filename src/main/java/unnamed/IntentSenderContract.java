package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentSenderContract extends nh1 {
    public static final b3 Companion = new b3();

    @Override
    public final Intent o(Context context, Object input) {
        vg1 input2 = (vg1) input;
        // A null input throws here, before any intent is built.
        input2.getClass();
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input2);
        intent.getClass();
        return intent;
    }

    @Override
    public final Object I(Intent intent, int p2) {
        return new k2(intent, p2);
    }
}

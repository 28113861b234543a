/*
 * Two-argument suspend lambda whose variant byte fixes both the type of target and the work done.
 * Variant 0 opens an Android text classification session for a SmartActionsFetcher. Variants 1 and
 * 2 call refreshIfStale on a DashboardViewModel or a TrendsViewModel. invoke copies the lambda
 * through create for the given continuation and runs invokeSuspend with Unit, and no branch
 * suspends.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

public final class TextClassifierSessionCoroutine extends LambdaContinuation implements ComposableLambda2 {
    public final byte variant;
    /**
     * Must match the variant, because create casts it to SmartActionsFetcher, DashboardViewModel
     * or TrendsViewModel; a mismatch fails with ClassCastException when the copy is made.
     */
    public final Object target;

    public TextClassifierSessionCoroutine(Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.target = obj;
    }

    /**
     * obj is ignored, and any variant other than 0 or 1 becomes 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new TextClassifierSessionCoroutine((SmartActionsFetcher) this.target, continuation, (byte) 0);
            case 1:
                return new TextClassifierSessionCoroutine((DashboardViewModel) this.target, continuation, (byte) 1);
            default:
                return new TextClassifierSessionCoroutine((TrendsViewModel) this.target, continuation, (byte) 2);
        }
    }

    /**
     * Only variant 0 returns what invokeSuspend produced, the new session; the other variants
     * discard it and return Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                TextClassifierSessionCoroutine textClassifierSessionCoroutine = (TextClassifierSessionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                return textClassifierSessionCoroutine.invokeSuspend(unit);
            case 1:
                TextClassifierSessionCoroutine textClassifierSessionCoroutine2 = (TextClassifierSessionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                textClassifierSessionCoroutine2.invokeSuspend(unit);
                return unit;
            default:
                TextClassifierSessionCoroutine textClassifierSessionCoroutine3 = (TextClassifierSessionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                textClassifierSessionCoroutine3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                SmartActionsFetcher smartActionsFetcher = (SmartActionsFetcher) this.target;
                Context context = smartActionsFetcher.context;
                WidgetType widgetType = smartActionsFetcher.stateStore;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 selects the "edittext" widget type and ordinal 1 selects "textview";
                // any other ordinal goes to throwUnreachable.
                int ordinal = widgetType.ordinal();
                String type;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        CoroutineErrors.throwUnreachable();
                        return null;
                    }
                    type = "textview";
                } else {
                    type = "edittext";
                }
                // The session is built from the app's package name and the chosen widget type,
                // stored on the fetcher and also returned as the lambda's result.
                return smartActionsFetcher.textClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), type).build());
            case 1:
                // Variants 1 and 2 only check the resumed value and then call the view model's
                // refreshIfStale.
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                ((DashboardViewModel) this.target).refreshIfStale();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                ((TrendsViewModel) this.target).refreshIfStale();
                return unit;
        }
    }
}

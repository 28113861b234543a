/*
 * Serves many unrelated callback and helper roles from one class. Each instance wraps one object
 * in delegate, and most methods cast delegate to the type they need and forward to it, so calling
 * a method on a holder built for a different role throws ClassCastException. The constructors fix
 * kind and usually set delegate; the byte-only constructor leaves delegate null until the caller
 * assigns it, as initialize does. Only the two retrofit callbacks read kind, to choose between
 * completing a CompletableFuture and resuming a Continuation. initialize keeps one shared holder
 * around Google sign-in Storage in the static instance, and several builders place a store-store
 * fence before publishing what they built.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.InlineClassHelperKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import dev.welmerio.halo.HaloApplication;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.coroutines.Continuation;

import okhttp3.dnsoverhttps.internal._DnsOverHttpsQueryKt;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RoutePlanner;
import okhttp3.internal.dns.DnsMessage;
import okhttp3.internal.ech.EchUntrustedException;
import okhttp3.internal.dns.DnsQuery;

import retrofit2.HttpException;

import org.json.JSONException;

public final class AppStateHolder implements VectorizedAnimationSpec<AnimationVector>, okhttp3.Callback, retrofit2.Callback, ActivityResultCallback, ExchangeFinder, RemoteCall, ProfileInstaller.DiagnosticsCallback, SupportSQLiteQuery, BaseGmsClient.ConnectionProgressReportCallbacks {
    /**
     * Shared holder created by the first initialize call and published after a store-store fence;
     * every later initialize or getInstance call returns this same object.
     */
    public static AppStateHolder instance;

    // Selects the role this instance plays; delegate holds the object for that role.
    public final byte kind;
    /**
     * Not final so that initialize can assign it after construction; its runtime type must match
     * whatever the called method casts it to.
     */
    public Object delegate;

    /**
     * The insets controller itself is the delegate (the served compat keeps it in its package-private
     * Impl30). The fence orders the constructor's writes before it is published through delegate.
     */
    public AppStateHolder(Window window, View view) {
        this.kind = (byte) 24;
        new AppStateHolder(view);
        WindowInsetsController insetsController = window.getInsetsController();
        VarHandle.storeStoreFence();
        this.delegate = insetsController;
    }

    /**
     * The value and the mask are the same flag, so true sets that flag and false clears it while
     * every other appearance flag stays as it was.
     */
    public final void setLightNavigationBars(boolean light) {
        WindowInsetsController windowInsetsController = (WindowInsetsController) this.delegate;
        windowInsetsController.setSystemBarsAppearance(light ? 16 : 0, 16);
    }

    /**
     * Same set-or-clear pattern as setLightNavigationBars, using the status-bar flag as both value
     * and mask.
     */
    public final void setLightStatusBars(boolean light) {
        WindowInsetsController windowInsetsController = (WindowInsetsController) this.delegate;
        windowInsetsController.setSystemBarsAppearance(light ? 8 : 0, 8);
    }

    /**
     * The receiver stored here is the one onResultReceived hands each result code to.
     */
    public AppStateHolder(ProfileInstallReceiver profileInstallReceiver) {
        this.kind = (byte) 15;
        this.delegate = profileInstallReceiver;
    }

    /**
     * Translates the delegate DrawContext's canvas, so everything drawn afterwards is shifted by
     * dx and dy; nothing here undoes the shift.
     */
    public final void scrollBy(float dx, float dy) {
        ((DrawContext) this.delegate).getCanvas().translate(dx, dy);
    }

    /**
     * Synchronized on this holder, so two clears on the shared instance never overlap; the Storage
     * delegate is the one set by initialize.
     */
    public final synchronized void clearPreferences() {
        Storage store = (Storage) this.delegate;
        store.clear();
    }

    /**
     * Sets only kind; delegate stays null until the caller assigns it.
     */
    public AppStateHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * The delegate deque is a stack of open scopes, so any entry left means an item was started
     * but not finished. The message reports the stack size and the scope at its head.
     */
    public final void assertDataComplete() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + currentScope());
        }
    }

    /**
     * A mismatch fails only when the found scope is -1 or -2; any other mismatch returns quietly.
     * Example: expected 3 with head -1 fails and reports 3 and -1, while expected 3 with head 5
     * returns without failing.
     */
    public final void checkScope(long expected) {
        long scope = currentScope();
        if (scope != expected) {
            if (scope != -1L) {
                if (scope != -2L) {
                    return;
                }
                scope = -2L;
            }
            Failures.failWithValues("expected non-string scope or scope ", expected, " but found ", scope);
        }
    }

    /**
     * An empty stack reads as scope 0; otherwise the head of the deque is returned without
     * removing it.
     */
    public final long currentScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        return arrayDeque.isEmpty() ? 0L : ((Long) arrayDeque.peek()).longValue();
    }

    /**
     * This method and the three other VectorizedAnimationSpec methods forward their arguments
     * unchanged to the delegate spec; isInfinite alone is answered here and is always false.
     */
    @Override
    public final AnimationVector getVelocityFromNanos(long playTime, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedAnimationSpec) this.delegate).getVelocityFromNanos(playTime, start, end, startVelocity);
    }

    /**
     * Passing the application context means the shared holder and its Storage never keep a
     * shorter-lived context. Both methods lock the class, so the nested initialize call re-enters
     * the lock it already holds.
     */
    public static synchronized AppStateHolder getInstance(Context context) {
        return initialize(context.getApplicationContext());
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    /**
     * Runs the remote begin-sign-in call: a binder wrapping the task source is built to receive
     * the reply, then a parcel is obtained from the service proxy through zba, filled and sent
     * through zbb with code 1. The BeginSignInRequest comes from delegate.
     */
    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        BaseGmsClient gmsClient = (BaseGmsClient) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) source;
        IBinder binder = (IBinder) LibraryInternals.construct("com.google.android.gms.internal.auth-api.zbam", null, taskSource);
        IInterface proxy = (IInterface) gmsClient.getService();
        BeginSignInRequest request = (BeginSignInRequest) this.delegate;
        Parcel parcel = (Parcel) LibraryInternals.call(proxy, "zba");
        // Parcel contents are read back in the order they were written, so the binder must come
        // before the request here.
        parcel.writeStrongBinder(binder);
        parcel.writeTypedObject(request, 0);
        LibraryInternals.call(proxy, "zbb", 1, parcel);
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTime, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedAnimationSpec) this.delegate).getValueFromNanos(playTime, start, end, startVelocity);
    }

    @Override
    public final long getDurationNanos(AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedAnimationSpec) this.delegate).getDurationNanos(start, end, startVelocity);
    }

    @Override
    public final AnimationVector getEndVelocity(AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return ((VectorizedAnimationSpec) this.delegate).getEndVelocity(start, end, startVelocity);
    }

    /**
     * Every response produces exactly one call on the sink: a decode IOException goes to onFailure
     * and returns early, so onResponse is never also called with a partial result. Other exception
     * types propagate to the caller.
     */
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        DnsMessage parsed;
        DnsQuery.Callback sink = (DnsQuery.Callback) this.delegate;
        try {
            parsed = _DnsOverHttpsQueryKt.decodeResponse(response);
        } catch (IOException e) {
            sink.onFailure(e);
            return;
        }
        sink.onResponse(parsed);
    }

    /**
     * The same planner that find drives route by route.
     */
    @Override
    public final RoutePlanner getRoutePlanner() {
        return (RoutePlanner) this.delegate;
    }

    /**
     * Counts every entry of the delegate's bindingTypes array.
     */
    @Override
    public final int getArgCount() {
        return ((int[]) LibraryInternals.field(this.delegate, "bindingTypes")).length;
    }

    /**
     * Lazily creates the shared holder under the class lock. Later calls return the first holder
     * and ignore the context they pass.
     */
    public static synchronized AppStateHolder initialize(Context context) {
        AppStateHolder holder = instance;
        if (holder == null) {
            holder = new AppStateHolder((byte) 0);
            Storage store = Storage.getInstance(context);
            holder.delegate = store;
            // The return values of both reads are discarded.
            store.getSavedDefaultGoogleSignInAccount();
            // Stored sign-in options are looked up only under a non-empty default account name.
            // Malformed stored options are ignored.
            // Both are Storage's own reading.
            store.getSavedDefaultGoogleSignInOptions();

            // Orders the writes that set up holder before it becomes visible through instance.
            VarHandle.storeStoreFence();
            instance = holder;
        }

        return holder;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
        // Kind 3 completes a CompletableFuture. Every other kind resumes a Continuation with a
        // failed result.
        switch (kind) {
            case 3:
                ((CompletableFuture) this.delegate).completeExceptionally(th);
                break;
            default:
                ((Continuation) this.delegate).resumeWith(ComposeUtilsKt.failedResult(th));
                break;
        }
    }

    /**
     * Clips the delegate's canvas to the given rectangle, passing op through to
     * DrawHandOns.clipRect to choose the clip operation.
     */
    public final void transformRect(float left, float top, float right, float bottom, int op) {
        DrawHandOns.clipRect(((DrawContext) this.delegate).getCanvas(), left, top, right, bottom, op);
    }

    /**
     * Reads a type byte and, for known types, a float, and packs them as a text unit value. Type 1
     * puts 1 in the upper 32 bits (4294967296) and type 2 puts 2 (8589934592).
     */
    public final long readPackedSize() {
        Parcel parcel = (Parcel) this.delegate;
        // The unit type is kept in the upper 32 bits.
        long unitType = 0;
        byte type = parcel.readByte();
        if (type == 1) {
            unitType = 4294967296L;
        } else if (type == 2) {
            unitType = 8589934592L;
        }
        // Any other type byte packs NaN and reads no float, so the parcel advances by the byte
        // alone. Example: byte 1 then 14.0f gives pack(4294967296, 14.0).
        if (unitType == 0L) {
            return TextUnitKt.pack(0L, Float.NaN);
        }
        return TextUnitKt.pack(unitType, parcel.readFloat());
    }

    /**
     * For kind 3 the future is completed with the whole Response, whether or not it was
     * successful; only the other kinds unwrap the body.
     */
    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.kind) {
            case 3:
                CompletableFuture deferred = (CompletableFuture) this.delegate;
                deferred.complete(response);
                break;
            default:
                // A response that is not successful resumes the task with an HttpException
                // carrying the response instead of its body.
                boolean successful = response.isSuccessful();
                Continuation task = (Continuation) this.delegate;
                if (successful) {
                    task.resumeWith(response.body());
                } else {
                    task.resumeWith(ComposeUtilsKt.failedResult(new HttpException(response)));
                }
                break;
        }
    }

    /**
     * Builds the application's component graph from the HaloApplication held in delegate. The
     * module is filled in before the fence so its context is visible to anything the component
     * later creates from it.
     */
    public final AppComponent buildGraph() {
        AppModule module = new AppModule();
        module.context = (HaloApplication) this.delegate;
        VarHandle.storeStoreFence();
        AppComponent componentState = new AppComponent();
        // self and owner are set before any provider is made, so each provider receives a
        // component that already has both.
        componentState.self = componentState;
        componentState.owner = module;
        // Each provider is built from the component and an integer id; the ids 0 through 38 each
        // appear exactly once in this list.
        componentState.haloConfigProvider = PathUtils.lazyProvider(componentState, 6);
        componentState.updaterConfigProvider = PathUtils.lazyProvider(componentState, 5);
        componentState.dnsConfigProvider = PathUtils.lazyProvider(componentState, 4);
        componentState.tokenStoreProvider = PathUtils.lazyProvider(componentState, 7);
        componentState.authHttpClientProvider = PathUtils.lazyProvider(componentState, 10);
        componentState.jsonProvider = PathUtils.lazyProvider(componentState, 11);
        componentState.authApiProvider = PathUtils.lazyProvider(componentState, 9);
        componentState.authRepositoryProvider = PathUtils.lazyProvider(componentState, 8);
        componentState.apiHttpClientProvider = PathUtils.lazyProvider(componentState, 3);
        componentState.serviceLocatorProvider = PathUtils.lazyProvider(componentState, 2);
        componentState.checkinApiProvider = PathUtils.lazyProvider(componentState, 1);
        componentState.checkinRepositoryProvider = PathUtils.lazyProvider(componentState, 0);
        componentState.checkinPrefsProvider = PathUtils.lazyProvider(componentState, 12);
        componentState.httpRetrySenderProvider = PathUtils.lazyProvider(componentState, 13);
        componentState.ringRepositoryProvider = PathUtils.lazyProvider(componentState, 16);
        componentState.keyRegistryProvider = PathUtils.lazyProvider(componentState, 18);
        componentState.eventBusProvider = PathUtils.lazyProvider(componentState, 19);
        componentState.syncRepositoryProvider = PathUtils.lazyProvider(componentState, 17);
        componentState.bluetoothGateProvider = PathUtils.lazyProvider(componentState, 20);
        componentState.syncMutexProvider = PathUtils.lazyProvider(componentState, 21);
        componentState.networkCacheProvider = PathUtils.lazyProvider(componentState, 22);
        componentState.configHolderProvider = PathUtils.lazyProvider(componentState, 23);
        componentState.syncNotifierProvider = PathUtils.lazyProvider(componentState, 24);
        componentState.ringSyncManagerProvider = PathUtils.lazyProvider(componentState, 15);
        componentState.syncNotificationProvider = PathUtils.lazyProvider(componentState, 25);
        componentState.inputJobProvider = PathUtils.lazyProvider(componentState, 26);
        componentState.syncCoordinatorProvider = PathUtils.lazyProvider(componentState, 14);
        componentState.phoneSyncManagerProvider = PathUtils.lazyProvider(componentState, 27);
        componentState.updaterDnsProvider = PathUtils.lazyProvider(componentState, 30);
        componentState.releaseApiProvider = PathUtils.lazyProvider(componentState, 29);
        componentState.appUpdaterProvider = PathUtils.lazyProvider(componentState, 28);
        componentState.addRingControllerProvider = PathUtils.lazyProvider(componentState, 31);
        componentState.insightApiProvider = PathUtils.lazyProvider(componentState, 32);
        componentState.contextHolderProvider = PathUtils.lazyProvider(componentState, 33);
        componentState.ouraApiProvider = PathUtils.lazyProvider(componentState, 34);
        componentState.modifierHolderProvider = PathUtils.lazyProvider(componentState, 35);
        componentState.dashboardCacheProvider = PathUtils.lazyProvider(componentState, 36);
        componentState.ringLiveProvider = PathUtils.lazyProvider(componentState, 37);
        componentState.appControllerProvider = PathUtils.lazyProvider(componentState, 38);
        // Orders all provider assignments before the component is returned and possibly shared
        // with other threads.
        VarHandle.storeStoreFence();
        return componentState;
    }

    // Shrinks the drawing area by the given insets and moves the origin to the inset corner.
    public final void resizeTo(float left, float top, float right, float bottom) {
        DrawContext drawContext = (DrawContext) this.delegate;
        Canvas transform = drawContext.getCanvas();
        // The packed size keeps width in the upper 32 bits and height in the lower 32. Example: a
        // 100 by 80 area with insets left 10, top 5, right 10, bottom 5 becomes 80 by 70, and the
        // origin then moves to (10, 5).
        float width = Float.intBitsToFloat((int) (DrawHandOns.packedSize(drawContext) >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (DrawHandOns.packedSize(drawContext) & 4294967295L)) - (bottom + top);
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        // A negative width or height, or NaN, fails these checks and throws before the size is
        // stored or the canvas moved.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int) (4294967295L & size)) >= 0.0F)) {
            InlineClassHelperKt.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        DrawHandOns.setPackedSize(drawContext, size);
        transform.translate(left, top);
    }

    /**
     * args is ignored; only the component is kept as delegate.
     */
    public AppStateHolder(AppComponent componentState, Object args) {
        this.kind = (byte) 5;
        this.delegate = componentState;
    }

    /**
     * Wraps the view in a keyboard controller and publishes it through delegate only after the
     * fence, as the window constructor does.
     */
    public AppStateHolder(View view) {
        this.kind = (byte) 18;
        SoftwareKeyboardControllerCompat viewRef = new SoftwareKeyboardControllerCompat(view);
        VarHandle.storeStoreFence();
        this.delegate = viewRef;
    }

    /**
     * Runs the host fragment manager's pending transactions immediately instead of waiting for
     * them to be scheduled.
     */
    public final void dispose() {
        ((FragmentHostCallback) this.delegate).getFragmentManager().executePendingTransactions();
    }

    /**
     * Moves the origin to the pivot, scales, then moves back, so the pivot stays fixed. Example:
     * pivot (10, 20) and scale 2 leave (10, 20) in place and send (15, 20) to (20, 20).
     */
    public final void scaleAround(float scaleX, float scaleY, long pivot) {
        Canvas transform = ((DrawContext) this.delegate).getCanvas();
        int pivotX = (int) (pivot >> 32);
        float x = Float.intBitsToFloat(pivotX);
        int pivotY = (int) (pivot & 4294967295L);
        transform.translate(x, Float.intBitsToFloat(pivotY));
        transform.scale(scaleX, scaleY);
        transform.translate(-Float.intBitsToFloat(pivotX), -Float.intBitsToFloat(pivotY));
    }

    /**
     * Same translate, transform, translate-back pattern as scaleAround, so the rotation turns
     * about the pivot rather than the origin.
     */
    public final void rotateAround(float degrees, long pivot) {
        Canvas transform = ((DrawContext) this.delegate).getCanvas();
        int pivotX = (int) (pivot >> 32);
        float x = Float.intBitsToFloat(pivotX);
        int pivotY = (int) (pivot & 4294967295L);
        transform.translate(x, Float.intBitsToFloat(pivotY));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat(pivotX), -Float.intBitsToFloat(pivotY));
    }

    /**
     * Indexes the delegate array directly; an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Object get(int i) {
        return ((Object[]) this.delegate)[i];
    }

    /**
     * Asks the delegate for its SQL through its own getSql method.
     */
    @Override
    public final String getSql() {
        return (String) LibraryInternals.call(this.delegate, "getSql");
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        // Error code 0 counts as success. On failure the result goes to the client's
        // failed-connection listener, and is dropped if none is set.
        boolean success = result.getErrorCode() == 0;
        BaseGmsClient client = (BaseGmsClient) this.delegate;
        if (success) {
            // On success the remote service is requested with a null first argument and the
            // client's own scopes.
            client.getRemoteService(null, (java.util.Set) LibraryInternals.call(client, "getScopes"));
            return;
        }
        BaseGmsClient.BaseOnConnectionFailedListener listenerHolder = (BaseGmsClient.BaseOnConnectionFailedListener) LibraryInternals.field(client, "zzx");
        if (listenerHolder != null) {
            listenerHolder.onConnectionFailed(result);
        }
    }

    /**
     * Transport failures reach the DNS sink unchanged, without going through response decoding.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        ((DnsQuery.Callback) this.delegate).onFailure(iOException);
    }

    /**
     * Binds each argument to its one-based SQLite position, choosing the bind call by type code: 1
     * long, 2 double, 3 string, 4 blob, 5 null. Any other code binds nothing at that position.
     */
    @Override
    public final void bindTo(SupportSQLiteProgram sink) {
        Object bindings = this.delegate;
        // The loop starts at 1 because bind positions are one-based, so entry 0 of each array is
        // never bound. Example: bindingTypes [0, 1, 3] leads to bindLong(1, longBindings[1]) and
        // then bindString(2, stringBindings[2]).
        for (int i = 1; i < ((int[]) LibraryInternals.field(bindings, "bindingTypes")).length; i++) {
            int type = ((int[]) LibraryInternals.field(bindings, "bindingTypes"))[i];
            if (type == 1) {
                sink.bindLong(i, ((long[]) LibraryInternals.field(bindings, "longBindings"))[i]);
            } else if (type == 2) {
                sink.bindDouble(i, ((double[]) LibraryInternals.field(bindings, "doubleBindings"))[i]);
            } else if (type != 3) {
                if (type == 4) {
                    // A null blob or string at a position whose type asks for one throws
                    // NullPointerException from requireNonNull instead of being bound as null.
                    byte[] blob = ((byte[][]) LibraryInternals.field(bindings, "blobBindings"))[i];
                    Objects.requireNonNull(blob);
                    sink.bindBlob(i, blob);
                } else if (type == 5) {
                    sink.bindNull(i);
                }
            } else {
                String str = ((String[]) LibraryInternals.field(bindings, "stringBindings"))[i];
                Objects.requireNonNull(str);
                sink.bindString(i, str);
            }
        }
    }

    /**
     * Tries routes until one connects: each plan is either ready, or connected by TCP and then
     * TLS, and a follow-up plan returned by a connect step goes to the front of the deferred plans
     * to be tried next.
     */
    @Override
    public final RealConnection find() {
        try {
            IOException firstFailure = null;
            while (!((RoutePlanner) this.delegate).isCanceled()) {
                try {
                    RoutePlanner.Plan plan = ((RoutePlanner) this.delegate).plan();
                    if (!plan.isReady()) {
                        RoutePlanner.ConnectResult step = plan.connectTcp();
                        // TLS and later steps run only when the TCP step produced neither a
                        // follow-up plan nor an error.
                        if (step.getNextPlan() == null && step.getThrowable() == null) {
                            step = plan.connectTlsEtc();
                        }
                        RoutePlanner.Plan next = step.getNextPlan();
                        Throwable failure = step.getThrowable();
                        if (failure != null) {
                            throw failure;
                        }
                        if (next != null) {
                            ((RoutePlanner) this.delegate).getDeferredPlans().addFirst(next);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException caught) {
                    if (firstFailure == null) {
                        firstFailure = caught;
                    } else {
                        kotlin.ExceptionsKt.addSuppressed(firstFailure, caught);
                    }
                    // An untrusted ECH failure ends the search at once, even when more routes
                    // remain.
                    if (caught instanceof EchUntrustedException) {
                        throw firstFailure;
                    }
                    if (!((RoutePlanner) this.delegate).hasNext(null)) {
                        throw firstFailure;
                    }
                }
            }
            // Reached only when the planner reports cancellation before any route succeeds.
            Failures.failWith("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Any throwable caught, checked or not, is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delivers an intent-sender result to the fragment that launched it.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManager registry = (FragmentManager) this.delegate;
        // pollFirst removes the oldest launch record, so results are matched to launches in launch
        // order. The record is removed even when its fragment cannot be found.
        Object request = ((ArrayDeque) LibraryInternals.field(registry, "mLaunchedFragments")).pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = (String) LibraryInternals.field(request, "mWho");
        int requestCode = (Integer) LibraryInternals.field(request, "mRequestCode");
        Fragment fragment = (Fragment) LibraryInternals.call(registry, "findFragmentByWho", who);
        // A result whose fragment is no longer found is logged and dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.getResultCode(), result.getData());
    }

    /**
     * Maps the code to its name for logging; code 9 and any unlisted code get an empty name.
     */
    @Override
    public final void onResultReceived(int code, Object e) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only the profile-not-found, IO and parse results are logged, with e as the cause; every
        // code, logged or not, is then passed on to the receiver.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) e);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        // The served receiver's diagnostics go to ProfileInstaller's logging callback.
        ((ProfileInstaller.DiagnosticsCallback) LibraryInternals.staticField(ProfileInstaller.class, "LOG_DIAGNOSTICS", null)).onDiagnosticReceived(code, data);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable leaves unchanged. The
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}

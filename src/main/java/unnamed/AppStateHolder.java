package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dev.welmerio.halo.HaloApplication;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class AppStateHolder implements VectorizedSpec, HttpCallback, CallCallback, ResultCallback, ConnectionFinder, RemoteCall, InstallDiagnostics, Descriptor, ConnectionCallbacks, ElementSource, TransformTarget {
    public static AppStateHolder instance;

    // Selects the role this instance plays; delegate holds the object for that role.
    public final byte kind;
    public Object delegate;

    /**
     * The insets controller is wrapped in a tagged reference of kind 23. The fence makes its value
     * visible before the reference is published through delegate.
     */
    public AppStateHolder(Window window, View view) {
        this.kind = (byte) 24;
        new AppStateHolder(view);
        WindowInsetsController insetsController = window.getInsetsController();
        TaggedRef controllerRef = new TaggedRef((byte) 23, false);
        controllerRef.value = insetsController;
        VarHandle.storeStoreFence();
        this.delegate = controllerRef;
    }

    public final void setLightNavigationBars(boolean light) {
        WindowInsetsController windowInsetsController = (WindowInsetsController) ((TaggedRef) this.delegate).value;
        // Sets only the light-navigation-bar flag; the mask keeps every other appearance flag as
        // it is.
        windowInsetsController.setSystemBarsAppearance(light ? 16 : 0, 16);
    }

    public final void setLightStatusBars(boolean light) {
        WindowInsetsController windowInsetsController = (WindowInsetsController) ((TaggedRef) this.delegate).value;
        // Sets only the light-status-bar flag; the mask keeps every other appearance flag as it
        // is.
        windowInsetsController.setSystemBarsAppearance(light ? 8 : 0, 8);
    }

    public AppStateHolder(ProfileInstallReceiver profileInstallReceiver) {
        this.kind = (byte) 15;
        this.delegate = profileInstallReceiver;
    }

    public final void scrollBy(float dx, float dy) {
        ((DrawContext) this.delegate).getTransform().translate(dx, dy);
    }

    /**
     * Holds both this object's monitor and the store's lock, so it cannot interleave with other
     * users of that lock.
     */
    public final synchronized void clearPreferences() {
        SignInStore store = (SignInStore) this.delegate;
        ReentrantLock reentrantLock = store.lock;
        reentrantLock.lock();
        try {
            store.prefs.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    public AppStateHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Throws while any scope is still open on the stack. The message reports the depth and the
     * innermost scope.
     */
    public final void assertDataComplete() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + currentScope());
        }
    }

    /**
     * Fails only when the current scope differs from the expected one and is -1 or -2. Any other
     * mismatch returns without error.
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

    public final long currentScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        // An empty stack reads as scope 0. Otherwise the scope is the head of the deque.
        return arrayDeque.isEmpty() ? 0L : ((Long) arrayDeque.peek()).longValue();
    }

    @Override
    public final FloatTrack velocityAt(long playTime, FloatTrack start, FloatTrack end, FloatTrack startVelocity) {
        return ((BaseVectorizedSpec) this.delegate).velocityAt(playTime, start, end, startVelocity);
    }

    public static synchronized AppStateHolder getInstance(Context context) {
        // initialize always receives the application context, never the caller's own context.
        return initialize(context.getApplicationContext());
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void accept(Object client, Object source) {
        com.google.android.gms.common.internal.a gmsClient = (GmsServiceClient) client;
        TaskSource taskSource = (TaskSource) source;
        TaskResultBinder binder = new TaskResultBinder(taskSource, (byte) 0);
        BaseServiceProxy proxy = (ServiceProxy) gmsClient.r();
        ParcelableRequest request = (ParcelableRequest) this.delegate;
        // The request parcel holds the result binder first and then the request, and is sent with
        // transaction code 1. The receiver reads them in that order.
        Parcel parcel = proxy.obtainParcel();
        int marker = ParcelHelper.marker;
        parcel.writeStrongBinder(binder);
        ParcelHelper.writeParcelable(parcel, request);
        proxy.transact(parcel, 1);
    }

    @Override
    public final FloatTrack valueAt(long playTime, FloatTrack start, FloatTrack end, FloatTrack startVelocity) {
        return ((BaseVectorizedSpec) this.delegate).valueAt(playTime, start, end, startVelocity);
    }

    @Override
    public final long durationNanos(FloatTrack start, FloatTrack end, FloatTrack startVelocity) {
        return ((BaseVectorizedSpec) this.delegate).durationNanos(start, end, startVelocity);
    }

    @Override
    public final FloatTrack endVelocity(FloatTrack start, FloatTrack end, FloatTrack startVelocity) {
        return ((BaseVectorizedSpec) this.delegate).endVelocity(start, end, startVelocity);
    }

    @Override
    public final void handleResponse(HttpCall call, HttpResponse response) {
        ParsedResponse parsed;
        ResponseSink sink = (ResponseSink) this.delegate;
        // If the body cannot be read, the sink is failed and complete is never called.
        try {
            parsed = CommonUtilsKt.readBody(response);
        } catch (IOException e) {
            sink.fail(e);
            return;
        }
        sink.complete(parsed);
    }

    @Override
    public final ConnectionPlanner getSession() {
        return (ConnectionPlanner) this.delegate;
    }

    @Override
    public final int getPriority() {
        // This is the length of the types array, which includes the unused slot 0.
        return ((QueryBindings) this.delegate).types.length;
    }

    /**
     * Builds the holder once. Later calls return the cached instance and ignore their context. The
     * store is loaded before any key is read.
     */
    public static synchronized AppStateHolder initialize(Context context) {
        AppStateHolder holder = instance;
        if (holder == null) {
            holder = new AppStateHolder((byte) 0);
            SignInStore store = SignInStore.from(context);
            holder.delegate = store;
            store.load();
            String accountName = store.read("defaultGoogleSignInAccount");
            // Stored sign-in options are looked up only under a non-empty default account name.
            if (!TextUtils.isEmpty(accountName)) {
                String optionsJson = store.read(SignInStore.scopedKey("googleSignInOptions", accountName));
                if (optionsJson != null) {
                    try {
                        GoogleSignInOptions.b(optionsJson);
                    } catch (JSONException e) {
                        // Malformed stored options are ignored.
                    }
                }
            }

            // Fields set on the holder become visible before the static instance is published.
            VarHandle.storeStoreFence();
            instance = holder;
        }

        return holder;
    }

    @Override
    public final void fail(ApiCall call, Throwable th) {
        // Kind 3 completes a DeferredResult. Every other kind resumes a ResumableTask with a
        // failed result.
        switch (kind) {
            case 3:
                ((DeferredResult) this.delegate).completeExceptionally(th);
                break;
            default:
                ((ResumableTask) this.delegate).resumeWith(ComposeUtilsKt.failedResult(th));
                break;
        }
    }

    public final void transformRect(float left, float top, float right, float bottom, int op) {
        ((DrawContext) this.delegate).getTransform().clipRect(left, top, right, bottom, op);
    }

    /**
     * Reads a type byte, then a float only when that byte is 1 or 2. Byte 1 sets the unit to 1L <<
     * 32 and byte 2 to 2L << 32. Any other byte leaves unit type 0, which returns UNSPECIFIED
     * without reading a float.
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
        if (UnitType.same(unitType, 0L)) {
            return TextSize.UNSPECIFIED;
        }
        return ViewUtils.pack(parcel.readFloat(), unitType);
    }

    @Override
    public final void complete(ApiCall call, ApiResponse response) {
        switch (this.kind) {
            case 3:
                DeferredResult deferred = (DeferredResult) this.delegate;
                deferred.complete(response);
                break;
            default:
                // A response that is not successful resumes the task with an HttpStatusException
                // carrying the response instead of its body.
                boolean successful = response.raw.successful;
                ResumableTask task = (ResumableTask) this.delegate;
                if (successful) {
                    task.resumeWith(response.body);
                } else {
                    task.resumeWith(ComposeUtilsKt.failedResult(new HttpStatusException(response)));
                }
                break;
        }
    }

    public final AppComponent buildGraph() {
        AppModule module = new AppModule();
        module.context = (HaloApplication) this.delegate;
        // The module must be fully set before the component that references it is built.
        VarHandle.storeStoreFence();
        AppComponent componentState = new AppComponent();
        componentState.self = componentState;
        componentState.owner = module;
        // Each provider is created with the index that matches its field name.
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
        // All provider fields become visible before the component is returned.
        VarHandle.storeStoreFence();
        return componentState;
    }

    // Shrinks the drawing area by the given insets and moves the origin to the inset corner.
    public final void resizeTo(float left, float top, float right, float bottom) {
        DrawContext drawContext = (DrawContext) this.delegate;
        CanvasTransform transform = drawContext.getTransform();
        // Size packs width in the high 32 bits and height in the low 32 bits. For example, 100x50
        // with insets of 10 on the left and right and 5 on the top and bottom gives 80x40.
        float width = Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) - (bottom + top);
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        // A negative or NaN width or height fails before the size is changed.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F) || !(Float.intBitsToFloat((int) (4294967295L & size)) >= 0.0F)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero");
        }
        drawContext.setSize(size);
        // The origin moves only after the size has been applied.
        transform.translate(left, top);
    }

    public AppStateHolder(AppComponent componentState, ComponentArgs args) {
        this.kind = (byte) 5;
        this.delegate = componentState;
    }

    public AppStateHolder(View view) {
        this.kind = (byte) 18;
        ViewRef viewRef = new ViewRef((byte) 9);
        viewRef.view = view;
        viewRef.owner = view;
        VarHandle.storeStoreFence();
        this.delegate = viewRef;
    }

    public final void dispose() {
        ((HostController) this.delegate).manager.flush();
    }

    public final void scaleAround(float scaleX, float scaleY, long pivot) {
        CanvasTransform transform = ((DrawContext) this.delegate).getTransform();
        // The pivot packs x in the high 32 bits and y in the low 32 bits. Moving to the pivot,
        // scaling, then moving back keeps the pivot point fixed. Reordering these steps would
        // scale about the origin.
        int pivotX = (int) (pivot >> 32);
        float x = Float.intBitsToFloat(pivotX);
        int pivotY = (int) (pivot & 4294967295L);
        transform.translate(x, Float.intBitsToFloat(pivotY));
        transform.scale(scaleX, scaleY);
        transform.translate(-Float.intBitsToFloat(pivotX), -Float.intBitsToFloat(pivotY));
    }

    public final void rotateAround(float degrees, long pivot) {
        CanvasTransform transform = ((DrawContext) this.delegate).getTransform();
        // Same pivot packing as scaleAround. The rotation happens between the two translations so
        // it turns about the pivot, not the origin.
        int pivotX = (int) (pivot >> 32);
        float x = Float.intBitsToFloat(pivotX);
        int pivotY = (int) (pivot & 4294967295L);
        transform.translate(x, Float.intBitsToFloat(pivotY));
        transform.rotate(degrees);
        transform.translate(-Float.intBitsToFloat(pivotX), -Float.intBitsToFloat(pivotY));
    }

    @Override
    public final Element get(int i) {
        return ((ElementSlot[]) this.delegate)[i];
    }

    @Override
    public final String getLabel() {
        return ((QueryBindings) this.delegate).label;
    }

    @Override
    public final void onResult(ConnectionResultInfo result) {
        // Error code 0 counts as success. On failure the result goes to the listener holder's
        // FailureListener, and is dropped if no holder is set.
        boolean success = result.errorCode == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.delegate;
        if (success) {
            client.m(null, client.w);
            return;
        }
        AppStateHolder listenerHolder = client.o;
        if (listenerHolder != null) {
            ((FailureListener) listenerHolder.delegate).onConnectionFailed(result);
        }
    }

    @Override
    public final void onError(HttpCall call, IOException iOException) {
        ((ResponseSink) this.delegate).fail(iOException);
    }

    @Override
    public final void setListener(ValueSink sink) {
        QueryBindings bindings = (QueryBindings) this.delegate;
        // Binding slots start at 1, so slot 0 is skipped. Types are 1 long, 2 double, 3 string, 4
        // blob and 5 null. Any other type binds nothing. A null string or blob in a typed slot
        // throws.
        for (int i = 1; i < bindings.types.length; i++) {
            int type = bindings.types[i];
            if (type == 1) {
                sink.putLong(i, bindings.longValues[i]);
            } else if (type == 2) {
                sink.putDouble(i, bindings.doubleValues[i]);
            } else if (type != 3) {
                if (type == 4) {
                    byte[] blob = bindings.blobValues[i];
                    Objects.requireNonNull(blob);
                    sink.putBlob(i, blob);
                } else if (type == 5) {
                    sink.putNull(i);
                }
            } else {
                String str = bindings.stringValues[i];
                Objects.requireNonNull(str);
                sink.putString(i, str);
            }
        }
    }

    /**
     * Tries plans until one connects or the call is canceled. The first IOException is kept and
     * later ones are attached to it as suppressed.
     */
    @Override
    public final Connection nextResponse() {
        try {
            IOException firstFailure = null;
            while (!((ConnectionPlanner) this.delegate).call.canceled) {
                try {
                    ConnectionPlan plan = ((ConnectionPlanner) this.delegate).plan();
                    if (!plan.isReady()) {
                        ConnectStep step = plan.connectTcp();
                        // TLS is attempted only when the TCP step produced neither a follow-up
                        // plan nor a failure.
                        if (step.nextPlan == null && step.failure == null) {
                            step = plan.connectTls();
                        }
                        ConnectionPlan next = step.nextPlan;
                        Throwable failure = step.failure;
                        if (failure != null) {
                            // An IOException thrown here is handled by the catch below. Other
                            // throwables reach the outer catch.
                            throw failure;
                        }
                        if (next != null) {
                            ((ConnectionPlanner) this.delegate).deferredPlans.addFirst(next);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException caught) {
                    if (firstFailure == null) {
                        firstFailure = caught;
                    } else {
                        ComposeUtilsKt.addSuppressedSafe(firstFailure, caught);
                    }
                    // A non-retryable failure, or having no further route, ends the search with
                    // the first failure.
                    if (caught instanceof NonRetryableException) {
                        throw firstFailure;
                    }
                    if (!((ConnectionPlanner) this.delegate).hasNext(null)) {
                        throw firstFailure;
                    }
                }
            }
            Failures.failWith("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        IntentResult result = (IntentResult) obj;
        FragmentRegistry registry = (FragmentRegistry) this.delegate;
        // Results are matched to launched requests in first-in, first-out order. With no pending
        // request, the result is logged and dropped.
        LaunchedRequest request = (LaunchedRequest) registry.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = request.who;
        int requestCode = request.requestCode;
        FragmentRecord fragment = registry.store.findFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        // A fragment that cannot be found by its who key gets nothing; the result is only logged.
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public final void reportInstallResult(int code, Exception e) {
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
        // Only codes 6, 7 and 8 are logged as errors. Unlisted codes, such as 9, get an empty
        // message. The result code is always stored.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, e);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows an Android platform Magnifier over the node's host view from a Compose node. Attach sets
 * up read observation, creates a channel and launches a RetryAction in the node's coroutine scope;
 * each later draw offers a value to that channel. updateMagnifier computes a position from
 * sizeProvider and the lazily built size, builds the magnifier through recreateMagnifier when none
 * exists, then shows or dismisses it. notifyCenterChanged reports size changes in dp through
 * centerCallback. The view and density are resolved once and cached for all of these calls.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

import java.lang.invoke.VarHandle;

public final class MagnifierNode extends ComposeViewRef implements ObserverNode, DrawNode, SemanticsNode, PositionedNode {
   public float cornerRadius;
   public float elevation;
   public boolean clippingEnabled;
   public MagnifierPlatform platform;
   public View view;
   public DensityProvider density;
   /**
    * Wraps the platform Magnifier; it is null before the first build and after onDetach, which
    * makes updateMagnifier rebuild it.
    */
   public Aggregator magnifier;
   public MutableValue2 zoomState;
   /**
    * Requested size, converted to pixels by density.toSize in recreateMagnifier.
    */
   public long size;
   public LazyValue lazySize;
   /**
    * Packed float pair: x in the high 32 bits and y in the low 32, read back with
    * Float.intBitsToFloat when showing.
    */
   public long currentPosition;
   /**
    * Last size reported to centerCallback; null until the first report.
    */
   public IntSizeHolder lastSize;
   /**
    * Created in onAttach and null before that, so draw sends nothing until the node is attached.
    */
   public yp channel;
   public TaggedLambda sizeProvider;
   public SizeCallback centerCallback;
   public float zoom;
   /**
    * When true, the single-argument Magnifier constructor is used, and size, corner radius,
    * elevation, initial zoom and clipping are not applied at build time.
    */
   public boolean useLegacy;

   @Override
   public void onAttach() {
      this.onObservedReadsChanged();
      // The channel must exist before the launch, because an UNDISPATCHED start runs the action at
      // once on the current thread until it first suspends.
      this.channel = CloseSuppressor.createChannel(0, 7, null);
      Launcher.launch(this.getCoroutineScope(), null, LaunchStart.UNDISPATCHED, new RetryAction(this, null, (byte)2), 1);
   }

   @Override
   public void onDetach() {
      Aggregator current = this.magnifier;
      // Clearing the field after dismissing forces a rebuild on the next updateMagnifier.
      if (current != null) {
         ((Magnifier)current.platformMagnifier).dismiss();
      }

      this.magnifier = null;
   }

   @Override
   public void onObservedReadsChanged() {
      MagnifierLambda lambda = new MagnifierLambda((byte)0);
      lambda.node = this;
      // The store-store fence keeps the write of lambda.node ordered before the lambda is handed
      // out.
      VarHandle.storeStoreFence();
      MeasureHelper.observeReads(this, lambda);
   }

   @Override
   public void draw(DrawContext2 context) {
      context.drawContent();
      ChannelSink sink = this.channel;
      if (sink != null) {
         // trySend never suspends; its result is passed to ChannelResults.unwrap.
         ChannelResults.unwrap(sink.trySend(rv3.a));
      }
   }

   public final long getLazySize() {
      LazyValue value = this.lazySize;
      // Built on the first call and cached, so later calls reuse the same LazyValue.
      if (value == null) {
         MagnifierLambda lambda = new MagnifierLambda((byte)2);
         lambda.node = this;
         VarHandle.storeStoreFence();
         value = LazyFactory.create(lambda);
         this.lazySize = value;
      }

      return ((o52)value.getValue()).a;
   }

   public final void recreateMagnifier() {
      Aggregator current = this.magnifier;
      // The old instance is dismissed first so the replaced window is not left showing.
      if (current != null) {
         ((Magnifier)current.platformMagnifier).dismiss();
      }

      View hostView = this.view;
      // The view and density are looked up only when missing, then kept in fields for later
      // rebuilds.
      if (hostView == null) {
         hostView = ArrangementImpl.requireView(this);
      }

      this.view = hostView;
      DensityProvider currentDensity = this.density;
      if (currentDensity == null) {
         currentDensity = ComposeUtils.requireLayoutNode(this).F;
      }

      this.density = currentDensity;
      ((AndroidMagnifierPlatform)this.platform).getClass();
      Aggregator created;
      if (this.useLegacy) {
         created = new Aggregator(new Magnifier(hostView));
      } else {
         long sizePx = currentDensity.toSize(this.size);
         float cornerRadiusPx = currentDensity.toPx(this.cornerRadius);
         float elevationPx = currentDensity.toPx(this.elevation);
         Magnifier.Builder builder = new Magnifier.Builder(hostView);
         // sizePx holds width bits in its high 32 and height bits in its low 32, and each is
         // rounded to an int; when sizePx equals the constant, the builder's default size is kept.
         if (sizePx != 9205357640488583168L) {
            builder.setSize(
               MathHelper.roundToInt(Float.intBitsToFloat((int)(sizePx >> 32))), MathHelper.roundToInt(Float.intBitsToFloat((int)(sizePx & 4294967295L)))
            );
         }

         // A NaN corner radius, elevation or zoom leaves the builder's default in place.
         if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
         }

         if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
         }

         if (!Float.isNaN(this.zoom)) {
            builder.setInitialZoom(this.zoom);
         }

         builder.setClippingEnabled(this.clippingEnabled);
         Magnifier built = builder.build();
         created = new Aggregator(built);
      }

      this.magnifier = created;
      // Reports the size of the rebuilt magnifier through notifyCenterChanged.
      this.notifyCenterChanged();
   }

   public final void updateMagnifier() {
      DensityProvider currentDensity = this.density;
      if (currentDensity == null) {
         currentDensity = ComposeUtils.requireLayoutNode(this).F;
         this.density = currentDensity;
      }

      long sourceCenter = ((o52)this.sizeProvider.invoke(currentDensity)).a;
      // Under the same mask, both sourceCenter and the lazy size must differ from the constant;
      // otherwise the else branch resets currentPosition and dismisses.
      if ((9223372034707292159L & sourceCenter) != 9205357640488583168L && (9223372034707292159L & this.getLazySize()) != 9205357640488583168L) {
         this.currentPosition = o52.f(this.getLazySize(), sourceCenter);
         o52.Companion.getClass();
         // The first show after attach or detach builds the magnifier here.
         if (this.magnifier == null) {
            this.recreateMagnifier();
         }

         Aggregator current = this.magnifier;
         if (current != null) {
            long position = this.currentPosition;
            float currentZoom = this.zoom;
            Magnifier platformMagnifier = (Magnifier)current.platformMagnifier;
            // setZoom runs on every update, so zoom changes take effect without a rebuild.
            if (!Float.isNaN(currentZoom)) {
               platformMagnifier.setZoom(currentZoom);
            }

            if ((9223372034707292159L & 9205357640488583168L) != 9205357640488583168L) {
               platformMagnifier.show(
                  Float.intBitsToFloat((int)(position >> 32)),
                  Float.intBitsToFloat((int)(position & 4294967295L)),
                  Float.intBitsToFloat((int)(9205357640488583168L >> 32)),
                  Float.intBitsToFloat((int)(9205357640488583168L & 4294967295L))
               );
            } else {
               // x comes from the high 32 bits and y from the low 32 bits of currentPosition.
               platformMagnifier.show(Float.intBitsToFloat((int)(position >> 32)), Float.intBitsToFloat((int)(position & 4294967295L)));
            }
         }

         this.notifyCenterChanged();
      } else {
         o52.Companion.getClass();
         // The magnifier is only dismissed here, not cleared, so the next valid update shows the
         // same instance again without rebuilding.
         this.currentPosition = 9205357640488583168L;
         Aggregator current = this.magnifier;
         if (current != null) {
            ((Magnifier)current.platformMagnifier).dismiss();
         }
      }
   }

   public final void notifyCenterChanged() {
      Aggregator current = this.magnifier;
      if (current != null) {
         DensityProvider currentDensity = this.density;
         if (currentDensity != null) {
            long currentSize = current.getSize();
            IntSizeHolder last = this.lastSize;
            // The callback fires on the first report or when the platform size changes; an
            // unchanged size skips it, and lastSize is updated even when no callback is set.
            if (last == null || currentSize != last.packed) {
               SizeCallback callback = this.centerCallback;
               if (callback != null) {
                  long dpSize = currentDensity.toDpSize(SizeConversions.intSizeToSize(current.getSize()));
                  DpSizeHolder holder = new DpSizeHolder();
                  holder.packed = dpSize;
                  VarHandle.storeStoreFence();
                  callback.invoke(holder);
               }

               this.lastSize = IntSizeHolder.of(current.getSize());
            }
         }
      }
   }

   @Override
   public void applySemantics(SemanticsConfig config) {
      // Puts a MagnifierLambda bound to this under MagnifierSemantics.positionKey.
      AccessibilityKey key = MagnifierSemantics.positionKey;
      MagnifierLambda lambda = new MagnifierLambda((byte)1);
      lambda.node = this;
      VarHandle.storeStoreFence();
      config.set(key, lambda);
   }

   @Override
   public void onPositioned(LayoutCoordinatesRef coordinates) {
      // Stores the latest layout coordinates into zoomState on each placement.
      this.zoomState.setValue(coordinates);
   }
}

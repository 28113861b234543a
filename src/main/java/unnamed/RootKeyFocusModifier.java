/*
 * Connects an Android compose view to key and focus handling: it maps navigation keys to
 * focus-move codes, tries to move focus inside compose, and can fall back to the Android view
 * hierarchy and then to wrap-around. It also turns bounds requests into on-screen rectangle
 * requests on the view. It lays out its child at the child's own size using a root modifier built
 * once in the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.invoke.VarHandle;

public final class RootKeyFocusModifier extends ComposeViewRef implements Processor, InspectableModifier, FocusKeyHandler, ParentDataHolder, ConsumedInsetsProvider {
   public final AndroidComposeView composeView;
   public final FocusLambda rootModifier;

   public RootKeyFocusModifier(AndroidComposeView view) {
      this.composeView = view;
      // This kind 9 lambda carries this node as payload; the fence orders that store before the
      // final field store, so any thread seeing rootModifier also sees its payload.
      FocusLambda modifier = new FocusLambda((byte)9);
      modifier.payload = this;
      VarHandle.storeStoreFence();
      this.rootModifier = modifier;
   }

   @Override
   public final boolean moveFocusForKeyEvent(KeyEvent event) {
      int[] keyCodes = FocusKeyCodes.keyCodes;
      long keyId = UiHelpersKt.getKeyEventId(event);
      KeyEventCodes.Companion.getClass();
      // This is the fallback FocusFinder direction code used when a focus move has no matching key
      // code.
      int defaultFocusCode = 2;
      FocusMove direction;
      // The mapping is: up gives 2, down gives 1, Tab gives 1 or 2 with Shift, right gives 4 and
      // left gives 3. Page down or numpad enter gives 5, page up gives 6, home or end gives 7, and
      // back gives 8. Any other key gives null, and the event is not handled.
      if (KeyEventCodes.matches(keyId, KeyEventCodes.UP)) {
         FocusMove.Companion.getClass();
         direction = FocusMove.of(2);
      } else if (KeyEventCodes.matches(keyId, KeyEventCodes.DOWN)) {
         FocusMove.Companion.getClass();
         direction = FocusMove.of(1);
      } else if (KeyEventCodes.matches(keyId, KeyEventCodes.TAB)) {
         boolean shiftPressed = event.isShiftPressed();
         FocusMove.Companion.getClass();
         direction = FocusMove.of(shiftPressed ? 2 : 1);
      } else if (KeyEventCodes.matches(keyId, KeyEventCodes.RIGHT)) {
         FocusMove.Companion.getClass();
         direction = FocusMove.of(4);
      } else if (KeyEventCodes.matches(keyId, KeyEventCodes.LEFT)) {
         FocusMove.Companion.getClass();
         direction = FocusMove.of(3);
      } else if (!KeyEventCodes.matches(keyId, KeyEventCodes.PAGE_DOWN) && !KeyEventCodes.matches(keyId, KeyEventCodes.NUMPAD_ENTER)) {
         if (!KeyEventCodes.matches(keyId, KeyEventCodes.PAGE_UP) && !KeyEventCodes.matches(keyId, KeyEventCodes.NUMPAD_PAGE_UP)) {
            if (!KeyEventCodes.matches(keyId, KeyEventCodes.MOVE_HOME) && !KeyEventCodes.matches(keyId, KeyEventCodes.NUMPAD_HOME) && !KeyEventCodes.matches(keyId, KeyEventCodes.MOVE_END)) {
               if (!KeyEventCodes.matches(keyId, KeyEventCodes.BACK) && !KeyEventCodes.matches(keyId, KeyEventCodes.NUMPAD_BACK)) {
                  direction = null;
               } else {
                  FocusMove.Companion.getClass();
                  direction = FocusMove.of(8);
               }
            } else {
               FocusMove.Companion.getClass();
               direction = FocusMove.of(7);
            }
         } else {
            FocusMove.Companion.getClass();
            direction = FocusMove.of(6);
         }
      } else {
         FocusMove.Companion.getClass();
         direction = FocusMove.of(5);
      }

      if (direction != null) {
         byte directionValue = direction.value;
         int actionType = UiHelpersKt.getKeyActionType(event);
         FocusDirectionKeys.Companion.getClass();
         // Only action type 2 moves focus; other actions of a mapped key fall through to false.
         if (actionType == 2) {
            AndroidComposeView view = this.composeView;
            ((FocusOwnerNode)view.getFocusOwner()).clearFocusForInput();
            AnchorRange focusRect = view.getEmbeddedViewFocusRect();
            FocusOwnerRef focusOwner = view.getFocusOwner();
            FocusLambda onFound = new FocusLambda((byte)8);
            onFound.payload = direction;
            VarHandle.storeStoreFence();
            // A null result counts as handled without a sound. True plays the navigation sound,
            // flagged as a repeat when the key's repeat count is above zero.
            Boolean moved = ((FocusOwnerNode)focusOwner).moveFocusInBounds(directionValue, focusRect, onFound);
            if (moved == null) {
               return true;
            }

            if (moved) {
               view.getPlayNavigationSoundEffect$ui().invoke(direction, event.getRepeatCount() > 0);
               return true;
            }

            // When compose cannot move and the direction passes isStableState, the direction
            // becomes a FocusFinder direction code (2 by default), and the search runs from this
            // view across the root view.
            if (UiHelpersKt.isStableState(directionValue)) {
               Integer keyCode = FocusKeyCodes.toKeyCode(directionValue);
               int focusCode = keyCode != null ? keyCode.intValue() : defaultFocusCode;
               FocusFinder finder = FocusFinder.getInstance();
               // The root view is cast to ViewGroup because findNextFocus takes a ViewGroup root.
               View rootView = view.getRootView();
               View next = finder.findNextFocus((ViewGroup)rootView, view.getView(), focusCode);
               // nothing else to focus in the hierarchy: wrap around inside compose
               if (next == null || next.equals(view)) {
                  return ((FocusOwnerNode)view.getFocusOwner()).wrapAroundFocus(directionValue);
               }
            }
         }
      }

      return false;
   }

   @Override
   public final Object inspectorName() {
      return "androidx.compose.ui.layout.WindowInsetsRulers";
   }

   @Override
   public final void applySemantics(SemanticsReceiver receiver) {
   }

   @Override
   public final boolean onPreviewKeyEvent(KeyEvent event) {
      // Preview key events are never consumed here.
      return false;
   }

   @Override
   public final Object process(ScopeHandle scope, BoundsProvider boundsProvider, ContinuationHandle continuation) {
      // The requested bounds are shifted by the scope's first offset and then truncated to integer
      // pixels; for example, a left of 10.7 becomes 10. The view is then asked to show that
      // rectangle, with immediate set to false.
      long offset = ComposeUtilsKt.getFirstOffset(scope);
      AnchorRange bounds = (AnchorRange)boundsProvider.invoke();
      AnchorRange translated;
      if (bounds != null) {
         translated = bounds.translate(offset);
      } else {
         translated = null;
      }

      // Null bounds make no screen request, and Unit is returned either way.
      if (translated != null) {
         Rect rect = new Rect((int)translated.left, (int)translated.top, (int)translated.right, (int)translated.bottom);
         this.composeView.requestRectangleOnScreen(rect, false);
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final MeasureOutcome measure(LayoutMeasurer measurer, MeasureInput measurable, long constraints) {
      // The child is measured with the incoming constraints and reported at exactly its measured
      // width and height. The placement lambda holds the placeable for later placement, and the
      // fence publishes it first.
      SizedLayout placeable = measurable.measure(constraints);
      int width = placeable.width;
      int height = placeable.height;
      MeasureLambda placement = new MeasureLambda((byte)0);
      placement.placeable = placeable;
      VarHandle.storeStoreFence();
      return measurer.layout(width, height, EmptyMaps.EMPTY, this.rootModifier, placement);
   }
}

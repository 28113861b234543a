/*
 * Snapshots a pointer event: classification, button state and meta state are copied from the
 * underlying MotionEvent, and a type code is chosen in the constructor. With a MotionEvent, the
 * code comes from its masked action and classification. Without one, it comes from scanning the
 * pointer list for a release or press.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEventClassifier {
    public final List pointers;
    public final ce1 eventSource;
    /**
     * These three stay 0 when getEvent returns null, as it does when eventSource is null.
     */
    public final int classification, buttonState, metaState;
    /**
     * Set by the constructor; the branches below produce codes from 0 to 12.
     */
    public byte type;
    public PointerEventClassifier(List pointers, ce1 event) {
        this.pointers = pointers; this.eventSource = event;
        MotionEvent androidEvent = getEvent();
        classification = androidEvent != null ? androidEvent.getClassification() : 0;
        MotionEvent androidEvent2 = getEvent();
        buttonState = androidEvent2 != null ? androidEvent2.getButtonState() : 0;
        MotionEvent androidEvent3 = getEvent();
        metaState = androidEvent3 != null ? androidEvent3.getMetaState() : 0;

        MotionEvent androidEvent4 = getEvent();
        byte resolvedType;
        if (androidEvent4 == null) {
            // Without a platform event the type is derived from the pointer changes
            List pointers2 = pointers; int n = pointers2.size(); int i = 0;
            // Scans in list order and stops at the first pointer that is released (2) or pressed
            // (1); each pointer is tested for release before press. An empty list, or no match,
            // yields 3.
            while (true) {
                if (i >= n) {
                    Classifier.Companion.getClass();
                    resolvedType = 3;
                    break;
                }
                DataChunk event2 = (DataChunk) pointers2.get(i);
                if (CacheChecks.isReleased(event2)) {
                    Classifier.Companion.getClass();
                    resolvedType = 2;
                    break;
                } else {
                    if (CacheChecks.isPressed(event2)) {
                        Classifier.Companion.getClass();
                        resolvedType = 1;
                        break;
                    }
                    i++;
                }
            }
        } else {
            // Classification values 3 and 5 select the two alternate code sets; any other
            // classification uses the plain codes.
            boolean isTouch = androidEvent4.getClassification() == 3;
            boolean isStylus = androidEvent4.getClassification() == 5;
            // Masked actions follow the MotionEvent constants: 0 down, 1 up, 2 move, 5 pointer
            // down, 6 pointer up, 7 hover move, 8 scroll, 9 hover enter and 10 hover exit.
            switch (androidEvent4.getActionMasked()) {
                case 0: {
                    if (isTouch) {
                        Classifier.Companion.getClass();
                        resolvedType = 10;
                        break;
                    }
                    if (isStylus) {
                        Classifier.Companion.getClass();
                        resolvedType = 7;
                        break;
                    }
                    Classifier.Companion.getClass();
                    resolvedType = 1;
                    break;
                }
                case 1: {
                    if (isTouch) {
                        Classifier.Companion.getClass();
                        resolvedType = 12;
                        break;
                    }
                    if (isStylus) {
                        Classifier.Companion.getClass();
                        resolvedType = 9;
                        break;
                    }
                    Classifier.Companion.getClass();
                    resolvedType = 2;
                    break;
                }
                // Move and hover move share the codes 11, 8 or 3, depending on classification.
                case 2:
                case 7: {
                    ClassifierHelper classifyMotion = Classifier.Companion;
                    if (isTouch) {
                        classifyMotion.getClass();
                        resolvedType = 11;
                        break;
                    }
                    if (!isStylus) {
                        classifyMotion.getClass();
                        resolvedType = 3;
                        break;
                    }
                    classifyMotion.getClass();
                    resolvedType = 8;
                    break;
                }
                // A secondary pointer going down gets the same codes as the first pointer down:
                // 10, 7 or 1.
                case 5: {
                    ClassifierHelper classifyMotion = Classifier.Companion;
                    if (isTouch) {
                        classifyMotion.getClass();
                        resolvedType = 10;
                        break;
                    }
                    if (isStylus) {
                        classifyMotion.getClass();
                        resolvedType = 7;
                        break;
                    }
                    if (isStylus) {
                        classifyMotion.getClass();
                        resolvedType = 8;
                        break;
                    }
                    classifyMotion.getClass();
                    resolvedType = 1;
                    break;
                }
                // A secondary pointer going up maps like a full release: 12, 9 or 2.
                case 6: {
                    ClassifierHelper classifyMotion = Classifier.Companion;
                    if (isTouch) {
                        classifyMotion.getClass();
                        resolvedType = 12;
                        break;
                    }
                    if (isStylus) {
                        classifyMotion.getClass();
                        resolvedType = 9;
                        break;
                    }
                    if (isStylus) {
                        classifyMotion.getClass();
                        resolvedType = 8;
                        break;
                    }
                    classifyMotion.getClass();
                    resolvedType = 2;
                    break;
                }
                // Scroll, hover enter and hover exit ignore classification.
                case 8: {
                    Classifier.Companion.getClass();
                    resolvedType = 6;
                    break;
                }
                case 9: {
                    Classifier.Companion.getClass();
                    resolvedType = 4;
                    break;
                }
                case 10: {
                    Classifier.Companion.getClass();
                    resolvedType = 5;
                    break;
                }
                // Any action not listed above, such as cancel, yields 0.
                default: {
                    Classifier.Companion.getClass();
                    resolvedType = 0;
                    break;
                }
            }
        }
        type = resolvedType;
    }

    /**
     * Casts eventSource.k to StateHolder and returns its secondary as a MotionEvent, or null when
     * eventSource is null. Each call repeats the lookup.
     */
    public final MotionEvent getEvent() {
        ce1 pointerInputEvent = eventSource;
        return pointerInputEvent != null ? (MotionEvent) ((StateHolder) pointerInputEvent.k).secondary : null;
    }
}

/*
 * Implements the platform's view translation callback for a Compose host view. Each handler
 * records a new status on the view's translation manager. It then walks every captured node's
 * semantics configuration and calls the matching translation action. Clear acts on nodes that have
 * any translation state. Hide and show act only on nodes whose state is the opposite of their
 * target, passing that target as a Boolean. Callback results are ignored, and every handler
 * returns true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ContentTranslationCallback implements ViewTranslationCallback {
    /**
     * The class holds no per-view state, so one shared instance serves every view.
     */
    public static final ContentTranslationCallback INSTANCE = new ContentTranslationCallback();

    @Override
    public final boolean onClearTranslation(View view) {
        // The view must be an AndroidComposeView, or the cast throws ClassCastException.
        TranslationManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui();
        // The status is set before the walk, so it changes even when no nodes are captured.
        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ViewNodeMap nodes = manager.capturedNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        // A metadata array of length 1 gives lastGroup -1, so no slot is visited.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            // Visits every occupied slot of the captured node map, eight slots per metadata word.
            while (true) {
                long slots = metadata[group];
                // The mask holds the top bit of each of the eight bytes. A word is skipped only
                // when every byte has its top bit set and its lowest bit clear. Any byte below 128
                // therefore keeps the word.
                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    // This gives 8 slots for words before lastGroup and 7 for lastGroup itself,
                    // because ~0 >>> 31 is 1. For example, a metadata length of 3 makes lastGroup
                    // 1: group 0 scans 8 slots and group 1 scans 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        // The low byte describes the current slot, and a value below 128 marks it
                        // as occupied.
                        if ((slots & 255L) < 128L) {
                            // The value index is group times 8 plus slot; for example, group 1
                            // slot 2 reads values[10].
                            SemanticsConfiguration config = ((ResultPair) values[(group << 3) + slot]).entry.semantics.config;
                            Object translationState = config.get(SemanticKeys.TRANSLATION_STATE);
                            // Any non-null state, true or false, qualifies for clearing.
                            if (translationState != null) {
                                TranslationAction action = (TranslationAction) config.get(ActionKeys.CLEAR_TRANSLATION_ACTION);
                                if (action != null) {
                                    Function0 callback = (Function0) action.callback;
                                    if (callback != null) {
                                        Boolean handled = (Boolean) callback.invoke();
                                    }
                                }
                            }
                        }

                        slots >>= 8;
                    }

                    // A count below 8 means lastGroup was just scanned, so the walk stops.
                    if (slotCount != 8) {
                        return true;
                    }
                }

                if (group == lastGroup) {
                    return true;
                }

                ++group;
            }
        }

        return true;
    }

    @Override
    public final boolean onHideTranslation(View view) {
        TranslationManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui();
        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL;
        ViewNodeMap nodes = manager.capturedNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long slots = metadata[group];
                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((slots & 255L) < 128L) {
                            SemanticsConfiguration config = ((ResultPair) values[(group << 3) + slot]).entry.semantics.config;
                            Object translationState = config.get(SemanticKeys.TRANSLATION_STATE);
                            // Only nodes whose state is TRUE are switched back; false or missing
                            // states are left alone.
                            if (Intrinsics.areEqual(translationState, Boolean.TRUE)) {
                                TranslationAction action = (TranslationAction) config.get(ActionKeys.TRANSLATION_ACTION);
                                if (action != null) {
                                    Function1 callback = (Function1) action.callback;
                                    if (callback != null) {
                                        Boolean handled = (Boolean) callback.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }

                        slots >>= 8;
                    }

                    if (slotCount != 8) {
                        return true;
                    }
                }

                if (group == lastGroup) {
                    return true;
                }

                ++group;
            }
        }

        return true;
    }

    @Override
    public final boolean onShowTranslation(View view) {
        TranslationManager manager = ((AndroidComposeView) view).getContentCaptureManager$ui();
        // This handler records SHOW_TRANSLATED, unlike the other two.
        manager.translationStatus = TranslationStatus.SHOW_TRANSLATED;
        ViewNodeMap nodes = manager.capturedNodes();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long slots = metadata[group];
                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((slots & 255L) < 128L) {
                            SemanticsConfiguration config = ((ResultPair) values[(group << 3) + slot]).entry.semantics.config;
                            Object translationState = config.get(SemanticKeys.TRANSLATION_STATE);
                            // Nodes without a state are skipped, since areEqual(null, FALSE) is
                            // false.
                            if (Intrinsics.areEqual(translationState, Boolean.FALSE)) {
                                TranslationAction action = (TranslationAction) config.get(ActionKeys.TRANSLATION_ACTION);
                                if (action != null) {
                                    Function1 callback = (Function1) action.callback;
                                    if (callback != null) {
                                        Boolean handled = (Boolean) callback.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }

                        slots >>= 8;
                    }

                    if (slotCount != 8) {
                        return true;
                    }
                }

                if (group == lastGroup) {
                    return true;
                }

                ++group;
            }
        }

        return true;
    }
}

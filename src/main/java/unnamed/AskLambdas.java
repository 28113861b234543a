package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import dev.welmerio.halo.feature.insights.data.MessageDto;
import dev.welmerio.halo.feature.insights.data.ThreadDto;
import dev.welmerio.halo.feature.insights.data.ThreadSummaryDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Ask panel's lambdas (InsightScreens, ThreadSectionContent). The decompiled screen builds them
 * from merged classes that hold other screens' cases too: the typed question's start (CounterLambda
 * 17), its setter (EmitOnceLambda 1), the Ask tap (ActionInvoker 9), a thread row's and a prompt's
 * tap (ItemLambda 7, 8), the field's placeholder (InputDecorationLambda 1) and the restart blocks
 * of AskPanel, MessageRow and QuestionList (ArgsLambda 0, MessageArgsLambda 0, SwitchLambdaHolder
 * 2). This class holds just those cases.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AskLambdas implements Function0, Function1, Function2, FunctionBase {
    public static final byte INPUT_START = 0, SET_INPUT = 1, ASK = 2, OPEN_THREAD = 3, ASK_PROMPT = 4,
            PLACEHOLDER = 5, ASK_PANEL_RESTART = 6, MESSAGE_ROW_RESTART = 7, QUESTION_LIST_RESTART = 8;

    public final byte kind;
    /** The callback a tap goes to (ASK, OPEN_THREAD, ASK_PROMPT). */
    public Function1 owner;
    /** The typed question (SET_INPUT, ASK), the tapped row or prompt, or the placeholder's thread. */
    public Object item;
    /** PLACEHOLDER: whether the field is locked (an answer pending or a question sending). */
    public boolean locked;
    /** A restart's arguments in the callee's order, less composer and changed. */
    public Object[] arguments;
    public int flags;

    public AskLambdas(byte kind) {
        this.kind = kind;
    }

    /** INPUT_START: the typed question starts empty. ASK, OPEN_THREAD, ASK_PROMPT: a tap. */
    /** The arity of this kind's lambda: Kotlin's checked casts to a function type go by it. */
    @Override
    public int getArity() {
        return kind == SET_INPUT ? 1 : kind == INPUT_START || kind == ASK || kind == OPEN_THREAD || kind == ASK_PROMPT ? 0 : 2;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case INPUT_START:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case ASK:
                owner.invoke(((MutableState) item).getValue());
                break;
            case OPEN_THREAD:
                owner.invoke(((ThreadSummaryDto) item).getId());
                break;
            case ASK_PROMPT:
                owner.invoke(((InsightPrompt) item).question);
                break;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /** SET_INPUT: the field's text changed. */
    @Override
    public Object invoke(Object text) {
        ((MutableState) item).setValue(text);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case PLACEHOLDER: {
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                ThreadDto thread = (ThreadDto) item;
                String text = locked ? "Waiting for the answer…" : thread == null ? "Ask about your numbers" : "Ask a follow-up";
                Texts.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0);
                break;
            }
            case ASK_PANEL_RESTART: {
                Object[] a = arguments;
                InsightScreens.AskPanel((ThreadsState) a[0], (Function1) a[1], (Function1) a[2], (Function0) a[3], (Function0) a[4], (Modifier) a[5], composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case MESSAGE_ROW_RESTART:
                InsightScreens.MessageRow((MessageDto) arguments[0], (Modifier) arguments[1], composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case QUESTION_LIST_RESTART:
                InsightScreens.QuestionList((ThreadsState) arguments[0], (Function1) arguments[1], (Function0) arguments[2], composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                throw new IllegalStateException("no composable of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}

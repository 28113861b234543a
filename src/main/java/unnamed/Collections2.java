package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Small helpers that the app's files call under this name.
 */
public final class Collections2 {
    private Collections2() {
    }

    /** A read-only list of the elements (kotlin.collections.listOf). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A read-only list of the one element (kotlin.collections.listOf), as the prompt's startup lists its dependency. */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** Throws the ArithmeticException of an index past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow). */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The view model's own scope (androidx.lifecycle viewModelScope). */
    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

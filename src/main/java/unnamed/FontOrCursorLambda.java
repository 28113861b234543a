/*
 * Four-argument callback with two jobs chosen by kind. Kind 0 asks the holder's font source to
 * resolve a typeface: a ResolvedValue is returned at once, while any other result is first pushed
 * onto the head of the holder's cache list and then returns its value. Any other kind registers a
 * listener holding the query on the owner, then creates an SQLiteCursor from the driver, table
 * name and query.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.lang.invoke.VarHandle;

// kind 0 resolves a typeface through the font cache, other kinds build an SQLite cursor
public final class FontOrCursorLambda implements ComposeFunction4 {
    /**
     * owner is a FontCacheHolder for kind 0 and a Descriptor for every other kind.
     */
    public Object owner;
    public final byte kind;

    public FontOrCursorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        byte variant = kind;
        Object contextHolder = owner;

        switch (variant) {
            case 0:
                FontCacheHolder cacheHolder = (FontCacheHolder) contextHolder;
                FontFamilyKey familyKey = (FontFamilyKey) arg0;
                FontStyleKey styleKey = (FontStyleKey) arg1;
                FontWeightKey weightKey = (FontWeightKey) arg2;
                FontSynthesisKey synthesisKey = (FontSynthesisKey) arg3;

                FontSource fontSource = cacheHolder.source;
                // The weight comes from the weight key and the fourth resolve argument from the
                // synthesis key; the style key is passed in unchanged.
                int weight = weightKey.value;
                int style = synthesisKey.value;

                FontLoadResult resolved = ((FontResolver) fontSource).resolve(familyKey, styleKey, weight, style);
                if (resolved instanceof ResolvedValue) {
                    ResolvedValue cached = (ResolvedValue) resolved;
                    Object value = cached.value;
                    // getClass throws NullPointerException on a null value before the Typeface
                    // cast.
                    value.getClass();
                    return (Typeface) value;
                }

                // Pending results are kept on the holder's cache list
                DrawContextHolder nodeHead = cacheHolder.cache;
                // The new node links to the old head, so earlier entries stay reachable from
                // cache.
                DrawContextHolder newNode = new DrawContextHolder((byte) 21, false);
                newNode.holder = resolved;
                newNode.next = nodeHead;

                Object resolvedValue = resolved.getValue();
                newNode.value = resolvedValue;
                // The fence orders the node's field writes before it becomes the head, so a reader
                // of cache sees a filled node.
                VarHandle.storeStoreFence();
                cacheHolder.cache = newNode;
                resolvedValue.getClass();
                return (Typeface) resolvedValue;

            default:
                Descriptor descriptor = (Descriptor) contextHolder;
                SQLiteDatabase db = (SQLiteDatabase) arg0;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) arg1;
                String editTable = (String) arg2;
                SQLiteQuery query = (SQLiteQuery) arg3;

                // The query is null-checked before the listener and cursor capture it.
                query.getClass();
                QueryLambda queryLambda = new QueryLambda((byte) 0);
                queryLambda.query = query;
                // The listener holds the same query that the returned cursor is built on.
                descriptor.setListener(queryLambda);

                return new SQLiteCursor(driver, editTable, query);
        }
    }
}

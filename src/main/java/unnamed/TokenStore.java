/*
 * Caches one auth session (access token, refresh token, expiry) both in memory and in storage
 * under the key "session", exposing read-only StateFlows of the session and of whether it has been
 * loaded. getSession loads lazily with a lock-free fast path and a synchronized recheck, while
 * saveSession and clearSession write storage first and then update both flows. Stored records are
 * three length-prefixed fields, each written as its decimal length, a colon and its text.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TokenStore {
    public static final TokenStoreCompanion Companion = new TokenStoreCompanion();
    public StateFlow expiryFlow;
    public StateFlow tokenFlow;
    public LayoutNodeHolder storage;
    public MutableStateFlow sessionState;
    public MutableStateFlow sessionLoaded;

    /**
     * Starts signed out and not yet loaded: tokenFlow follows the session, expiryFlow whether the
     * stored record has been read.
     */
    public TokenStore() {
        this.sessionState = StateFlowKt.MutableStateFlow(null);
        this.sessionLoaded = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.tokenFlow = FlowKt.asStateFlow(this.sessionState);
        this.expiryFlow = FlowKt.asStateFlow(this.sessionLoaded);
    }

    /**
     * Storage is deleted before memory is changed, so if delete throws, the cached session and
     * loaded flag stay as they were. Setting loaded to true stops getSession from reading storage
     * again.
     */
    public final synchronized void clearSession() {
        this.storage.delete("session");
        this.sessionState.setValue(null);
        MutableStateFlow loaded = this.sessionLoaded;
        Boolean bool = Boolean.TRUE;
        loaded.setValue(bool);
    }

    public final CacheEntry getSession() {
        // Once loaded, the cached value is returned without taking the lock.
        if ((Boolean) this.sessionLoaded.getValue()) {
            return (CacheEntry) this.sessionState.getValue();
        }
        synchronized (this) {
            CacheEntry cacheEntry;
            // Rechecked under the lock because another thread may have finished loading between
            // the fast-path check and entering the block.
            if ((Boolean) this.sessionLoaded.getValue()) {
                cacheEntry = (CacheEntry) this.sessionState.getValue();
            } else {
                try {
                    String storedSession = this.storage.read("session");
                    if (storedSession != null) {
                        cacheEntry = parseSession(storedSession);
                    } else {
                        cacheEntry = null;
                    }
                } catch (Exception e) {
                    // Failures other than corruption return null without setting loaded, so a
                    // later call reads storage again. A corrupt record is deleted, with any delete
                    // failure handed to failedResult, and then treated as no session.
                    if (!ErrorWrapper.isCorruption(e)) {
                        Log.w("TokenStore", "session read failed (" + e.getClass().getSimpleName() + "); will retry");
                        return null;
                    }
                    Log.w("TokenStore", "session record corrupt; discarding it");
                    try {
                        this.storage.delete("session");
                    } catch (Throwable th) {
                        ComposeUtilsKt.failedResult(th);
                    }
                    cacheEntry = null;
                }
                // The session is stored before loaded is set, so a fast-path reader that sees
                // loaded true finds the session already in place.
                this.sessionState.setValue(cacheEntry);
                MutableStateFlow loaded = this.sessionLoaded;
                Boolean bool = Boolean.TRUE;
                loaded.setValue(bool);
            }
            return cacheEntry;
        }
    }

    public final synchronized void saveSession(CacheEntry cacheEntry) {
        LayoutNodeHolder layoutNodeHolder = this.storage;
        // Fields are written in the order access token, refresh token, expiry. For tokens "ab" and
        // "xyz" with expiry 100 the record is "2:ab3:xyz3:100"; the length prefixes let tokens
        // contain colons.
        String[] strArr = {cacheEntry.accessToken, cacheEntry.refreshToken, String.valueOf(cacheEntry.expiresAt)};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            String str = strArr[i];
            sb.append(str.length());
            sb.append(':');
            sb.append(str);
        }
        String string = sb.toString();
        layoutNodeHolder.write("session", string);
        MutableStateFlow state = this.sessionState;
        state.setValue(cacheEntry);
        MutableStateFlow loaded = this.sessionLoaded;
        Boolean bool = Boolean.TRUE;
        loaded.setValue(bool);
    }

    /**
     * Parses a record written by saveSession, throwing RecordFormatException when any length,
     * field bound or the expiry is malformed. Tracing "2:ab3:xyz3:100": colon at 1, length 2, pos
     * 4, field "ab"; colon at 5, length 3, pos 9, field "xyz"; colon at 10, length 3, pos 14,
     * field "100", and 14 equals the record length.
     */
    public static CacheEntry parseSession(String raw) throws RecordFormatException {
        ArrayList arrayList = new ArrayList(3);
        int pos = 0;
        for (int i = 0; i < 3; i++) {
            int colon = TextSearch.indexOf(raw, ':', pos, 4);
            if (colon == -1) {
                throw new RecordFormatException("Missing record field length", null);
            }
            Integer intOrNull = StringParsing.toIntOrNull(raw.substring(pos, colon));
            if (intOrNull == null) {
                throw new RecordFormatException("Invalid record field length", null);
            }
            int length = intOrNull.intValue();
            pos = length + (colon + 1);
            // A negative length is rejected directly, and pos falling below colon + 1 catches a
            // huge length that overflowed int when added.
            if (length < 0 || pos < colon + 1 || pos > raw.length()) {
                throw new RecordFormatException("Record field exceeds payload", null);
            }
            arrayList.add(raw.substring(colon + 1, pos));
        }
        // Characters left after the third field make the whole record invalid rather than being
        // ignored.
        if (pos != raw.length()) {
            throw new RecordFormatException("Unexpected trailing record data", null);
        }
        // The expiry must parse as a long; CacheEntry takes it first, followed by the access and
        // refresh tokens.
        Long longOrNull = StringParsing.toLongOrNull((String) arrayList.get(2));
        if (longOrNull == null) {
            throw new RecordFormatException("Invalid auth expiry", null);
        }
        return new CacheEntry(longOrNull.longValue(), (String) arrayList.get(0), (String) arrayList.get(1));
    }

    /** Tries to read the stored session again; sessionLoaded says whether that worked. */
    public final void refresh() {
        // Storage is read only while sessionLoaded is false; once loaded, this returns without
        // touching storage.
        getSession();
    }
}

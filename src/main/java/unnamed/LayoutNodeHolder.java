package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A merged class. Kind 9 is Retrofit's builder (baseUrl, client, converters, build). Built with a
 * context, a preferences name and a key alias, it is the encrypted key-value store (read, write,
 * delete) that TokenStore and the ring keys use: each value is sealed with AES-256/GCM under a key
 * that lives in the Android key store (KeyStoreHolder is the same store under another name).
 * Only these parts are written here; LayoutCache's Compose node holder is another thing.
 */
public final class LayoutNodeHolder {
    public final byte kind;

    // kind 9: Retrofit.Builder
    public OkHttpClient client;
    public final List converters = new ArrayList();
    private String baseUrl;

    // the encrypted store
    public SharedPreferences prefs;
    public String alias;

    public LayoutNodeHolder(byte kind) {
        this.kind = kind;
    }

    public LayoutNodeHolder(Context context, String prefsName, String alias) {
        this.kind = -1;
        this.prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.alias = alias;
    }

    public final void baseUrl(String url) {
        this.baseUrl = url;
    }

    /** The Retrofit these settings make, as the app's service locator. */
    public final ServiceLocator build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(this.baseUrl);
        if (this.client != null) {
            builder.client(this.client);
        }
        for (Object factory : this.converters) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        return new ServiceLocator(builder.build());
    }

    /**
     * The value stored under name, or null. A record that does not decrypt throws
     * AEADBadTagException, one that is not a sealed record RecordFormatException (both corrupt); a
     * key store that can't be reached throws its own GeneralSecurityException.
     */
    public final synchronized String read(String name) throws GeneralSecurityException, IOException {
        String stored = this.prefs.getString(name, null);
        if (stored == null) {
            return null;
        }
        byte[] sealed;
        try {
            sealed = Base64.decode(stored, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new RecordFormatException("Stored value is not base64", e);
        }
        if (sealed.length < 12 + 16) {
            throw new RecordFormatException("Stored value too short", null);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, sealed, 0, 12));
        cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
        return new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
    }

    /** Seals value under name; throws when it could not be stored, so callers keep their state. */
    public final synchronized void write(String name, String value) {
        String sealedText;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The key store picks the 12-byte IV; it is stored in front of the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] sealed = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, sealed, 0, iv.length);
            System.arraycopy(body, 0, sealed, iv.length, body.length);
            sealedText = Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not seal " + name, e);
        }
        if (!this.prefs.edit().putString(name, sealedText).commit()) {
            throw new IllegalStateException("Could not store " + name);
        }
    }

    public final synchronized void delete(String name) {
        if (!this.prefs.edit().remove(name).commit()) {
            throw new IllegalStateException("Could not delete " + name);
        }
    }

    /** The ring keys' names for read, write and delete. */
    public final String getString(String name) throws GeneralSecurityException, IOException {
        return read(name);
    }

    public final void putString(String name, String value) {
        write(name, value);
    }

    public final void remove(String name) {
        delete(name);
    }

    /** The AES key under alias in the Android key store, created on first use (256 bits, GCM). */
    private SecretKey secretKey() throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
        } catch (IOException e) {
            throw new GeneralSecurityException("Key store not readable", e);
        }
        Key key = keyStore.getKey(this.alias, null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // 3 = PURPOSE_ENCRYPT | PURPOSE_DECRYPT
        generator.init(new KeyGenParameterSpec.Builder(this.alias, 3).setKeySize(256)
                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        return generator.generateKey();
    }
}

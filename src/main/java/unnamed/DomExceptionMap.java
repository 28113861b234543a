/*
 * Builds, once when the class loads, an insertion-ordered LinkedHashMap that pairs twelve DOM
 * error codes with handler objects. The code and handler pairs are first collected in ColoredLabel
 * objects, then copied by MapUtils.putAll into a map presized by MapUtils.mapCapacity for twelve
 * entries. The result is exposed as the static errorsByCode.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class DomExceptionMap {
    public static final DomExceptionMapCompanion Companion = new DomExceptionMapCompanion();
    public static final LinkedHashMap errorsByCode;

    static {
        ColoredLabel[] entries = new ColoredLabel[12];
        entries[0] = new ColoredLabel(DomErrorCode.UNKNOWN_ERR, new UnknownErrorHandler());
        entries[1] = new ColoredLabel(DomErrorCode.ABORT_ERR, new AbortErrorHandler());
        entries[2] = new ColoredLabel(DomErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new AttestationNotPrivateErrorHandler());
        entries[3] = new ColoredLabel(DomErrorCode.CONSTRAINT_ERR, new ConstraintErrorHandler());
        entries[4] = new ColoredLabel(DomErrorCode.DATA_ERR, new DataErrorHandler());
        entries[5] = new ColoredLabel(DomErrorCode.INVALID_STATE_ERR, new InvalidStateErrorHandler());
        entries[6] = new ColoredLabel(DomErrorCode.ENCODING_ERR, new EncodingErrorHandler());
        entries[7] = new ColoredLabel(DomErrorCode.NETWORK_ERR, new NetworkErrorHandler());
        entries[8] = new ColoredLabel(DomErrorCode.NOT_ALLOWED_ERR, new NotAllowedErrorHandler());
        // Unlike the other entries, NOT_SUPPORTED_ERR is paired with
        // CredentialTypeNotSupportedError.
        entries[9] = new ColoredLabel(DomErrorCode.NOT_SUPPORTED_ERR, new CredentialTypeNotSupportedError());
        entries[10] = new ColoredLabel(DomErrorCode.SECURITY_ERR, new SecurityErrorHandler());
        entries[11] = new ColoredLabel(DomErrorCode.TIMEOUT_ERR, new TimeoutErrorHandler());
        // Presizing for twelve entries lets all of them be added without the map resizing.
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.mapCapacity(12));
        MapUtils.putAll(map, entries);
        errorsByCode = map;
    }
}

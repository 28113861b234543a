/*
 * Checked exception carrying a Status; the message is field i, then ": ", then j, or empty text
 * when j is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.i + ": " + (status.j == null ? "" : status.j));
        this.status = status;
    }
}

/*
 * Maps sign-in error text to user-facing messages and holds a pattern that recognises user
 * cancellations.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public abstract class SignInErrorMessages {

    public static final Regex cancelPattern;

    static {
        Regex.Companion.getClass();
        // Matches regardless of case, including Unicode case. "cancel+ed" accepts both "canceled"
        // and "cancelled", and the last alternative matches the literal text "[16] cancel".
        Pattern compile = Pattern.compile(
                "cancel+ed by (the )?user"
                        + "|user cancel+ed"
                        + "|activity is cancel+ed by the user"
                        + "|\\[16] cancel",
                Pattern.CASE_INSENSITIVE
                        | Pattern.UNICODE_CASE);
        compile.getClass();

        Regex regex = new Regex(compile);
        VarHandle.storeStoreFence();

        cancelPattern = regex;
    }

    /**
     * Checks run in order and the first match wins; each check matches on a numeric code or a
     * phrase. Text that matches none returns null, so callers need their own fallback message.
     */
    public static String userMessageFor(String str) {
        if (TextSearch.contains(str, "28444", false)
                || TextSearch.contains(str, "developer console", true)) {
            return "Google doesn't recognise Halo yet: its Android OAuth"
                    + " client is missing in Google Cloud.";
        }
        if (TextSearch.contains(str, "28436", false)
                || TextSearch.contains(str, "temporarily blocked", true)) {
            return "Google has paused sign-in prompts for Halo on this phone"
                    + " after several were closed. Try again in a while"
                    + " (Google's limit is up to a day).";
        }
        if (TextSearch.contains(str, "28433", false)
                || TextSearch.contains(str, "no matching credential", true)
                || TextSearch.contains(str, "cannot find a matching credential", true)) {
            return "Google found no account to sign in with on this phone."
                    + " Add your Google account in Android's settings, then try again.";
        }
        return null;
    }
}

/*
 * Records the Android main thread's id once, when the class loads. The id is -1 if reading it
 * throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadHolder {
	public static final long mainThreadId;
	
	static {
		long tid = -1;
		try { tid = Looper.getMainLooper().getThread().getId(); }
		catch (Exception ignored) { }
		mainThreadId = tid;
	}
}

// Stand-in for the IDE's log reader (a part of the host program that ran the app from its
// editor): outside that IDE there is nobody to hand the log to, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	
	public static void onContext(Context _context, String _ideName) {
	}
}

package com.parse;

/** Each test's Application initializes Parse afresh; this clears what the last one left. */
public final class ParseReset {
    private ParseReset() {
    }

    public static void reset() {
        try {
            Parse.destroy();
        } catch (NullPointerException queueNeverConnected) {
            // the offline queue is dropped before it fails to stop; the rest of destroy() follows
            ParseCorePlugins.getInstance().reset();
            ParsePlugins.reset();
        }
        Parse.disableLocalDatastore();
    }
}

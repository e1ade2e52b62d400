// Stand-in for the Kefu EaseUI kit's MediaManager (com.hyphenate.helpdesk.easeui.recorder), the kit's voice player.
// The app plays nothing through it (its chat rows play with MediaHelper), so there is no player to release.
package com.hyphenate.helpdesk.easeui.recorder;

public class MediaManager {

    public static void release() {
    }
}

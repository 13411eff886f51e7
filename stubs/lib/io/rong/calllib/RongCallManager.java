/* Stand-in for the Rong call SDK's RongCallManager (not available here): owns the media engine
 * (field voIPEngine, read by RongCallClientExt through reflection). */
package io.rong.calllib;

import io.rong.agora.AgoraEngine;
import io.rong.imlib.calllib.IRongCallEngine;

public class RongCallManager {
    private static final RongCallManager instance = new RongCallManager();

    private IRongCallEngine voIPEngine = new AgoraEngine();

    public static RongCallManager getInstance() {
        return instance;
    }

    IRongCallEngine engine() {
        return voIPEngine;
    }
}

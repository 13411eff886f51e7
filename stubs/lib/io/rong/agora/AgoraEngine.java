/* Stand-in for the Rong call SDK's Agora engine adapter (not available here): the call client's
 * media engine, handing each request on to an io.agora.rtc.RtcEngine kept in the public field
 * voIPEngine (RongCallClientExt reads it by reflection). */
package io.rong.agora;

import io.agora.rtc.RtcEngine;
import io.rong.imlib.calllib.IRongCallEngine;

public class AgoraEngine implements IRongCallEngine {
    public RtcEngine voIPEngine = new RtcEngine();

    @Override
    public int joinChannel(String channelId, String userId) {
        return voIPEngine.joinChannel(channelId, userId);
    }

    @Override
    public int leaveChannel() {
        return voIPEngine.leaveChannel();
    }

    @Override
    public int enableVideo() {
        return voIPEngine.enableVideo();
    }

    @Override
    public int disableVideo() {
        return voIPEngine.disableVideo();
    }

    @Override
    public int startPreview() {
        return voIPEngine.startPreview();
    }

    @Override
    public int stopPreview() {
        return voIPEngine.stopPreview();
    }

    @Override
    public int setChannelProfile(int profile) {
        return voIPEngine.setChannelProfile(profile);
    }

    @Override
    public int setLogFile(String path) {
        return voIPEngine.setLogFile(path);
    }
}

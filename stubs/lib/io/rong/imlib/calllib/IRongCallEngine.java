/* Stand-in for the Rong call SDK's media engine interface (not available here): what the call
 * client asks of the audio/video engine (io.rong.agora.AgoraEngine implements it). Methods return
 * 0 on success and a negative code when the engine is not in a state to do it. */
package io.rong.imlib.calllib;

public interface IRongCallEngine {
    int joinChannel(String channelId, String userId);

    int leaveChannel();

    int enableVideo();

    int disableVideo();

    int startPreview();

    int stopPreview();

    int setChannelProfile(int profile);

    int setLogFile(String path);
}

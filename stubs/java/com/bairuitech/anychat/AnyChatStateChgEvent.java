package com.bairuitech.anychat;

// Stand-in for the AnyChat SDK (native video layer, not available here): event interface.
public interface AnyChatStateChgEvent {
    void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenMic);
    void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState);
    void OnAnyChatChatModeChgMessage(int dwUserId, boolean bTextMode);
    void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState);
    void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState);
}

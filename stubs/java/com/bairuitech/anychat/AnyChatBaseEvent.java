package com.bairuitech.anychat;

// Stand-in for the AnyChat SDK (native video layer, not available here): event interface.
public interface AnyChatBaseEvent {
    void OnAnyChatConnectMessage(boolean bSuccess);
    void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode);
    void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode);
    void OnAnyChatOnlineUserMessage(int dwUserCount, int dwRoomId);
    void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter);
    void OnAnyChatLinkCloseMessage(int dwErrorCode);
}

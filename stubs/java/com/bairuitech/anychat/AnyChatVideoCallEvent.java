package com.bairuitech.anychat;

// Stand-in for the AnyChat SDK (native video layer, not available here): event interface.
public interface AnyChatVideoCallEvent {
    void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam, String userStr);
}

package com.bairuitech.anychat;

// Stand-in for the AnyChat SDK (native video layer, not available here): event interface.
public interface AnyChatTextMsgEvent {
    void OnAnyChatTextMessage(int dwFromUserId, int dwToUserId, boolean bSecret, String message);
}

package com.bairuitech.anychat;

// Stand-in for the AnyChat SDK (native video layer, not available here): event interface.
public interface AnyChatTransDataEvent {
    void OnAnyChatTransFile(int dwUserId, String FileName, String TempFilePath, int dwFileLength, int wParam, int lParam, int dwTaskId);
    void OnAnyChatTransBuffer(int dwUserId, byte[] lpBuf, int dwLen);
    void OnAnyChatTransBufferEx(int dwUserId, byte[] lpBuf, int dwLen, int wparam, int lparam, int taskid);
    void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen);
}

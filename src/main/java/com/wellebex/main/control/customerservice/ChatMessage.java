/*
 * Holds one chat row for ChatAdapter: its sender details, time, HTML content, and the view type
 * that selects the left (0) or right (1) layout. A message can also be switched into option mode,
 * in which case ChatAdapter shows its option strings as buttons instead of its content. Every
 * field is read and written through plain getters and setters, and ChatAdapter may overwrite an
 * empty content with a fallback text.
 */
package com.wellebex.main.control.customerservice;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage {
    // 为true时隐藏时间
    private boolean showTime = true;
    private int avatarRes;
    private String title;
    private String content;
    private String userName;
    /**
     * ChatAdapter unboxes this when formatting, so a message shown in the list needs a non-null
     * time.
     */
    private Long time;

    /**
     * Starts empty; setOptions replaces the list reference instead of copying into it.
     */
    private List<String> options = new ArrayList<String>();
    public ChatMessage() {

    }

    public ChatMessage(int avatarRes, String title, String content, String userName, Long time) {
        super();
        this.avatarRes = avatarRes;
        this.title = title;
        this.content = content;
        this.userName = userName;
        this.time = time;
    }

    /**
     * Left at 0 (the left layout) unless setViewType is called.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public int getAvatarRes() {
        return avatarRes;
    }

    public void setAvatarRes(int avatarRes) {
        this.avatarRes = avatarRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets both the mode and the list in one call; ChatAdapter reads the options only while
     * optionMode is true.
     */
    public void setOptions(List<String> options, boolean optionMode){
        setOptionMode(optionMode);
        this.options = options;
    }

    public List<String> getOptions(){
        return options;
    }

    private boolean optionMode = false;
    public boolean isOptionMode() {
        return optionMode;
    }

    public void setOptionMode(boolean optionMode) {
        this.optionMode = optionMode;
    }
}

package com.wellebex.servicegmu;

public final class R {
  private R() {}
  
  public static final class color
  {
    private color() {}
    
    public static final int hlsc_dark_red = 2131100040;
    public static final int hlsc_qii_feedback_reply_bgc = 2131100041;
    public static final int hlsc_qii_quote_nomal_text_color = 2131100042;
    public static final int hlsc_red = 2131100043;
    public static final int hlsc_window_background = 2131100044;
  }
  
  public static final class drawable
  {
    private drawable() {}
    
    public static final int hlsc_progress_custom_bg = 2131231112;
    public static final int hlsc_qii_list_divider = 2131231113;
    public static final int hlsc_spinner_0 = 2131231114;
    public static final int hlsc_spinner_black_48 = 2131231115;
    public static final int hlsc_x_style_rounded_rectangle_system_notification = 2131231116;
  }
  
  public static final class id
  {
    private id() {}
    
    public static final int cb_isShow = 2131296564;
    public static final int loading_img = 2131297326;
    public static final int message = 2131297398;
    public static final int qii_msg_loadding_clew = 2131297692;
    public static final int quotre_bid_sell_table = 2131297714;
    public static final int screen = 2131297799;
    public static final int spinnerImageView = 2131297935;
    public static final int system_notification_button = 2131298059;
    public static final int system_notification_content = 2131298060;
    public static final int system_notification_title = 2131298061;
  }
  
  public static final class layout
  {
    private layout() {}
    
    public static final int hlsc_checked_dialog = 2131427472;
    public static final int hlsc_logindialog = 2131427473;
    public static final int hlsc_qii_progress_dialog = 2131427474;
    public static final int hlsc_qii_widget_system_notification = 2131427475;
  }
  
  public static final class string
  {
    private string() {}
    
    public static final int lightAppid = 2131689755;
  }
  
  public static final class style
  {
    private style() {}
    
    public static final int hlsc_Custom_Progress = 2131755483;
    public static final int hlsc_qii_progress_dialog = 2131755484;
    public static final int hlsc_theme_custom_dialog = 2131755485;
    public static final int hlsc_theme_upgrade = 2131755486;
  }
  
  public static final class anim
  {
    private anim() {}
    
    public static final int hlsc_loading_animation = 2130771996;
    public static final int hlsc_spinner = 2130771997;
  }
}

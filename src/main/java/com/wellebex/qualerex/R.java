package com.wellebex.qualerex;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int hsobm_bopvideomess_in_anim = 2130772002;

        public static final int hsobm_bopvideomess_out_anim = 2130772003;

        public static final int hsobm_bopvideomess_anim = 2130772001;

        private anim() {
        }
    }

    public static final class array {
        public static final int videosizes = 2130903047;

        public static final int videowhrates = 2130903048;

        public static final int videomodes = 2130903046;

        public static final int recsizes = 2130903045;

        public static final int recbps = 2130903044;

        public static final int minquality = 2130903043;

        public static final int maxquality = 2130903042;

        public static final int fps = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int titlebar_title_text = 2130969082;

        public static final int titlebar_right_btn_text = 2130969081;

        public static final int titlebar_right_btn_src = 2130969080;

        public static final int titlebar_left_btn_text = 2130969079;

        public static final int titlebar_left_btn_src = 2130969078;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color = 2131099816;

        public static final int bg_disable = 2131099927;

        public static final int btn_bg = 2131099951;

        public static final int btn_select = 2131099958;

        public static final int colorAccent = 2131099970;

        public static final int colorPrimary = 2131099971;

        public static final int colorPrimaryDark = 2131099972;

        public static final int hsobm_qualerex_clickable_text = 2131100060;

        public static final int hsobm_qualerex_title_clickable_text = 2131100061;

        public static final int queue_time = 2131100138;

        public static final int title_bg = 2131100293;

        private color() {
        }
    }

    public static final class drawable {
        public static final int hsobm_qualerex_login_bg = 2131231161;

        public static final int hsobm_qualerex_btn_common_press_bg = 2131231151;

        public static final int hsobm_qualerex_account = 2131231146;

        public static final int hsobm_qualerex_back = 2131231147;

        public static final int hsobm_qualerex_close = 2131231155;

        public static final int hsobm_qualerex_et_bg = 2131231156;

        public static final int hsobm_qualerex_et_corner_disable_bg = 2131231157;

        public static final int hsobm_qualerex_et_corner_normal_bg = 2131231158;

        public static final int hsobm_qualerex_et_corner_select_bg = 2131231159;

        public static final int hsobm_qualerex_ic_launcher = 2131231160;

        public static final int hsobm_qualerex_queue_time_bg = 2131231162;

        public static final int hsobm_qualerex_server_addr = 2131231163;

        public static final int hsobm_qualerex_btn_common_bg = 2131231149;

        public static final int hsobm_qualerex_btn_common_normal_bg = 2131231150;

        public static final int hsobm_qualerex_bopmessbg = 2131231148;

        public static final int hsobm_qualerex_btn_login_normal_bg = 2131231153;

        public static final int hsobm_qualerex_btn_login_press_bg = 2131231154;

        public static final int hsobm_qualerex_btn_login_bg = 2131231152;

        public static final int hsobm_qualerex_shape_corner = 2131231164;

        public static final int hsobm_qualerex_vertical_progress_shape = 2131231165;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_user = 2131296499;

        public static final int pb_mic = 2131297635;

        public static final int cb_autogetuser = 2131296563;

        public static final int btn_getuser = 2131296483;

        public static final int et_nickname = 2131296815;

        public static final int lv_server = 2131297345;

        public static final int btn_login = 2131296490;

        public static final int tv_queue_info = 2131298218;

        public static final int bop_message_info = 2131296443;

        public static final int bop_message_item = 2131296444;

        public static final int bopmess_top_line = 2131296447;

        public static final int bopmess_listview = 2131296446;

        public static final int view_options = 2131298326;

        public static final int tv_user1 = 2131298227;

        public static final int tv_user2 = 2131298228;

        public static final int tv_user3 = 2131298229;

        public static final int btn_cancel_queue = 2131296480;

        public static final int tv_version = 2131298233;

        public static final int btn_video_mode = 2131296503;

        public static final int et_server = 2131296816;

        public static final int cancel = 2131296551;

        public static final int titlebar_tv_title = 2131298139;

        public static final int radio_user = 2131297716;

        public static final int btn_video_fps = 2131296500;

        public static final int btn_ok = 2131296492;

        public static final int btn_video_maxquality = 2131296501;

        public static final int lv_user = 2131297346;

        public static final int titlebar_iv_right = 2131298136;

        public static final int bop_message = 2131296441;

        public static final int btn_video_minquality = 2131296502;

        public static final int btn_video_resolution = 2131296504;

        public static final int bop_message_close = 2131296442;

        public static final int btn_camera = 2131296479;

        public static final int textView = 2131298081;

        public static final int yuv_peer = 2131298392;

        public static final int btn_server = 2131296495;

        public static final int titlebar_iv_left = 2131298135;

        public static final int btn_hangup = 2131296484;

        public static final int view_video_resolution = 2131298329;

        public static final int yuv_self = 2131298393;

        public static final int tv_server1 = 2131298220;

        public static final int tv_prompt = 2131298216;

        public static final int tv_server2 = 2131298221;

        public static final int ok = 2131297556;

        public static final int tv_wait_info = 2131298234;

        public static final int tv_server3 = 2131298222;

        public static final int btn_mic = 2131296491;

        public static final int tv_queue_time = 2131298219;

        public static final int tv_message = 2131298208;

        public static final int btn_switchcamera = 2131296498;

        public static final int btn_video_whrate = 2131296505;

        public static final int view_video_whrate = 2131298330;

        public static final int view_video_fps = 2131298328;

        public static final int titlebar_tv_right = 2131298138;

        public static final int view_titlebar = 2131298327;

        public static final int bop_message_top = 2131296445;

        public static final int titlebar_tv_left = 2131298137;

        public static final int btn_cacel = 2131296478;

        public static final int btn_setting = 2131296497;

        private id() {
        }
    }

    public static final class layout {
        public static final int hsobm_qualerex_layout_queuing_dialog = 2131427512;

        public static final int hsobm_qualerex_layout_setting = 2131427514;

        public static final int hsobm_qualerex_layout_server_item = 2131427513;

        public static final int hsobm_qualerex_activity_user = 2131427507;

        public static final int hsobm_qualerex_layout_confirm_dailog = 2131427510;

        public static final int hsobm_qualerex_layout_titlebar = 2131427515;

        public static final int hsobm_qualerex_layout_process_dailog = 2131427511;

        public static final int hsobm_qualerex_activity_login = 2131427505;

        public static final int hsobm_qualerex_layout_bopmess_item = 2131427509;

        public static final int hsobm_qualerex_layout_user_item = 2131427516;

        public static final int hsobm_qualerex_activity_video = 2131427508;

        public static final int hsobm_qualerex_activity_server = 2131427506;

        private layout() {
        }
    }

    public static final class string {
        public static final int CRVIDEOSDK_BALANCELESSERROR = 2131689476;

        public static final int CRVIDEOSDK_CONTAIN_SENSITIVEWORDS = 2131689480;

        public static final int CRVIDEOSDK_QUE_USER_CANCELLED = 2131689513;

        public static final int login_fail = 2131689759;

        public static final int call_in = 2131689636;

        public static final int CRVIDEOSDK_ERR_USER_NOT_FOUND = 2131689488;

        public static final int CRVIDEOSDK_LOGINSTATE_ERROR = 2131689498;

        public static final int queuing_pos = 2131689875;

        public static final int CRVIDEOSDK_TRANSID_INVALID = 2131689530;

        public static final int exit_meeting = 2131689685;

        public static final int CRVIDEOSDK_SENDFAIL = 2131689524;

        public static final int input_invalid = 2131689739;

        public static final int CRVIDEOSDK_INNER_ERR = 2131689493;

        public static final int user = 2131690004;

        public static final int choose_service = 2131689647;

        public static final int null_server = 2131689810;

        public static final int app_name = 2131689612;

        public static final int queuing_time = 2131689876;

        public static final int CRVIDEOSDK_RESOURCEALLOCATEERROR = 2131689520;

        public static final int media_started = 2131689771;

        public static final int CRVIDEOSDK_RECORDFILE_DEL_FAILED = 2131689514;

        public static final int service_prompt = 2131689910;

        public static final int queuing = 2131689873;

        public static final int meeting_prompt2 = 2131689776;

        public static final int video = 2131690008;

        public static final int queue_fail = 2131689872;

        public static final int CRVIDEOSDK_IPCAM_URLERR = 2131689497;

        public static final int close_camera = 2131689649;

        public static final int queuing_info = 2131689874;

        public static final int null_account = 2131689807;

        public static final int call_hanguped = 2131689635;

        public static final int cacel = 2131689633;

        public static final int CRVIDEOSDK_SEVICE_NOTENABLED = 2131689527;

        public static final int enter_success = 2131689683;

        public static final int CRVIDEOSDK_ALREADY_OTHERQUE = 2131689473;

        public static final int close_mic = 2131689650;

        public static final int media_stopped = 2131689772;

        public static final int mode_quality = 2131689783;

        public static final int CRVIDEOSDK_CONNECTIONLOST = 2131689479;

        public static final int entering = 2131689684;

        public static final int quit = 2131689877;

        public static final int CRVIDEOSDK_FORCEDCLOSECONNECTION = 2131689492;

        public static final int CRVIDEOSDK_FILE_READ_ERR = 2131689490;

        public static final int back = 2131689616;

        public static final int CRVIDEOSDK_ERR_CALL_EXIST = 2131689483;

        public static final int restore_session = 2131689882;

        public static final int CRVIDEOSDK_ERR_BUSY = 2131689482;

        public static final int CRVIDEOSDK_ERR_NOANSWER = 2131689485;

        public static final int bitrate = 2131689623;

        public static final int mode_fluency = 2131689782;

        public static final int meeting_prompt1 = 2131689775;

        public static final int open_camera = 2131689812;

        public static final int CRVIDEOSDK_ERR_OFFLINE = 2131689486;

        public static final int CRVIDEOSDK_RECORDFILE_NOT_EXIST = 2131689515;

        public static final int CRVIDEOSDK_NO_SERVERINFO = 2131689508;

        public static final int reject = 2131689879;

        public static final int null_pswd = 2131689809;

        public static final int resolution = 2131689881;

        public static final int create_meet_fail = 2131689660;

        public static final int CRVIDEOSDK_ANCTPSWD_ERR = 2131689474;

        public static final int CRVIDEOSDK_ERR_DATA = 2131689484;

        public static final int fps = 2131689698;

        public static final int open_mic = 2131689813;

        public static final int call_accept = 2131689634;

        public static final int CRVIDEOSDK_QUE_NOUSER = 2131689511;

        public static final int CRVIDEOSDK_SENDBUFFER_LARGE = 2131689521;

        public static final int null_nickname = 2131689808;

        public static final int CRVIDEOSDK_QUE_ID_INVALID = 2131689510;

        public static final int video_mode = 2131690010;

        public static final int CRVIDEOSDK_NOT_LOGIN = 2131689507;

        public static final int prompt_server = 2131689871;

        public static final int CRVIDEOSDK_FILE_NOT_EXIST = 2131689489;

        public static final int CRVIDEOSDK_NOT_INIT = 2131689506;

        public static final int CRVIDEOSDK_FILE_WRITE_ERR = 2131689491;

        public static final int CRVIDEOSDK_RECORDFILE_STATE_ERR = 2131689516;

        public static final int switch_camera = 2131689929;

        public static final int login_success = 2131689764;

        public static final int CRVIDEOSDK_SOCKETEXCEPTION = 2131689528;

        public static final int cancel_queuing = 2131689638;

        public static final int assign_uer = 2131689614;

        public static final int meet_stopped = 2131689774;

        public static final int welcome = 2131690017;

        public static final int CRVIDEOSDK_RECORDFILE_UPLOAD_FAILED = 2131689517;

        public static final int CRVIDEOSDK_MEMBEROVERFLOWERROR = 2131689502;

        public static final int CRVIDEOSDK_SENDDATA_TARGETINVALID = 2131689523;

        public static final int CRVIDEOSDK_SOCKETTIMEOUT = 2131689529;

        public static final int login = 2131689758;

        public static final int meet_dropped = 2131689773;

        public static final int enter_fail = 2131689682;

        public static final int prompt_nickname = 2131689870;

        public static final int CRVIDEOSDK_SENDFILE_FILEINERROR = 2131689525;

        public static final int prompt = 2131689869;

        public static final int up_limit = 2131690003;

        public static final int CRVIDEOSDK_RECORD_MAX = 2131689518;

        public static final int CRVIDEOSDK_ALREADYLOGIN = 2131689472;

        public static final int CRVIDEOSDK_INVALID_CALLID = 2131689494;

        public static final int CRVIDEOSDK_OUTOF_MEM = 2131689509;

        public static final int CRVIDEOSDK_SERVER_EXCEPTION = 2131689526;

        public static final int server = 2131689909;

        public static final int CRVIDEOSDK_NETWORK_INITFAILED = 2131689504;

        public static final int CRVIDEOSDK_SENDCMD_LARGE = 2131689522;

        public static final int CRVIDEOSDK_IPCAM_TOOMANYCAM = 2131689496;

        public static final int CRVIDEOSDK_UNKNOWERR = 2131689531;

        public static final int CRVIDEOSDK_BASE64_COV_ERR = 2131689477;

        public static final int CRVIDEOSDK_USER_BEEN_KICKOUT = 2131689532;

        public static final int CRVIDEOSDK_MEETPARAM_ERR = 2131689500;

        public static final int video_whrate = 2131690012;

        public static final int CRVIDEOSDK_RECORD_NO_DISK = 2131689519;

        public static final int CRVIDEOSDK_AUTHERROR = 2131689475;

        public static final int CRVIDEOSDK_MEETNOTEXIST = 2131689499;

        public static final int video_fps = 2131690009;

        public static final int logout = 2131689765;

        public static final int CRVIDEOSDK_CATCH_SCREEN_ERR = 2131689478;

        public static final int video_quality = 2131690011;

        public static final int CRVIDEOSDK_MEETROOMLOCKED = 2131689501;

        public static final int CRVIDEOSDK_QUE_SERVICE_NOT_START = 2131689512;

        public static final int CRVIDEOSDK_ERR_REFUSE = 2131689487;

        public static final int CRVIDEOSDK_IPCAM_ALREADYEXIST = 2131689495;

        public static final int ok = 2131689811;

        public static final int CRVIDEOSDK_CREATE_CONN_FAILED = 2131689481;

        public static final int CRVIDEOSDK_VOICEENG_INITFAILED = 2131689533;

        public static final int CRVIDEOSDK_MISMATCHCLIENTVER = 2131689503;

        public static final int CRVIDEOSDK_NOSERVER_RSP = 2131689505;

        public static final int accept = 2131689595;

        public static final int setting = 2131689911;

        private string() {
        }

    }

    public static final class style {
        public static final int CommonDialog = 2131755184;

        public static final int TitleBar = 2131755356;

        public static final int CommonBtn = 2131755183;

        public static final int ConfirmDialog = 2131755185;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TitleView_titlebar_left_btn_src = 0;

        public static final int TitleView_titlebar_title_text = 4;

        public static final int TitleView_titlebar_right_btn_src = 2;

        public static final int[] TitleView = new int[]{2130969078, 2130969079, 2130969080, 2130969081, 2130969082};

        public static final int TitleView_titlebar_right_btn_text = 3;

        public static final int TitleView_titlebar_left_btn_text = 1;

        private styleable() {
        }
    }
}

package com.zenrotra.blackmoon.aligames;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int aonesdk_update_button_cancel_color=0x7f040003;
        public static final int aonesdk_update_content_color=0x7f040002;
        public static final int aonesdk_update_title_color=0x7f040000;
        public static final int aonesdk_update_title_underline_color=0x7f040001;
        public static final int privacy_colorAccent=0x7f040006;
        public static final int privacy_colorBlack=0x7f040008;
        public static final int privacy_colorBlue=0x7f04000b;
        public static final int privacy_colorGray=0x7f040009;
        public static final int privacy_colorOrange=0x7f04000a;
        public static final int privacy_colorPrimary=0x7f040004;
        public static final int privacy_colorPrimaryDark=0x7f040005;
        public static final int privacy_colorWhite=0x7f040007;
    }
    public static final class dimen {
        public static final int aonesdk_update_button_margin_bottom=0x7f050004;
        public static final int aonesdk_update_button_minheight=0x7f05000a;
        public static final int aonesdk_update_button_padding=0x7f050005;
        public static final int aonesdk_update_button_textsize=0x7f050006;
        public static final int aonesdk_update_dialog_height=0x7f050002;
        public static final int aonesdk_update_dialog_width=0x7f050001;
        public static final int aonesdk_update_margin_bottom=0x7f05000b;
        public static final int aonesdk_update_margin_left_right=0x7f050003;
        public static final int aonesdk_update_title_margin_top_bottom=0x7f050008;
        public static final int aonesdk_update_title_textsize=0x7f050007;
        public static final int aonesdk_update_title_underline_height=0x7f050009;
        public static final int global_screenshot_bg_padding=0x7f050000;
    }
    public static final class drawable {
        public static final int alert_background=0x7f020000;
        public static final int aone_network_alert_button_confirm=0x7f020001;
        public static final int aonesdk_background=0x7f020002;
        public static final int aonesdk_button_update_cancel=0x7f020003;
        public static final int aonesdk_button_update_confirm=0x7f020004;
        public static final int aonesdk_edit=0x7f020005;
        public static final int aonesdk_light_account=0x7f020006;
        public static final int aonesdk_light_password=0x7f020007;
        public static final int aonesdk_logo=0x7f020008;
        public static final int aonesdk_obb_progressbg=0x7f020009;
        public static final int aonesdk_obb_progressbg_bai=0x7f02000a;
        public static final int aonesdk_obb_progressbg_lv=0x7f02000b;
        public static final int aonesdk_smartspace_logo=0x7f02000c;
        public static final int aonesdk_update_bg=0x7f02000d;
        public static final int aonesdk_update_cancel_normal=0x7f02000e;
        public static final int aonesdk_update_cancel_select=0x7f02000f;
        public static final int aonesdk_update_confirm_normal=0x7f020010;
        public static final int aonesdk_update_confirm_select=0x7f020011;
        public static final int back_btn=0x7f020012;
        public static final int bg_loading_view=0x7f020024;
        public static final int close_btn=0x7f020013;
        public static final int confirm=0x7f020014;
        public static final int confirm_sec=0x7f020015;
        public static final int ic_dialog=0x7f020016;
        public static final int ic_launcher=0x7f020017;
        public static final int ic_list=0x7f020018;
        public static final int ic_menu=0x7f020019;
        public static final int ic_status=0x7f02001a;
        public static final int ic_tab=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int privacy_checkbox_normal=0x7f02001d;
        public static final int privacy_checkbox_pressed=0x7f02001e;
        public static final int privacy_checkbox_style=0x7f02001f;
        public static final int privacy_dialog_bg=0x7f020020;
        public static final int screenshot_panel=0x7f020021;
        public static final int sdk_init_loading=0x7f020025;
        public static final int splash_img=0x7f020022;
        public static final int splash_img_bg=0x7f020023;
    }
    public static final class id {
        public static final int BtnView=0x7f08000c;
        public static final int announce_webview=0x7f080012;
        public static final int aonesdk_button_cancel=0x7f080015;
        public static final int aonesdk_button_confirm=0x7f080016;
        public static final int aonesdk_update_content=0x7f080014;
        public static final int aonesdk_update_title=0x7f080013;
        public static final int back_button=0x7f080011;
        public static final int black_btn=0x7f080000;
        public static final int btn_enter=0x7f08000e;
        public static final int btn_exit=0x7f08000d;
        public static final int global_screenshot=0x7f080018;
        public static final int global_screenshot_background=0x7f080017;
        public static final int global_screenshot_flash=0x7f080019;
        public static final int iv_icon=0x7f08001e;
        public static final int iv_userinfo_cancle=0x7f08001c;
        public static final int iv_userinfo_choosepic=0x7f08001b;
        public static final int iv_userinfo_takepic=0x7f08001a;
        public static final int llPrivacy=0x7f080005;
        public static final int llStart=0x7f080003;
        public static final int ll_btn_bottom=0x7f080009;
        public static final int ll_content=0x7f08001d;
        public static final int privacy_cb=0x7f080006;
        public static final int privacy_tap_1=0x7f080007;
        public static final int privacy_tap_2=0x7f080008;
        public static final int src_pic=0x7f080002;
        public static final int start=0x7f080004;
        public static final int sure=0x7f080001;
        public static final int tv_content=0x7f08000b;
        public static final int tv_text=0x7f08001f;
        public static final int tv_title=0x7f08000a;
        public static final int urlopen_title=0x7f080010;
        public static final int urlopen_web=0x7f08000f;
    }
    public static final class layout {
        public static final int activity_clip_picture=0x7f030000;
        public static final int activity_privacy=0x7f030001;
        public static final int activity_privacy_dialog=0x7f030002;
        public static final int activity_urlopen=0x7f030003;
        public static final int aonesdk_announce_dialog=0x7f030004;
        public static final int aonesdk_update_dialog=0x7f030005;
        public static final int global_screenshot=0x7f030006;
        public static final int layout_dialog=0x7f030007;
        public static final int loading_view=0x7f030008;
    }
    public static final class string {
        public static final int aonesdk_account=0x7f060002;
        public static final int aonesdk_qRegisterAccount=0x7f060001;
        public static final int aonesdk_quickregisterpassword=0x7f060003;
        public static final int aonesdk_update_cancel=0x7f060005;
        public static final int aonesdk_update_confirm=0x7f060004;
        public static final int aonesdk_update_title=0x7f060006;
        public static final int aonesdk_welcome=0x7f060000;
        public static final int app_name=0x7f060007;
        public static final int confirm=0x7f06001c;
        public static final int exit=0x7f06001a;
        public static final int game_exit_prompt=0x7f060015;
        public static final int game_init_fail=0x7f06001b;
        public static final int game_loading=0x7f060010;
        public static final int game_update_0=0x7f060011;
        public static final int game_update_1=0x7f060012;
        public static final int game_update_2=0x7f060013;
        public static final int game_video_skip=0x7f060020;
        public static final int get_game_config_fail=0x7f06001e;
        public static final int get_game_resource_fail=0x7f06001f;
        public static final int get_game_version_fail=0x7f06001d;
        public static final int net_connect_fail=0x7f060018;
        public static final int no=0x7f060017;
        public static final int privacy_agree=0x7f060009;
        public static final int privacy_alert=0x7f06000a;
        public static final int privacy_exit=0x7f060008;
        public static final int privacy_name=0x7f06000f;
        public static final int privacy_tap=0x7f06000b;
        public static final int privacy_title=0x7f06000d;
        public static final int privacy_user_name=0x7f06000e;
        public static final int privacy_user_title=0x7f06000c;
        public static final int retry=0x7f060019;
        public static final int system_prompt=0x7f060014;
        public static final int yes=0x7f060016;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int AppThemeNoTitle=0x7f070002;
        public static final int PrivacyCheckboxTheme=0x7f070003;
    }
    public static final class xml {
        public static final int sdk_file_paths=0x7f090000;
    }
}

package com.garlavo.lite;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010006;
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
        public static final int buttonSize = 0x7f010003;
        public static final int circleCrop = 0x7f010002;
        public static final int colorScheme = 0x7f010004;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int imageAspectRatioAdjust = 0x7f010000;
        public static final int scopeUris = 0x7f010005;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f050008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f050000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f050001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f050002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f050003;
        public static final int common_google_signin_btn_text_light = 0x7f050009;
        public static final int common_google_signin_btn_text_light_default = 0x7f050004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f050005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f050006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f050007;
    }
    public static final class drawable {
        public static final int abc = 0x7f020000;
        public static final int abcd = 0x7f020001;
        public static final int app_icon = 0x7f020002;
        public static final int bgimg = 0x7f020003;
        public static final int cogn_mode = 0x7f020004;
        public static final int common_full_open_on_phone = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020009;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000e;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020013;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020014;
        public static final int common_google_signin_btn_text_light = 0x7f020015;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020016;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020017;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020018;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020019;
        public static final int default_image = 0x7f02001a;
        public static final int dev = 0x7f02001b;
        public static final int error = 0x7f02001c;
        public static final int http = 0x7f02001d;
        public static final int https = 0x7f02001e;
        public static final int ic_arrow_drop_down_circle_grey = 0x7f02001f;
        public static final int ic_arrow_drop_down_grey = 0x7f020020;
        public static final int ic_arrow_drop_up_grey = 0x7f020021;
        public static final int ic_cancel_black = 0x7f020022;
        public static final int ic_search_black = 0x7f020023;
        public static final int info = 0x7f020024;
        public static final int loader = 0x7f020025;
        public static final int more = 0x7f020026;
        public static final int search = 0x7f020027;
        public static final int splash_www = 0x7f020028;
        public static final int start = 0x7f020029;
        public static final int tgs = 0x7f02002a;
        public static final int two = 0x7f02002b;
        public static final int war = 0x7f02002c;
    }
    public static final class id {
        public static final int adView = 0x7f09001a;
        public static final int adjust_height = 0x7f090000;
        public static final int adjust_width = 0x7f090001;
        public static final int auto = 0x7f090006;
        public static final int button1 = 0x7f090016;
        public static final int button2 = 0x7f09001f;
        public static final int dark = 0x7f090007;
        public static final int edittext1 = 0x7f090019;
        public static final int edittext2 = 0x7f09002c;
        public static final int edittext3 = 0x7f09002d;
        public static final int icon_only = 0x7f090003;
        public static final int imageview1 = 0x7f09001c;
        public static final int imageview2 = 0x7f09001d;
        public static final int imageview4 = 0x7f090025;
        public static final int is = 0x7f090020;
        public static final int light = 0x7f090008;
        public static final int linear1 = 0x7f090018;
        public static final int linear2 = 0x7f090009;
        public static final int linear3 = 0x7f09000a;
        public static final int linear4 = 0x7f09000d;
        public static final int linear5 = 0x7f090010;
        public static final int linear6 = 0x7f090012;
        public static final int linear7 = 0x7f090014;
        public static final int linear8 = 0x7f090023;
        public static final int linear9 = 0x7f09002b;
        public static final int listview1 = 0x7f09001e;
        public static final int my_download = 0x7f090024;
        public static final int none = 0x7f090002;
        public static final int seekbar1 = 0x7f090027;
        public static final int spinner1 = 0x7f090026;
        public static final int standard = 0x7f090004;
        public static final int switch1 = 0x7f090029;
        public static final int switch1c = 0x7f090022;
        public static final int switch2 = 0x7f090028;
        public static final int switch3 = 0x7f09002a;
        public static final int textview1 = 0x7f09000c;
        public static final int textview2 = 0x7f09000e;
        public static final int textview3 = 0x7f09000b;
        public static final int textview4 = 0x7f09000f;
        public static final int textview5 = 0x7f090011;
        public static final int textview6 = 0x7f090013;
        public static final int textview7 = 0x7f090015;
        public static final int textview8 = 0x7f090017;
        public static final int textviewc1 = 0x7f090021;
        public static final int webview1 = 0x7f09001b;
        public static final int wide = 0x7f090005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int app_launch = 0x7f030001;
        public static final int error = 0x7f030002;
        public static final int errorfinding = 0x7f030003;
        public static final int history = 0x7f030004;
        public static final int history1 = 0x7f030005;
        public static final int info = 0x7f030006;
        public static final int intico = 0x7f030007;
        public static final int main = 0x7f030008;
        public static final int mainbrowser = 0x7f030009;
        public static final int rate = 0x7f03000a;
        public static final int settings = 0x7f03000b;
        public static final int splash = 0x7f03000c;
        public static final int toast = 0x7f03000d;
        public static final int uninstall = 0x7f03000e;
        public static final int welcome = 0x7f03000f;
    }
    public static final class raw {
        public static final int logcat = 0x7f040000;
        public static final int myfont = 0x7f040001;
        public static final int pro = 0x7f040002;
    }
    public static final class string {
        public static final int accept = 0x7f060011;
        public static final int common_google_play_services_enable_button = 0x7f060000;
        public static final int common_google_play_services_enable_text = 0x7f060001;
        public static final int common_google_play_services_enable_title = 0x7f060002;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text = 0x7f060004;
        public static final int common_google_play_services_install_title = 0x7f060005;
        public static final int common_google_play_services_notification_ticker = 0x7f060006;
        public static final int common_google_play_services_unknown_issue = 0x7f060010;
        public static final int common_google_play_services_unsupported_text = 0x7f060007;
        public static final int common_google_play_services_update_button = 0x7f060008;
        public static final int common_google_play_services_update_text = 0x7f060009;
        public static final int common_google_play_services_update_title = 0x7f06000a;
        public static final int common_google_play_services_updating_text = 0x7f06000b;
        public static final int common_google_play_services_wear_update_text = 0x7f06000c;
        public static final int common_open_on_phone = 0x7f06000d;
        public static final int common_signin_button_text = 0x7f06000e;
        public static final int common_signin_button_text_long = 0x7f06000f;
        public static final int create_calendar_message = 0x7f060012;
        public static final int create_calendar_title = 0x7f060013;
        public static final int debug_menu_ad_information = 0x7f060014;
        public static final int debug_menu_creative_preview = 0x7f060015;
        public static final int debug_menu_title = 0x7f060016;
        public static final int debug_menu_troubleshooting = 0x7f060017;
        public static final int decline = 0x7f060018;
        public static final int store_picture_message = 0x7f060019;
        public static final int store_picture_title = 0x7f06001a;
    }
    public static final class style {
        public static final int AppTheme = 0x7f080001;
        public static final int FullScreen = 0x7f080003;
        public static final int NoActionBar = 0x7f080002;
        public static final int Theme_IAPTheme = 0x7f080000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010006, 0x7f010007, 0x7f010008 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010003, 0x7f010004, 0x7f010005 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}

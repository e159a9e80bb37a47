package com.google.android.gms.ads.impl;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034120;
        public static final int common_google_signin_btn_text_dark_default = 2131034112;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034113;
        public static final int common_google_signin_btn_text_dark_focused = 2131034114;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034115;
        public static final int common_google_signin_btn_text_light = 2131034121;
        public static final int common_google_signin_btn_text_light_default = 2131034116;
        public static final int common_google_signin_btn_text_light_disabled = 2131034117;
        public static final int common_google_signin_btn_text_light_focused = 2131034118;
        public static final int common_google_signin_btn_text_light_pressed = 2131034119;
    }

    public static final class drawable {
        public static final int abc = 2130837504;
        public static final int abcd = 2130837505;
        public static final int app_icon = 2130837506;
        public static final int bgimg = 2130837507;
        public static final int cogn_mode = 2130837508;
        public static final int common_full_open_on_phone = 2130837509;
        public static final int common_google_signin_btn_icon_dark = 2130837510;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837512;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837513;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837514;
        public static final int common_google_signin_btn_icon_light = 2130837515;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_light_focused = 2130837517;
        public static final int common_google_signin_btn_icon_light_normal = 2130837518;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837519;
        public static final int common_google_signin_btn_text_dark = 2130837520;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_text_dark_focused = 2130837522;
        public static final int common_google_signin_btn_text_dark_normal = 2130837523;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_text_light = 2130837525;
        public static final int common_google_signin_btn_text_light_disabled = 2130837526;
        public static final int common_google_signin_btn_text_light_focused = 2130837527;
        public static final int common_google_signin_btn_text_light_normal = 2130837528;
        public static final int common_google_signin_btn_text_light_pressed = 2130837529;
        public static final int default_image = 2130837530;
        public static final int dev = 2130837531;
        public static final int error = 2130837532;
        public static final int http = 2130837533;
        public static final int https = 2130837534;
        public static final int ic_arrow_drop_down_circle_grey = 2130837535;
        public static final int ic_arrow_drop_down_grey = 2130837536;
        public static final int ic_arrow_drop_up_grey = 2130837537;
        public static final int ic_cancel_black = 2130837538;
        public static final int ic_search_black = 2130837539;
        public static final int info = 2130837540;
        public static final int loader = 2130837541;
        public static final int more = 2130837542;
        public static final int search = 2130837543;
        public static final int splash_www = 2130837544;
        public static final int start = 2130837545;
        public static final int tgs = 2130837546;
        public static final int two = 2130837547;
        public static final int war = 2130837548;
    }

    public static final class id {
        public static final int adView = 2131296282;
        public static final int adjust_height = 2131296256;
        public static final int adjust_width = 2131296257;
        public static final int auto = 2131296262;
        public static final int button1 = 2131296278;
        public static final int button2 = 2131296287;
        public static final int dark = 2131296263;
        public static final int edittext1 = 2131296281;
        public static final int edittext2 = 2131296300;
        public static final int edittext3 = 2131296301;
        public static final int icon_only = 2131296259;
        public static final int imageview1 = 2131296284;
        public static final int imageview2 = 2131296285;
        public static final int imageview4 = 2131296293;
        public static final int is = 2131296288;
        public static final int light = 2131296264;
        public static final int linear1 = 2131296280;
        public static final int linear2 = 2131296265;
        public static final int linear3 = 2131296266;
        public static final int linear4 = 2131296269;
        public static final int linear5 = 2131296272;
        public static final int linear6 = 2131296274;
        public static final int linear7 = 2131296276;
        public static final int linear8 = 2131296291;
        public static final int linear9 = 2131296299;
        public static final int listview1 = 2131296286;
        public static final int my_download = 2131296292;
        public static final int none = 2131296258;
        public static final int seekbar1 = 2131296295;
        public static final int spinner1 = 2131296294;
        public static final int standard = 2131296260;
        public static final int switch1 = 2131296297;
        public static final int switch1c = 2131296290;
        public static final int switch2 = 2131296296;
        public static final int switch3 = 2131296298;
        public static final int textview1 = 2131296268;
        public static final int textview2 = 2131296270;
        public static final int textview3 = 2131296267;
        public static final int textview4 = 2131296271;
        public static final int textview5 = 2131296273;
        public static final int textview6 = 2131296275;
        public static final int textview7 = 2131296277;
        public static final int textview8 = 2131296279;
        public static final int textviewc1 = 2131296289;
        public static final int webview1 = 2131296283;
        public static final int wide = 2131296261;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int app_launch = 2130903041;
        public static final int error = 2130903042;
        public static final int errorfinding = 2130903043;
        public static final int history = 2130903044;
        public static final int history1 = 2130903045;
        public static final int info = 2130903046;
        public static final int intico = 2130903047;
        public static final int main = 2130903048;
        public static final int mainbrowser = 2130903049;
        public static final int rate = 2130903050;
        public static final int settings = 2130903051;
        public static final int splash = 2130903052;
        public static final int toast = 2130903053;
        public static final int uninstall = 2130903054;
        public static final int welcome = 2130903055;
    }

    public static final class raw {
        public static final int logcat = 2130968576;
        public static final int myfont = 2130968577;
        public static final int pro = 2130968578;
    }

    public static final class string {
        public static final int accept = 2131099665;
        public static final int common_google_play_services_enable_button = 2131099648;
        public static final int common_google_play_services_enable_text = 2131099649;
        public static final int common_google_play_services_enable_title = 2131099650;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text = 2131099652;
        public static final int common_google_play_services_install_title = 2131099653;
        public static final int common_google_play_services_notification_ticker = 2131099654;
        public static final int common_google_play_services_unknown_issue = 2131099664;
        public static final int common_google_play_services_unsupported_text = 2131099655;
        public static final int common_google_play_services_update_button = 2131099656;
        public static final int common_google_play_services_update_text = 2131099657;
        public static final int common_google_play_services_update_title = 2131099658;
        public static final int common_google_play_services_updating_text = 2131099659;
        public static final int common_google_play_services_wear_update_text = 2131099660;
        public static final int common_open_on_phone = 2131099661;
        public static final int common_signin_button_text = 2131099662;
        public static final int common_signin_button_text_long = 2131099663;
        public static final int create_calendar_message = 2131099666;
        public static final int create_calendar_title = 2131099667;
        public static final int debug_menu_ad_information = 2131099668;
        public static final int debug_menu_creative_preview = 2131099669;
        public static final int debug_menu_title = 2131099670;
        public static final int debug_menu_troubleshooting = 2131099671;
        public static final int decline = 2131099672;
        public static final int store_picture_message = 2131099673;
        public static final int store_picture_title = 2131099674;
    }

    public static final class style {
        public static final int AppTheme = 2131230721;
        public static final int FullScreen = 2131230723;
        public static final int NoActionBar = 2131230722;
        public static final int Theme_IAPTheme = 2131230720;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

        public styleable() {
        }
    }

    public R() {
    }
}

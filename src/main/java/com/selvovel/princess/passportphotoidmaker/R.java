package com.selvovel.princess.passportphotoidmaker;

public final class R {

    /*=============================================attr==========================================================*/

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }


    /*=============================================styleable==========================================================*/

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }


    /*=============================================string==========================================================*/

    public static final class string {
        public static final int tips_quit = 2131034152;
        public static final int title_activity_adjust_photo = 2131034153;
        public static final int title_activity_crop = 2131034154;
        public static final int title_activity_final = 2131034155;
        public static final int title_activity_photo_brightness = 2131034156;
        public static final int title_activity_save = 2131034157;
        public static final int title_activity_select_paper_size = 2131034158;
        public static final int title_activity_select_photo_size = 2131034159;
        public static final int accept = 2131034112;
        public static final int admob_banner_ad_unit = 2131034141;
        public static final int admob_interstial_ad_unit = 2131034142;
        public static final int action_settings = 2131034140;
        public static final int ads_footer = 2131034143;
        public static final int ads_heder = 2131034144;
        public static final int app_name = 2131034145;
        public static final int account_name = 2131034139;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int folder_name = 2131034146;
        public static final int hello_world = 2131034147;
        public static final int no_storage_card = 2131034148;
        public static final int not_enough_space = 2131034149;
        public static final int preparing_card = 2131034150;
        public static final int saving_image = 2131034151;
        public static final int store_picture_message = 2131034137;
        public static final int store_picture_title = 2131034138;
    }


    /*=============================================layout==========================================================*/
    public static final class layout {
        public static final int activity_adjust_photo = 2130903040;
        public static final int activity_crop = 2130903041;
        public static final int activity_exit_layout = 2130903042;
        public static final int activity_final = 2130903043;
        public static final int activity_image_display_screen = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int activity_photo_brightness = 2130903046;
        public static final int activity_privacy_policy = 2130903047;
        public static final int activity_save = 2130903048;
        public static final int activity_select_paper_size = 2130903049;
        public static final int activity_select_photo_size = 2130903050;
        public static final int activity_splash = 2130903051;
        public static final int applink_layout = 2130903052;
        public static final int camera_gallery_dialog = 2130903053;
        public static final int cropimage = 2130903054;
        public static final int custom_dialog = 2130903055;
        public static final int custom_listview = 2130903056;
        public static final int dialog_conform_general = 2130903057;
        public static final int dialog_custom_sizes = 2130903058;
        public static final int layoutgrid = 2130903059;
        public static final int photosize_child_row = 2130903060;
        public static final int photosize_group_row = 2130903061;
        public static final int row_grid = 2130903062;
    }


    /*=============================================style==========================================================*/
    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_IAPTheme = 2131165186;
        public static final int TransparentBackground = 2131165187;
    }

    /*=============================================integer==========================================================*/
    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    /*=============================================id==========================================================*/
    public static final class id {
        public static final int standard = 2131427332;
        public static final int wide = 2131427333;
        public static final int dark = 2131427335;
        public static final int light = 2131427336;
        public static final int auto = 2131427334;
        public static final int lowshare = 2131427366;
        public static final int lowdelete = 2131427365;
        public static final int mainphoto = 2131427339;
        public static final int cropphoto = 2131427338;
        public static final int banner_ad = 2131427337;
        public static final int ctrbuttons = 2131427364;
        public static final int finalPhoto = 2131427363;
        public static final int imageview_showimage = 2131427367;
        public static final int brightphoto = 2131427372;
        public static final int brightSeekLayout = 2131427374;
        public static final int previewphoto = 2131427373;
        public static final int adview = 2131427371;
        public static final int contrastSeekLayout = 2131427376;
        public static final int contrast_seekbar = 2131427377;
        public static final int main = 2131427378;
        public static final int webView = 2131427379;
        public static final int brightness_seekbar = 2131427375;
        public static final int app_exit_layout = 2131427340;
        public static final int app_exit_lbl_header = 2131427343;
        public static final int app_exit_lbl_No = 2131427345;
        public static final int app_exit_lbl_Yes = 2131427344;
        public static final int exit_static_ad_lbl = 2131427347;
        public static final int app_exit_list_layout = 2131427346;
        public static final int app_exit_lbl_footer = 2131427348;
        public static final int app_exit_middle_layout = 2131427350;
        public static final int app_exit_app_layout_1 = 2131427351;
        public static final int app_exit_img_icon_1 = 2131427352;
        public static final int app_exit_txt_app_name_1 = 2131427353;
        public static final int app_exit_app_layout_2 = 2131427354;
        public static final int app_exit_img_icon_2 = 2131427355;
        public static final int app_exit_txt_app_name_2 = 2131427356;
        public static final int app_exit_app_layout_3 = 2131427357;
        public static final int app_exit_img_icon_3 = 2131427358;
        public static final int app_exit_txt_app_name_3 = 2131427359;
        public static final int app_exit_app_layout_4 = 2131427360;
        public static final int app_exit_img_icon_4 = 2131427361;
        public static final int app_exit_txt_app_name_4 = 2131427362;
        public static final int app_exit_fixlink_lay = 2131427341;
        public static final int app_exit_lbl_header_exit = 2131427342;
        public static final int img_privacy_policy = 2131427368;
        public static final int static_layout = 2131427370;
        public static final int home_static_layout = 2131427369;
        public static final int homestatic_main_layout = 2131427385;
        public static final int homestatic_header_layout = 2131427386;
        public static final int homestatic_lbl_header = 2131427387;
        public static final int homestatic_footer_layout = 2131427388;
        public static final int homestatic_lbl_footer = 2131427389;
        public static final int homestatic_img_footer = 2131427349;
        public static final int homestatic_middle_layout = 2131427390;
        public static final int homestatic_app_layout_1 = 2131427391;
        public static final int homestatic_img_icon_1 = 2131427392;
        public static final int homestatic_txt_app_name_1 = 2131427393;
        public static final int homestatic_app_layout_2 = 2131427394;
        public static final int homestatic_img_icon_2 = 2131427395;
        public static final int homestatic_txt_app_name_2 = 2131427396;
        public static final int homestatic_app_layout_3 = 2131427397;
        public static final int homestatic_img_icon_3 = 2131427398;
        public static final int homestatic_txt_app_name_3 = 2131427399;
        public static final int homestatic_app_layout_4 = 2131427400;
        public static final int homestatic_img_icon_4 = 2131427401;
        public static final int homestatic_txt_app_name_4 = 2131427402;
        public static final int cameragallery = 2131427403;
        public static final int galleryBtn = 2131427405;
        public static final int cameraBtn = 2131427404;
        public static final int txtmsg = 2131427408;
        public static final int save = 2131427407;
        public static final int image = 2131427406;
        public static final int lvExp = 2131427384;
        public static final int lvPrint = 2131427383;
        public static final int btsingle = 2131427382;
        public static final int btmultiple = 2131427381;
        public static final int savePhoto = 2131427380;
        public static final int btno = 2131427410;
        public static final int btyes = 2131427409;
        public static final int title = 2131427411;
        public static final int description = 2131427412;
        public static final int dialog_conform_main_layout = 2131427413;
        public static final int dialog_conform_header_layout = 2131427414;
        public static final int dialog_conform_txt_header = 2131427415;
        public static final int dialog_conform_message_layout = 2131427416;
        public static final int dialog_conform_txt_message = 2131427417;
        public static final int dialog_conform_button_layout = 2131427418;
        public static final int dialog_conform_btn_yes = 2131427419;
        public static final int dialog_conform_btn_no = 2131427420;
        public static final int input_custom_width = 2131427421;
        public static final int input_custom_height = 2131427422;
        public static final int topLayout = 2131427423;
        public static final int textWarn = 2131427424;
        public static final int gridView = 2131427425;
        public static final int lblListItem = 2131427426;
        public static final int lblListItemDetail = 2131427427;
        public static final int lblListHeader = 2131427428;
        public static final int text = 2131427429;
        public static final int icon_only = 2131427331;
        public static final int adjust_width = 2131427329;
        public static final int none = 2131427330;
        public static final int adjust_height = 2131427328;

    }
    /*=============================================anim==========================================================*/

    public static final class anim {
        public static final int slide_out_right = 2130968582;
        public static final int rotate_right = 2130968578;
        public static final int slide_out_left = 2130968581;
        public static final int slide_in_right = 2130968580;
        public static final int slide_in_left = 2130968579;
        public static final int rotate_left = 2130968577;
        public static final int push_up_in = 2130968576;
    }
    /*=============================================drawable==========================================================*/

    public static final class drawable {
        public static final int adjust_photo = 2130837506;
        public static final int back = 2130837507;
        public static final int camera = 2130837514;
        public static final int cancel = 2130837517;
        public static final int crop = 2130837540;
        public static final int ic_launcher = 2130837564;
        public static final int multiple_copies_hover = 2130837575;
        public static final int multiple_copies = 2130837574;
        public static final int my_flies = 2130837576;
        public static final int single_copy = 2130837589;
        public static final int single_copy_hover = 2130837590;
        public static final int contrast_btn = 2130837539;
        public static final int brightness_btn = 2130837513;
        public static final int home = 2130837558;
        public static final int cross = 2130837544;
        public static final int done = 2130837552;
        public static final int ic_action_done = 2130837563;
        public static final int title = 2130837594;
        public static final int common_full_open_on_phone = 2130837518;
        public static final int common_google_signin_btn_icon_dark = 2130837519;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837520;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837521;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837522;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837523;
        public static final int common_google_signin_btn_icon_light = 2130837524;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837525;
        public static final int common_google_signin_btn_icon_light_focused = 2130837526;
        public static final int common_google_signin_btn_icon_light_normal = 2130837527;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837528;
        public static final int common_google_signin_btn_text_dark = 2130837529;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837530;
        public static final int common_google_signin_btn_text_dark_focused = 2130837531;
        public static final int common_google_signin_btn_text_dark_normal = 2130837532;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837533;
        public static final int common_google_signin_btn_text_light = 2130837534;
        public static final int common_google_signin_btn_text_light_disabled = 2130837535;
        public static final int common_google_signin_btn_text_light_focused = 2130837536;
        public static final int common_google_signin_btn_text_light_normal = 2130837537;
        public static final int common_google_signin_btn_text_light_pressed = 2130837538;


        public static final int ad_info = 2130837504;
        public static final int ad_info_exit = 2130837505;
        public static final int exit_text_selector = 2130837554;
        public static final int icon_privacy_policy_white = 2130837569;
        public static final int no = 2130837578;
        public static final int icon_privacy_policy_grey = 2130837566;
        public static final int icon_privacy_policy_press = 2130837567;
        public static final int icon_privacy_policy_selector = 2130837568;
        public static final int start_btn = 2130837592;
        public static final int yes = 2130837596;
        public static final int right_mark = 2130837584;
        public static final int progressbar = 2130837580;
        public static final int thumb = 2130837593;
        public static final int exit_sample_loading = 2130837553;
        public static final int flip = 2130837555;
        public static final int mirror = 2130837573;
        public static final int rotate_left = 2130837585;
        public static final int rotate_right = 2130837586;
        public static final int gallery = 2130837557;
        public static final int save = 2130837587;
        public static final int delete = 2130837545;
        public static final int share = 2130837588;
        public static final int box = 2130837511;
        public static final int loader = 2130837571;
        public static final int camera_crop_width = 2130837516;
        public static final int camera_crop_height = 2130837515;
        public static final int bottom_bar = 2130837510;
        public static final int folder_btn = 2130837556;
        public static final int my_work_btn = 2130837577;
        public static final int rate_app_btn = 2130837581;
        public static final int rateus = 2130837582;
        public static final int brightness = 2130837512;
        public static final int ok = 2130837579;
        public static final int dialog_box = 2130837547;
        public static final int dialog_background = 2130837546;
        public static final int rateus_hover = 2130837583;
        public static final int dialog_button_normal = 2130837548;
        public static final int dialog_button_press = 2130837549;
        public static final int indicator_autocrop = 2130837570;
        public static final int main_bg = 2130837572;
        public static final int top_bar = 2130837595;
        public static final int border = 2130837508;
        public static final int border_shadow = 2130837509;
        public static final int icon = 2130837565;
        public static final int dialog_button_selector = 2130837550;
        public static final int crop_custom = 2130837541;
        public static final int crop_free = 2130837542;
        public static final int crop_standard = 2130837543;
        public static final int home_static_app_bg_selector = 2130837561;
        public static final int splash = 2130837591;
        public static final int home_static_app_bg_normal = 2130837559;
        public static final int dialog_button_text_selector = 2130837551;
        public static final int home_static_app_text_selector = 2130837562;
        public static final int home_static_app_bg_press = 2130837560;
    }

    /*=============================================dimen==========================================================*/
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int exit_static_app_icon_height = 2131099650;
        public static final int exit_static_app_icon_width = 2131099651;
        public static final int exit_static_item_height = 2131099652;
        public static final int home_static_app_icon_height = 2131099653;
        public static final int home_static_app_icon_width = 2131099654;
        public static final int home_static_item_height = 2131099655;
    }


    /*=============================================color==========================================================*/
    public static final class color {
        public static final int actionbar_color = 2131296256;
        public static final int actionbar_color_dark = 2131296257;
        public static final int actionbar_item_press = 2131296258;
        public static final int actionbar_title = 2131296259;
        public static final int background_color = 2131296260;
        public static final int black = 2131296261;
        public static final int common_google_signin_btn_text_dark = 2131296294;
        public static final int common_google_signin_btn_text_dark_default = 2131296262;
        public static final int common_google_signin_btn_text_dark_disabled = 2131296263;
        public static final int common_google_signin_btn_text_dark_focused = 2131296264;
        public static final int common_google_signin_btn_text_dark_pressed = 2131296265;
        public static final int common_google_signin_btn_text_light = 2131296295;
        public static final int common_google_signin_btn_text_light_default = 2131296266;
        public static final int common_google_signin_btn_text_light_disabled = 2131296267;
        public static final int common_google_signin_btn_text_light_focused = 2131296268;
        public static final int common_google_signin_btn_text_light_pressed = 2131296269;
        public static final int dialog_bg_color = 2131296270;
        public static final int dialog_button_normal_color = 2131296271;
        public static final int dialog_button_press_color = 2131296272;
        public static final int dialog_button_text_color = 2131296273;
        public static final int dialog_button_text_select_color = 2131296274;
        public static final int dialog_header_color = 2131296275;
        public static final int dialog_message_color = 2131296276;
        public static final int exit_background_color = 2131296277;
        public static final int exit_gray_color = 2131296278;
        public static final int exit_text_color = 2131296279;
        public static final int exit_text_select_color = 2131296280;
        public static final int header_bg_color = 2131296281;
        public static final int home_static_app_bg_black = 2131296282;
        public static final int home_static_app_bg_white = 2131296283;
        public static final int home_static_app_select_color = 2131296284;
        public static final int home_static_app_text_color = 2131296285;
        public static final int home_static_app_text_select_color = 2131296286;
        public static final int navigationbar_color = 2131296287;
        public static final int no_data_text_color = 2131296288;
        public static final int text_color = 2131296289;
        public static final int text_hint_color = 2131296290;
        public static final int transparant = 2131296291;
        public static final int transparent = 2131296292;
        public static final int white = 2131296293;
    }

    /*=============================================array==========================================================*/
    public static final class array {
        public static final int size_ratios = 2131230720;
        public static final int size_units = 2131230721;
    }
}

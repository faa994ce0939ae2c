package com.danikula.videocache;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int download_bg_line_color = 2130968951;
        public static int download_bg_line_width = 2130968952;
        public static int download_line_color = 2130968953;
        public static int download_line_width = 2130968954;
        public static int download_text_color = 2130968955;
        public static int download_text_size = 2130968956;
        public static int play_bg_line_color = 2130969546;
        public static int play_bg_line_width = 2130969547;
        public static int play_line_color = 2130969548;
        public static int play_line_width = 2130969549;


        private attr() {
        }
    }

    public static final class color {
        public static int bottom_container_bg = 2131099689;
        public static int style_color = 2131100525;


        private color() {
        }
    }

    public static final class dimen {
        public static int brightness_icon = 2131165276;
        public static int gsy_margin_10dp = 2131165343;
        public static int gsy_margin_5dp = 2131165344;
        public static int seek_bar_image = 2131166094;
        public static int video_progress_dialog_margin_top = 2131166103;
        public static int video_volume_dialog_margin_left = 2131166104;


        private dimen() {
        }
    }

    public static final class drawable {
        public static int empty_drawable = 2131230915;
        public static int jc_backward_icon = 2131230964;
        public static int jc_forward_icon = 2131230965;
        public static int lock = 2131230991;
        public static int shape_comment_bg = 2131231416;
        public static int unlock = 2131231559;
        public static int video_back = 2131231562;
        public static int video_backward_icon = 2131231563;
        public static int video_brightness_6_white_36dp = 2131231564;
        public static int video_click_error_selector = 2131231565;
        public static int video_click_pause_selector = 2131231566;
        public static int video_click_play_selector = 2131231567;
        public static int video_dialog_progress = 2131231568;
        public static int video_dialog_progress_bg = 2131231569;
        public static int video_enlarge = 2131231570;
        public static int video_error_normal = 2131231571;
        public static int video_error_pressed = 2131231572;
        public static int video_forward_icon = 2131231573;
        public static int video_jump_btn_bg = 2131231574;
        public static int video_loading = 2131231575;
        public static int video_loading_bg = 2131231576;
        public static int video_mp_first_load_bg = 2131231577;
        public static int video_mp_progressbarstyle = 2131231578;
        public static int video_mp_progressthumbstyle = 2131231579;
        public static int video_pause_normal = 2131231580;
        public static int video_pause_pressed = 2131231581;
        public static int video_play_normal = 2131231582;
        public static int video_play_pressed = 2131231583;
        public static int video_player_prise = 2131231584;
        public static int video_progress = 2131231585;
        public static int video_seek_progress = 2131231586;
        public static int video_seek_thumb = 2131231587;
        public static int video_seek_thumb_normal = 2131231588;
        public static int video_seek_thumb_pressed = 2131231589;
        public static int video_shrink = 2131231590;
        public static int video_small_close = 2131231591;
        public static int video_title_bg = 2131231592;
        public static int video_volume_icon = 2131231593;
        public static int video_volume_progress_bg = 2131231594;
        public static int write_comment = 2131231596;


        private drawable() {
        }
    }

    public static final class id {
        public static int ad_full_id = 2131296338;
        public static int ad_small_id = 2131296339;
        public static int ad_time = 2131296340;
        public static int app_video_brightness = 2131296398;
        public static int app_video_brightness_box = 2131296399;
        public static int app_video_brightness_icon = 2131296400;
        public static int back = 2131296436;
        public static int back_tiny = 2131296437;
        public static int bottom_layout = 2131296451;
        public static int bottom_progressbar = 2131296452;
        public static int content = 2131296520;
        public static int current = 2131296533;
        public static int custom_full_id = 2131296536;
        public static int custom_small_id = 2131296537;
        public static int duration_image_tip = 2131296603;
        public static int duration_progressbar = 2131296604;
        public static int full_id = 2131296692;
        public static int fullscreen = 2131296693;
        public static int iv_comment_video_small = 2131296775;
        public static int iv_praise_video_small = 2131296781;
        public static int iv_share_video_small = 2131296787;
        public static int iv_user_head_video_small = 2131296789;
        public static int jump_ad = 2131296796;
        public static int layout_bottom = 2131296810;
        public static int layout_bottom_bar = 2131296811;
        public static int layout_top = 2131296830;
        public static int left_layout = 2131296844;
        public static int loading = 2131296869;
        public static int lock_screen = 2131296872;
        public static int mp_first_load = 2131296938;
        public static int mp_first_load_seekbar = 2131296939;
        public static int preview_layout = 2131297096;
        public static int progress = 2131297100;
        public static int small_close = 2131297415;
        public static int small_id = 2131297416;
        public static int start = 2131297435;
        public static int surface_container = 2131297450;
        public static int thumb = 2131297501;
        public static int thumbImage = 2131297502;
        public static int time_tag = 2131297504;
        public static int title = 2131297505;
        public static int total = 2131297520;
        public static int tv_comment_video_small = 2131297535;
        public static int tv_current = 2131297539;
        public static int tv_duration = 2131297541;
        public static int tv_praise_video_small = 2131297554;
        public static int tv_share_video_small = 2131297559;
        public static int tv_title_video_small = 2131297564;
        public static int tv_user_name_video_small = 2131297566;
        public static int video_item_player = 2131297605;
        public static int volume_progressbar = 2131297637;
        public static int widget_container = 2131297642;


        private id() {
        }
    }

    public static final class layout {
        public static int gsy_video_player_circle = 2131493040;
        public static int ijk_gsy_item_layout = 2131493042;
        public static int video_brightness = 2131493232;
        public static int video_forward_util_dialog = 2131493233;
        public static int video_layout_ad = 2131493234;
        public static int video_layout_cover = 2131493235;
        public static int video_layout_custom = 2131493236;
        public static int video_layout_sample_ad = 2131493237;
        public static int video_layout_standard = 2131493238;
        public static int video_layout_tv_key = 2131493239;
        public static int video_progress_dialog = 2131493240;
        public static int video_volume_dialog = 2131493241;


        private layout() {
        }
    }

    public static final class mipmap {
        public static int video_collect_ic = 2131689620;
        public static int video_comment_ic = 2131689621;
        public static int video_praise_ic_normal = 2131689622;
        public static int video_praise_ic_select = 2131689623;
        public static int video_share_ic = 2131689624;
        public static int video_user_head = 2131689625;
        public static int video_write_comm = 2131689626;
        public static int video_write_pen_ic = 2131689627;


        private mipmap() {
        }
    }

    public static final class string {
        public static int jump_ad = 2131886165;
        public static int no_net = 2131886274;
        public static int no_url = 2131886275;
        public static int tips_not_wifi = 2131886765;
        public static int tips_not_wifi_cancel = 2131886766;
        public static int tips_not_wifi_confirm = 2131886767;


        private string() {
        }
    }

    public static final class style {
        public static int video_popup_toast_anim = 2131952772;
        public static int video_style_dialog_progress = 2131952773;
        public static int video_vertical_progressBar = 2131952774;


        private style() {
        }
    }

    public static final class styleable {
        public static int download_download_bg_line_width = 1;
        public static int download_download_text_color = 4;
        public static int play_play_bg_line_width = 1;
        public static int play_play_line_color = 2;
        public static int play_play_line_width = 3;
        public static int[] download = {2130968951, 2130968952, 2130968953,
                2130968954, 2130968955, 2130968956};
        public static int[] play = {2130969546, 2130969547, 2130969548, 2130969549};
        public static int download_download_bg_line_color = 0;
        public static int download_download_line_color = 2;
        public static int download_download_line_width = 3;
        public static int download_download_text_size = 5;
        public static int play_play_bg_line_color = 0;

        private styleable() {
        }
    }
}

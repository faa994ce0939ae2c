package com.smart.photo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int boxing_fade_in = 0x7f01000f;
        public static int boxing_fade_out = 0x7f010010;

        private anim() {
        }
    }

    public static final class color {
        public static int banner_point_normal = 0x7f060026;
        public static int banner_point_select = 0x7f060027;
        public static int boxing_black = 0x7f06002a;
        public static int boxing_black1 = 0x7f06002b;
        public static int boxing_black_alpha15 = 0x7f06002c;
        public static int boxing_black_alpha20 = 0x7f06002d;
        public static int boxing_black_alpha25 = 0x7f06002e;
        public static int boxing_colorAccent = 0x7f06002f;
        public static int boxing_colorPrimary = 0x7f060030;
        public static int boxing_colorPrimaryAlpha = 0x7f060031;
        public static int boxing_colorPrimaryDark = 0x7f060032;
        public static int boxing_gray = 0x7f060033;
        public static int boxing_gray1 = 0x7f060034;
        public static int boxing_white = 0x7f060035;
        public static int boxing_white1 = 0x7f060036;
        public static int boxing_white2 = 0x7f060037;
        public static int player_bar_background = 0x7f060327;
        public static int player_bar_process_background = 0x7f060328;
        public static int player_top_background = 0x7f060329;
        public static int radio_notification_background = 0x7f060336;
        public static int radio_notification_titleColor = 0x7f060337;

        private color() {
        }
    }

    public static final class dimen {
        public static int boxing_activity_horizontal_margin = 0x7f070052;
        public static int boxing_activity_vertical_margin = 0x7f070053;
        public static int boxing_corner_radius = 0x7f070054;
        public static int boxing_item_half_spacing = 0x7f070055;
        public static int boxing_item_spacing = 0x7f070056;
        public static int boxing_media_margin = 0x7f070057;
        public static int boxing_text_size_large = 0x7f070058;
        public static int boxing_text_size_medium = 0x7f070059;
        public static int boxing_text_size_small = 0x7f07005a;
        public static int boxing_text_size_xlarge = 0x7f07005b;
        public static int player_button_size = 0x7f07031b;
        public static int player_fast_font_size = 0x7f07031c;
        public static int player_fast_seek_padding = 0x7f07031d;
        public static int player_lock_left = 0x7f07031e;
        public static int player_lock_size = 0x7f07031f;
        public static int player_margin_left_right = 0x7f070320;
        public static int player_margin_top_bottom = 0x7f070321;
        public static int player_pause_radius_size = 0x7f070322;
        public static int player_top_height = 0x7f070323;
        public static int player_top_padding_right = 0x7f070324;
        public static int player_top_title_font_size = 0x7f070325;
        public static int player_top_title_margin_left = 0x7f070326;
        public static int player_top_title_margin_right = 0x7f070327;
        public static int player_user_pause_size = 0x7f070328;
        public static int radio_close_btn_marginLeft = 0x7f07032a;
        public static int radio_close_btn_marginRight = 0x7f07032b;
        public static int radio_close_btn_size = 0x7f07032c;
        public static int radio_icon_height = 0x7f07032d;
        public static int radio_icon_width = 0x7f07032e;
        public static int radio_next_btn_marginLeft = 0x7f07032f;
        public static int radio_next_btn_size = 0x7f070330;
        public static int radio_playPause_btn_marginLeft = 0x7f070331;
        public static int radio_playPause_btn_size = 0x7f070332;
        public static int radio_prev_btn_marginLeft = 0x7f070333;
        public static int radio_prev_btn_size = 0x7f070334;
        public static int radio_title_font_size = 0x7f070335;
        public static int radio_title_marginLeft = 0x7f070336;
        public static int widget_banner_general_margin = 0x7f070399;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_boxing_broken_image = 0x7f0800da;
        public static int ic_boxing_check_black = 0x7f0800dc;
        public static int ic_boxing_checked = 0x7f0800dd;
        public static int selector_boxing_btn_solid = 0x7f0802af;
        public static int shape_boxing_popup_background = 0x7f0802b6;
        public static int shape_boxing_unchecked = 0x7f0802b7;

        private drawable() {
        }
    }

    public static final class id {
        public static int album_checked = 0x7f090079;
        public static int album_layout = 0x7f09007a;
        public static int album_name = 0x7f09007b;
        public static int album_recycleview = 0x7f09007c;
        public static int album_shadow = 0x7f09007d;
        public static int album_size = 0x7f09007f;
        public static int album_thumbnail = 0x7f090080;
        public static int camera_img = 0x7f0900d2;
        public static int camera_layout = 0x7f0900d3;
        public static int choose_ok_btn = 0x7f0900ee;
        public static int choose_preview_btn = 0x7f0900ef;
        public static int container = 0x7f090107;
        public static int content_layout = 0x7f09010a;
        public static int empty_txt = 0x7f09017c;
        public static int finish_txt = 0x7f09018c;
        public static int image_items_ok = 0x7f0901e6;
        public static int image_layout = 0x7f0901e7;
        public static int item_choose_layout = 0x7f0901fd;
        public static int loading = 0x7f090265;
        public static int media_font_layout = 0x7f09028c;
        public static int media_item = 0x7f09028d;
        public static int media_item_check = 0x7f09028e;
        public static int media_layout = 0x7f09028f;
        public static int media_recycleview = 0x7f090290;
        public static int media_result = 0x7f090291;
        public static int menu_image_item_selected = 0x7f090294;
        public static int multi_picker_layout = 0x7f0902c6;
        public static int nav_top_bar = 0x7f0902dd;
        public static int pager = 0x7f090306;
        public static int photo_view = 0x7f090314;
        public static int pick_album_txt = 0x7f090316;
        public static int textView = 0x7f0904cd;
        public static int title = 0x7f0904e1;
        public static int video_duration_txt = 0x7f090544;
        public static int video_layout = 0x7f090546;
        public static int video_size_txt = 0x7f090548;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_boxing = 0x7f0c0026;
        public static int activity_boxing_bottom_sheet = 0x7f0c0027;
        public static int activity_boxing_view = 0x7f0c0028;
        public static int fragmant_boxing_view = 0x7f0c0096;
        public static int fragment_boxing_bottom_sheet = 0x7f0c009f;
        public static int fragment_boxing_raw_image = 0x7f0c00a0;
        public static int layout_boxing_album = 0x7f0c00b8;
        public static int layout_boxing_album_item = 0x7f0c00b9;
        public static int layout_boxing_app_bar = 0x7f0c00ba;
        public static int layout_boxing_empty_txt = 0x7f0c00bb;
        public static int layout_boxing_media_item = 0x7f0c00bc;
        public static int layout_boxing_recycleview_header = 0x7f0c00bd;
        public static int layout_boxing_recycleview_item = 0x7f0c00be;
        public static int layout_boxing_simple_media_item = 0x7f0c00bf;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_boxing_image_viewer = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f12001c;
        public static int boxing_album_images_fmt = 0x7f120025;
        public static int boxing_app_name = 0x7f120026;
        public static int boxing_camera_permission_deny = 0x7f120027;
        public static int boxing_camera_unavailble = 0x7f120028;
        public static int boxing_crop_error = 0x7f120029;
        public static int boxing_default_album = 0x7f12002a;
        public static int boxing_default_album_name = 0x7f12002b;
        public static int boxing_fab_label_camera = 0x7f12002c;
        public static int boxing_finish = 0x7f12002d;
        public static int boxing_gif_too_big = 0x7f12002e;
        public static int boxing_handling = 0x7f12002f;
        public static int boxing_image_preview_ok_fmt = 0x7f120030;
        public static int boxing_image_preview_title_fmt = 0x7f120031;
        public static int boxing_image_select_ok_fmt = 0x7f120032;
        public static int boxing_load_image_fail = 0x7f120033;
        public static int boxing_max_image_over_fmt = 0x7f120034;
        public static int boxing_nothing_found = 0x7f120035;
        public static int boxing_ok = 0x7f120036;
        public static int boxing_pick_multi_image = 0x7f120037;
        public static int boxing_pick_single_image = 0x7f120038;
        public static int boxing_pick_single_image_crop = 0x7f120039;
        public static int boxing_pick_single_video = 0x7f12003a;
        public static int boxing_preview = 0x7f12003b;
        public static int boxing_start_pick = 0x7f12003c;
        public static int boxing_storage_deny = 0x7f12003d;
        public static int boxing_storage_permission_deny = 0x7f12003e;
        public static int boxing_too_many_picture_fmt = 0x7f12003f;
        public static int boxing_video_title = 0x7f120040;

        private string() {
        }
    }

    public static final class style {
        public static int Boxing_AppTheme = 0x7f130122;
        public static int Boxing_AppTheme_NoActionBar = 0x7f130123;
        public static int Boxing_PopupAnimation = 0x7f130124;
        public static int Boxing_TextAppearance_App_Medium = 0x7f130125;
        public static int Boxing_ToolbarTheme = 0x7f130126;

        private style() {
        }
    }
}

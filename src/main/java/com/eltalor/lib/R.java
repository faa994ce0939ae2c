package com.eltalor.lib;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int bottom_dialog_enter = 2130771981;
        public static int bottom_dialog_exit = 2130771982;
        public static int dialog_bottom_slide_in = 2130772001;
        public static int dialog_bottom_slide_out = 2130772002;
        public static int mp_bottom_enter = 2130772016;
        public static int mp_bottom_out = 2130772017;
        public static int mp_top_enter = 2130772018;
        public static int mp_top_out = 2130772019;


        private anim() {
        }
    }


    public static final class attr {

        public static int addDrawable = 2130968620;

        public static int containerCornerRadius = 2130968870;

        public static int containerDeltaLength = 2130968871;

        public static int containerShadowColor = 2130968872;

        public static int containerShadowRadius = 2130968873;

        public static int deleteDrawable = 2130968932;

        public static int deltaX = 2130968935;

        public static int deltaY = 2130968936;

        public static int disSpace = 2130968941;

        public static int editable = 2130968982;

        public static int enable = 2130968988;

        public static int end_color = 2130968998;

        public static int frameColor = 2130969098;

        public static int imageLayoutMode = 2130969139;

        public static int isLastComplete = 2130969149;

        public static int isShowAnimation = 2130969154;

        public static int isShowFrame = 2130969155;

        public static int kkbCancelDrawable = 2130969207;

        public static int kkbCapitalDrawable = 2130969208;

        public static int kkbCapitalLockDrawable = 2130969209;

        public static int kkbDeleteDrawable = 2130969210;

        public static int kkbDoneKeyBackground = 2130969211;

        public static int kkbKeyDoneText = 2130969212;

        public static int kkbKeyDoneTextColor = 2130969213;

        public static int kkbKeyDoneTextSize = 2130969214;

        public static int kkbKeyIconColor = 2130969215;

        public static int kkbKeyNoneTextColor = 2130969216;

        public static int kkbKeySpecialTextColor = 2130969217;

        public static int kkbNoneKeyBackground = 2130969218;

        public static int kkbSpaceDrawable = 2130969219;

        public static int kkbSpecialKeyBackground = 2130969220;

        public static int l_Height = 2130969242;

        public static int l_Width = 2130969243;

        public static int l_drawable = 2130969244;

        public static int matProg_barColor = 2130969350;

        public static int matProg_barSpinCycleTime = 2130969351;

        public static int matProg_barWidth = 2130969352;

        public static int matProg_circleRadius = 2130969353;

        public static int matProg_fillRadius = 2130969354;

        public static int matProg_linearProgress = 2130969355;

        public static int matProg_progressIndeterminate = 2130969356;

        public static int matProg_rimColor = 2130969357;

        public static int matProg_rimWidth = 2130969358;

        public static int matProg_spinSpeed = 2130969359;

        public static int max = 2130969405;

        public static int maxCount = 2130969410;

        public static int progress_current = 2130969565;

        public static int progress_max = 2130969566;

        public static int progress_radius = 2130969567;

        public static int progress_reached_bar_height = 2130969568;

        public static int progress_reached_color = 2130969569;

        public static int progress_text_color = 2130969570;

        public static int progress_text_offset = 2130969571;

        public static int progress_text_size = 2130969572;

        public static int progress_text_visibility = 2130969573;

        public static int progress_unreached_bar_height = 2130969574;

        public static int progress_unreached_color = 2130969575;

        public static int r_Height = 2130969580;

        public static int r_Width = 2130969581;

        public static int r_drawable = 2130969582;

        public static int radius = 2130969584;

        public static int ratio = 2130969589;

        public static int riv_border_color = 2130969603;

        public static int riv_border_width = 2130969604;

        public static int riv_corner_radius = 2130969605;

        public static int riv_corner_radius_bottom_left = 2130969606;

        public static int riv_corner_radius_bottom_right = 2130969607;

        public static int riv_corner_radius_top_left = 2130969608;

        public static int riv_corner_radius_top_right = 2130969609;

        public static int riv_mutate_background = 2130969610;

        public static int riv_oval = 2130969611;

        public static int riv_tile_mode = 2130969612;

        public static int riv_tile_mode_x = 2130969613;

        public static int riv_tile_mode_y = 2130969614;

        public static int space = 2130969682;

        public static int span = 2130969683;

        public static int start_color = 2130969757;

        public static int vciv_et_background = 2130969955;

        public static int vciv_et_cursor_color = 2130969956;

        public static int vciv_et_cursor_height = 2130969957;

        public static int vciv_et_cursor_width = 2130969958;

        public static int vciv_et_foucs_background = 2130969959;

        public static int vciv_et_height = 2130969960;

        public static int vciv_et_inputType = 2130969961;

        public static int vciv_et_number = 2130969962;

        public static int vciv_et_spacing = 2130969963;

        public static int vciv_et_text_color = 2130969964;

        public static int vciv_et_text_size = 2130969965;

        public static int vciv_et_underline_default_color = 2130969966;

        public static int vciv_et_underline_focus_color = 2130969967;

        public static int vciv_et_underline_height = 2130969968;

        public static int vciv_et_underline_show = 2130969969;

        public static int vciv_et_width = 2130969970;


        private attr() {
        }
    }


    public static final class color {
        public static int date_picker_bg = 2131099720;
        public static int date_picker_divider = 2131099721;
        public static int date_picker_text_dark = 2131099722;
        public static int date_picker_text_light = 2131099723;
        public static int king_keyboard_done_key_bg_normal = 2131099781;
        public static int king_keyboard_done_key_bg_pressed = 2131099782;
        public static int king_keyboard_key_bg_normal = 2131099783;
        public static int king_keyboard_key_bg_pressed = 2131099784;
        public static int king_keyboard_key_bg_shade = 2131099785;
        public static int king_keyboard_key_done_text_color = 2131099786;
        public static int king_keyboard_key_icon_color = 2131099787;
        public static int king_keyboard_key_none_text_color = 2131099788;
        public static int king_keyboard_key_special_text_color = 2131099789;
        public static int king_keyboard_key_text_color = 2131099790;
        public static int king_keyboard_none_key_bg_normal = 2131099791;
        public static int king_keyboard_none_key_bg_pressed = 2131099792;
        public static int king_keyboard_special_key_bg_normal = 2131099793;
        public static int king_keyboard_special_key_bg_pressed = 2131099794;
        public static int selector_text_color_tab = 2131100524;


        private color() {
        }
    }


    public static final class dimen {
        public static int date_unit_text_size = 2131165288;
        public static int king_keyboard_done_text_size = 2131165355;
        public static int king_keyboard_horizontal_gap = 2131165356;
        public static int king_keyboard_key_elevation = 2131165357;
        public static int king_keyboard_key_height = 2131165358;
        public static int king_keyboard_key_height2 = 2131165359;
        public static int king_keyboard_key_height3 = 2131165360;
        public static int king_keyboard_key_radius = 2131165361;
        public static int king_keyboard_label_text_size = 2131165362;
        public static int king_keyboard_preview_height = 2131165363;
        public static int king_keyboard_text_size = 2131165364;
        public static int king_keyboard_vertical_gap = 2131165365;
        public static int king_keyboard_view_padding_bottom = 2131165366;
        public static int king_keyboard_view_padding_top = 2131165367;
        public static int picker_view_height = 2131165978;


        private dimen() {
        }
    }


    public static final class drawable {
        public static int anim_audio_fure = 2131230841;
        public static int anim_audio_one = 2131230842;
        public static int anim_audio_three = 2131230843;
        public static int anim_audio_two = 2131230844;
        public static int audio_anim_play_music = 2131230845;
        public static int audio_button_play_falg = 2131230846;
        public static int audio_record_button_bg = 2131230847;
        public static int bager_gray_point = 2131230862;
        public static int bager_red_point = 2131230863;
        public static int baseline_arrow_right_24 = 2131230865;
        public static int baseline_favorite_24 = 2131230868;
        public static int checktext_nor_bg = 2131230892;
        public static int checktext_sel_bg = 2131230893;
        public static int circle_500 = 2131230894;
        public static int dialog_bg_radius5 = 2131230902;
        public static int dialog_btn20_radio_bg = 2131230904;
        public static int dialog_btn24_radio_bg = 2131230907;
        public static int dialog_rounded_corners = 2131230911;
        public static int dialog_toast_bg = 2131230912;
        public static int even_audio_play_music_1 = 2131230916;
        public static int even_audio_play_music_2 = 2131230917;
        public static int even_audio_play_music_3 = 2131230918;
        public static int ic_android_black_24dp = 2131230933;
        public static int ic_arrow_left_nav = 2131230936;
        public static int ic_baseline_close_24 = 2131230937;
        public static int ic_check = 2131230944;
        public static int icon_gra_error = 2131230962;
        public static int king_keyboard_done_key_bg_normal = 2131230966;
        public static int king_keyboard_done_key_bg_pressed = 2131230967;
        public static int king_keyboard_done_key_bg_selector = 2131230968;
        public static int king_keyboard_key_all_caps = 2131230969;
        public static int king_keyboard_key_bg_normal = 2131230970;
        public static int king_keyboard_key_bg_pressed = 2131230971;
        public static int king_keyboard_key_bg_selector = 2131230972;
        public static int king_keyboard_key_cancel = 2131230973;
        public static int king_keyboard_key_cap = 2131230974;
        public static int king_keyboard_key_delete = 2131230975;
        public static int king_keyboard_key_license_plate = 2131230976;
        public static int king_keyboard_key_license_plate_number = 2131230977;
        public static int king_keyboard_key_lower = 2131230978;
        public static int king_keyboard_key_space = 2131230979;
        public static int king_keyboard_none_key_bg_selector = 2131230980;
        public static int king_keyboard_special_key_bg_normal = 2131230981;
        public static int king_keyboard_special_key_bg_pressed = 2131230982;
        public static int king_keyboard_special_key_bg_selector = 2131230983;
        public static int king_keyboard_view_bg = 2131230984;
        public static int load_progress = 2131230988;
        public static int loadfail_fragment_bg = 2131230989;
        public static int loading = 2131230990;
        public static int multi_add_img = 2131231053;
        public static int multi_delete_red = 2131231054;
        public static int notification_logo = 2131231066;
        public static int notification_play_next_fill = 2131231067;
        public static int notification_play_next_fill_fast = 2131231068;
        public static int notification_play_pause = 2131231069;
        public static int notification_play_prev_fill = 2131231070;
        public static int notification_play_prev_fill_fast = 2131231071;
        public static int notification_play_start = 2131231072;
        public static int notification_state_bar_fm_radio = 2131231073;
        public static int radius_top18_left_right = 2131231090;
        public static int selector_radio_btn_man = 2131231410;
        public static int sp_search_box_bg_main = 2131231418;
        public static int sp_search_box_bg_main_line_flag = 2131231419;
        public static int vciv_paste_bg = 2131231561;
        public static int wave = 2131231595;
        public static int xintest = 2131231597;
        public static int xinxing = 2131231598;


        private drawable() {
        }
    }


    public static final class id {
        public static int DYNAMIC = 2131296262;
        public static int STATIC = 2131296275;
        public static int clamp = 2131296503;
        public static int confirm_dialog_edit_layout = 2131296518;
        public static int custom_toast_text = 2131296538;
        public static int dialog_comment_content = 2131296571;
        public static int dialog_comment_send = 2131296572;
        public static int dialog_picker_cancel = 2131296576;
        public static int dialog_picker_ok = 2131296577;
        public static int dialog_picker_title = 2131296578;
        public static int dpv_day = 2131296590;
        public static int dpv_hour = 2131296591;
        public static int dpv_minute = 2131296592;
        public static int dpv_month = 2131296593;
        public static int dpv_year = 2131296594;
        public static int flag = 2131296671;
        public static int foot_load_layout = 2131296685;
        public static int imageViewCheckMark = 2131296739;
        public static int image_indicator = 2131296741;
        public static int img_play_audio_button_even = 2131296747;
        public static int indicator = 2131296750;
        public static int invisible = 2131296762;
        public static int iv_colse = 2131296774;
        public static int keyboardView = 2131296797;
        public static int layout = 2131296799;
        public static int layout_play_audio_button_even = 2131296824;
        public static int layout_tab = 2131296828;
        public static int layout_viewager_content = 2131296835;
        public static int layout_viewpager_indicator = 2131296836;
        public static int linear_comment = 2131296853;
        public static int listView = 2131296860;
        public static int load_pro = 2131296867;
        public static int load_tv = 2131296868;
        public static int main_set_checked_auto = 2131296877;
        public static int main_set_checked_group = 2131296878;
        public static int main_set_checked_hand = 2131296879;
        public static int mirror = 2131296921;
        public static int month_pv = 2131296934;
        public static int number = 2131297013;
        public static int numberPassword = 2131297014;
        public static int picture_back = 2131297047;
        public static int picture_content = 2131297049;
        public static int picture_status = 2131297053;
        public static int picture_title = 2131297054;
        public static int pop_dialog_cancel = 2131297071;
        public static int pop_dialog_content = 2131297072;
        public static int pop_dialog_icon_normal = 2131297073;
        public static int pop_dialog_icon_scan = 2131297074;
        public static int pop_dialog_ok = 2131297075;
        public static int pop_dialog_title = 2131297076;
        public static int pop_list = 2131297077;
        public static int pop_select_one = 2131297078;
        public static int pop_select_title = 2131297079;
        public static int pop_select_two = 2131297080;
        public static int popu_select_cancel = 2131297081;
        public static int progressBar = 2131297101;
        public static int public_type_txt_name = 2131297107;
        public static int radio_notification_close = 2131297113;
        public static int radio_notification_next = 2131297114;
        public static int radio_notification_pause_play = 2131297115;
        public static int radio_notification_prev = 2131297116;
        public static int radio_notification_title = 2131297117;
        public static int radio_record_input_button = 2131297119;
        public static int radio_record_time = 2131297120;
        public static int rela_viewPager_view = 2131297306;
        public static int repeat = 2131297307;
        public static int scan_picture_content_item_image = 2131297336;
        public static int scan_picture_item_loading = 2131297337;
        public static int text = 2131297477;
        public static int textPassword = 2131297480;
        public static int textView = 2131297485;
        public static int textViewCity = 2131297486;
        public static int textViewCounty = 2131297487;
        public static int textViewProvince = 2131297488;
        public static int textViewStreet = 2131297489;
        public static int top_line = 2131297519;
        public static int tv_cancel = 2131297534;
        public static int tv_confirm = 2131297536;
        public static int tv_hour_unit = 2131297547;
        public static int tv_minute_unit = 2131297550;
        public static int tv_ok = 2131297552;
        public static int tv_title = 2131297563;
        public static int txt_time_audio_button_even = 2131297571;
        public static int viewPager = 2131297610;
        public static int visible = 2131297634;


        private id() {
        }
    }


    public static final class layout {
        public static int activity_scan_picture = 2131492921;
        public static int address_selector = 2131492962;
        public static int audio_play_button_layout = 2131492963;
        public static int audio_record_button_layout = 2131492964;
        public static int avatar = 2131492967;
        public static int confirm_dialog_pic = 2131492970;
        public static int custom_toast_layout = 2131492974;
        public static int dialog_bean_list_view = 2131492990;
        public static int dialog_content_view = 2131492991;
        public static int dialog_date_picker = 2131492992;
        public static int dialog_edit_view = 2131492993;
        public static int dialog_fragment_match = 2131492996;
        public static int dialog_picker_choice = 2131493009;
        public static int dialog_video_confirm_edit = 2131493012;
        public static int dialog_window_pic_tool = 2131493013;
        public static int item_area = 2131493043;
        public static int king_keyboard_container = 2131493047;
        public static int layout_load_more = 2131493056;
        public static int notification_radio_layout = 2131493113;
        public static int public_type_txt_single_select = 2131493119;
        public static int scan_picture_content_item = 2131493225;
        public static int test = 2131493231;
        public static int view_banner = 2131493242;
        public static int view_cycle_viewpager_contet = 2131493243;
        public static int view_cycle_viewpager_indicator = 2131493244;
        public static int view_date_choice = 2131493245;


        private layout() {
        }
    }


    public static final class mipmap {
        public static int audio_bg = 2131689479;
        public static int audio_button_cancel = 2131689480;
        public static int audio_button_pass = 2131689481;
        public static int default_btn_1_1 = 2131689496;
        public static int default_btn_normal = 2131689497;
        public static int default_btn_oval = 2131689498;
        public static int default_icon_16_9 = 2131689500;
        public static int default_icon_1_1 = 2131689501;
        public static int default_icon_full = 2131689502;
        public static int dialog_close = 2131689511;
        public static int heart_blue = 2131689527;
        public static int heart_green = 2131689528;
        public static int heart_red = 2131689529;
        public static int heart_yellow = 2131689530;
        public static int ic_check_selected = 2131689537;
        public static int ic_check_unselect = 2131689538;
        public static int icon_arrow_up = 2131689542;
        public static int icon_dustbin = 2131689547;
        public static int icon_hide_recommend = 2131689549;
        public static int icon_show_recommend = 2131689550;
        public static int main_bg_normal = 2131689565;
        public static int main_topdelete = 2131689574;
        public static int main_topsearch = 2131689575;
        public static int top_search_main = 2131689616;


        private mipmap() {
        }
    }


    public static final class string {
        public static int cancel = 2131886145;
        public static int confirm = 2131886150;
        public static int current_date = 2131886151;
        public static int current_time = 2131886152;
        public static int day = 2131886154;
        public static int hour = 2131886161;
        public static int king_keyboard_key_back_text = 2131886166;
        public static int king_keyboard_key_done_text = 2131886167;
        public static int king_keyboard_key_more_text = 2131886168;
        public static int minute = 2131886210;
        public static int month = 2131886211;
        public static int select_date = 2131886758;
        public static int select_time = 2131886759;
        public static int title = 2131886768;
        public static int year = 2131886769;

        private string() {
        }
    }


    public static final class style {
        public static int Animation_Bottom_Dialog = 2131951626;
        public static int AppThemeEvenNormal = 2131951628;
        public static int Comment_Dialog = 2131951915;
        public static int CustomButtonBarButton = 2131951916;
        public static int DialogStyleNormal = 2131951918;
        public static int DialogStylePer = 2131951919;
        public static int Dialog_Fragment_Match = 2131951920;
        public static int Dialog_Fragment_Match_Bar = 2131951921;
        public static int Dialog_Fragment_No = 2131951922;
        public static int Dialog_Fragment_Window_Alpha = 2131951923;
        public static int anim_dialog_slide = 2131952759;
        public static int date_picker_dialog = 2131952765;
        public static int dialog_style_bottom = 2131952768;
        public static int tab = 2131952771;
        public static int view_line = 2131952775;


        private style() {
        }
    }


    public static final class styleable {

        public static int CircleProgressView_matProg_barColor = 0;

        public static int CircleProgressView_matProg_barSpinCycleTime = 1;

        public static int CircleProgressView_matProg_barWidth = 2;

        public static int CircleProgressView_matProg_circleRadius = 3;

        public static int CircleProgressView_matProg_fillRadius = 4;

        public static int CircleProgressView_matProg_linearProgress = 5;

        public static int CircleProgressView_matProg_progressIndeterminate = 6;

        public static int CircleProgressView_matProg_rimColor = 7;

        public static int CircleProgressView_matProg_rimWidth = 8;

        public static int CircleProgressView_matProg_spinSpeed = 9;

        public static int[] CircleProgressView = {2130969350, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359};

        public static int ClearEditText_l_Height = 0;

        public static int ClearEditText_l_Width = 1;

        public static int ClearEditText_l_drawable = 2;

        public static int ClearEditText_r_Height = 3;

        public static int ClearEditText_r_Width = 4;

        public static int ClearEditText_r_drawable = 5;

        public static int[] ClearEditText = {2130969242, 2130969243, 2130969244, 2130969580, 2130969581, 2130969582};

        public static int DiscussionAvatarView_disSpace = 0;

        public static int DiscussionAvatarView_frameColor = 1;

        public static int DiscussionAvatarView_isLastComplete = 2;

        public static int DiscussionAvatarView_isShowAnimation = 3;

        public static int DiscussionAvatarView_isShowFrame = 4;

        public static int DiscussionAvatarView_maxCount = 5;

        public static int DiscussionAvatarView_radius = 6;

        public static int[] DiscussionAvatarView = {2130968941, 2130969098, 2130969149, 2130969154,
                2130969155, 2130969410, 2130969584};

        public static int GradientColorTextView_end_color = 0;

        public static int GradientColorTextView_start_color = 1;

        public static int[] GradientColorTextView = {2130968998, 2130969757};

        public static int KingKeyboardView_android_keyBackground = 0;

        public static int KingKeyboardView_android_keyTextColor = 3;

        public static int KingKeyboardView_android_keyTextSize = 1;

        public static int KingKeyboardView_android_labelTextSize = 2;

        public static int KingKeyboardView_kkbCancelDrawable = 4;

        public static int KingKeyboardView_kkbCapitalDrawable = 5;

        public static int KingKeyboardView_kkbCapitalLockDrawable = 6;

        public static int KingKeyboardView_kkbDeleteDrawable = 7;

        public static int KingKeyboardView_kkbDoneKeyBackground = 8;

        public static int KingKeyboardView_kkbKeyDoneText = 9;

        public static int KingKeyboardView_kkbKeyDoneTextColor = 10;

        public static int KingKeyboardView_kkbKeyDoneTextSize = 11;

        public static int KingKeyboardView_kkbKeyIconColor = 12;

        public static int KingKeyboardView_kkbKeyNoneTextColor = 13;

        public static int KingKeyboardView_kkbKeySpecialTextColor = 14;

        public static int KingKeyboardView_kkbNoneKeyBackground = 15;

        public static int KingKeyboardView_kkbSpaceDrawable = 16;

        public static int KingKeyboardView_kkbSpecialKeyBackground = 17;

        public static int[] KingKeyboardView = {android.R.attr.keyBackground, android.R.attr.keyTextSize,
                android.R.attr.labelTextSize, android.R.attr.keyTextColor, 2130969207, 2130969208, 2130969209,
                2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
                2130969218, 2130969219, 2130969220};

        public static int King_KeyboardViewPreviewState_android_state_long_pressable = 0;

        public static int[] King_KeyboardViewPreviewState = {android.R.attr.state_long_pressable};

        public static int King_KeyboardView_android_keyBackground = 2;

        public static int King_KeyboardView_android_keyPreviewHeight = 8;

        public static int King_KeyboardView_android_keyPreviewLayout = 6;

        public static int King_KeyboardView_android_keyPreviewOffset = 7;

        public static int King_KeyboardView_android_keyTextColor = 5;

        public static int King_KeyboardView_android_keyTextSize = 3;

        public static int King_KeyboardView_android_labelTextSize = 4;

        public static int King_KeyboardView_android_popupLayout = 10;

        public static int King_KeyboardView_android_shadowColor = 0;

        public static int King_KeyboardView_android_shadowRadius = 1;

        public static int King_KeyboardView_android_verticalCorrection = 9;

        public static int[] King_KeyboardView = {android.R.attr.shadowColor, android.R.attr.shadowRadius,
                android.R.attr.keyBackground, android.R.attr.keyTextSize, android.R.attr.labelTextSize,
                android.R.attr.keyTextColor, android.R.attr.keyPreviewLayout, android.R.attr.keyPreviewOffset,
                android.R.attr.keyPreviewHeight, android.R.attr.verticalCorrection, android.R.attr.popupLayout};

        public static int King_Keyboard_Key_android_codes = 0;

        public static int King_Keyboard_Key_android_iconPreview = 7;

        public static int King_Keyboard_Key_android_isModifier = 4;

        public static int King_Keyboard_Key_android_isRepeatable = 6;

        public static int King_Keyboard_Key_android_isSticky = 5;

        public static int King_Keyboard_Key_android_keyEdgeFlags = 3;

        public static int King_Keyboard_Key_android_keyIcon = 10;

        public static int King_Keyboard_Key_android_keyLabel = 9;

        public static int King_Keyboard_Key_android_keyOutputText = 8;

        public static int King_Keyboard_Key_android_keyboardMode = 11;

        public static int King_Keyboard_Key_android_popupCharacters = 2;

        public static int King_Keyboard_Key_android_popupKeyboard = 1;

        public static int[] King_Keyboard_Key = {android.R.attr.codes, android.R.attr.popupKeyboard,
                android.R.attr.popupCharacters, android.R.attr.keyEdgeFlags, android.R.attr.isModifier,
                android.R.attr.isSticky, android.R.attr.isRepeatable, android.R.attr.iconPreview,
                android.R.attr.keyOutputText, android.R.attr.keyLabel, android.R.attr.keyIcon,
                android.R.attr.keyboardMode};

        public static int King_Keyboard_Row_android_keyboardMode = 1;

        public static int King_Keyboard_Row_android_rowEdgeFlags = 0;

        public static int[] King_Keyboard_Row = {android.R.attr.rowEdgeFlags, android.R.attr.keyboardMode};

        public static int King_Keyboard_android_horizontalGap = 2;

        public static int King_Keyboard_android_keyHeight = 1;

        public static int King_Keyboard_android_keyWidth = 0;

        public static int King_Keyboard_android_verticalGap = 3;

        public static int[] King_Keyboard = {android.R.attr.keyWidth, android.R.attr.keyHeight,
                android.R.attr.horizontalGap, android.R.attr.verticalGap};

        public static int MultiPictureView_addDrawable = 0;

        public static int MultiPictureView_deleteDrawable = 1;

        public static int MultiPictureView_editable = 2;

        public static int MultiPictureView_imageLayoutMode = 3;

        public static int MultiPictureView_max = 4;

        public static int MultiPictureView_ratio = 5;

        public static int MultiPictureView_space = 6;

        public static int MultiPictureView_span = 7;

        public static int[] MultiPictureView = {2130968620, 2130968932, 2130968982, 2130969139,
                2130969405, 2130969589, 2130969682, 2130969683};

        public static int NumberProgressBar_progress_current = 0;

        public static int NumberProgressBar_progress_max = 1;

        public static int NumberProgressBar_progress_radius = 2;

        public static int NumberProgressBar_progress_reached_bar_height = 3;

        public static int NumberProgressBar_progress_reached_color = 4;

        public static int NumberProgressBar_progress_text_color = 5;

        public static int NumberProgressBar_progress_text_offset = 6;

        public static int NumberProgressBar_progress_text_size = 7;

        public static int NumberProgressBar_progress_text_visibility = 8;

        public static int NumberProgressBar_progress_unreached_bar_height = 9;

        public static int NumberProgressBar_progress_unreached_color = 10;

        public static int[] NumberProgressBar = {2130969565, 2130969566, 2130969567, 2130969568,
                2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575};

        public static int RoundedImageView_android_scaleType = 0;

        public static int RoundedImageView_riv_border_color = 1;

        public static int RoundedImageView_riv_border_width = 2;

        public static int RoundedImageView_riv_corner_radius = 3;

        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;

        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;

        public static int RoundedImageView_riv_corner_radius_top_left = 6;

        public static int RoundedImageView_riv_corner_radius_top_right = 7;

        public static int RoundedImageView_riv_mutate_background = 8;

        public static int RoundedImageView_riv_oval = 9;

        public static int RoundedImageView_riv_tile_mode = 10;

        public static int RoundedImageView_riv_tile_mode_x = 11;

        public static int RoundedImageView_riv_tile_mode_y = 12;

        public static int[] RoundedImageView = {android.R.attr.scaleType, 2130969603, 2130969604,
                2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
                2130969612, 2130969613, 2130969614};

        public static int ShadowContainer_containerCornerRadius = 0;

        public static int ShadowContainer_containerDeltaLength = 1;

        public static int ShadowContainer_containerShadowColor = 2;

        public static int ShadowContainer_containerShadowRadius = 3;

        public static int ShadowContainer_deltaX = 4;

        public static int ShadowContainer_deltaY = 5;

        public static int ShadowContainer_enable = 6;

        public static int[] ShadowContainer = {2130968870, 2130968871, 2130968872, 2130968873,
                2130968935, 2130968936, 2130968988};

        public static int VerificationCodeInputView_vciv_et_background = 0;

        public static int VerificationCodeInputView_vciv_et_cursor_color = 1;

        public static int VerificationCodeInputView_vciv_et_cursor_height = 2;

        public static int VerificationCodeInputView_vciv_et_cursor_width = 3;

        public static int VerificationCodeInputView_vciv_et_foucs_background = 4;

        public static int VerificationCodeInputView_vciv_et_height = 5;

        public static int VerificationCodeInputView_vciv_et_inputType = 6;

        public static int VerificationCodeInputView_vciv_et_number = 7;

        public static int VerificationCodeInputView_vciv_et_spacing = 8;

        public static int VerificationCodeInputView_vciv_et_text_color = 9;

        public static int VerificationCodeInputView_vciv_et_text_size = 10;

        public static int VerificationCodeInputView_vciv_et_underline_default_color = 11;

        public static int VerificationCodeInputView_vciv_et_underline_focus_color = 12;

        public static int VerificationCodeInputView_vciv_et_underline_height = 13;

        public static int VerificationCodeInputView_vciv_et_underline_show = 14;

        public static int VerificationCodeInputView_vciv_et_width = 15;

        public static int[] VerificationCodeInputView = {2130969955, 2130969956, 2130969957, 2130969958,
                2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966,
                2130969967, 2130969968, 2130969969, 2130969970};


        private styleable() {
        }
    }


    public static final class xml {
        public static int king_keyboard_id_card = 2132082691;
        public static int king_keyboard_letter = 2132082692;
        public static int king_keyboard_letter_number = 2132082693;
        public static int king_keyboard_license_plate = 2132082694;
        public static int king_keyboard_license_plate_more = 2132082695;
        public static int king_keyboard_license_plate_number = 2132082696;
        public static int king_keyboard_license_plate_province = 2132082697;
        public static int king_keyboard_lowercase_letter_only = 2132082698;
        public static int king_keyboard_normal = 2132082699;
        public static int king_keyboard_normal_mode_change = 2132082700;
        public static int king_keyboard_normal_more_symbol = 2132082701;
        public static int king_keyboard_number = 2132082702;
        public static int king_keyboard_number_decimal = 2132082703;
        public static int king_keyboard_phone = 2132082704;
        public static int king_keyboard_uppercase_letter_only = 2132082705;


        private xml() {
        }
    }


}

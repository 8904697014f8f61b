package com.dorrivan.frame;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int bg_black_10 = 2131034145;
        public static int bg_black_15 = 2131034146;
        public static int bg_black_20 = 2131034147;
        public static int bg_black_25 = 2131034148;
        public static int bg_black_5 = 2131034149;
        public static int bg_black_50 = 2131034150;
        public static int bg_black_75 = 2131034151;
        public static int bg_white_10 = 2131034152;
        public static int bg_white_15 = 2131034153;
        public static int bg_white_20 = 2131034154;
        public static int bg_white_25 = 2131034155;
        public static int bg_white_5 = 2131034156;
        public static int bg_white_50 = 2131034157;
        public static int black = 2131034158;
        public static int blue_gray_100 = 2131034160;
        public static int blue_gray_200 = 2131034161;
        public static int blue_gray_300 = 2131034162;
        public static int blue_gray_400 = 2131034163;
        public static int blue_gray_50 = 2131034164;
        public static int blue_gray_500 = 2131034165;
        public static int blue_gray_600 = 2131034166;
        public static int blue_gray_700 = 2131034167;
        public static int blue_gray_800 = 2131034168;
        public static int blue_gray_900 = 2131034169;
        public static int gray = 2131034209;
        public static int gray_100 = 2131034210;
        public static int gray_200 = 2131034211;
        public static int gray_300 = 2131034212;
        public static int gray_400 = 2131034213;
        public static int gray_50 = 2131034214;
        public static int gray_500 = 2131034215;
        public static int gray_600 = 2131034216;
        public static int gray_700 = 2131034217;
        public static int gray_800 = 2131034218;
        public static int gray_900 = 2131034219;
        public static int green = 2131034220;

        public static int red = 2131034337;
        public static int text_black = 2131034351;
        public static int text_blue = 2131034352;
        public static int text_blue_tab = 2131034353;

        public static int text_des = 2131034355;
        public static int text_grey = 2131034356;
        public static int text_launcher_color = 2131034357;
        public static int text_orange = 2131034358;
        public static int text_red = 2131034359;
        public static int text_title = 2131034360;
        public static int text_value = 2131034361;
        public static int transparent = 2131034368;
        public static int white = 2131034372;
        public static int white_tab = 2131034373;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int adapt_dp = 2131099726;
        public static int app_dialog_height = 2131099727;

        public static int app_dialog_width = 2131099728;
        public static int app_layout_margin_bottom_button = 2131099729;
        public static int app_layout_margin_left_right = 2131099730;
        public static int app_layout_margin_top_button = 2131099731;

        public static int text_large_size = 2131100109;
        public static int text_large_x_size = 2131100110;
        public static int text_large_xx_size = 2131100111;
        public static int text_large_xxx_size = 2131100112;
        public static int text_large_xxxxx_size = 2131100113;
        public static int text_middle_size = 2131100114;
        public static int text_small_size = 2131100115;
        public static int text_small_x_size = 2131100116;
        public static int text_small_xx_size = 2131100117;
        public static int text_small_xxx_size = 2131100118;
        public static int text_small_xxx_size_coretouch = 2131100119;
        public static int text_small_xxxx_size = 2131100120;
        public static int text_small_xxxxx_size = 2131100121;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_icon_add_select = 2131165276;

        public static int app_icon_appstore = 2131165277;

        public static int app_icon_calculator = 2131165278;

        public static int app_icon_callendar = 2131165279;

        public static int app_icon_camera = 2131165280;
        public static int app_icon_chromium = 2131165281;
        public static int app_icon_clock = 2131165282;

        public static int app_icon_file = 2131165283;
        public static int app_icon_fire_fox = 2131165284;
        public static int app_icon_mcast = 2131165285;
        public static int app_icon_picture = 2131165286;

        public static int app_icon_play = 2131165287;
        public static int app_icon_server = 2131165288;
        public static int app_icon_touchutility = 2131165289;

        public static int app_icon_vlc = 2131165290;
        public static int app_icon_whiteboard = 2131165291;
        public static int app_icon_wps = 2131165292;
        public static int bg_circle_all_shape = 2131165295;

        public static int bg_circle_all_shape_small = 2131165296;
        public static int bg_circle_all_transparent = 2131165297;
        public static int bg_circle_bottom = 2131165298;
        public static int bg_circle_left_shape = 2131165299;

        public static int bg_circle_left_shape_activit = 2131165300;

        public static int bg_circle_middle_shape = 2131165301;
        public static int bg_circle_middle_shape_activit = 2131165302;
        public static int bg_circle_right_shape = 2131165303;

        public static int bg_circle_right_shape_activit = 2131165304;
        public static int bg_control_center_hide = 2131165305;
        public static int bg_control_center_shape = 2131165306;

        public static int btn_focused = 2131165311;
        public static int btn_normal = 2131165312;
        public static int btn_selector = 2131165317;
        public static int transparent = 2131165424;
    }

    public static final class id {
        private id() {
        }

        public static int browse_dummy = 2131296343;
        public static int browse_grid = 2131296345;
        public static int browse_grid_dock = 2131296346;
        public static int browse_headers_root = 2131296349;
        public static int grid_frame = 2131296439;
        public static int title_badge = 2131296691;

        public static int title_orb = 2131296692;

        public static int title_text = 2131296694;
    }

    public static final class layout {
        private layout() {
        }

        public static int lb_vertical_grid = 2131492972;
        public static int lb_vertical_grid_fragment = 2131492973;
    }

    public static final class style {
        private style() {
        }
        public static int AppTheme = 2131755015;
        public static int FloatingDialog = 2131755212;
        public static int FloatingDialogNoFullscreen = 2131755213;

    }

    public static final class transition {
        private transition() {
        }
        public static int lb_browse_enter_transition = 2131886080;
        public static int lb_browse_entrance_transition = 2131886081;
        public static int lb_browse_headers_in = 2131886082;

        public static int lb_browse_headers_out = 2131886083;

        public static int lb_browse_return_transition = 2131886084;

        public static int lb_details_enter_transition = 2131886085;

        public static int lb_details_return_transition = 2131886086;

        public static int lb_enter_transition = 2131886087;

        public static int lb_guidedstep_activity_enter = 2131886088;

        public static int lb_guidedstep_activity_enter_bottom = 2131886089;

        public static int lb_return_transition = 2131886090;

        public static int lb_shared_element_enter_transition = 2131886091;

        public static int lb_shared_element_return_transition = 2131886092;

        public static int lb_title_in = 2131886093;

        public static int lb_title_out = 2131886094;

        public static int lb_vertical_grid_enter_transition = 2131886095;

        public static int lb_vertical_grid_entrance_transition = 2131886096;

        public static int lb_vertical_grid_return_transition = 2131886097;

    }
}

package com.solnelor.recycleviewmodule;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int alpha_step = 2130968617;
        public static final int alphas = 2130968619;
        public static final int border_color = 2130968644;
        public static final int border_width = 2130968645;
        public static final int circleColor = 2130968664;
        public static final int colors = 2130968682;
        public static final int coordinatorLayoutStyle = 2130968696;
        public static final int duration = 2130968716;
        public static final int fastScrollEnabled = 2130968735;
        public static final int fastScrollHorizontalThumbDrawable = 2130968736;
        public static final int fastScrollHorizontalTrackDrawable = 2130968737;
        public static final int fastScrollVerticalThumbDrawable = 2130968738;
        public static final int fastScrollVerticalTrackDrawable = 2130968739;
        public static final int font = 2130968741;
        public static final int fontProviderAuthority = 2130968743;
        public static final int fontProviderCerts = 2130968744;
        public static final int fontProviderFetchStrategy = 2130968745;
        public static final int fontProviderFetchTimeout = 2130968746;
        public static final int fontProviderPackage = 2130968747;
        public static final int fontProviderQuery = 2130968748;
        public static final int fontStyle = 2130968749;
        public static final int fontWeight = 2130968750;
        public static final int framerate = 2130968752;
        public static final int frv_divider = 2130968753;
        public static final int frv_dividerHeight = 2130968754;
        public static final int frv_dividerHorizontal = 2130968755;
        public static final int frv_dividerHorizontalHeight = 2130968756;
        public static final int frv_dividerVertical = 2130968757;
        public static final int frv_dividerVerticalHeight = 2130968758;
        public static final int frv_emptyView = 2130968759;
        public static final int frv_footerDividersEnabled = 2130968760;
        public static final int frv_headerDividersEnabled = 2130968761;
        public static final int frv_isEmptyViewKeepShowHeadOrFooter = 2130968762;
        public static final int frv_isReverseLayout = 2130968763;
        public static final int frv_itemViewBothSidesMargin = 2130968764;
        public static final int frv_layoutManager = 2130968765;
        public static final int frv_layoutManagerOrientation = 2130968766;
        public static final int frv_spanCount = 2130968767;
        public static final int keylines = 2130968794;
        public static final int layoutManager = 2130968796;
        public static final int layout_anchor = 2130968797;
        public static final int layout_anchorGravity = 2130968798;
        public static final int layout_behavior = 2130968801;
        public static final int layout_dodgeInsetEdges = 2130968845;
        public static final int layout_empty = 2130968848;
        public static final int layout_error = 2130968849;
        public static final int layout_insetEdge = 2130968857;
        public static final int layout_keyline = 2130968858;
        public static final int layout_progress = 2130968861;
        public static final int matProg_barColor = 2130968879;
        public static final int matProg_barSpinCycleTime = 2130968880;
        public static final int matProg_barWidth = 2130968881;
        public static final int matProg_circleRadius = 2130968882;
        public static final int matProg_fillRadius = 2130968883;
        public static final int matProg_linearProgress = 2130968884;
        public static final int matProg_progressIndeterminate = 2130968885;
        public static final int matProg_rimColor = 2130968886;
        public static final int matProg_rimWidth = 2130968887;
        public static final int matProg_spinSpeed = 2130968888;
        public static final int radius = 2130968941;
        public static final int recyclerClipToPadding = 2130968945;
        public static final int recyclerPadding = 2130968946;
        public static final int recyclerPaddingBottom = 2130968947;
        public static final int recyclerPaddingLeft = 2130968948;
        public static final int recyclerPaddingRight = 2130968949;
        public static final int recyclerPaddingTop = 2130968950;
        public static final int reverseLayout = 2130968951;
        public static final int ringColor = 2130968953;
        public static final int rv_alpha = 2130968955;
        public static final int rv_centered = 2130968956;
        public static final int rv_color = 2130968957;
        public static final int rv_framerate = 2130968958;
        public static final int rv_rippleDuration = 2130968959;
        public static final int rv_ripplePadding = 2130968960;
        public static final int rv_type = 2130968961;
        public static final int rv_zoom = 2130968962;
        public static final int rv_zoomDuration = 2130968963;
        public static final int rv_zoomScale = 2130968964;
        public static final int scale = 2130968965;
        public static final int scrollableChildId = 2130968968;
        public static final int scrollbarStyle = 2130968969;
        public static final int spanCount = 2130968983;
        public static final int stackFromEnd = 2130968989;
        public static final int statusBarBackground = 2130968993;
        public static final int strokeWidth = 2130968995;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099780;
        public static final int notification_icon_bg_color = 2131099781;
        public static final int ripple_material_light = 2131099810;
        public static final int secondary_text_default_material_light = 2131099813;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int fastscroll_default_thickness = 2131165322;
        public static final int fastscroll_margin = 2131165323;
        public static final int fastscroll_minimum_range = 2131165324;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165341;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165342;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165343;
        public static final int notification_action_icon_size = 2131165349;
        public static final int notification_action_text_size = 2131165350;
        public static final int notification_big_circle_margin = 2131165351;
        public static final int notification_content_margin_start = 2131165352;
        public static final int notification_large_icon_height = 2131165353;
        public static final int notification_large_icon_width = 2131165354;
        public static final int notification_main_column_padding_top = 2131165355;
        public static final int notification_media_narrow_margin = 2131165356;
        public static final int notification_right_icon_size = 2131165357;
        public static final int notification_right_side_padding_top = 2131165358;
        public static final int notification_small_icon_background_padding = 2131165359;
        public static final int notification_small_icon_size_as_large = 2131165360;
        public static final int notification_subtext_size = 2131165361;
        public static final int notification_top_pad = 2131165362;
        public static final int notification_top_pad_large_text = 2131165363;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230941;
        public static final int notification_bg = 2131230942;
        public static final int notification_bg_low = 2131230943;
        public static final int notification_bg_low_normal = 2131230944;
        public static final int notification_bg_low_pressed = 2131230945;
        public static final int notification_bg_normal = 2131230946;
        public static final int notification_bg_normal_pressed = 2131230947;
        public static final int notification_icon_background = 2131230948;
        public static final int notification_template_icon_bg = 2131230949;
        public static final int notification_template_icon_low_bg = 2131230950;
        public static final int notification_tile_bg = 2131230951;
        public static final int notify_panel_notification_icon_bg = 2131230952;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296289;
        public static final int blocking = 2131296298;
        public static final int bottom = 2131296299;
        public static final int chronometer = 2131296322;
        public static final int doubleRipple = 2131296357;
        public static final int end = 2131296363;
        public static final int forever = 2131296385;
        public static final int grid = 2131296399;
        public static final int horizontal = 2131296410;
        public static final int icon = 2131296412;
        public static final int icon_group = 2131296413;
        public static final int info = 2131296429;
        public static final int italic = 2131296435;
        public static final int item_touch_helper_previous_elevation = 2131296442;
        public static final int left = 2131296479;
        public static final int line1 = 2131296480;
        public static final int line3 = 2131296481;
        public static final int linear = 2131296482;
        public static final int none = 2131297107;
        public static final int normal = 2131297108;
        public static final int notification_background = 2131297109;
        public static final int notification_main_column = 2131297110;
        public static final int notification_main_column_container = 2131297111;
        public static final int rectangle = 2131297156;
        public static final int right = 2131297160;
        public static final int right_icon = 2131297161;
        public static final int right_side = 2131297162;
        public static final int simpleRipple = 2131297219;
        public static final int staggeredGrid = 2131297232;
        public static final int start = 2131297234;
        public static final int tag_transition_group = 2131297244;
        public static final int text = 2131297246;
        public static final int text2 = 2131297248;
        public static final int time = 2131297258;
        public static final int title = 2131297261;
        public static final int top = 2131297272;
        public static final int vertical = 2131297325;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131427581;
        public static final int notification_action_tombstone = 2131427582;
        public static final int notification_template_custom_big = 2131427589;
        public static final int notification_template_icon_group = 2131427590;
        public static final int notification_template_part_chronometer = 2131427594;
        public static final int notification_template_part_time = 2131427595;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689513;
        public static final int status_bar_notification_info_overflow = 2131689766;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755316;
        public static final int TextAppearance_Compat_Notification_Info = 2131755317;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755319;
        public static final int TextAppearance_Compat_Notification_Time = 2131755322;
        public static final int TextAppearance_Compat_Notification_Title = 2131755324;
        public static final int Widget_Compat_NotificationActionContainer = 2131755444;
        public static final int Widget_Compat_NotificationActionText = 2131755445;
        public static final int Widget_Support_CoordinatorLayout = 2131755457;
    }

    public static final class styleable {
        private styleable() {}

        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CircleImageView = { 2130968644, 2130968645 };
        public static final int[] CoordinatorLayout = { 2130968794, 2130968993 };
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130968797, 2130968798, 2130968801, 2130968845, 2130968857, 2130968858 };

        // Assigned in a static block, so these are not compile-time constants
        public static final int FamiliarRecyclerViewScroll_frv_divider;
        public static final int FamiliarRecyclerViewScroll_frv_dividerHeight;
        public static final int FamiliarRecyclerViewScroll_frv_dividerHorizontal;
        public static final int FamiliarRecyclerViewScroll_frv_dividerHorizontalHeight;
        public static final int FamiliarRecyclerViewScroll_frv_dividerVertical;
        public static final int FamiliarRecyclerViewScroll_frv_dividerVerticalHeight;
        public static final int FamiliarRecyclerViewScroll_frv_emptyView;
        public static final int FamiliarRecyclerViewScroll_frv_footerDividersEnabled;
        public static final int FamiliarRecyclerViewScroll_frv_headerDividersEnabled;
        public static final int FamiliarRecyclerViewScroll_frv_isEmptyViewKeepShowHeadOrFooter;
        public static final int FamiliarRecyclerViewScroll_frv_isReverseLayout;
        public static final int FamiliarRecyclerViewScroll_frv_itemViewBothSidesMargin;
        public static final int FamiliarRecyclerViewScroll_frv_layoutManager;
        public static final int FamiliarRecyclerViewScroll_frv_layoutManagerOrientation;
        public static final int FamiliarRecyclerViewScroll_frv_spanCount;

        static {
            FamiliarRecyclerViewScroll_frv_divider = 0;
            FamiliarRecyclerViewScroll_frv_dividerHeight = 1;
            FamiliarRecyclerViewScroll_frv_dividerHorizontal = 2;
            FamiliarRecyclerViewScroll_frv_dividerHorizontalHeight = 3;
            FamiliarRecyclerViewScroll_frv_dividerVertical = 4;
            FamiliarRecyclerViewScroll_frv_dividerVerticalHeight = 5;
            FamiliarRecyclerViewScroll_frv_emptyView = 6;
            FamiliarRecyclerViewScroll_frv_footerDividersEnabled = 7;
            FamiliarRecyclerViewScroll_frv_headerDividersEnabled = 8;
            FamiliarRecyclerViewScroll_frv_isEmptyViewKeepShowHeadOrFooter = 9;
            FamiliarRecyclerViewScroll_frv_isReverseLayout = 10;
            FamiliarRecyclerViewScroll_frv_itemViewBothSidesMargin = 11;
            FamiliarRecyclerViewScroll_frv_layoutManager = 12;
            FamiliarRecyclerViewScroll_frv_layoutManagerOrientation = 13;
            FamiliarRecyclerViewScroll_frv_spanCount = 14;
        }

        public static final int[] FamiliarRecyclerViewScroll = {
                2130968753,
                2130968754,
                2130968755,
                2130968756,
                2130968757,
                2130968758,
                2130968759,
                2130968760,
                2130968761,
                2130968762,
                2130968763,
                2130968764,
                2130968765,
                2130968766,
                2130968767
        };

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {
                2130968743,
                2130968744,
                2130968745,
                2130968746,
                2130968747,
                2130968748
        };
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                2130968741,
                2130968749,
                2130968750
        };

        public static final int ImprovedSwipeLayoutAttrs_scrollableChildId = 0;
        public static final int[] ImprovedSwipeLayoutAttrs = {
                2130968968
        };

        public static final int MaterialLayout_alpha_step = 0;
        public static final int MaterialLayout_alphas = 1;
        public static final int MaterialLayout_colors = 2;
        public static final int MaterialLayout_duration = 3;
        public static final int MaterialLayout_framerate = 4;
        public static final int MaterialLayout_scale = 5;
        public static final int[] MaterialLayout = {
                2130968617,
                2130968619,
                2130968682,
                2130968716,
                2130968752,
                2130968965
        };

        public static final int ProgressBarView_circleColor = 0;
        public static final int ProgressBarView_radius = 1;
        public static final int ProgressBarView_ringColor = 2;
        public static final int ProgressBarView_strokeWidth = 3;
        public static final int[] ProgressBarView = {
                2130968664,
                2130968941,
                2130968953,
                2130968995
        };

        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        public static final int[] ProgressWheel = {
                2130968879,
                2130968880,
                2130968881,
                2130968882,
                2130968883,
                2130968884,
                2130968885,
                2130968886,
                2130968887,
                2130968888
        };

        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = {
                16842948,
                16842993,
                2130968735,
                2130968736,
                2130968737,
                2130968738,
                2130968739,
                2130968796,
                2130968951,
                2130968983,
                2130968989
        };

        public static final int RippleRelativeView_rv_alpha = 0;
        public static final int RippleRelativeView_rv_centered = 1;
        public static final int RippleRelativeView_rv_color = 2;
        public static final int RippleRelativeView_rv_framerate = 3;
        public static final int RippleRelativeView_rv_rippleDuration = 4;
        public static final int RippleRelativeView_rv_ripplePadding = 5;
        public static final int RippleRelativeView_rv_type = 6;
        public static final int RippleRelativeView_rv_zoom = 7;
        public static final int RippleRelativeView_rv_zoomDuration = 8;
        public static final int RippleRelativeView_rv_zoomScale = 9;
        public static final int[] RippleRelativeView = {
                2130968955,
                2130968956,
                2130968957,
                2130968958,
                2130968959,
                2130968960,
                2130968961,
                2130968962,
                2130968963,
                2130968964
        };

        public static final int superrecyclerview_layout_empty = 0;
        public static final int superrecyclerview_layout_error = 1;
        public static final int superrecyclerview_layout_progress = 2;
        public static final int superrecyclerview_recyclerClipToPadding = 3;
        public static final int superrecyclerview_recyclerPadding = 4;
        public static final int superrecyclerview_recyclerPaddingBottom = 5;
        public static final int superrecyclerview_recyclerPaddingLeft = 6;
        public static final int superrecyclerview_recyclerPaddingRight = 7;
        public static final int superrecyclerview_recyclerPaddingTop = 8;
        public static final int superrecyclerview_scrollbarStyle = 9;
        public static final int[] superrecyclerview = {
                2130968848,
                2130968849,
                2130968861,
                2130968945,
                2130968946,
                2130968947,
                2130968948,
                2130968949,
                2130968950,
                2130968969
        };
    }
}

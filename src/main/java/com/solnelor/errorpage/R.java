package com.solnelor.errorpage;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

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
  }

  public static final class color {
    private color() {}

    public static final int color_666666 = 2131099708;

    public static final int color_ff8400 = 2131099716;

    public static final int white = 2131099856;
  }

  public static final class drawable {
    private drawable() {}

    public static final int progress = 2131230964;
  }

  public static final class id {
    private id() {}

    public static final int empty_tips_show = 2131296360;

    public static final int error_refresh = 2131296368;

    public static final int error_tips_show = 2131296369;

    public static final int loading_tips_show = 2131296499;

    public static final int xlistview_footer_progressbar = 2131297342;
  }

  public static final class layout {
    private layout() {}

    public static final int layout_emptyview = 2131427551;

    public static final int layout_errorview = 2131427552;

    public static final int layout_loadingview = 2131427553;

    public static final int loading_process_dialog_anim = 2131427560;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int icon_zhsh_loading = 2131558477;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131689513;

    public static final int empty_tips = 2131689564;

    public static final int error_refresh = 2131689570;

    public static final int error_tips = 2131689571;

    public static final int loading_tips = 2131689619;

    public static final int no_more_tips = 2131689654;

    public static final int title_activity_group_quan_detail = 2131689768;

    public static final int title_activity_modify_pwd = 2131689769;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ProgressWheel = new int[] {
      2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 
      2130968884, 2130968885, 2130968886, 2130968887, 2130968888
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
  }
}

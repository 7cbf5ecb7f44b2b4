package com.chen.treeview;

public final class R {
  private R() {}
  
  public static final class attr
  {
    public static final int layoutManager = 2130968907;
    public static final int reverseLayout = 2130969157;
    public static final int spanCount = 2130969209;
    public static final int stackFromEnd = 2130969263;
    
    private attr() {}
  }
  
  public static final class dimen
  {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165428;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165429;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165430;
    public static final int margin_medium = 2131165446;
    public static final int padding_medium = 2131165525;
    
    private dimen() {}
  }
  
  public static final class drawable
  {
    public static final int ic_arrow = 2131230906;
    public static final int ic_checked = 2131230908;
    public static final int shape_circle_grey = 2131231093;
    
    private drawable() {}
  }
  
  public static final class id
  {
    public static final int iv_checkbox = 2131296822;
    public static final int iv_icon = 2131296825;
    public static final int item_touch_helper_previous_elevation = 2131296809;
    public static final int rl_content = 2131297259;
    public static final int tv_label = 2131297607;
    public static final int tv_name = 2131297625;
    public static final int view_bottom_line = 2131297758;
    
    private id() {}
  }
  
  public static final class layout
  {
    public static final int listitem_tree_leaf = 2131427618;
    public static final int listitem_tree_node = 2131427619;
    
    private layout() {}
  }
  
  public static final class string
  {
    public static final int app_name = 2131689552;
    
    private string() {}
  }
  
  public static final class styleable
  {
    public static final int[] RecyclerView = { 16842948, 16842993, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968907, 2130969157, 2130969209, 2130969263 };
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
    
    private styleable() {}
  }
}

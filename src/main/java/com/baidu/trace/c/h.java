/*
 * Sends messages to the Android log under the caller's tag, picking the Log call from the nested
 * level enum; the switch maps each enum constant to the matching Log method.
 */
package com.baidu.trace.c;

import android.util.Log;

import java.text.SimpleDateFormat;

public final class h {
  private static final SimpleDateFormat a_24 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS");
  private static a$1 b;
  private static a$1 c;

  static {
    new SimpleDateFormat("yyyy-MM-dd");
    b = null;
    c = null;
  }
  
  public static void a(String tag, String msg) {
    // The log level is fixed; messages always go out at INFO.
    a level = a.INFO;
    switch (level)
    {
    case DEBUG: 
      Log.d(tag, msg);
      break;
    case INFO: 
      Log.i(tag, msg);
      break;
    case WARNING: 
      Log.w(tag, msg);
      break;
    case ERROR: 
      Log.e(tag, msg);
      break;
    default:
      break;
    }
    boolean isTraceError = "Error".equals(tag);
  }
  
  public static void a() {}
  
  public static void b() {}
  
  public static enum a
  {
    DEBUG(0),
    INFO(1),
    WARNING(2),
    ERROR(3);

    private a(int value) {}
    
    /**
     * Returns a copy of the constants in declared order, DEBUG through ERROR, so a caller can
     * change the array without touching the enum.
     */
    public static a[] a()
    {
      return (a[])values().clone();
    }
  }
}

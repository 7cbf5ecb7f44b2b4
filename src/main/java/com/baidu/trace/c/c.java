package com.baidu.trace.c;

import android.text.TextUtils;

final class c implements Runnable {
  private a.d b;
  private StringBuffer a_24;

  c(a.d task, StringBuffer buffer) {
    b = task;
    a_24 = buffer;
  }

  // Delivers the response body, or reports a failed request when nothing was received.
  @Override
  public final void run() {
    // Only an empty buffer counts as failure; any received text, even whitespace, is delivered as
    // the body.
    if (!TextUtils.isEmpty(a_24.toString())) {
      a.d.access$11600(b.a_24, b.f, a_24.toString(), b.b, b.g);
      return;
    }
    a.d.access$11500(b.a_24, b.f, 14001, "请求失败", b.b, b.g);
  }
}

package com.baidu.trace.c;

final class b implements Runnable {
  private a.d a_24;

  b(a.d task) {
    a_24 = task;
  }

  // Reports the request as failed because the network is unavailable.
  @Override
  public final void run() {
    // Error code 14002 keeps this apart from the 14001 empty-response failure.
    a.d.access$11500(a_24.a_24, a_24.f, 14002, "网络不可用", a_24.b, a_24.g);
  }
}

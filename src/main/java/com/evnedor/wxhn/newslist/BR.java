package com.evnedor.wxhn.newslist;

/**
 * Data binding variable ids of this module (written by hand; see /tmp/views/BINDING.md).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}

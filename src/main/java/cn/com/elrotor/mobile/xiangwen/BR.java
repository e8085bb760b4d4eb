package cn.com.elrotor.mobile.xiangwen;

/**
 * Data binding variable ids of this module (written by hand; see /tmp/views/BINDING.md).
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}

package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil uses (the data binding compiler writes it for each
 * app; written by hand here). It holds the mapper of each module package that has layouts with
 * bindings: PACKAGE.DataBinderMapperImpl, found by name (a package without one is skipped). A module adds its bindings to its own mapper; see /tmp/views/BINDING.md.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_PACKAGES = {
      "com.evnedor.xsn",
      "com.evnedor.wxhn.activity",
      "com.evnedor.wxhn.newslist",
      "com.evnedor.wxhn.gaodemap",
      "cn.com.elrotor.composebase",
      "cn.com.elrotor.composebase.tips",
      "cn.com.elrotor.mobile.base",
      "cn.com.elrotor.mobile.common",
      "cn.com.elrotor.mobile.network",
      "cn.com.elrotor.mobile.xhnnews",
      "cn.com.elrotor.mobile.xiangwen",
      "cn.com.elrotor.mobile.xhnmedia",
      "cn.com.elrotor.mobile.xhnmessage",
      "cn.com.elrotor.mobile.xhnsearch",
      "cn.com.elrotor.mobile.zhengwu",
      "cn.com.elrotor.mobile.video",
      "cn.com.elrotor.mobile.speech",
      "cn.com.elrotor.mobile.scanlibrary",
      "cn.com.elrotor.mobile.baidumap",
      "cn.com.elrotor.mobile.versionupdate",
      "cn.com.elrotor.mobile.wxhn.xhn_umeng",
      "cn.com.elrotor.loginutil",
  };

  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    for (String modulePackage : MODULE_PACKAGES) {
      try {
        addMapper((DataBinderMapper) Class.forName(modulePackage + ".DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance());
      } catch (ClassNotFoundException e) {
        // this package has no layouts with bindings
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }
  }
}

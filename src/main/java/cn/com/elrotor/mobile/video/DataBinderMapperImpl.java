/*
 * Resolves this module's single data-binding layout. A root view tagged
 * layout/simple_video_activity_v2_0 gets a SimpleVideoActivityV2BindingImpl, and any other layout
 * id gets null. The base adapters mapper is returned as a dependency so that it is consulted too.
 */
package cn.com.elrotor.mobile.video;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.databinding.SimpleVideoActivityV2BindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * This module's binding mapper (written by hand), which the app module's mapper depends on.
 * Its one layout, simple_video_activity_v2, binds through SimpleVideoActivityV2BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.simple_video_activity_v2) {
      // The tag must match exactly. A view with this layout id but another tag throws rather than
      // returning null.
      if ("layout/simple_video_activity_v2_0".equals(view.getTag())) {
        return new SimpleVideoActivityV2BindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for simple_video_activity_v2 is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so this is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag maps to 0, meaning no layout.
    return "layout/simple_video_activity_v2_0".equals(tag) ? R.layout.simple_video_activity_v2 : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, the "_all" entry, has a name, and every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

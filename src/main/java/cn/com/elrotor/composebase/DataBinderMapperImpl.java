/*
 * Maps this module's layouts to their binding classes for the data binding runtime; the root
 * mapper loads this class by name from its package list. getDataBinder turns the resource layout
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before building MultipleFilesUploadLoadingBindingImpl. getLayoutId goes the other way, from a
 * tag to the resource id, so both lookup tables must name the same layout and tag.
 * collectDependencies lists the base adapters mapper so it is merged in as well.
 */
package cn.com.elrotor.composebase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.composebase.databinding.MultipleFilesUploadLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0, because getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_MULTIPLEFILESUPLOADLOADING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.composebase.R.layout.multiple_files_upload_loading, LAYOUT_MULTIPLEFILESUPLOADLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MULTIPLEFILESUPLOADLOADING: {
          // Only this exact tag is accepted for this layout id; any other tag throws below.
          if("layout/multiple_files_upload_loading_0".equals(tag)) {
            return new MultipleFilesUploadLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_files_upload_loading is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views, so this form always answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the table; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, from the root tag back to the resource layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/multiple_files_upload_loading_0", cn.com.elrotor.composebase.R.layout.multiple_files_upload_loading);
    }
  }
}

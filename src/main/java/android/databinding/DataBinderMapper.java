package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil of the data-binding runtime creates by this name; it hands each call to the
 * layouts' DataBinderMapperImpl.
 */
public class DataBinderMapper {
  /** The app's minSdkVersion, which the runtime reads. */
  public static final int TARGET_MIN_SDK = 19;

  private DataBinderMapper impl;

  public DataBinderMapper() {
    if (getClass() == DataBinderMapper.class) {
      impl = new DataBinderMapperImpl();
    }
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return impl.getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return impl.getDataBinder(bindingComponent, view, layoutId);
  }

  public int getLayoutId(String tag) {
    return impl.getLayoutId(tag);
  }

  public String convertBrIdToString(int localId) {
    return impl.convertBrIdToString(localId);
  }
}

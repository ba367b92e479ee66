/*
 * Maps data-binding layouts and BR ids for this module, but its own tables hold no layouts. With
 * those tables empty, getLayoutId gives 0 for every tag and both getDataBinder overloads return
 * null. collectDependencies supplies three other mappers that data binding can consult.
 */
package com.velratix.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for any layout id and the tag check in both getDataBinder
   * overloads is skipped.
   */
  public static final SparseIntArray noTagBindingIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvaria.base.DataBinderMapperImpl());
    result.add(new com.lorvaria.cleaner.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Key 0 is the only entry, so any other id returns null.
    String localizedName = BrIdMap.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (noTagBindingIds.get(layoutId) > 0) {
    Object tag = view.getTag();
    if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
    } }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from layoutIds both map to 0.
    if (tag == null) {
    return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return early, before views[0] is read.
    if(views == null || views.length == 0) {
    return null;
    }
    if (noTagBindingIds.get(layoutId) > 0) {
    Object tag = views[0].getTag();
    if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
    } }
    return null;
  }

  public static class BrIdMap {
    /**
     * Its single entry is stored once, when the nested class first loads.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, StringDecoder.decode(""));
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

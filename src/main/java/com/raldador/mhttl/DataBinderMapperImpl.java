/*
 * Maps a layout resource id and its inflated root view to the binding class for that layout, for
 * the six layouts of this module. Each layout has two keys. Its resource id becomes a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that number.
 * Its root tag string turns back into the resource id through getLayoutId. convertBrIdToString
 * turns BR ids into names. Unknown ids give null or 0 rather than an error.
 */
package com.raldador.mhttl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.mhttl.databinding.MhttlActivityTabBarBindingImpl;
import com.raldador.mhttl.databinding.MhttlActivityTuyaDetailBindingImpl;
import com.raldador.mhttl.databinding.MhttlFragmentTab1BindingImpl;
import com.raldador.mhttl.databinding.MhttlFragmentTab2BindingImpl;
import com.raldador.mhttl.databinding.MhttlFragmentTab3BindingImpl;
import com.raldador.mhttl.databinding.MhttlFragmentTab4BindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes (normally generated). A layout's
 * root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean the layout is not from this module.
   */
  private static final int LAYOUT_MHTTLACTIVITYTABBAR = 1;

  private static final int LAYOUT_MHTTLACTIVITYTUYADETAIL = 2;

  private static final int LAYOUT_MHTTLFRAGMENTTAB1 = 3;

  private static final int LAYOUT_MHTTLFRAGMENTTAB2 = 4;

  private static final int LAYOUT_MHTTLFRAGMENTTAB3 = 5;

  private static final int LAYOUT_MHTTLFRAGMENTTAB4 = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_activity_tab_bar, LAYOUT_MHTTLACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_activity_tuya_detail, LAYOUT_MHTTLACTIVITYTUYADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_fragment_tab1, LAYOUT_MHTTLFRAGMENTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_fragment_tab2, LAYOUT_MHTTLFRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_fragment_tab3, LAYOUT_MHTTLFRAGMENTTAB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mhttl_fragment_tab4, LAYOUT_MHTTLFRAGMENTTAB4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.mhttl_fragment_tab2 maps to 4. A layout id from another module gets the
    // default 0, skips the block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag can't be matched to a layout, so this throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case needs the exact tag of its own layout. A view inflated from another layout but
      // passed with this layout id throws IllegalArgumentException, which names the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_MHTTLACTIVITYTABBAR: {
          if ("layout/mhttl_activity_tab_bar_0".equals(tag)) {
            return new MhttlActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MHTTLACTIVITYTUYADETAIL: {
          if ("layout/mhttl_activity_tuya_detail_0".equals(tag)) {
            return new MhttlActivityTuyaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_activity_tuya_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MHTTLFRAGMENTTAB1: {
          if ("layout/mhttl_fragment_tab1_0".equals(tag)) {
            return new MhttlFragmentTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_fragment_tab1 is invalid. Received: " + tag);
        }
        case  LAYOUT_MHTTLFRAGMENTTAB2: {
          if ("layout/mhttl_fragment_tab2_0".equals(tag)) {
            return new MhttlFragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MHTTLFRAGMENTTAB3: {
          if ("layout/mhttl_fragment_tab3_0".equals(tag)) {
            return new MhttlFragmentTab3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_fragment_tab3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MHTTLFRAGMENTTAB4: {
          if ("layout/mhttl_fragment_tab4_0".equals(tag)) {
            return new MhttlFragmentTab4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mhttl_fragment_tab4 is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId.
    return null;
  }

  /**
   * No layout of this module is a merge layout, so there is never a binding for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/mhttl_fragment_tab1_0" gives R.layout.mhttl_fragment_tab1. Any other string
    // is not in the map, so the null lookup becomes 0 and is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks: 1 gives "viewModel", 0 gives "_all" and 2
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The table sits in a nested class, so Java builds it only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * This table is also built lazily, on the first getLayoutId call. Its keys must equal the tag
   * strings tested in getDataBinder, or a tag would resolve here but be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/mhttl_activity_tab_bar_0", R.layout.mhttl_activity_tab_bar);
      sKeys.put("layout/mhttl_activity_tuya_detail_0", R.layout.mhttl_activity_tuya_detail);
      sKeys.put("layout/mhttl_fragment_tab1_0", R.layout.mhttl_fragment_tab1);
      sKeys.put("layout/mhttl_fragment_tab2_0", R.layout.mhttl_fragment_tab2);
      sKeys.put("layout/mhttl_fragment_tab3_0", R.layout.mhttl_fragment_tab3);
      sKeys.put("layout/mhttl_fragment_tab4_0", R.layout.mhttl_fragment_tab4);
    }
  }
}

/*
 * Maps the daycare module's data-binding layouts in both directions. A layout resource id goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local key, the root view's tag is checked against
 * the exact "layout/<name>_0" string for that key, and the matching generated binding class is
 * built. TAG_LAYOUT_IDS turns a tag back into a resource id for getLayoutId. Both tables are
 * filled by static initializers when the class is initialized, so they are complete before any
 * instance method runs. Ids this module does not own give null or 0 rather than an error.
 */
package anc.feature.daycare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.daycare.binding.AddressFormBinding;
import app.daycare.binding.CheckInResultBindingImpl;
import app.daycare.binding.KioskCheckInBindingImpl;
import app.daycare.binding.KioskCheckInResultBindingImpl;
import app.daycare.binding.KioskProgramCardBindingImpl;
import app.daycare.binding.KioskProgramSetupBindingImpl;
import app.daycare.binding.ProgramItemBindingImpl;
import app.daycare.binding.RegistrationItemBindingImpl;
import app.daycare.binding.StaffLoginBindingImpl;

import com.pelvivio.anetcheckin.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layout resource ids to their binding classes. Layouts it does
 * not know yield null, and the mappers from collectDependencies() cover the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an unregistered id, and getDataBinder()
   * treats anything not above 0 as not owned here.
   */
  private static final int LAYOUT_DAYCAREACTIVITYKIOSKCHECKIN = 1;

  /**
   * The local keys run from 1 to 9 and only have to be distinct and positive, because each one is
   * a case label in getDataBinder().
   */
  private static final int LAYOUT_DAYCAREACTIVITYKIOSKCHECKINRESULT = 2;

  private static final int LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMLIST = 3;

  private static final int LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMSETUP = 4;

  private static final int LAYOUT_DAYCAREACTIVITYPROFILEEDIT = 5;

  private static final int LAYOUT_DAYCAREKIOSKCHECKINPROGRAMLISTITEM = 6;

  private static final int LAYOUT_DAYCAREKIOSKCHECKINRESULTITEM = 7;

  private static final int LAYOUT_DAYCAREKIOSKPROGRAMLISTITEM = 8;

  private static final int LAYOUT_DAYCAREKIOSKSETUPPROGRAMLISTITEM = 9;

  /**
   * Initial capacity 9 matches the nine layouts registered below. Adding a layout needs a new
   * constant, a put here and a case in getDataBinder().
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put pairs a layout resource id with its local key. A layout left out here makes
    // getDataBinder() return null for it, even though its case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_activity_kiosk_check_in, LAYOUT_DAYCAREACTIVITYKIOSKCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_activity_kiosk_check_in_result, LAYOUT_DAYCAREACTIVITYKIOSKCHECKINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_activity_kiosk_program_list, LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_activity_kiosk_program_setup, LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_activity_profile_edit, LAYOUT_DAYCAREACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_kiosk_check_in_program_list_item, LAYOUT_DAYCAREKIOSKCHECKINPROGRAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_kiosk_check_in_result_item, LAYOUT_DAYCAREKIOSKCHECKINRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_kiosk_program_list_item, LAYOUT_DAYCAREKIOSKPROGRAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daycare_kiosk_setup_program_list_item, LAYOUT_DAYCAREKIOSKSETUPPROGRAMLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new anc.form.DataBinderMapperImpl());
    result.add(new anc.foundation.resources.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A key of 0 means the resource id was never registered, so the call falls through to return
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked once, before the switch, so every owned layout fails the same way when
      // its root view carries no tag at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DAYCAREACTIVITYKIOSKCHECKIN: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and reaches the throw rather than causing a ClassCastException.
          if ("layout/daycare_activity_kiosk_check_in_0".equals(tag)) {
            return new KioskCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_activity_kiosk_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREACTIVITYKIOSKCHECKINRESULT: {
          if ("layout/daycare_activity_kiosk_check_in_result_0".equals(tag)) {
            return new KioskCheckInResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_activity_kiosk_check_in_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMLIST: {
          if ("layout/daycare_activity_kiosk_program_list_0".equals(tag)) {
            return new StaffLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_activity_kiosk_program_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREACTIVITYKIOSKPROGRAMSETUP: {
          if ("layout/daycare_activity_kiosk_program_setup_0".equals(tag)) {
            return new KioskProgramSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_activity_kiosk_program_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREACTIVITYPROFILEEDIT: {
          if ("layout/daycare_activity_profile_edit_0".equals(tag)) {
            return new AddressFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREKIOSKCHECKINPROGRAMLISTITEM: {
          if ("layout/daycare_kiosk_check_in_program_list_item_0".equals(tag)) {
            return new RegistrationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_kiosk_check_in_program_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREKIOSKCHECKINRESULTITEM: {
          if ("layout/daycare_kiosk_check_in_result_item_0".equals(tag)) {
            return new CheckInResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_kiosk_check_in_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREKIOSKPROGRAMLISTITEM: {
          if ("layout/daycare_kiosk_program_list_item_0".equals(tag)) {
            return new ProgramItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_kiosk_program_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCAREKIOSKSETUPPROGRAMLISTITEM: {
          if ("layout/daycare_kiosk_setup_program_list_item_0".equals(tag)) {
            return new KioskProgramCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daycare_kiosk_setup_program_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP reach this line, because each of the
    // nine registered keys has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  /**
   * The layout tags of the table above, each "layout/" + the layout name + "_0".
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(9);

  static {
    TAG_LAYOUT_IDS.put("layout/daycare_activity_kiosk_check_in_0", R.layout.daycare_activity_kiosk_check_in);
    TAG_LAYOUT_IDS.put("layout/daycare_activity_kiosk_check_in_result_0", R.layout.daycare_activity_kiosk_check_in_result);
    TAG_LAYOUT_IDS.put("layout/daycare_activity_kiosk_program_list_0", R.layout.daycare_activity_kiosk_program_list);
    TAG_LAYOUT_IDS.put("layout/daycare_activity_kiosk_program_setup_0", R.layout.daycare_activity_kiosk_program_setup);
    TAG_LAYOUT_IDS.put("layout/daycare_activity_profile_edit_0", R.layout.daycare_activity_profile_edit);
    TAG_LAYOUT_IDS.put("layout/daycare_kiosk_check_in_program_list_item_0", R.layout.daycare_kiosk_check_in_program_list_item);
    TAG_LAYOUT_IDS.put("layout/daycare_kiosk_check_in_result_item_0", R.layout.daycare_kiosk_check_in_result_item);
    TAG_LAYOUT_IDS.put("layout/daycare_kiosk_program_list_item_0", R.layout.daycare_kiosk_program_list_item);
    TAG_LAYOUT_IDS.put("layout/daycare_kiosk_setup_program_list_item_0", R.layout.daycare_kiosk_setup_program_list_item);
  }

  @Override
  public int getLayoutId(String tag) {
    // An unknown or null tag gives 0.
    Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The binding ids the variables of this module's bindings use.
    switch (localId) {
      case 1:
        return "activity";
      case 11:
        return "userId";
      case 12:
        return "displayName";
      case 28:
        return "availableCount";
      case 34:
        return "viewModel";
    }
    // Any other id, such as 0 or 2, falls out of the switch and returns null.
    return null;
  }
}

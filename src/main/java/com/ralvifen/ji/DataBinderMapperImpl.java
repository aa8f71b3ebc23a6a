/*
 * Resolves this module's 40 data-binding layouts in both directions: from an Android layout
 * resource id plus an inflated root view to a concrete binding object, and from a root-view tag
 * string back to the layout resource id. getDataBinder first turns the resource id into a dense
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * one string that layout expects before constructing its binding. getLayoutId reads
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are static
 * and filled once, when their class is loaded. collectDependencies lists four mappers from other
 * packages, and ids that are not in these tables return null or 0 instead of throwing.
 */
package com.ralvifen.ji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.databinding.ActivityChooseSoundAvatarBindingImpl;
import com.ralvifen.ji.databinding.ActivityDetailGenerationBindingImpl;
import com.ralvifen.ji.databinding.ActivityDigitalImageListBindingImpl;
import com.ralvifen.ji.databinding.ActivityDynamicCloneBindingImpl;
import com.ralvifen.ji.databinding.ActivityDynamicHistoryBindingImpl;
import com.ralvifen.ji.databinding.ActivityDynamicallyGeneratedTypeBindingImpl;
import com.ralvifen.ji.databinding.ActivityFeedbackBindingImpl;
import com.ralvifen.ji.databinding.ActivityGenerateAvatarBindingImpl;
import com.ralvifen.ji.databinding.ActivityGenerateHistoryBindingImpl;
import com.ralvifen.ji.databinding.ActivityGenerateLargeBlocksBindingImpl;
import com.ralvifen.ji.databinding.ActivityGuidePageBindingImpl;
import com.ralvifen.ji.databinding.ActivityInProductionBindingImpl;
import com.ralvifen.ji.databinding.ActivityLoginBindingImpl;
import com.ralvifen.ji.databinding.ActivityMainBindingImpl;
import com.ralvifen.ji.databinding.ActivityMakeRecordingBindingImpl;
import com.ralvifen.ji.databinding.ActivityManagingDigitalAvatarsBindingImpl;
import com.ralvifen.ji.databinding.ActivityProductionDynamicsBindingImpl;
import com.ralvifen.ji.databinding.ActivityReportComplaintsBindingImpl;
import com.ralvifen.ji.databinding.ActivitySetupBindingImpl;
import com.ralvifen.ji.databinding.ActivityStyleSplitBindingImpl;
import com.ralvifen.ji.databinding.ActivityUnlockCloneBindingImpl;
import com.ralvifen.ji.databinding.ActivityUploadCloneBindingImpl;
import com.ralvifen.ji.databinding.ActivityWebViewBindingImpl;
import com.ralvifen.ji.databinding.ActivityWelcomeBindingImpl;
import com.ralvifen.ji.databinding.ActivityYourDigitalAvatarBindingImpl;
import com.ralvifen.ji.databinding.FragmentDefaultBindingImpl;
import com.ralvifen.ji.databinding.FragmentDigitalavatarBindingImpl;
import com.ralvifen.ji.databinding.FragmentDynamicavatarBindingImpl;
import com.ralvifen.ji.databinding.FragmentFeedbackBindingImpl;
import com.ralvifen.ji.databinding.FragmentHomeBindingImpl;
import com.ralvifen.ji.databinding.FragmentHottestBindingImpl;
import com.ralvifen.ji.databinding.FragmentMineBindingImpl;
import com.ralvifen.ji.databinding.FragmentMineDigitalAvatarBindingImpl;
import com.ralvifen.ji.databinding.FragmentMineDynamicAvatarBindingImpl;
import com.ralvifen.ji.databinding.FragmentMyCollectionsBindingImpl;
import com.ralvifen.ji.databinding.FragmentProblemDynamicsBindingImpl;
import com.ralvifen.ji.databinding.FragmentProblemHandlingBindingImpl;
import com.ralvifen.ji.databinding.FragmentReportComplaintsBindingImpl;
import com.ralvifen.ji.databinding.FragmentSeparateZoneBindingImpl;
import com.ralvifen.ji.databinding.FragmentUpToDateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so separate instances behave
 * the same and need no setup call before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run without gaps from 1 to 40, one per layout. Value 0 is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not
   * above 0 as "not one of ours". Any new constant must be positive and unique, or two layouts
   * would share a switch case.
   */
  private static final int LAYOUT_ACTIVITYCHOOSESOUNDAVATAR = 1;

  private static final int LAYOUT_ACTIVITYDETAILGENERATION = 2;

  private static final int LAYOUT_ACTIVITYDIGITALIMAGELIST = 3;

  private static final int LAYOUT_ACTIVITYDYNAMICCLONE = 4;

  private static final int LAYOUT_ACTIVITYDYNAMICHISTORY = 5;

  private static final int LAYOUT_ACTIVITYDYNAMICALLYGENERATEDTYPE = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGENERATEAVATAR = 8;

  private static final int LAYOUT_ACTIVITYGENERATEHISTORY = 9;

  private static final int LAYOUT_ACTIVITYGENERATELARGEBLOCKS = 10;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 11;

  private static final int LAYOUT_ACTIVITYINPRODUCTION = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMAKERECORDING = 15;

  private static final int LAYOUT_ACTIVITYMANAGINGDIGITALAVATARS = 16;

  private static final int LAYOUT_ACTIVITYPRODUCTIONDYNAMICS = 17;

  private static final int LAYOUT_ACTIVITYREPORTCOMPLAINTS = 18;

  private static final int LAYOUT_ACTIVITYSETUP = 19;

  private static final int LAYOUT_ACTIVITYSTYLESPLIT = 20;

  private static final int LAYOUT_ACTIVITYUNLOCKCLONE = 21;

  private static final int LAYOUT_ACTIVITYUPLOADCLONE = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYWELCOME = 24;

  private static final int LAYOUT_ACTIVITYYOURDIGITALAVATAR = 25;

  private static final int LAYOUT_FRAGMENTDEFAULT = 26;

  private static final int LAYOUT_FRAGMENTDIGITALAVATAR = 27;

  private static final int LAYOUT_FRAGMENTDYNAMICAVATAR = 28;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTHOTTEST = 31;

  private static final int LAYOUT_FRAGMENTMINE = 32;

  private static final int LAYOUT_FRAGMENTMINEDIGITALAVATAR = 33;

  private static final int LAYOUT_FRAGMENTMINEDYNAMICAVATAR = 34;

  private static final int LAYOUT_FRAGMENTMYCOLLECTIONS = 35;

  private static final int LAYOUT_FRAGMENTPROBLEMDYNAMICS = 36;

  private static final int LAYOUT_FRAGMENTPROBLEMHANDLING = 37;

  private static final int LAYOUT_FRAGMENTREPORTCOMPLAINTS = 38;

  private static final int LAYOUT_FRAGMENTSEPARATEZONE = 39;

  private static final int LAYOUT_FRAGMENTUPTODATE = 40;

  /**
   * Keyed by R.layout resource id, valued by the local constant above. The capacity of 40 equals
   * the number of puts in the static block, so filling it needs no growth. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so the order of the puts below does not
   * matter.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put links one layout resource to its constant. A layout that is added needs four
    // matching pieces: a constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the put here, the lookup yields 0 and getDataBinder returns
    // null for that layout even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_sound_avatar, LAYOUT_ACTIVITYCHOOSESOUNDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_generation, LAYOUT_ACTIVITYDETAILGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_image_list, LAYOUT_ACTIVITYDIGITALIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_clone, LAYOUT_ACTIVITYDYNAMICCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_history, LAYOUT_ACTIVITYDYNAMICHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamically_generated_type, LAYOUT_ACTIVITYDYNAMICALLYGENERATEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_avatar, LAYOUT_ACTIVITYGENERATEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_history, LAYOUT_ACTIVITYGENERATEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_large_blocks, LAYOUT_ACTIVITYGENERATELARGEBLOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_production, LAYOUT_ACTIVITYINPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_recording, LAYOUT_ACTIVITYMAKERECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_managing_digital_avatars, LAYOUT_ACTIVITYMANAGINGDIGITALAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_production_dynamics, LAYOUT_ACTIVITYPRODUCTIONDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_complaints, LAYOUT_ACTIVITYREPORTCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_style_split, LAYOUT_ACTIVITYSTYLESPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_clone, LAYOUT_ACTIVITYUNLOCKCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_clone, LAYOUT_ACTIVITYUPLOADCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_your_digital_avatar, LAYOUT_ACTIVITYYOURDIGITALAVATAR);
    // Fragment layouts start here and take constants 26 to 40, continuing the numbering of the
    // activity layouts, which take 1 to 25.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default, LAYOUT_FRAGMENTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digitalavatar, LAYOUT_FRAGMENTDIGITALAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamicavatar, LAYOUT_FRAGMENTDYNAMICAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hottest, LAYOUT_FRAGMENTHOTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_digital_avatar, LAYOUT_FRAGMENTMINEDIGITALAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_dynamic_avatar, LAYOUT_FRAGMENTMINEDYNAMICAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collections, LAYOUT_FRAGMENTMYCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem_dynamics, LAYOUT_FRAGMENTPROBLEMDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem_handling, LAYOUT_FRAGMENTPROBLEMHANDLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_complaints, LAYOUT_FRAGMENTREPORTCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_separate_zone, LAYOUT_FRAGMENTSEPARATEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_up_to_date, LAYOUT_FRAGMENTUPTODATE);
  }

  /**
   * Returns mappers for layouts that belong to other packages, so that bindings from those
   * libraries can be resolved along with this module's own. Each call builds a new list and new
   * mapper instances, and nothing here caches them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. A fifth dependency would still work, because
    // ArrayList grows, but the sizing hint would then be off.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.ralvifen.library_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. For example, layoutId =
   * R.layout.activity_login maps to 13 (LAYOUT_ACTIVITYLOGIN), the tag must then equal
   * "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl. A layoutId that
   * is not in the table maps to 0, skips every check and returns null, so views from other modules
   * are never inspected or rejected here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The translation to a small dense constant lets the switch below use compact case labels
    // instead of comparing against large resource ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so untagged views of
      // unrelated layouts never reach this check.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails at once with a RuntimeException, before any
      // layout-specific comparison is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSESOUNDAVATAR: {
          // Calling equals on the string literal means a tag of any other type, or a different
          // string, simply fails the comparison and does not throw here. It then reaches the
          // IllegalArgumentException below, which appends the received tag through string
          // concatenation. Every case follows this same check-construct-or-throw shape, and each
          // tag ends in "_0".
          if ("layout/activity_choose_sound_avatar_0".equals(tag)) {
            return new ActivityChooseSoundAvatarBindingImpl(component, view);
          }
          // A tag mismatch is reported as IllegalArgumentException rather than returning null,
          // because the layout id already matched this module, so the view does not fit the layout
          // it claims to be.
          throw new IllegalArgumentException("The tag for activity_choose_sound_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILGENERATION: {
          if ("layout/activity_detail_generation_0".equals(tag)) {
            return new ActivityDetailGenerationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_generation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALIMAGELIST: {
          if ("layout/activity_digital_image_list_0".equals(tag)) {
            return new ActivityDigitalImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICCLONE: {
          if ("layout/activity_dynamic_clone_0".equals(tag)) {
            return new ActivityDynamicCloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_clone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICHISTORY: {
          if ("layout/activity_dynamic_history_0".equals(tag)) {
            return new ActivityDynamicHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICALLYGENERATEDTYPE: {
          if ("layout/activity_dynamically_generated_type_0".equals(tag)) {
            return new ActivityDynamicallyGeneratedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamically_generated_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEAVATAR: {
          if ("layout/activity_generate_avatar_0".equals(tag)) {
            return new ActivityGenerateAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEHISTORY: {
          if ("layout/activity_generate_history_0".equals(tag)) {
            return new ActivityGenerateHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATELARGEBLOCKS: {
          if ("layout/activity_generate_large_blocks_0".equals(tag)) {
            return new ActivityGenerateLargeBlocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_large_blocks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPRODUCTION: {
          if ("layout/activity_in_production_0".equals(tag)) {
            return new ActivityInProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKERECORDING: {
          if ("layout/activity_make_recording_0".equals(tag)) {
            return new ActivityMakeRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGINGDIGITALAVATARS: {
          if ("layout/activity_managing_digital_avatars_0".equals(tag)) {
            return new ActivityManagingDigitalAvatarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_managing_digital_avatars is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTIONDYNAMICS: {
          if ("layout/activity_production_dynamics_0".equals(tag)) {
            return new ActivityProductionDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_production_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTCOMPLAINTS: {
          if ("layout/activity_report_complaints_0".equals(tag)) {
            return new ActivityReportComplaintsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_complaints is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTYLESPLIT: {
          if ("layout/activity_style_split_0".equals(tag)) {
            return new ActivityStyleSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_style_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKCLONE: {
          if ("layout/activity_unlock_clone_0".equals(tag)) {
            return new ActivityUnlockCloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_clone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADCLONE: {
          if ("layout/activity_upload_clone_0".equals(tag)) {
            return new ActivityUploadCloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_clone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURDIGITALAVATAR: {
          if ("layout/activity_your_digital_avatar_0".equals(tag)) {
            return new ActivityYourDigitalAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_digital_avatar is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern. The expected tag is the layout's resource name
        // wrapped as "layout/<name>_0", exactly as the keys of InnerLayoutIdLookup are written.
        case  LAYOUT_FRAGMENTDEFAULT: {
          if ("layout/fragment_default_0".equals(tag)) {
            return new FragmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALAVATAR: {
          if ("layout/fragment_digitalavatar_0".equals(tag)) {
            return new FragmentDigitalavatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digitalavatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICAVATAR: {
          if ("layout/fragment_dynamicavatar_0".equals(tag)) {
            return new FragmentDynamicavatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamicavatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTTEST: {
          if ("layout/fragment_hottest_0".equals(tag)) {
            return new FragmentHottestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hottest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEDIGITALAVATAR: {
          if ("layout/fragment_mine_digital_avatar_0".equals(tag)) {
            return new FragmentMineDigitalAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_digital_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEDYNAMICAVATAR: {
          if ("layout/fragment_mine_dynamic_avatar_0".equals(tag)) {
            return new FragmentMineDynamicAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_dynamic_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECTIONS: {
          if ("layout/fragment_my_collections_0".equals(tag)) {
            return new FragmentMyCollectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEMDYNAMICS: {
          if ("layout/fragment_problem_dynamics_0".equals(tag)) {
            return new FragmentProblemDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEMHANDLING: {
          if ("layout/fragment_problem_handling_0".equals(tag)) {
            return new FragmentProblemHandlingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_handling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCOMPLAINTS: {
          if ("layout/fragment_report_complaints_0".equals(tag)) {
            return new FragmentReportComplaintsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_complaints is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEPARATEZONE: {
          if ("layout/fragment_separate_zone_0".equals(tag)) {
            return new FragmentSeparateZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_separate_zone is invalid. Received: " + tag);
        }
        // The switch has no default branch. A positive constant put into INTERNAL_LAYOUT_ID_LOOKUP
        // without a matching case would fall through to the final return null rather than throw.
        case  LAYOUT_FRAGMENTUPTODATE: {
          if ("layout/fragment_up_to_date_0".equals(tag)) {
            return new FragmentUpToDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_to_date is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, which the lookup reports as 0, or when a positive
    // constant has no case. Every matching case returns or throws before this line.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. For example, "layout/fragment_home_0"
   * yields R.layout.fragment_home. A null tag yields 0 without touching the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, such as one without the "_0" suffix or one from
    // another module.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a null Integer would throw a
    // NullPointerException. An unknown tag therefore gives 0, the same "not found" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose root is an array of views. A null or empty array returns null before any
   * lookup. For a layout known here, only views[0] supplies the tag, and a missing tag throws a
   * RuntimeException. The switch holds no cases, so none of this module's layouts is built through
   * this path, and every call that gets past the tag check returns null.
   */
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. For example, 3 gives
   * "uiHandler". An id outside 0 to 4 gives null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static holder for the five variable names keyed 0 to 4. The capacity of 5 equals the number of
   * puts, and the private constructor means the class is used only for its static table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are consecutive from 0, so a new name would take 5. Reusing an existing key would
      // overwrite that name, and convertBrIdToString would then return the new one.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }

    private InnerBrLookup() {}
  }

  /**
   * The inverse of the tag checks in getDataBinder: each key here is the exact string that the
   * matching switch case compares against. For example, getLayoutId("layout/activity_main_0")
   * returns R.layout.activity_main, and passing that id to getDataBinder with a view tagged the
   * same way builds an ActivityMainBindingImpl. HashMap rounds the capacity of 40 up to a table of
   * 64 with a resize threshold of 48, so all 40 entries fit without rehashing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // A key that differs from its switch literal by even one character breaks the round trip.
      // getLayoutId would return 0 for the real tag, or getDataBinder would throw
      // IllegalArgumentException for a tag this map accepts.
      sKeys.put("layout/activity_choose_sound_avatar_0", R.layout.activity_choose_sound_avatar);
      sKeys.put("layout/activity_detail_generation_0", R.layout.activity_detail_generation);
      sKeys.put("layout/activity_digital_image_list_0", R.layout.activity_digital_image_list);
      sKeys.put("layout/activity_dynamic_clone_0", R.layout.activity_dynamic_clone);
      sKeys.put("layout/activity_dynamic_history_0", R.layout.activity_dynamic_history);
      sKeys.put("layout/activity_dynamically_generated_type_0", R.layout.activity_dynamically_generated_type);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_generate_avatar_0", R.layout.activity_generate_avatar);
      sKeys.put("layout/activity_generate_history_0", R.layout.activity_generate_history);
      sKeys.put("layout/activity_generate_large_blocks_0", R.layout.activity_generate_large_blocks);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_in_production_0", R.layout.activity_in_production);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_make_recording_0", R.layout.activity_make_recording);
      sKeys.put("layout/activity_managing_digital_avatars_0", R.layout.activity_managing_digital_avatars);
      sKeys.put("layout/activity_production_dynamics_0", R.layout.activity_production_dynamics);
      sKeys.put("layout/activity_report_complaints_0", R.layout.activity_report_complaints);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_style_split_0", R.layout.activity_style_split);
      sKeys.put("layout/activity_unlock_clone_0", R.layout.activity_unlock_clone);
      sKeys.put("layout/activity_upload_clone_0", R.layout.activity_upload_clone);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_your_digital_avatar_0", R.layout.activity_your_digital_avatar);
      // The fragment tags start here, matching the fragment cases from LAYOUT_FRAGMENTDEFAULT
      // onward.
      sKeys.put("layout/fragment_default_0", R.layout.fragment_default);
      sKeys.put("layout/fragment_digitalavatar_0", R.layout.fragment_digitalavatar);
      sKeys.put("layout/fragment_dynamicavatar_0", R.layout.fragment_dynamicavatar);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hottest_0", R.layout.fragment_hottest);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_digital_avatar_0", R.layout.fragment_mine_digital_avatar);
      sKeys.put("layout/fragment_mine_dynamic_avatar_0", R.layout.fragment_mine_dynamic_avatar);
      sKeys.put("layout/fragment_my_collections_0", R.layout.fragment_my_collections);
      sKeys.put("layout/fragment_problem_dynamics_0", R.layout.fragment_problem_dynamics);
      sKeys.put("layout/fragment_problem_handling_0", R.layout.fragment_problem_handling);
      sKeys.put("layout/fragment_report_complaints_0", R.layout.fragment_report_complaints);
      sKeys.put("layout/fragment_separate_zone_0", R.layout.fragment_separate_zone);
      sKeys.put("layout/fragment_up_to_date_0", R.layout.fragment_up_to_date);
    }

    /**
     * The private constructor means this class is never instantiated; its map is only reached
     * through the static field.
     */
    private InnerLayoutIdLookup() {}
  }
}

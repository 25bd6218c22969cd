/*
 * Builds the Files list from two sections: all files, photos, movies and music, then My Cloud in a
 * section of its own. The static build wraps a new list in a BaseRequiredView, and updateView does
 * nothing with field changes.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.content.Context;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;

public class RecyclerListFiles extends BaseDynamicRecyclerListView {

  public RecyclerListFiles(Context context) {
    super(context);
    viewTypesList = new RVBaseListSection[] {
        new RVListSectionHeaderEmpty(
            new ListItemID[] {
                ListItemID.ALL_FILES,
                ListItemID.PHOTOS,
                ListItemID.MOVIES,
                ListItemID.MUSIC
            }),
        new RVListSectionHeaderEmpty(
            new ListItemID[] {
                ListItemID.MY_CLOUD
            })
    };
  }

  /**
   * Each call creates a new list with the given context.
   */
  public static BaseRequiredView build(Context context) {
    return new BaseRequiredView(new RecyclerListFiles(context));
  }

  @Override
  protected void updateView(String field) {

  }
}

/*
 * Reads the checked community-area entries from the database and shows them in the activity's user
 * list through a CommunityListAdapter of the userList type.
 */
package com.lz.activity.nanjing.activity;

import com.lz.activity.nanjing.db.CommunityareaTreeDbManager;

import java.util.List;

class LoadCommunityListTask implements Runnable {
   final AddSubCommunityActivity activity;

   LoadCommunityListTask(AddSubCommunityActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      List list = CommunityareaTreeDbManager.getInstance(this.activity.context).loadChecked();
      this.activity.userAddList.setAdapter(new CommunityListAdapter(this.activity, list, CommunityListType.userList));
   }
}

package com.lz.activity.nanjing.activity;

/**
 * Which list a CommunityListAdapter fills: the user's subscribed areas, or the popup's top-level
 * areas (countryList) and their children (areaList).
 */
enum CommunityListType {
	userList, countryList, areaList
}

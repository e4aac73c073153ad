package com.lz.activity.nanjing.db.bean;

/**
 * Kind of content a favourite comes from. Its ordinal is stored in QingHaiFavourite.type.
 */
public enum ContentType {
    hot_answer, science_info, qinghai_beauty
}

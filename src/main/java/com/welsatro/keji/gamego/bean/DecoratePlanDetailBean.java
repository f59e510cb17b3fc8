/*
 * Holds one design case as Gson fills it; field names match the JSON keys, snake_case included,
 * since no names are remapped.
 */
package com.welsatro.keji.gamego.bean;

import java.util.List;

/**
 * Answer of design-case/find: one design case.
 */
public class DecoratePlanDetailBean {
    public String title;
    public String description;
    public List<HouseImageInfoListBean> house_image_info_list;
    /**
     * Layout, area and style, in that order.
     */
    public List<LabelInfoListObjBean> label_info_list_obj;
    public List<EffectImageInfoListBean> effect_image_info_list;

    public static class HouseImageInfoListBean {
        public String image_url;
    }

    /**
     * Each label pairs a category name with its value.
     */
    public static class LabelInfoListObjBean {
        public String category_name;
        public String label_name;
    }

    public static class EffectImageInfoListBean {
        public String image_url;
        public String description;
    }
}

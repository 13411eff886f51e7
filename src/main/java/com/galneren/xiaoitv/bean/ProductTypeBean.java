package com.galneren.xiaoitv.bean;

import java.util.List;

/**
 * Mall categories from /goods/m. cat_id is a String because it travels as the "type_id" extra.
 */
public class ProductTypeBean extends BaseBean {

    private List<SCategoryBean> sCategory;

    public List<SCategoryBean> getSCategory() {
        return sCategory;
    }

    public static class SCategoryBean {

        private String cat_id;
        private String cat_name;
        private String img;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getImg() {
            return img;
        }
    }
}

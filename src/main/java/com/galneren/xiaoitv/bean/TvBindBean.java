/*
 * Holds a single bind value as a string, on top of what BaseBean supplies.
 */
package com.galneren.xiaoitv.bean;

public class TvBindBean extends BaseBean {

    private String bind;

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }
}

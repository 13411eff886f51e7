/*
 * Process-wide string list behind a lazily created singleton; the list is a static field, so every
 * caller shares the same data. addData puts a batch at the front, remove deletes by index, and
 * getData returns the live list itself. Each of these logs the full contents.
 */
package com.galneren.xiaoitv.common;

import android.util.Log;

import java.util.ArrayList;

public class SharedStringList {

    private static SharedStringList instance = null;

    private static ArrayList<String> data = new ArrayList<>();

    private SharedStringList() {

    }

    public static SharedStringList getInstance() {
        if (instance == null) {
            instance = new SharedStringList();
        }
        return instance;
    }

    public void addData(ArrayList<String> s) {
        // Puts the batch in front in its own order: with [c], adding [a, b] gives [a, b, c].
        data.addAll(0, s);
        Log.i("SharedStringList" + "addData", data.toString() + "  :" + data.size());
    }

    public void remove(int position) {

        Log.i("SharedStringList" + "remove", data.toString() + "  :" + data.size() + "position " + position);
        data.remove(position);
    }

    public ArrayList<String> getData() {
        Log.i("SharedStringList" + "getData", data.toString() + "  :" + data.size());
        return data;
    }


}

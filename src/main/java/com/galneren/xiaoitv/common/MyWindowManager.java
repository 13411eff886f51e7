/*
 * Declares an empty class with no fields or methods.
 */
package com.galneren.xiaoitv.common;

public class MyWindowManager {
}

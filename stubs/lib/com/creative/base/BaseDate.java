/* Stand-in for the creative oximeter SDK's BaseDate (not available here): holds the data types
 * the SDK reports; only Wave, one sample of the pulse (plethysmogram) wave, is used. */
package com.creative.base;

public class BaseDate {

    public static class Wave {
        /** Wave height, 0..127. */
        public int data;
        /** 1 when this sample is a pulse beat, else 0. */
        public int flag;

        public Wave(int data, int flag) {
            this.data = data;
            this.flag = flag;
        }

        @Override
        public String toString() {
            return "Wave{" + data + (flag == 1 ? ", beat}" : "}");
        }
    }
}

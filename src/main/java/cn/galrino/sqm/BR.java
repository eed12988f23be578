/*
 * Integer ids for data-binding variables, one per bound name, with _all at 0; binding code refers
 * to variables by these constants.
 */
package cn.galrino.sqm;

public class BR {
    public static final int _all = 0;

    public static final int activityInfo = 1;

    public static final int chatVM = 2;

    public static final int entry = 3;

    public static final int eventListener = 4;

    public static final int position = 5;

    public static final int sqmMsg = 6;

    public static final int textWatcher = 7;
}

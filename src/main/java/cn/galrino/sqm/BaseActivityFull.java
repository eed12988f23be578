/*
 * Sets fullScreen before the base onCreate runs, so subclasses skip the coloured status bar.
 */
package cn.galrino.sqm;

import android.os.Bundle;

public class BaseActivityFull extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fullScreen = true;
        super.onCreate(savedInstanceState);
    }
}

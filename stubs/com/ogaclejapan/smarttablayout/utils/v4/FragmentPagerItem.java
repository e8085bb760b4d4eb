// Stand-in for SmartTabLayout (com.ogaclejapan.smarttablayout:utils-v4 1.x): a page (title, width, fragment class, arguments).
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentPagerItem {
    private final CharSequence title;
    private final float width;
    private final String className;
    private final Bundle args;

    public FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        this.title = title;
        this.width = width;
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, float width, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, width, clazz.getName(), args);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return of(title, 1f, clazz, args);
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

    /** A new fragment of the page's class with its arguments. */
    public Fragment instantiate(Context context, int position) {
        // The position is ignored, and the page gets a copy of its arguments. The library writes
        // the position into the page's arguments before instantiating it.
        Fragment fragment = Fragment.instantiate(context, className);
        if (args != null) {
            fragment.setArguments(new Bundle(args));
        }
        return fragment;
    }
}

package com.wellebex.business.utils;

import android.support.v4.content.FileProvider;

/**
 * Adds nothing to the support-library FileProvider; it only gives it its own class name.
 */
public class MyFileProvider extends FileProvider {
}

/*
 * Resolves a URL from a configuration name, using the given context.
 */
package com.wellebex.gmubase.Interface;

import android.content.Context;

public interface IHsServiceManager {

    String getUrl(String cfgName, Context context);

}

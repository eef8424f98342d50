// Stand-in for the AnyChat video SDK (native layer and server not available here): lets the code run.
package com.bairuitech.anychat;

import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the AnyChat SDK's Java video renderer: keeps which user each surface shows.
public class AnyChatVideoHelper {
    private final List<SurfaceHolder> holders = new ArrayList<SurfaceHolder>();
    private final List<Integer> users = new ArrayList<Integer>();

    /**
     * This only records holders and users; AnyChat's helper also draws each bound user's frames
     * onto the surface.
     */
    public int bindVideo(SurfaceHolder holder) {
        holders.add(holder);
        users.add(-1);
        return holders.size() - 1;
    }

    public void SetVideoUser(int index, int userId) {
        if (index >= 0 && index < users.size()) {
            users.set(index, userId);
        }
    }

    public void UnBindVideo(int index) {
        if (index >= 0 && index < holders.size()) {
            holders.set(index, null);
            users.set(index, -1);
        }
    }
}

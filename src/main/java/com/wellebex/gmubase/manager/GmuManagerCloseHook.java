/*
 * Thread body that records the app-close burying point through BuryingPointTool and prints, but
 * swallows, any exception it throws.
 */
package com.wellebex.gmubase.manager;

import com.wellebex.gmubase.buryingPoint.BuryingPointTool;

/**
 * Background thread that records the app-close burying point. Errors are only printed and never
 * reach the caller.
 */
final class GmuManagerCloseHook extends Thread {
    @Override
    public void run() {
        try {
            BuryingPointTool.getInstance().appCloseBuryingPoint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

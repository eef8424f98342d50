/*
 * Hands the stored archive path to the owner's manager unzipStream, on whichever thread runs this
 * task.
 */
package com.wellebex.servicegmu;

class UnzipRunnable implements Runnable {
    final UnzipStreamCallback owner;
    final String filePath;

    UnzipRunnable(UnzipStreamCallback owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        owner.manager.unzipStream(filePath);
    }
}

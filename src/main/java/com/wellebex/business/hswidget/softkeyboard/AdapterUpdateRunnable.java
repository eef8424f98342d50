/*
 * Attaches the board's result adapter to its result list view when run, reaching both through the
 * history handler it was given.
 */
package com.wellebex.business.hswidget.softkeyboard;

class AdapterUpdateRunnable implements Runnable {
    final MySoftKeyBoardHistoryHandler handler;
    
    AdapterUpdateRunnable(final MySoftKeyBoardHistoryHandler handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public void run() {
        this.handler.board.resultListView.setAdapter(this.handler.board.resultAdapter);
    }
}

package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the current result adapter on the list, posted to the handler's thread.
 */
class AdapterUpdateRunnable implements Runnable {
    final MySoftKeyBoardClosure29 handler;
    
    AdapterUpdateRunnable(final MySoftKeyBoardClosure29 handler) {
        super();
        this.handler = handler;
    }
    
    @Override
    public void run() {
        this.handler.board.resultListView.setAdapter(this.handler.board.resultAdapter);
    }
}

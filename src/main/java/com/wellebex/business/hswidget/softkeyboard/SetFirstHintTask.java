/*
 * Shows the first of the board's hint texts in the hint view; hintTexts must not be empty.
 */
package com.wellebex.business.hswidget.softkeyboard;

class SetFirstHintTask implements Runnable {
    final MySoftKeyBoard board;

    SetFirstHintTask(MySoftKeyBoard mySoftKeyBoard) {
        this.board = mySoftKeyBoard;
    }

    public void run() {
        this.board.hintTextView.setText(this.board.hintTexts[0]);
    }
}

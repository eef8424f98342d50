/*
 * Shows the second hint text in the hint view; hintTexts must hold at least two entries.
 */
package com.wellebex.business.hswidget.softkeyboard;

class SetSecondHintTask implements Runnable {
    final MySoftKeyBoard board;

    SetSecondHintTask(MySoftKeyBoard mySoftKeyBoard) {
        this.board = mySoftKeyBoard;
    }

    public void run() {
        this.board.hintTextView.setText(this.board.hintTexts[1]);
    }
}

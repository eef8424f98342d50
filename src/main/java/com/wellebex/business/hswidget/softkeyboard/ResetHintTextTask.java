/*
 * Puts the hint view back to the third hint text; hintTexts must hold at least three entries.
 */
package com.wellebex.business.hswidget.softkeyboard;

class ResetHintTextTask implements Runnable {
    final MySoftKeyBoard board;

    ResetHintTextTask(MySoftKeyBoard mySoftKeyBoard) {
        this.board = mySoftKeyBoard;
    }

    public void run() {
        this.board.hintTextView.setText(this.board.hintTexts[2]);
    }
}

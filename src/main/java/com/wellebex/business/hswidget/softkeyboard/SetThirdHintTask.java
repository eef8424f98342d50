/*
 * Shows the third hint text in the hint view; hintTexts must hold at least three entries.
 */
package com.wellebex.business.hswidget.softkeyboard;

class SetThirdHintTask implements Runnable {
    final MySoftKeyBoard board;

    SetThirdHintTask(MySoftKeyBoard mySoftKeyBoard) {
        this.board = mySoftKeyBoard;
    }

    public void run() {
        this.board.hintTextView.setText(this.board.hintTexts[2]);
    }
}

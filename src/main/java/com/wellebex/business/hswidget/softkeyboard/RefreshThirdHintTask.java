/*
 * Sets the hint view to the third of the board's hint texts, so hintTexts needs at least three
 * entries.
 */
package com.wellebex.business.hswidget.softkeyboard;

class RefreshThirdHintTask implements Runnable {
    final MySoftKeyBoard board;

    RefreshThirdHintTask(MySoftKeyBoard mySoftKeyBoard) {
        this.board = mySoftKeyBoard;
    }

    public void run() {
        this.board.hintTextView.setText(this.board.hintTexts[2]);
    }
}

/*
 * Closes a given socket as a Runnable, so the close can be handed to another thread; an
 * IOException from close is ignored.
 */
package com.wellebex.armo.sdk.impl.net;

import java.io.IOException;
import java.net.Socket;

final class SocketCloser implements Runnable {
    final NetChannel channel;
    final Socket socket;

    SocketCloser(NetChannel channel, Socket socket) {
        this.channel = channel;
        this.socket = socket;
    }

    @Override
    public final void run() {
        try {
            this.socket.close();
            return;
        } catch (IOException e) {
        }
    }
}

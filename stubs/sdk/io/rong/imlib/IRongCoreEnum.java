// Stand-in for the RongCloud IM SDK, which no registry serves: error codes of the core client.
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        /** No user is connected, so there is no local store to read. */
        IPC_DISCONNECT
    }
}

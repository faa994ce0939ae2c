// Stand-in for the RongCloud IM SDK, which no registry serves: hears each message that arrives for
// the connected user (see io.rong.imlib.ImStore).
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}

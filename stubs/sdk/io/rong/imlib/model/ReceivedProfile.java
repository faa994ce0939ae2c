// Stand-in for the RongCloud IM SDK, which no registry serves: receive metadata handed to the
// receive listeners next to each arriving message.
package io.rong.imlib.model;

public class ReceivedProfile {
}

// Stand-in for the RongCloud IM SDK, which no registry serves: base of the message payloads
// (TextMessage, ImageMessage, VoiceMessage).
package io.rong.imlib.model;

public abstract class MessageContent {
}

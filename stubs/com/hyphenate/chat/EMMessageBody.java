// Stand-in for the Easemob Kefu SDK (com.hyphenate.chat): the body of a chat message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

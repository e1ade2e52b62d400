// Stand-in for the Easemob Kefu SDK (com.hyphenate.chat): an image message's body, the picture's local file.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}

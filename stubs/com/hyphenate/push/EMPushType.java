// Stand-in for the Easemob push kit (com.hyphenate.push): the push channels.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, HMSPUSH
}

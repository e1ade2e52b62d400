// Stand-in for the Easemob push kit (com.hyphenate.push): the push channels; none is named by the app.
package com.hyphenate.push;

public enum EMPushType {
}

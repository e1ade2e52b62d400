// Stand-in for AdvancedLuban 1.3's OnCompressListener: hears the start and the result of a compression.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

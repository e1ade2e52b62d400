// Stand-in for Android-PickerView 4.1's CustomListener: lets the app wire up the custom picker layout it supplied.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

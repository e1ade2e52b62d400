package net.caldetia.pro.data.base.protocol;

import android.databinding.BaseObservable;

/**
 * Base协议类
 */

public class BaseInfo extends BaseObservable {
}

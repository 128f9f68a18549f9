/* Stand-in for KProgressHUD (not served): the app only declares a field of this type. */
package com.kaopiz.kprogresshud;

public class KProgressHUD {
}

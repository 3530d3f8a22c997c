package com.vk.api.sdk;

public final class R {
  /**
   * Integer resource IDs for the SDK's strings; code refers to them by ID.
   */
  public static final class string {
    public static final int vk_captcha_hint = 2131821435;

    public static final int vk_confirm = 2131821436;

    public static final int vk_retry = 2131821437;
  }
}

package com.ju.wuba.video.browser.wxapi

/**
 * WeChat delivers the answer to a pay request (PayResp) to the app's .wxapi.WXPayEntryActivity;
 * WXEntryActivity handles it (WechatPayHelper.handleResponse).
 */
class WXPayEntryActivity : WXEntryActivity()

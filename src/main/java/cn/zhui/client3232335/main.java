package cn.zhui.client3232335;

/**
 * The launcher activity: every "home" button brings it back to the top. It is the startup
 * screen of PhoneGap.
 */
public class main extends PhoneGap {
}

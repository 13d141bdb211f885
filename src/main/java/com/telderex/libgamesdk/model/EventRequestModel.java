/*
 * A flat bean with one String per field of a BI event. Every value is text, even counts and flags:
 * duration "12" goes out as the JSON string "12". fastjson takes the keys from the getter names,
 * so the JSON keys are the field names. AnalyticsTest reads the posted body by those keys.
 */
package com.telderex.libgamesdk.model;

/**
 * The event sent to the BI endpoint; fastjson writes it through the getters, leaving out nulls.
 */
public class EventRequestModel {

    /**
     * AnalyticsTest expects this to be the BI app key from the SDK config.
     */
    private String appKey;
    /**
     * The channel of the current install, which AnalyticsTest compares with
     * GameSDKConfig.getCurrentChannel().
     */
    private String appChannel;
    /**
     * The channel of the first launch. AnalyticsTest expects it to be kept under
     * admin_app_init_channel and reported unchanged, even when appChannel differs.
     */
    private String appInitChannel;
    private String sdkVersion;
    private String appVersion;
    private String appOriginalVersion;
    private String osVersion;
    private String brand;
    private String deviceModel;
    /**
     * Holds a flag as text rather than a boolean.
     */
    private String isNewUser;
    /**
     * AnalyticsTest expects "1" on the first _yk_app_open after setFirstOpen(true), and "0" from
     * the next event on.
     */
    private String isFirstOpen;
    private String networkType;
    private String installTime;
    private String eventTime;
    private String uuid;
    private String bundleId;
    private String androidId;
    private String resolutionWidth;
    private String resolutionHeight;
    private String orientation;
    private String imei;
    private String oaid;
    private String mac;
    private String osType;
    private String idfa;
    private String idfv;
    private String ua;
    /**
     * An event name such as _yk_level or _yk_show_rewarded.
     */
    private String eventId;
    /**
     * Free-form text: AnalyticsTest passes a level number, "3".
     */
    private String eventParam;
    /**
     * Text as well, for example "12".
     */
    private String duration;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppInitChannel() {
        return appInitChannel;
    }

    public void setAppInitChannel(String appInitChannel) {
        this.appInitChannel = appInitChannel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppOriginalVersion() {
        return appOriginalVersion;
    }

    public void setAppOriginalVersion(String appOriginalVersion) {
        this.appOriginalVersion = appOriginalVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * For a String getter, fastjson removes only the get prefix, so the JSON key is isNewUser.
     * getIsFirstOpen gives isFirstOpen in the same way.
     */
    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getIsFirstOpen() {
        return isFirstOpen;
    }

    public void setIsFirstOpen(String isFirstOpen) {
        this.isFirstOpen = isFirstOpen;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getResolutionWidth() {
        return resolutionWidth;
    }

    public void setResolutionWidth(String resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public String getResolutionHeight() {
        return resolutionHeight;
    }

    public void setResolutionHeight(String resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getIdfv() {
        return idfv;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventParam() {
        return eventParam;
    }

    public void setEventParam(String eventParam) {
        this.eventParam = eventParam;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}

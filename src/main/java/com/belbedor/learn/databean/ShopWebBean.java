/*
 * Holds settings for opening a shop: a scene string, a shop URL, an isApp flag and an app id and
 * URL. It is not Parcelable and keeps Java's implicit no-argument constructor, so every field
 * starts as null or false until set.
 */
package com.belbedor.learn.databean;

public class ShopWebBean {

    private String scene;
    private String shopUrl;
    private boolean isApp;
    private String appId;
    private String appUrl;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    /**
     * The boolean pair isApp()/setApp() follows JavaBeans naming, under which the property is
     * called app rather than isApp.
     */
    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}

/*
 * Holds one offer's fields as filled in by OfferUtils.parseOffer, whose setters are protected so
 * only package code sets them. Identity rests on id alone: equals and hashCode use only it, and it
 * starts as the empty string so both work before setId. compareTo orders by install status only,
 * putting uninstalled offers first.
 */
package com.solretix.android.offers;

import java.io.Serializable;

public class OfferInfo implements Serializable, Comparable {

    private String name = null;
    private String downloadUrl = null;
    private String category = null;
    private String installStatus = null;
    private String size = null;
    private String version = null;
    private String packageName;
    private String id = "";
    private String extra = null;
    private String openType;
    private int clickType;
    private String urlListener;

    public String getOpenType() {
        return openType;
    }

    protected void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setOpenType(String s) {
        openType = s;
    }

    public String getUrlListener() {
        return urlListener;
    }

    protected void setUrlListener(String url) {
        urlListener = url;
    }

    /**
     * Returns 0 when both or neither are marked INSTALLED, ignoring case; otherwise it returns 1
     * if this one is installed. For example, INSTALLED against null gives 1, since a null status
     * counts as not installed.
     */
    public int compareByStatus(OfferInfo another) {
        if ("INSTALLED".equalsIgnoreCase(installStatus) == "INSTALLED".equalsIgnoreCase(another.installStatus))
            return 0;
        else
            return ("INSTALLED".equalsIgnoreCase(installStatus)) ? 1 : -1;
    }

    public int getClickType() {

        return clickType;
    }

    protected void setPackageName(String p) {
        packageName = p;
    }

    /**
     * Casts to OfferInfo, so comparing with another type throws ClassCastException. Ties are not
     * broken by id, so two offers that equals calls different can still compare as 0.
     */
    @Override
    public int compareTo(Object another) {
        return compareByStatus((OfferInfo) another);
    }

    public String getPackageName() {
        return packageName;
    }

    protected void setName(String s) {
        name = s;
    }

    public String getName() {
        return name;
    }

    protected void setDownloadUrl(String url) {
        downloadUrl = url;
    }

    @Override
    public boolean equals(Object offer) {
        if (offer != null) {
            if (this == offer) {
                return true;
            }
            if (offer instanceof OfferInfo) {
                if (id.equals(((OfferInfo) offer).id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    protected void setId(String id2) {
        id = id2;
    }

    public String getId() {
        return id;
    }

    /** The activation page was reached: forget its pattern, so the offer is activated once. */
    protected void prepareActivate() {
        // isUrlMatch treats the null pattern as matching no URL.
        urlListener = null;
    }
}

/*
 * Carries the device record that uploadData serializes with Gson and posts for registration. Each
 * field is a private value with a plain getter and setter; Gson reads the fields directly, so the
 * field names, capitalized as they stand, become the JSON keys, and renaming one changes what the
 * server receives. Only DStatusEnum is a primitive and the rest are Strings, including the price
 * and time fields, so no format or range is enforced here.
 */
package com.evrovel.device.model;

public class DeviceInfo {

    /**
     * Each String stays null until set; uploadData sets only SNCode, Attr1, DType, UseCompany and
     * BuyCompany, so a default Gson leaves the others out of the JSON.
     */
    private String BuySite;
    private String SNCode;
    private String SiteCode;
    private String BuyCompany;
    private String BuyName;
    /**
     * Kept as a String, so the price is neither parsed nor validated by this object.
     */
    private String BuyPrice;
    private String UseCompany;
    private String ReleaseN;
    private String Tell;
    private String UseTell;
    private String BuyAddress;
    private String DeliveryN;
    private String UseSite;
    private String UseSiteCode;
    private String TryoutDay;
    private String TryoutDead;
    private String DType;
    private String Activator;
    private String WarrantyMonth;
    /**
     * The time fields are plain Strings; whatever format a caller puts in is serialized unchanged.
     */
    private String DeadTime;
    private String ActivateTime;
    private String DeliveryTime;
    private String ReleaseTime;
    private String AriseTime;
    /**
     * An int defaults to 0 and, unlike the null Strings, is always written to the JSON; uploadData
     * sets it to 3.
     */
    private int DStatusEnum;
    private String VersionNumber;
    private String Attr1;
    private String Attr2;
    private String Attr3;

    public String getBuySite() {
        return BuySite;
    }

    public void setBuySite(String buySite) {
        this.BuySite = buySite;
    }

    public String getSNCode() {
        return SNCode;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the parameter would
     * be assigned to itself and SNCode would stay null.
     */
    public void setSNCode(String SNCode) {
        this.SNCode = SNCode;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        this.SiteCode = siteCode;
    }

    public String getBuyCompany() {
        return BuyCompany;
    }

    public void setBuyCompany(String buyCompany) {
        this.BuyCompany = buyCompany;
    }

    public String getBuyName() {
        return BuyName;
    }

    public void setBuyName(String buyName) {
        this.BuyName = buyName;
    }

    public String getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.BuyPrice = buyPrice;
    }

    public String getUseCompany() {
        return UseCompany;
    }

    public void setUseCompany(String useCompany) {
        this.UseCompany = useCompany;
    }

    public String getReleaseN() {
        return ReleaseN;
    }

    public void setReleaseN(String releaseN) {
        this.ReleaseN = releaseN;
    }

    public String getTell() {
        return Tell;
    }

    public void setTell(String tell) {
        this.Tell = tell;
    }

    public String getUseTell() {
        return UseTell;
    }

    public void setUseTell(String useTell) {
        this.UseTell = useTell;
    }

    public String getBuyAddress() {
        return BuyAddress;
    }

    public void setBuyAddress(String buyAddress) {
        this.BuyAddress = buyAddress;
    }

    public String getDeliveryN() {
        return DeliveryN;
    }

    public void setDeliveryN(String deliveryN) {
        this.DeliveryN = deliveryN;
    }

    public String getUseSite() {
        return UseSite;
    }

    public void setUseSite(String useSite) {
        this.UseSite = useSite;
    }

    public String getUseSiteCode() {
        return UseSiteCode;
    }

    public void setUseSiteCode(String useSiteCode) {
        this.UseSiteCode = useSiteCode;
    }

    public String getTryoutDay() {
        return TryoutDay;
    }

    public void setTryoutDay(String tryoutDay) {
        this.TryoutDay = tryoutDay;
    }

    public String getTryoutDead() {
        return TryoutDead;
    }

    public void setTryoutDead(String tryoutDead) {
        this.TryoutDead = tryoutDead;
    }

    public String getDType() {
        return DType;
    }

    /**
     * Same shadowing as in setSNCode: this. is what makes the assignment reach the field.
     */
    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getActivator() {
        return Activator;
    }

    public void setActivator(String activator) {
        // The parameter differs in case from the field, so the bare name already refers to the
        // field here.
        Activator = activator;
    }

    public String getWarrantyMonth() {
        return WarrantyMonth;
    }

    public void setWarrantyMonth(String warrantyMonth) {
        WarrantyMonth = warrantyMonth;
    }

    public String getDeadTime() {
        return DeadTime;
    }

    public void setDeadTime(String deadTime) {
        DeadTime = deadTime;
    }

    public String getActivateTime() {
        return ActivateTime;
    }

    public void setActivateTime(String activateTime) {
        ActivateTime = activateTime;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        DeliveryTime = deliveryTime;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public String getAriseTime() {
        return AriseTime;
    }

    public void setAriseTime(String ariseTime) {
        AriseTime = ariseTime;
    }

    public int getDStatusEnum() {
        return DStatusEnum;
    }

    /**
     * Shadowed name again; this. makes the 3 from uploadData land in the field.
     */
    public void setDStatusEnum(int DStatusEnum) {
        this.DStatusEnum = DStatusEnum;
    }

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getAttr1() {
        return Attr1;
    }

    /**
     * uploadData stores the same serial here as in SNCode, so both keys carry it in the uploaded
     * JSON.
     */
    public void setAttr1(String attr1) {
        Attr1 = attr1;
    }

    public String getAttr2() {
        return Attr2;
    }

    public void setAttr2(String attr2) {
        Attr2 = attr2;
    }

    public String getAttr3() {
        return Attr3;
    }

    public void setAttr3(String attr3) {
        Attr3 = attr3;
    }
}

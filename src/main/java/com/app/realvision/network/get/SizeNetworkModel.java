/*
 * Holds one product size with pricing, gst and discount figures, descriptions, photo and category
 * links as Strings behind plain getters and setters. The cgst, sgst, igst, totalgst and discount
 * figures each come as separate percentage and amount fields. Nothing here computes one from
 * another, so a caller that needs totals or a cross-check must parse and compare them itself. Most
 * names are lowercase, so getters differ from SizeDetailByTagNetworkModel: getMrp here, getMRP
 * there.
 */
package com.app.realvision.network.get;

public class SizeNetworkModel
{
    private String cgstamt;
    private String mrp;
    /**
     * Percentage and amounts are stored separately. For example, setting discountper to "10"
     * leaves discountamt and discountedamt unchanged, so updating one never updates the others.
     */
    private String  discountper;
    private String photo;
    private String id;
    private String productid;
    private String subcategoryid;
    /**
     * discountedamt and discountamt differ by two letters but are separate fields with separate
     * accessors. Mixing up getDiscountedamt and getDiscountamt compiles fine and returns the other
     * value.
     */
    private String discountedamt;
    private String totalgstamt;
    private String sgstper;
    private String productname;
    private String size;
    private String sgstamt;
    private String cgstper;
    private String discountamt;
    /**
     * totalgstper and BV share one declaration. BV is the only uppercase field, and its setter
     * takes a parameter named bv, so the bare assignment reaches the field.
     */
    private String totalgstper,BV;

    /**
     * Declared after the BV line but still an ordinary instance field. Declaration order has no
     * effect, and like the rest it starts as null.
     */
    private String categoryid;
    private String dp;
    private String igstamt;
    private String keyword;
    private String longdescription;
    private String unit;
    /**
     * igstper, cgstper, sgstper and totalgstper are independent text values. No code here adds or
     * compares them.
     */
    private String igstper;

    private String shortdescription;

    public String getBV() {
        return BV;
    }

    public void setBV(String bv) {
        BV = bv;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCgstamt() {
        return cgstamt;
    }

    public void setCgstamt(String cgstamt) {
        this.cgstamt = cgstamt;
    }

    public String getCgstper() {
        return cgstper;
    }

    public void setCgstper(String cgstper) {
        this.cgstper = cgstper;
    }

    public String getDiscountamt() {
        return discountamt;
    }

    public void setDiscountamt(String discountamt) {
        this.discountamt = discountamt;
    }

    public String getDiscountedamt() {
        return discountedamt;
    }

    public void setDiscountedamt(String discountedamt) {
        this.discountedamt = discountedamt;
    }

    public String getDiscountper() {
        return discountper;
    }

    public void setDiscountper(String discountper) {
        this.discountper = discountper;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getIgstamt() {
        return igstamt;
    }

    public void setIgstamt(String igstamt) {
        this.igstamt = igstamt;
    }

    public String getIgstper() {
        return igstper;
    }

    public void setIgstper(String igstper) {
        this.igstper = igstper;
    }

    public String getLongdescription() {
        return longdescription;
    }

    public void setLongdescription(String longdescription) {
        this.longdescription = longdescription;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getSgstamt() {
        return sgstamt;
    }

    public void setSgstamt(String sgstamt) {
        this.sgstamt = sgstamt;
    }

    public String getSgstper() {
        return sgstper;
    }

    public void setSgstper(String sgstper) {
        this.sgstper = sgstper;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSubcategoryid() {
        return subcategoryid;
    }

    public void setSubcategoryid(String subcategoryid) {
        this.subcategoryid = subcategoryid;
    }

    public String getTotalgstamt() {
        return totalgstamt;
    }

    public void setTotalgstamt(String totalgstamt) {
        this.totalgstamt = totalgstamt;
    }

    public String getTotalgstper() {
        return totalgstper;
    }

    public void setTotalgstper(String totalgstper) {
        this.totalgstper = totalgstper;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
